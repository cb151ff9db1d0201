// Stand-in for the game renderer's picking of what is under the crosshair: the nearest mob that the
// player's look meets within reach and before the block looked at (the GameRenderer is one).
package game.core.client.render;

import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.util.HitResult;
import game.core.util.Vec3;
import client.game.util.MovingObjectPosition;

public class HitSource {
    /** The mob under the viewer's crosshair within reach, or null (a block looked at in front of it hides it). */
    public Mob getMouseOver(Entity viewer, double reach) {
        Vec3 eye = new Vec3(viewer.posX, viewer.posY + viewer.getEyeHeight(), viewer.posZ);
        MovingObjectPosition block = GameClient.getInstance().objectMouseOver();
        if (block != null) {
            reach = Math.min(reach, eye.distanceTo(block.hitVec));
        }
        Vec3 look = viewer.getLook(1.0F);
        Vec3 end = new Vec3(eye.x + look.x * reach, eye.y + look.y * reach, eye.z + look.z * reach);
        Mob pointed = null;
        double nearest = reach;
        for (Mob mob : viewer.worldObj.getEntitiesWithin(Mob.class,
                viewer.getEntityBoundingBox().addCoord(look.x * reach, look.y * reach, look.z * reach).expand(1.0D, 1.0D, 1.0D), new HitFilter(this))) {
            HitResult hit = mob.getEntityBoundingBox().clip(eye, end);
            if (mob != viewer && hit != null && eye.distanceTo(hit.location) <= nearest) {
                pointed = mob;
                nearest = eye.distanceTo(hit.location);
            }
        }
        return pointed;
    }
}
