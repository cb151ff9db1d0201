package client.core.module.impl.combat;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Setting;
import client.core.event.UpdateEvent;
import client.core.util.MathUtil;
import client.core.util.friend.Friends;
import client.core.module.Category;
import client.core.module.Module;
import game.main.item.Bow;
import game.main.client.Client;
import game.main.entity.Entity;
import game.main.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class BowAimbot
        extends Module
{
    public Setting<Boolean> silent = new Setting("BowAimbot_Silent", Boolean.valueOf(true));
    boolean hadTarget;
    boolean wasSilent;
    public static Entity target;

    public BowAimbot()
    {
        super("BowAimbot", Category.COMBAT);
    }

    @Override
    public void onDisable()
    {
        target = null;
        super.onDisable();
    }

    @EventTarget
    public void onUpdate(UpdateEvent event)
    {
        target = findTarget();
        if ((canShoot()) && (target != null))
        {
            float[] rotations = MathUtil.getRotations(target);
            boolean useSilent = ((Boolean)this.silent.getValue()).booleanValue();
            if (useSilent)
            {
                event.setYaw(rotations[0]);
                event.setPitch(rotations[1]);
            }
            else
            {
                Client.player.rotYaw = rotations[0];
                Client.player.rotPitch = rotations[1];
            }
        }
    }

    public static boolean canShoot()
    {
        return ((Client.player.world.getPlayer() != null) && ((Client.player.world.getPlayer().getHeldItem() instanceof Bow)) && (Client.player.isBowCharged()));
    }

    private Entity findTarget()
    {
        List<Entity> candidates = new ArrayList();

        for (Object o : Client.world.getLoadedEntities())
        {
            if ((o instanceof Entity))
            {
                Entity candidate = (Entity)o;
                if (((candidate instanceof Player)) && (candidate != Client.player) && (Client.player.canSee(candidate)) && (Client.player.getDistance(candidate) < 65.0F) && (!Exclusions.excluded.contains(candidate)) && (!Friends.isFriend(candidate.getName())))
                {
                    candidates.add(candidate);
                }
            }
        }
        if (candidates.isEmpty()) {
            return null;
        }
        // Closest to the current view direction first
        candidates.sort((first, second) ->
        {
            float[] firstAngles = MathUtil.getAngles(first);
            float[] secondAngles = MathUtil.getAngles(second);
            return (int)(MathUtil.getAngleDifference(Client.player.rotYaw, firstAngles[0]) + MathUtil.getAngleDifference(Client.player.rotPitch, firstAngles[1]) - (
                    MathUtil.getAngleDifference(Client.player.rotYaw, secondAngles[0]) + MathUtil.getAngleDifference(Client.player.rotPitch, secondAngles[1])));
        });

        Entity best = (Entity)candidates.get(0);
        return best;
    }
}
