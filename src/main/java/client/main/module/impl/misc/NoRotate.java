package client.main.module.impl.misc;

import client.api.events.PacketEvent;
import client.main.module.Category;
import client.main.module.Module;

import com.darkmagician6.eventapi.EventTarget;

import game.core.client.Minecraft;

import net.minecraft.network.play.server.S08PacketPlayerPosLook;

public class NoRotate extends Module
{
	public NoRotate()
	{
		super("NoRotate", Category.MISC);
	}

	@EventTarget
	public void onReceivePacket(PacketEvent event)
	{
		if (event.getPacket() instanceof S08PacketPlayerPosLook)
		{
			S08PacketPlayerPosLook packet = (S08PacketPlayerPosLook)event.getPacket();
			if (Minecraft.player.rotationPitch > -90 && Minecraft.player.rotationPitch < 90)
			{
				packet.yaw = Minecraft.player.rotationYaw;
				packet.pitch = Minecraft.player.rotationPitch;
			}
		}
	}
}
