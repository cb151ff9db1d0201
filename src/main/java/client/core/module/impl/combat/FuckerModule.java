package client.core.module.impl.combat;

import com.darkmagician6.eventapi.EventTarget;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;

import org.lwjgl.util.vector.Vector3f;

import client.core.Setting;
import client.api.events.MovementEvent;
import client.core.util.Priority;
import feature.shared.util.RotationUtils;
import mod.client.utils.Timer;
import client.main.module.Category;
import client.main.module.Module;
import client.game.block.BlockBed;
import client.game.block.BlockEgg;
import game.core.block.BittenFoodBlock;
import game.core.client.Minecraft;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Vec3;

public class FuckerModule extends Module
{
    ArrayList<Vector3f> positions = null;
    private Timer timer = new Timer();

    public static Setting<String> modes = new Setting<String>("Fucker", "Mode", 0);
    private Setting<Double> reach = new Setting<Double>("Fucker_Reach", Double.valueOf(6.0D), Double.valueOf(1.0D), Double.valueOf(6.0D), 0.1D);
    private Setting<Double> delay = new Setting<Double>("Fucker_Delay", Double.valueOf(120.0D), Double.valueOf(0.0D), Double.valueOf(1000.0D), 10.0D);
    private Setting<Boolean> teleport = new Setting<Boolean>("Fucker_Teleport", Boolean.valueOf(false));

    public FuckerModule()
    {
        super("Fucker", Category.COMBAT);
        modes.options.add("Bed");
        modes.options.add("Egg");
        modes.options.add("Cake");
    }

    @EventTarget
    public void onUpdate(MovementEvent event)
    {
        setSuffix(Priority.HIGH.value);
        attack(event);
    }

    private void attack(MovementEvent event)
    {
        Iterator<BlockPos> iterator = BlockPos.between(Minecraft.thePlayer.getPool().add(new Vec3(reach.getValue(), reach.getValue(), reach.getValue())), Minecraft.thePlayer.getPool().subtract(new Vec3(reach.getValue(), reach.getValue(), reach.getValue()))).iterator();
        BlockPos pos = null;

        // find the first block in reach that matches an enabled mode
        while ((pos = iterator.hasNext() ? iterator.next() : null) != null && (!(Minecraft.theWorld.getBlockState(pos).getBlock() instanceof BlockBed) || !modes.is("Bed")) && (!(Minecraft.theWorld.getBlockState(pos).getBlock() instanceof BlockEgg) || !modes.is("Egg")) && (!(Minecraft.theWorld.getBlockState(pos).getBlock() instanceof BittenFoodBlock) || !modes.is("Cake")))
        {
            ;
        }

        if (!(pos instanceof BlockPos))
        {
            return;
        }
        float[] rotations = RotationUtils.getRotationsTo((double)pos.getX(), (double)pos.getZ(), (double)pos.getY());
        event.setYaw(rotations[0]);
        event.setPitch(rotations[1]);

        if (this.timer.isReached(((Double)this.delay.getValue()).intValue()))
        {
            Minecraft.thePlayer.sendQueue.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, Direction.DOWN));
            Minecraft.thePlayer.sendQueue.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, pos, Direction.DOWN));
            Minecraft.thePlayer.sendQueue.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, Direction.DOWN));
            Minecraft.thePlayer.swingItem();

            if (((Boolean)this.teleport.getValue()).booleanValue())
            {
                Minecraft.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(pos.getX(), (double)(pos.getY() + 1), (double)pos.getZ(), true));
            }

            this.timer.reset();
        }
    }
}
