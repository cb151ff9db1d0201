package client.core.module.modules.player;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Value;
import client.core.event.BlockDamageEvent;
import client.core.event.UpdateEvent;
import client.core.module.Category;
import client.core.module.Module;
import client.core.util.BlockUtil;

import net.minecraft.network.play.client.C07PacketPlayerDigging;

public class SpeedMine extends Module {

    public SpeedMine() {
        super("SpeedMine", Category.PLAYER);
        this.modeSetting.options.add("Basic");
        this.modeSetting.options.add("Packet");
        this.modeSetting.options.add("FastPcket");
    }
    public Value<String> modeSetting = new Value<String>("SpeedMine", "Mode", 0);
    public Value<Double> speedSetting = new Value<Double>("SpeedMine_Speed", 0.7D, 0.1D, 1.0D, 0.1D);

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2 lookBlock = mc.uls.ll();
        __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyl.e(lookBlock).tx();
        if (this.modeSetting.is("Basic")) {
            __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyi.fvk = 0;
            if (__i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyi.fvr >= speedSetting.get()) {
                __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyi.fvr = 1.0F;
            }
        }
        if (this.modeSetting.is("Packet")) {
            __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyi.fvk = 0;
            if (__i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyi.fvr >= speedSetting.get()) {
                __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyl.h(__i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.vw(), new __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2(-1, -1, -1), -1);
                // finish the dig on the server side, sent twice
                __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.jkd.j(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, lookBlock, BlockUtil.getFacing(lookBlock, __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.od, __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.ob, false,false)));
                __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.jkd.j(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, lookBlock, BlockUtil.getFacing(lookBlock, __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.od, __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.ob, false,false)));
            }
        }
    }

    @EventTarget
    public void onBlockDamage(BlockDamageEvent event) {
        __i.__s.__n.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_3 block = __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyl.e(event.getPos()).tx();
        int id = __i.__s.__n.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_3.c(block);

        if (this.modeSetting.is("FastPcket")) {
            __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyi.fvk = 0;
            // block id 7 is bedrock
            if (id != 7) {
                __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.jkd.j(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, event.getPos(), event.getFacing()));
                __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.jkd.j(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, event.getPos(), event.getFacing()));
            }
        }
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }
}
