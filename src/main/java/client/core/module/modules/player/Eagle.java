package client.core.module.modules.player;

import com.darkmagician6.eventapi.EventTarget;

import client.core.event.UpdateEvent;
import client.core.module.Category;
import client.core.module.Module;

public class Eagle extends Module {
    public Eagle() {
        super("Eagle", Category.PLAYER);
    }

    public __i.__s.__n.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_3 getBlock(__i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2 pos) {
        return __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyl.e(pos).tx();
    }

    public __i.__s.__n.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_3 getBlockBelow(__i.__s.__z.__mm.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe player) {
        return getBlock(new __i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2(player.ol, player.or - 1, player.oc));
    }

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        // hold sneak while standing over air
        if (getBlockBelow(__i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz) instanceof __i.__s.__n.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2) {
            if (__i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.gf) {
                __i.__s.__o.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2.t(mc.ulw.gts.uqr(), true);
            }
        } else {
            if (__i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.gf) {
                __i.__s.__o.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2.t(mc.ulw.gts.uqr(), false);
            }
        }
    }
    @Override

    public void onEnable() {
        __i.__s.__o.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowe.uyz.p(false);

        super.onEnable();
    }

    @Override
    public void onDisable() {
        __i.__s.__o.__v.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_2.t(mc.ulw.gts.uqr(), false);

        super.onDisable();
    }
}
