/*
 * Checks the item sprites whose frames follow world state: the compass needle turning toward the
 * spawn point, and the clock following the sun's celestial angle. It also checks how that angle
 * eases between its quarter points, and what the compass does when there is no world. The first
 * test pins the player's position, yaw and world time before every one of 100 ticks, so the damped
 * needle can settle. Angles are compared modulo a full turn through offBy.
 */
package game.client.core.render.texture;

import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ItemAnimationTest {
    @TempDir
    File dir;

    /** The angle's distance from the target, the other way round the circle where that is shorter. */
    static double offBy(double angle, double target) {
        // IEEEremainder reduces the difference to the range -pi..pi, so abs gives 0..pi. For
        // example, angles 0.1 and 2pi - 0.1 differ by -2pi + 0.2, which reduces to 0.2 rather than
        // 6.08.
        return Math.abs(Math.IEEEremainder(angle - target, 2 * Math.PI));
    }

    @Test
    void theCompassNeedleSettlesTowardTheSpawnAndTheClockOnTheSunEachTick() throws ReflectiveOperationException {
        GameClient game = Main.start(dir, false);
        TargetFollowAnimation compass = (TargetFollowAnimation) game.getTextureManager().getAtlas().getSprite("items/compass");
        WanderAnimation clock = (WanderAnimation) game.getTextureManager().getAtlas().getSprite("items/clock");
        game.core.util.BlockPos spawn = GameClient.world.getSpawnPoint();
        for (int i = 0; i < 100; i++) {
            // The spawn lies 8.5 blocks toward lower x from the player. The position, yaw and time
            // are set again before every tick, so the target stays fixed while the needle's motion
            // dies down.
            GameClient.player.setPosition(spawn.getX() + 8.5, GameClient.player.posY, spawn.getZ());
            GameClient.player.rotationYaw = 180.0F;
            GameClient.world.setWorldTime(18000L);
            game.runTick();
        }
        // Facing north (yaw 180) with the spawn to the west: a quarter turn.
        assertEquals(0.0, offBy(compass.angle, Math.PI / 2), 0.01, "angle " + compass.angle);
        java.lang.reflect.Field position = WanderAnimation.class.getDeclaredField("position");
        position.setAccessible(true);
        // The private position field is read by reflection. It holds a fraction of a turn, so
        // multiplying by 2pi gives radians: world time 18000 is expected at pi.
        assertEquals(0.0, offBy((double) position.get(clock) * 2 * Math.PI, Math.PI), 0.05, "midnight: half a day round");
    }

    @Test
    void theSunsAngleEasesBetweenItsQuarterPoints() {
        Main.start(dir, false);
        GameClient.world.setWorldTime(0L);
        assertEquals(0.785F, GameClient.world.getCelestialAngle(0.0F), 0.001F, "a third of the way from the even 0.75 to the cosine's 0.854");
        GameClient.world.setWorldTime(6000L);
        // World time 6000 gives an angle of exactly 0.
        assertEquals(0.0F, GameClient.world.getCelestialAngle(0.0F), 0.001F);
    }

    @Test
    void withNoWorldTheNeedleTurnsToZeroAndASnapSetsItAtOnce() {
        TargetFollowAnimation compass = new TargetFollowAnimation("items/compass");
        compass.angle = 1.0;
        // With a null world the target is 0. The final true makes this a snap, which sets the
        // angle straight to the target instead of moving it by velocity.
        compass.updateTarget(null, 0, 0, 0, true, true);
        assertEquals(0.0, compass.angle);
        assertEquals(0.0, compass.angularVelocity, "a snap leaves the velocity");
        compass.angle = 3.5;
        compass.updateTarget(null, 0, 0, 0, true, false);
        // From 3.5 rad, the distance forward to 2pi is about 2.78, which is shorter than the 3.5
        // back to 0. So a non-snap step raises the angle.
        assertTrue(compass.angle > 3.5, "the short way to 0 from 3.5 is forward past pi: " + compass.angle);
    }
}
