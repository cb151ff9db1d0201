package client;

import game.core.client.render.Camera;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Added renderers draw in order, and only while the list is on; the crash detail names the render settings. */
class RenderListTest {
    @Test
    void drawsItsRenderersOnlyWhenEnabled() {
        List<String> drawn = new ArrayList<>();
        RenderList list = new RenderList();
        list.add((context, camera, partialTicks, delta) -> drawn.add("a" + partialTicks));
        list.add((context, camera, partialTicks, delta) -> drawn.add("b" + partialTicks));
        assertEquals(2, list.getRenderers().length);
        list.render(null, new Camera(), 0.5F, 1.0F);
        assertTrue(drawn.isEmpty(), "off at first");
        list.setEnabled(true);
        list.render(null, new Camera(), 0.5F, 1.0F);
        assertEquals(List.of("a0.5", "b0.5"), drawn);
    }

    @Test
    void theCrashDetailDescribesTheRenderSettings() throws Exception {
        assertEquals(game.engine.view.scene.Settings.describe(), new FarCallable().call());
        assertTrue(((String) new FarCallable().call()).contains("vertex buffers"));
    }
}
