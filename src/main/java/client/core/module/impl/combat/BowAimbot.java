package client.core.module.impl.combat;

import com.darkmagician6.eventapi.EventTarget;

import __i.__s.__m.BowItem;
import client.core.Setting;
import client.api.events.MovementEvent;
import feature.shared.util.RotationUtils;
import client.core.util.friend.Friends;
import client.main.module.Category;
import client.main.module.Module;
import game.main.client.Client;
import game.core.entity.Entity;
import game.core.entity.player.Player;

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
    public void onUpdate(MovementEvent event)
    {
        target = findTarget();
        if ((canShoot()) && (target != null))
        {
            float[] rotations = RotationUtils.getPredictedRotations(target);
            boolean useSilent = ((Boolean)this.silent.getValue()).booleanValue();
            if (useSilent)
            {
                event.setYaw(rotations[0]);
                event.setPitch(rotations[1]);
            }
            else
            {
                Client.player.rotationYaw = rotations[0];
                Client.player.rotationPitch = rotations[1];
            }
        }
    }

    public static boolean canShoot()
    {
        return ((Client.player.worldObj.getPlayer() != null) && (Client.player.worldObj.getPlayer().getHeldItem() != null) && ((Client.player.worldObj.getPlayer().getHeldItem().getItem() instanceof BowItem)) && (Client.player.isBowCharged()));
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
            float[] firstAngles = RotationUtils.getPredictedRotations(first);
            float[] secondAngles = RotationUtils.getPredictedRotations(second);
            return (int)(RotationUtils.angleDifference(Client.player.rotationYaw, firstAngles[0]) + RotationUtils.angleDifference(Client.player.rotationPitch, firstAngles[1]) - (
                    RotationUtils.angleDifference(Client.player.rotationYaw, secondAngles[0]) + RotationUtils.angleDifference(Client.player.rotationPitch, secondAngles[1])));
        });

        Entity best = (Entity)candidates.get(0);
        return best;
    }
}
