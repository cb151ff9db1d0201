/*
 * Drives a nine-slot paged selection menu: a PageSource supplies entries, optionAt maps each slot
 * to an entry or a fixed control, and select turns key presses into selection and then activation.
 * PageOption writes this menu's pageOffset directly, and CloseOption hands the menu to its
 * MenuHandler. Switching sources through setPageSource first records a snapshot of the current
 * state, then restarts at the first page with nothing selected.
 */
package app.core.client.gui.menu;

import game.core.client.GameClient;
import game.core.client.gui.Gui;
import game.core.client.gui.SpectatorGui;
import app.core.client.gui.menu.views.EntryPage;
import app.core.text.TextComponent;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class Menu {
    /**
     * These controls hold only fixed fields, so one static instance of each is shared by every
     * menu.
     */
    private static final MenuOption closeOption = new CloseOption();
    private static final MenuOption previousPage = new PageOption(-1, true);
    private static final MenuOption nextPage = new PageOption(1, true);
    private static final MenuOption disabledNextPage = new PageOption(1, false);
    /**
     * Placeholder for empty or out-of-range slots; select recognises it by identity and ignores
     * presses on it.
     */
    public static final MenuOption blankOption = new MenuOption() {
        @Override
        public void activate(Menu menu) { }
        @Override
        public TextComponent getLabel() {
            return new TextComponent("");
        }
        @Override
        public void render(float brightness, int alpha) { }
        @Override
        public boolean canActivate() {
            return false;
        }
    };

    private final MenuHandler handler;
    private final List<EntryPage> history = Lists.newArrayList();
    private PageSource pageSource = new DefaultPageSource();
    /**
     * selected is -1 when nothing is picked, which on the first page maps to slot -1 and so to
     * blankOption; pageOffset counts pages moved forward.
     */
    private int selected = -1, pageOffset;

    public Menu(final MenuHandler handler) {
        this.handler = handler;
    }

    // Index 0 turns back a page once paged forward, 7 turns forward, 8 closes; the rest show six entries per page.
    public MenuOption optionAt(final int index) {
        // With pageOffset 1, index 3 gives slot 9 and index 7 gives slot 13, so Next Page is
        // enabled only while the list holds more than 13 entries; a null entry shows as blank.
        final int slot = index + this.pageOffset * 6;
        return this.pageOffset > 0 && index == 0 ? Menu.previousPage
                : index == 7 ? slot < this.pageSource.getPages().size() ? Menu.nextPage : Menu.disabledNextPage
                : index == 8 ? Menu.closeOption
                : slot >= 0 && slot < this.pageSource.getPages().size()
                        ? Objects.firstNonNull(this.pageSource.getPages().get(slot), Menu.blankOption)
                        : Menu.blankOption;
    }

    public List<MenuOption> getOptions() {
        final List<MenuOption> options = Lists.newArrayList();
        // Nine entries, indices 0 to 8, matching every slot optionAt handles.
        for (int i = 0; i <= 8; i++)
            options.add(this.optionAt(i));
        return options;
    }

    public MenuOption selectedOption() {
        return this.optionAt(this.selected);
    }

    public PageSource pageSource() {
        return this.pageSource;
    }

    public void select(final int index) {
        final MenuOption option = this.optionAt(index);
        if (option != Menu.blankOption) {
            // The first press on a slot only selects it; pressing the same slot again activates it
            // unless the option refuses, as a disabled Next Page does.
            if (this.selected == index && option.canActivate())
                option.activate(this);
            else
                this.selected = index;
        }
    }

    public void close() {
        // What closing means is left to the handler given at construction.
        this.handler.handle(this);
    }

    public int selectedIndex() {
        return this.selected;
    }

    public void setPageSource(final PageSource source) {
        // The snapshot must be taken before the fields change so that it describes the source
        // being left.
        this.history.add(this.saveState());
        this.pageSource = source;
        // Reset so the new source opens on its first page instead of an offset meant for the old
        // one.
        this.selected = -1;
        this.pageOffset = 0;
    }

    public EntryPage saveState() {
        return new EntryPage(this.pageSource, this.getOptions(),
                this.selected);
    }

    static class CloseOption implements MenuOption {
        private CloseOption() { }

        @Override
        public void activate(final Menu menu) {
            menu.close();
        }

        @Override
        public TextComponent getLabel() {
            return new TextComponent("Close menu");
        }

        @Override
        public void render(final float partialTicks, final int index) {
            // Draws the close icon from the 16 by 16 cell at u 128 of the 256 by 256 widgets
            // texture.
            GameClient.getInstance().getTextureManager()
                    .bindTexture(SpectatorGui.spectatorWidgetsTexture);
            Gui
                    .drawTexture(0, 0, 128.0F, 0.0F, 16, 16, 256.0F, 256.0F);
        }

        @Override
        public boolean canActivate() {
            return true;
        }
    }

    static class PageOption implements MenuOption {
        private final int delta;
        private final boolean enabled;

        public PageOption(final int delta, final boolean enabled) {
            this.delta = delta;
            this.enabled = enabled;
        }

        @Override
        public void activate(final Menu menu) {
            // select calls this only when canActivate holds, so the disabled next-page option
            // never changes the page.
            menu.pageOffset += this.delta;
        }

        @Override
        public TextComponent getLabel() {
            return this.delta < 0
                    ? new TextComponent("Previous Page")
                    : new TextComponent("Next Page");
        }

        @Override
        public void render(final float partialTicks, final int slot) {
            GameClient.getInstance().getTextureManager()
                    .bindTexture(SpectatorGui.spectatorWidgetsTexture);
            // Previous and next icons sit side by side at u 144 and u 160 of the same texture.
            if (this.delta < 0)
                Gui
                        .drawTexture(0, 0, 144.0F, 0.0F, 16, 16, 256.0F, 256.0F);
            else
                Gui
                        .drawTexture(0, 0, 160.0F, 0.0F, 16, 16, 256.0F, 256.0F);
        }

        @Override
        public boolean canActivate() {
            return this.enabled;
        }
    }
}
