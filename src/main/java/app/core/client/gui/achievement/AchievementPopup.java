package app.core.client.gui.achievement;

import game.core.client.GameClient;
import game.engine.client.resources.I18n;
import game.core.client.render.GlState;
import game.core.client.render.RenderHelper;
import game.core.client.render.entity.ItemStackRenderer;
import game.core.client.gui.Gui;
import game.core.client.gui.ScaledResolution;
import game.core.util.ResourceLocation;
import __i.__s.__t.Achievement;
import org.lwjgl.opengl.GL11;

public class AchievementPopup extends Gui {
    /** The resource location for the achievement background */
    private static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/achievement/achievement_background.png");
    /** The instance of the GameClient */
    private GameClient game;
    /** The current scaled width of the game */
    private int width;
    /** The current scaled height of the game */
    private int height;
    /** The title of the achievement */
    private String title;
    /** The subtitle describing the achievement */
    private String subtitle;
    /** The achievement connected to the popup */
    private Achievement achievement;
    /** The time the popup animation is measured from */
    private long startTime;
    /** The item renderer from the game */
    private ItemStackRenderer itemRenderer;
    /** If the popup only shows the achievement's description */
    private boolean compact;

    /**
     * Creates a new achievement popup from the client instance
     */
    public AchievementPopup(GameClient game) {
        this.game = game;
        this.itemRenderer = game.getItemRenderer();
    }

    /**
     * Shows an achievement unlocked message
     */
    public void showUnlocked(Achievement achievement) {
        this.title = I18n.format("achievement.get");
        this.subtitle = achievement.getStat().getName();
        this.startTime = GameClient.getSystemTime();
        this.achievement = achievement;
        this.compact = false;
    }

    /**
     * Shows the achievement's description in a compact popup
     */
    public void showCompact(Achievement achievement) {
        this.title = achievement.getStat().getName();
        this.subtitle = achievement.getDescription();
        // Starting 2500 ms ahead makes the fraction negative at first, which pushes the popup far
        // above the screen, so the description slides in only after that delay.
        this.startTime = GameClient.getSystemTime() + 2500L;
        this.achievement = achievement;
        this.compact = true;
    }

    /**
     * Sets up the scaled overlay
     */
    private void setupOverlay() {
        // Sets the viewport to be the whole game screen
        GlState.viewport(0, 0, game.displayWidth, game.displayHeight);
        // Loads a new projection matrix
        GlState.matrixMode(GL11.GL_PROJECTION);
        GlState.loadIdentity();
        GlState.matrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        // Gets the screen width and height
        this.width = game.displayWidth;
        this.height = game.displayHeight;
        // Updates the scaling to the current scale
        ScaledResolution scaledResolution = new ScaledResolution(game);
        this.width = scaledResolution.getScaledWidth();
        this.height = scaledResolution.getScaledHeight();
        // Clears the depth buffer bit
        GlState.clear(GL11.GL_DEPTH_BUFFER_BIT);
        GlState.matrixMode(GL11.GL_PROJECTION);
        GlState.loadIdentity();
        // Creates an orthographical view into the game
        GlState.ortho(0.0D, (double)this.width, (double)this.height, 0.0D, 1000.0D, 3000.0D);
        GlState.matrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        GlState.translate(0.0F, 0.0F, -2000.0F);
    }

    /**
     * Renders the achievement popup
     */
    public void render() {
        // A startTime of 0 marks that no popup is active.
        if (this.achievement != null && this.startTime != 0L) {
            GameClient.refreshFrame();
            if (GameClient.world != null) {
                // Fraction of a 3000 ms run, where 0 is the start and 1 the end.
                double d0 = (double)(GameClient.getSystemTime() - this.startTime) / 3000.0D;

                if (!this.compact) {
                    // An unlocked popup ends outside its 3000 ms run, and clearing startTime stops
                    // drawing until the next show call.
                    if (d0 < 0.0D || d0 > 1.0D) {
                        this.startTime = 0L;
                        return;
                    }
                } else if (d0 > 0.5D) {
                    d0 = 0.5D;
                }

                this.setupOverlay();
                GlState.disableLighting();
                GlState.setBlend(false);
                // Slide offset: the fraction is folded into a triangle that peaks at 0.5, scaled
                // by 4, subtracted from 1, clamped at 0 and raised to the fourth power. For 0.05:
                // 0.1*4=0.4, 1-0.4=0.6, 0.6^4≈0.13, so j=-4. Between 0.125 and 0.875 the offset is
                // 0. At 0 or 1 it is -36, just above the 32-pixel box.
                double d1 = d0 * 2.0D;

                if (d1 > 1.0D) {
                    d1 = 2.0D - d1;
                }

                d1 = d1 * 4.0D;
                d1 = 1.0D - d1;

                if (d1 < 0.0D) {
                    d1 = 0.0D;
                }

                d1 = d1 * d1;
                d1 = d1 * d1;
                // Anchors the 160-pixel-wide box to the right edge of the scaled screen.
                int i = this.width - 160;
                int j = 0 - (int)(d1 * 36.0D);
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
                GlState.enableBlend();
                this.game.getTextureManager().bindTexture(BACKGROUND);
                GlState.pushState();
                this.drawTexturedRect(i, j, 96, 202, 160, 32);

                if (this.compact) {
                    this.game.fontRenderer.drawSplitString(this.subtitle, i + 30, j + 7, 120, -1);
                } else {
                    this.game.fontRenderer.drawString(this.title, i + 30, j + 7, -256);
                    this.game.fontRenderer.drawString(this.subtitle, i + 30, j + 18, -1);
                }

                RenderHelper.enableGuiItemLighting();
                GlState.pushState();
                GlState.disableDepth();
                GlState.disableTexture();
                GlState.enableAlpha();
                this.itemRenderer.renderItem(this.achievement.icon, i + 8, j + 8);
                GlState.popState();
                GlState.setBlend(true);
                GlState.popState();
            }
        }
    }

    /**
     * Clears the achievement saved onto the popup so nothing is drawn
     */
    public void reset() {
        this.achievement = null;
        this.startTime = 0L;
    }
}
