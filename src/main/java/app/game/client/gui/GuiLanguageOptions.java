/*
 * Shows a language selection screen: a scrolling list with one entry per language the manager
 * reports, a toggle for forcing the Unicode font, and a done button that returns to the parent
 * screen. initGui builds both buttons and the inner list. Mouse input and drawing go to the list
 * first and then to the base screen. Clicking a list entry switches the manager's language, stores
 * its code in the settings, reloads resources, resets the font renderer's Unicode and bidi flags,
 * relabels both buttons in the new language and saves the settings. Button ids 5, 6 and 100 are
 * handled by the screen, and every other id goes to the list, which registers ids 7 and 8 for
 * scrolling.
 */
package app.game.client.gui;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.ScaledResolution;
import game.core.client.gui.Screen;
import game.core.client.settings.GameSettings;
import game.engine.client.resources.I18n;
import game.engine.client.resources.Language;
import game.engine.client.resources.LanguageManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GuiLanguageOptions extends Screen
{
    /**
     * Screen shown again when the done button (id 6) is pressed.
     */
    protected Screen parentScreen;
    /**
     * Created in initGui, so handleMouseInput, drawScreen and actionPerformed rely on initGui
     * having run first.
     */
    private LanguageList languageList;
    private final GameSettings gameSettings;
    private final LanguageManager languageManager;
    /**
     * Kept as fields so elementClicked can relabel both buttons after the language changes; both
     * are assigned in initGui.
     */
    private OptionButton optionButton;
    private OptionButton doneButton;
    
    public GuiLanguageOptions(Screen parent, final GameSettings settings, final LanguageManager manager) {
        this.parentScreen = parent;
        this.gameSettings = settings;
        this.languageManager = manager;
    }
    
    @Override
    public void initGui() {
        // Both buttons sit 38 pixels above the bottom, and the second starts 160 pixels right of
        // the first; at width 400 they start at x 45 and 205.
        buttonList.add(this.optionButton = new OptionButton(100, width / 2 - 155, height - 38, GameSettings.Option.FORCE_UNICODE_FONT, this.gameSettings.getOptionDisplayString(GameSettings.Option.FORCE_UNICODE_FONT)));
        buttonList.add(this.doneButton = new OptionButton(6, width / 2 - 155 + 160, height - 38, I18n.format("gui.done", new Object[0])));
        (this.languageList = new LanguageList(this.mc)).registerScrollButtons(7, 8);
    }
    
    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        // Passing the input on lets the list scroll and receive clicks on its entries.
        this.languageList.handleMouseInput();
    }
    
    @Override
    protected void actionPerformed(final Button button) throws IOException {
        if (button.enabled) {
            switch (button.id) {
                // Id 5 is accepted but does nothing.
                case 5: {
                    break;
                }
                case 6: {
                    this.mc.displayGuiScreen(this.parentScreen);
                    break;
                }
                case 100: {
                    if (button instanceof OptionButton) {
                        // Sets the button's option with the value 1, then reads the label back so
                        // the button shows the new state.
                        this.gameSettings.setOptionValue(((OptionButton)button).getOption(), 1);
                        button.displayString = this.gameSettings.getOptionDisplayString(GameSettings.Option.FORCE_UNICODE_FONT);
                        // Lay the screen out again so the changed font setting takes effect
                        final ScaledResolution scaledresolution = new ScaledResolution(this.mc);
                        final int i = scaledresolution.getScaledWidth();
                        final int j = scaledresolution.getScaledHeight();
                        this.setWorldAndResolution(this.mc, i, j);
                        break;
                    }
                    break;
                }
                default: {
                    // Ids not matched above, such as the scroll ids 7 and 8, are handled by the
                    // list.
                    this.languageList.actionPerformed(button);
                    break;
                }
            }
        }
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.languageList.drawScreen(mouseX, mouseY, partialTicks);
        // 16777215 is 0xFFFFFF (white) for the title at y 16, and 8421504 is 0x808080 (grey) for
        // the warning 56 pixels above the bottom.
        this.drawCenteredString(this.fontRenderer, I18n.format("options.language", new Object[0]), width / 2, 16, 16777215);
        this.drawCenteredString(this.fontRenderer, "(" + I18n.format("options.languageWarning", new Object[0]) + ")", width / 2, height - 56, 8421504);
        // Called last so the buttons are drawn over the list.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    class LanguageList extends SlotList
    {
        private final List<String> languageCodes;
        private final Map<String, Language> languagesByCode;
        
        public LanguageList(final GameClient mcIn) {
            // Passes the full screen size, 32, height - 61 (179 when height is 240) and 18, the
            // same per-row height that getContentHeight uses.
            super(mcIn, GuiLanguageOptions.this.width, GuiLanguageOptions.this.height, 32, GuiLanguageOptions.this.height - 65 + 4, 18);
            this.languageCodes = Lists.newArrayList();
            this.languagesByCode = Maps.newHashMap();
            // Codes keep the manager's iteration order, which sets the on-screen order, and the
            // map lets each slot index find its Language.
            final Iterator<Language> iterator = (Iterator<Language>)GuiLanguageOptions.this.languageManager.getLanguages().iterator();
            while (iterator.hasNext()) {
                final Language language = iterator.next();
                this.languagesByCode.put(language.getLanguageCode(), language);
                this.languageCodes.add(language.getLanguageCode());
            }
        }
        
        @Override
        protected int getSize() {
            return this.languageCodes.size();
        }
        
        @Override
        protected void elementClicked(final int slotIndex, final boolean isDoubleClick, final int mouseX, final int mouseY) {
            // slotIndex indexes languageCodes, so it must lie between 0 and getSize() - 1.
            final Language language = this.languagesByCode.get(this.languageCodes.get(slotIndex));
            GuiLanguageOptions.this.languageManager.setLanguage(language);
            GuiLanguageOptions.this.gameSettings.language = language.getLanguageCode();
            // Resources are reloaded before the buttons are relabeled so that I18n.format returns
            // text in the newly chosen language.
            mc.refreshResources();
            // The Unicode font is used when the language needs it or when the setting forces it.
            GuiLanguageOptions.this.fontRenderer.setUnicodeFlag(GuiLanguageOptions.this.languageManager.isUnicode() || GuiLanguageOptions.this.gameSettings.forceUnicodeFont);
            GuiLanguageOptions.this.fontRenderer.setBidiFlag(GuiLanguageOptions.this.languageManager.isRightToLeft());
            GuiLanguageOptions.this.doneButton.displayString = I18n.format("gui.done", new Object[0]);
            GuiLanguageOptions.this.optionButton.displayString = GuiLanguageOptions.this.gameSettings.getOptionDisplayString(GameSettings.Option.FORCE_UNICODE_FONT);
            GuiLanguageOptions.this.gameSettings.saveOptions();
        }
        
        @Override
        protected boolean isSelected(final int slotIndex) {
            // Highlights the entry whose code equals the current language's code.
            return this.languageCodes.get(slotIndex).equals(GuiLanguageOptions.this.languageManager.getCurrentLanguageInfo().getLanguageCode());
        }
        
        @Override
        protected int getContentHeight() {
            // Each row is 18 pixels, so 10 languages give a content height of 180.
            return this.getSize() * 18;
        }
        
        @Override
        protected void drawBackground() {
            GuiLanguageOptions.this.drawDefaultBackground();
        }
        
        @Override
        protected void drawSlot(final int slotIndex, final int xPos, final int yPos, final int heightIn, final int mouseXIn, final int mouseYIn) {
            // Bidi is switched on while each name is drawn, then set back to the current
            // language's setting so that other text keeps its normal direction.
            GuiLanguageOptions.this.fontRenderer.setBidiFlag(true);
            GuiLanguageOptions.this.drawCenteredString(GuiLanguageOptions.this.fontRenderer, this.languagesByCode.get(this.languageCodes.get(slotIndex)).toString(), this.width / 2, yPos + 1, 16777215);
            GuiLanguageOptions.this.fontRenderer.setBidiFlag(GuiLanguageOptions.this.languageManager.getCurrentLanguageInfo().isBidirectional());
        }
    }
}
