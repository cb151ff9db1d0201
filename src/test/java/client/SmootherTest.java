package client;

import game.core.util.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The smoother starts at its first input, ignores jitter, moves part of the way by elapsed time and snaps after a second. */
class SmootherTest {
    @Test
    void followsTheTargetByElapsedTime() throws InterruptedException {
        Smoother smoother = new Smoother();
        Vec3 first = smoother.smooth(0.0, 0.0, 0.0);
        assertEquals(0.0, first.x + first.y + first.z);
        Thread.sleep(20);
        assertSame(first, smoother.smooth(0.003, -0.003, 0.003), "moves under 0.004 on every axis are jitter");
        Thread.sleep(200);
        Vec3 step = smoother.smooth(10.0, 20.0, -10.0);
        assertTrue(step.x >= 2.0 && step.x < 10.0, "at least 200 ms: a fifth of the way or more, not all: " + step.x);
        assertEquals(step.x * 2.0, step.y, 1e-9);
        assertEquals(-step.x, step.z, 1e-9);
        Thread.sleep(1000);
        Vec3 snapped = smoother.smooth(10.0, 20.0, -10.0);
        assertEquals(10.0, snapped.x);
        assertEquals(20.0, snapped.y);
        assertEquals(-10.0, snapped.z);
    }
}
