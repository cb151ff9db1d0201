package client.main.module.impl.misc;

import client.api.events.PacketEvent;
import client.core.event.RenderEvent;
import client.core.util.Render;
import client.core.util.Theme;
import client.main.module.Category;
import client.main.module.Module;
import client.main.ui.Colors;
import client.main.utils.Notifications;
import mod.client.utils.Timer;

import com.darkmagician6.eventapi.EventManager;
import com.darkmagician6.eventapi.EventTarget;

import game.core.client.Minecraft;
import game.core.client.entity.FakePlayer;
import game.core.client.render.entity.RenderManager;
import game.core.context.ClientContext;
import game.core.entity.player.Player;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class Blink extends Module
{
	Timer timer = new Timer();
	private ArrayList packets = new ArrayList();
	private ArrayList positions = new ArrayList();

	public Blink()
	{
		super("Blink", Category.MISC);
	}
	
	@Override
	public void onEnable() {
		EventManager.register(this);
		
		//Render Fake Position
		if (Minecraft.player != null && Minecraft.world != null) {
			double x = Minecraft.player.posX;
			double y = Minecraft.player.posY;
			double z = Minecraft.player.posZ;
			float yaw = Minecraft.player.rotationYaw;
			float pitch = Minecraft.player.rotationPitch;
			Player playerEntity = null;
			FakePlayer fakePlayer = new FakePlayer(Minecraft.world, Minecraft.player.getGameProfile());
			fakePlayer.renderYawOffset = Minecraft.player.renderYawOffset;
			fakePlayer.rotationYawHead = Minecraft.player.rotationYawHead;
			fakePlayer.setPositionAndRotation(x, y, z, yaw, pitch);
			fakePlayer.onGround = Minecraft.player.onGround;
			
			Minecraft.world.addEntityToWorld(-1, fakePlayer);
		}
		packets.clear();
		positions.clear();
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		EventManager.unregister(this);
		Minecraft.world.removeEntity(-1);
		for (Iterator iterator = packets.iterator(); iterator.hasNext(); ) {
			Packet packet = (Packet)iterator.next();
			Minecraft.player.connection.addToSendQueue(packet);
			timer.reset();
		}
		packets.clear();
		super.onDisable();
		Notifications.show("Blink Disable", Colors.Message.DISABLED);
	}

	@EventTarget
	public void onSendPacket(PacketEvent event) {
		if (event.getPacket() instanceof C03PacketPlayer) {
			packets.add(event.getPacket());
			event.setCancelled(true);
		}
		else if ((event.getPacket() instanceof C08PacketPlayerBlockPlacement)
				|| (event.getPacket() instanceof C07PacketPlayerDigging) 
				|| (event.getPacket() instanceof C09PacketHeldItemChange)
				|| (event.getPacket() instanceof C02PacketUseEntity)) {
			packets.add(event.getPacket());
			event.setCancelled(true);
		}
	}

	@EventTarget
	public void onReceivePacket(PacketEvent event) {
		if ((event.getPacket() instanceof S08PacketPlayerPosLook) && Minecraft.ignoreTeleport){
			event.setCancelled(true);
		}
	}

	@EventTarget
	public void onRender(RenderEvent event) {
		recordPosition();
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glLineWidth(2.0F);
		Render.setColor(Theme.colorValue());
		
		GL11.glLoadIdentity();
		boolean bobbing = ClientContext.settings.hideHand;
		ClientContext.settings.hideHand = false;
		ClientContext.renderer.setup(ClientContext.camera.partialTicks);
		GL11.glBegin(GL11.GL_LINE_STRIP);
		for (Iterator iterator = positions.iterator(); iterator.hasNext(); ) {
			Vector3f vec = (Vector3f)iterator.next();
			ClientContext.resetColor();
			ClientContext.resetColor();
			ClientContext.resetColor();
			GL11.glVertex3d(vec.x-RenderManager.renderPosX, vec.y-RenderManager.renderPosY, vec.z-RenderManager.renderPosZ);
		}

		GL11.glEnd();
		ClientContext.settings.hideHand = bobbing;
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_LINE_SMOOTH);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	// Stores the current position unless the player stands still without sneaking
	private void recordPosition() {
		double x = Minecraft.player.posX;
		double y = Minecraft.player.posY;
		double z = Minecraft.player.posZ;
		Vector3f curVec = new Vector3f((float)x, (float)y, (float)z);
		if (Minecraft.player.motionX == 0.0D && Minecraft.player.motionZ == 0.0D && !Minecraft.player.movementInput.sneak) {
			return;
		}
		positions.add(curVec);
	}
}
