// Stand-in for the game's resource packs screen (opened from the options screen): a row for each pack in the game's
// resourcepacks folder, and Done.
package game.engine.client.gui;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;
import game.engine.client.resources.DelegatingPack;
import game.engine.client.resources.ResourcePackRepository;
import game.engine.client.resources.metadata.MetadataSerializer;

import java.util.ArrayList;
import java.util.List;

public class ResourcePacksScreen extends Screen {
    private final Screen parent;
    public final List<DelegatingPack> entries = new ArrayList<DelegatingPack>();

    public ResourcePacksScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        entries.clear();
        for (ResourcePackRepository.Entry entry : new ResourcePackRepository(this.mc.resourceManager, new MetadataSerializer()).getEntries()) {
            entries.add(new DelegatingPack(this, entry));
        }
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height - 28, "Done"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        drawCenteredString(this.fontRenderer, "Resource Packs", this.width / 2, 15, 0xFFFFFFFF);
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).drawEntry(this.width / 2 - 110, 32 + i * 36);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        this.mc.displayGuiScreen(this.parent);
    }
}
