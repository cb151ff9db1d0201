/*
 * Builds and draws the client's title screen: a dark panel with five clickable icons over
 * background images, falling snowflakes, a seven-segment clock, status and footer texts, and a
 * slider menu. The constructor picks a splash line and an old-OpenGL warning. initGui then sizes
 * the layout and builds the snow and the menu items. Each drawScreen frame recomputes five hover
 * flags, which mouseClicked reads on the next click to open the chosen screen. Confirmation
 * dialogs opened from here call back into confirmClicked, with id 12 to delete the demo world or
 * id 13 to open the warning's link. A blurred rotating panorama path also exists; it renders into
 * a 256 by 256 texture and then stretches that texture over the screen.
 */
package game.base.client.gui;

import com.google.common.collect.Lists;

import java.awt.Color;
import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.realms.RealmsBridge;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

import __f.__s.__e.__s.MenuItem;
import app.game.client.gui.GuiLanguageOptions;
import __f.__s.__e.__s.SliderMenu;
import game.base.client.Resources;
import app.core.util.timer.TickTimer;
import app.game.world.storage.WorldInfo;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.render.font.Fonts;
import client.main.Client;
import client.util.misc.BingWallpaperLoader;
import game.base.client.render.Keys;
import game.base.util.Links;
import game.base.util.TextureLoc;
import game.base.world.demo.WorldSettings;
import game.base.world.storage.SaveFormat;
import game.core.client.gui.FontRenderer;
import game.core.client.render.BufferBuilder;
import game.core.client.render.DynamicTexture;
import game.core.client.render.GlStateManager;
import game.core.client.render.GlSupport;
import game.core.client.render.Tessellator;
import game.core.client.render.VertexFormats;
import game.core.util.MathHelper;
import game.core.util.ResourceLocation;
import game.engine.client.resources.I18n;
import mod.client.ui.alt.AltManagerScreen;
import mod.client.utils.Snowflake;
import mod.client.utils.StringDecoder;
import mod.core.ui.SnowParticle;

public class PowerMainMenu extends BaseScreen implements ActionCallback {

	private static final AtomicInteger idCounter = new AtomicInteger(0);
	private static final Logger LOGGER = LogManager.getLogger();
	private static final Random RANDOM = new Random();
	/**
	 * Random float in [0, 1), picked once per screen instance in the constructor.
	 */
	private float randomOffset;
	private String splash;
	private MenuButton resetDemoButton;
	/**
	 * Gates how often drawClock may step scrollOffset forward; it is reset after each step.
	 */
	TickTimer cooldown = new TickTimer();
	/**
	 * Counts updateScreen calls; drawPanorama adds partialTicks to it so the rotation moves
	 * smoothly between ticks.
	 */
	private int ticks;
	/**
	 * 256x256 texture that rotateAndBlurSkybox copies the panorama render into; initGui registers
	 * it under backgroundLoc.
	 */
	private DynamicTexture backgroundTexture;
	private boolean firstOpen = true;
	/**
	 * Guards the warning geometry, which initGui writes and mouseClicked reads.
	 */
	private final Object lock = new Object();
	/**
	 * Empty unless the constructor detects old OpenGL; an empty value turns off both the warning
	 * box and its click area.
	 */
	private String oldGlWarning;
	private String footerText;
	/**
	 * Grows in steps of 10 in drawClock until it reaches half the exact scaled width minus 120.
	 */
	public int scrollOffset;
	private String linkUrl;
	private static final TextureLoc SPLASHES_LOC = new TextureLoc("texts/splashes.txt");
	private static final TextureLoc TITLE_TEXTURE = new TextureLoc("textures/gui/title/minecraft.png");
	private static final TextureLoc[] PANORAMA_TEXTURES = new TextureLoc[]{
		new TextureLoc("textures/gui/title/background/panorama_0.png"),
		new TextureLoc("textures/gui/title/background/panorama_1.png"),
		new TextureLoc("textures/gui/title/background/panorama_2.png"),
		new TextureLoc("textures/gui/title/background/panorama_3.png"),
		new TextureLoc("textures/gui/title/background/panorama_4.png"),
		new TextureLoc("textures/gui/title/background/panorama_5.png")
	};
	public static final String CLICK_HERE_MESSAGE = "Please click " + Links.UNDERLINE + "here" + Links.RESET + " for more information.";
	/**
	 * Pixel widths and the bounding box of the two-line warning, filled in by initGui and used for
	 * drawing and click tests.
	 */
	private int footerWidth;
	private int warningWidth;
	private int warningX;
	private int warningY;
	private int warningRight;
	private int warningBottom;
	private ResourceLocation backgroundLoc;
	private MenuButton altLoginButton;
	private ArrayList<SnowParticle> particles;
	private SliderMenu sliderMenu;
	/**
	 * Loaded when the instance is built, and drawn full-screen over bg.png on every frame.
	 */
	private ResourceLocation wallpaper = BingWallpaperLoader.load();
	private int copyrightWidth;
	private int copyrightX;
	Random particleRandom = new Random();
	/**
	 * Decoded once at class load and shared by all instances; it is drawn at the right edge, and
	 * its area is clickable in mouseClicked.
	 */
	public static String copyright = StringDecoder.extract(Keys.text, "GGMZ[", "]");
	/**
	 * Static, and reset to 0 on every initGui.
	 */
	static int panoramaOffset = 0;
	static int panoramaTicks = 0;
	/**
	 * Static, so the shared snowflake list is filled only on the first initGui in the process;
	 * later menu openings keep the flakes already there.
	 */
	static boolean particlesInitialized = false;
	/**
	 * Set on each drawScreen from the mouse position over the five icons, then read by
	 * mouseClicked.
	 */
	public boolean singleplayerHover;
	public boolean multiplayerHover;
	public boolean altHover;
	public boolean settingsHover;
	public boolean exitHover;
	public double fadeProgress;
	/**
	 * Segment flags that drawDigit fills for the digit it is drawing; they are boxed, and all
	 * except segMiddle start as null until the first drawDigit call.
	 */
	public Boolean segTop;
	public Boolean segUpperLeft;
	public Boolean segLowerLeft;
	public Boolean segUpperRight;
	public Boolean segLowerRight;
	public Boolean segBottom;
	public Boolean segMiddle = false;

	/**
	 * If the splash file can't be read or holds only blank lines, the splash stays "missingno".
	 */
	public PowerMainMenu() {
		this.footerText = CLICK_HERE_MESSAGE;
		this.splash = "missingno";
		BufferedReader bufferedreader = null;
		try {
			List<String> list = Lists.<String>newArrayList();
			bufferedreader = new BufferedReader(new InputStreamReader(
					Resources.getInstance().getResourceManager().getResource(SPLASHES_LOC).getInputStream(), Charsets.UTF_8));
			String s;
			while ((s = bufferedreader.readLine()) != null) {
				// Lines are trimmed, and blank lines are dropped so they can never be picked.
				s = s.trim();
				if (!s.isEmpty()) {
					list.add(s); 
				}
			}
			if (!list.isEmpty()) {
				// Draws again while the picked line's hash equals the fixed value, so that one
				// entry is never shown.
				do {
					this.splash = list.get(RANDOM.nextInt(list.size()));
				} while(splash.hashCode() == 125780783);
			}
		} catch (IOException ignored) {} finally {
			if (bufferedreader != null) {
				try {
					bufferedreader.close();
				} catch (IOException ignored) {}
			}
		}
		this.randomOffset = RANDOM.nextFloat();
		this.oldGlWarning = "";
		// The warning is set only when both OpenGL 2.0 and shader support are missing; it replaces
		// the footer text and sets the link used by the warning-click path.
		if (!GLContext.getCapabilities().OpenGL20 && !GlSupport.shadersSupported()) {
			this.oldGlWarning = I18n.format("title.oldgl1", new Object[0]);
			this.footerText = I18n.format("title.oldgl2", new Object[0]);
			this.linkUrl = "https://help.mojang.com/customer/portal/articles/325948?ref=game";
		}
	}

	@Override
	public void updateScreen() {
		++this.ticks;
	}

	@Override
	public boolean doesGuiPauseGame() {
		return false;
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
	}

	@Override
	public void initGui() {
		ScaledScreen screen = new ScaledScreen(this.mc);
		panoramaOffset = 0;
		panoramaTicks = 0;
		// Fills 40 snowflakes at random positions inside the scaled screen, but only once per
		// process, as particlesInitialized guards.
		if (!particlesInitialized) {
			Snowflake.snowflakes.clear();
			for (int i = 0; i < 40; i++) {
				Snowflake.snowflakes.add(new Snowflake(new Random().nextInt(screen.getWidth()), new Random().nextInt(screen.getHeight())));
			}
		}
		particlesInitialized = true;
		// Rebuilt on every initGui with 150 particles; x is shifted 10 px right, so the x range is
		// 10 to width+9.
		particles = new ArrayList<>();
		copyrightWidth = fontRenderer.getStringWidth(copyright);
		copyrightX = width - copyrightWidth - 2;
		for (int i = 0; i < 150; i++) {
			particles.add(new SnowParticle(particleRandom.nextInt(screen.getWidth()) + 10, particleRandom.nextInt(screen.getHeight())));
		}
		// A new texture is made and registered on every initGui, so backgroundLoc always points at
		// the current one.
		this.backgroundTexture = new DynamicTexture(256,256);
		this.backgroundLoc = this.mc.getTextureManager().getDynamicTextureLocation("background",this.backgroundTexture);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Calendar months are zero-based, so +1 gives 1-12. These dates override the splash picked
		// in the constructor.
		if (calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) == 24) {
			this.splash = "Merry X-mas!";
		} else if (calendar.get(Calendar.MONTH) + 1 == 1 && calendar.get(Calendar.DAY_OF_MONTH) == 1) {
			this.splash = "Happy new year!";
		} else if (calendar.get(Calendar.MONTH) + 1 == 10 && calendar.get(Calendar.DAY_OF_MONTH) == 31) {
			this.splash = "OOoooOOOoooo! Spooky!";
		}
		int buttonSpacing = 24;
		// Start height for the demo buttons; for example, height 270 gives 270/4 + 48 = 115, with
		// the second button 24 px lower at 139.
		int buttonY = height / 4 + 48;
		if (this.mc.isDemo()) {
			this.addDemoButtons(buttonY, 24);
		}
		// The warning box is as wide as the wider of its two lines and is centred; for example,
		// width 480 and a 200 px line give warningX 140 and warningRight 340. It spans 24 px
		// downward from warningY.
		synchronized (this.lock) {
			this.warningWidth = this.fontRenderer.getStringWidth(this.oldGlWarning);
			this.footerWidth = this.fontRenderer.getStringWidth(this.footerText);
			int maxWidth = Math.max(this.warningWidth, this.footerWidth);
			this.warningX = (this.width - maxWidth) / 2;
			this.warningRight = this.warningX + maxWidth;
			this.warningBottom = this.warningY + 24;
		}
		this.mc.setConnectedToRealms(false);
		// The slider menu gets its own four entries, each paired with a ready-built target screen.
		ArrayList<MenuItem> items = new ArrayList<MenuItem>();
		items.add(new MenuItem("Singleplayer", new SelectWorldScreen(this)));
		items.add(new MenuItem("Multiplayer", new ServerListScreen(this)));
		items.add(new MenuItem("AltManager", new AltManagerScreen(this)));
		items.add(new MenuItem("Settings", new OptionsScreen(this, this.mc.gameSettings)));
		this.sliderMenu = new SliderMenu(items);
	}
	
	/**
	 * Lays out three 200-wide centred buttons one spacing apart; the third is kept in
	 * altLoginButton so actionPerformed can check its visibility.
	 */
	private void addButtons(int y, int spacing) {
		this.buttonList.add(new MenuButton(1, width / 2 - 100, y, I18n.format("menu.singleplayer", new Object[0])));
		this.buttonList.add(new MenuButton(2, width / 2 - 100, y + spacing * 1, I18n.format("menu.multiplayer", new Object[0])));
		this.buttonList.add(this.altLoginButton = new MenuButton(14, width / 2 - 100, y + spacing * 2, "Alt Login"));
	}
	
	/**
	 * Adds the play and reset demo buttons; reset stays disabled when no world info exists for
	 * "Demo_World", because there is nothing to delete.
	 */
	private void addDemoButtons(int y, int spacing) {
		this.buttonList.add(new MenuButton(11, width / 2 - 100, y, I18n.format("menu.playdemo", new Object[0])));
		this.buttonList.add(this.resetDemoButton = new MenuButton(12, width / 2 - 100, y + spacing * 1, I18n.format("menu.resetdemo", new Object[0])));
		SaveFormat saveFormat = this.mc.getSaveLoader();
		WorldInfo worldInfo = saveFormat.getWorldInfo("Demo_World");
		if (worldInfo == null) {
			this.resetDemoButton.enabled = false;
		}
	}
	
    /**
     * The ids are tested one after another without else, and the order matters only in that each
     * id opens its own screen or action.
     */
    @Override
    protected void actionPerformed(MenuButton button)
    throws IOException {
        if (button.id == 0) {
            this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
        }
        if (button.id == 5) {
            this.mc.displayGuiScreen(new GuiLanguageOptions(this, this.mc.gameSettings, this.mc.getLanguageManager()));
        }
        if (button.id == 1) {
            this.mc.displayGuiScreen(new SelectWorldScreen(this));
        }
        if (button.id == 2) {
            this.mc.displayGuiScreen(new ServerListScreen(this));
        }
        // Id 14 acts only while the stored alt button is visible.
        if (button.id == 14 && this.altLoginButton.visible) {
        	this.mc.displayGuiScreen(new AltManagerScreen(this));
        }
        if (button.id == 4) {
            this.mc.shutdown();
        }
        if (button.id == 11) {
            this.mc.launchIntegratedServer("Demo_World", "Demo_World", WorldSettings.demoSettings);
        }
        // Reset does not delete at once; it opens a confirm dialog with id 12, and confirmClicked
        // performs the deletion.
        if (button.id == 12) {
            SaveFormat saveFormat = this.mc.getSaveLoader();
            WorldInfo worldInfo = saveFormat.getWorldInfo("Demo_World");
            if (worldInfo != null) {
                GuiYesNo confirmScreen = SelectWorldScreen.createDeleteDialog(this, worldInfo.getWorldName(), 12);
                this.mc.displayGuiScreen(confirmScreen);
            }
        }
    }
	
    /**
     * Hands this screen to RealmsBridge as the screen to come back to.
     */
    private void switchToRealms() {
        RealmsBridge bridge = new RealmsBridge();
        bridge.switchToRealms(this);
    }
	
	/**
	 * Handles the answers from the dialogs this screen opens: 12 is the demo reset, and 13 is the
	 * old-GL link.
	 */
	@Override
	public void confirmClicked(boolean result, int id) {
        if (result && id == 12) {
            SaveFormat saveFormat = this.mc.getSaveLoader();
            // Flushes the save cache before deleting the world directory, then shows this screen
            // again so the reset button state is rebuilt.
            saveFormat.flushCache();
            saveFormat.deleteWorldDirectory("Demo_World");
            this.mc.displayGuiScreen(this);
        } else if (id == 13) {
            if (result) {
                try {
                    // Opens the browser through reflection on java.awt.Desktop; any failure, even
                    // a missing class, is caught and logged instead of thrown.
                    Class<?> desktopClass = Class.forName("java.awt.Desktop");
                    Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
                    desktopClass.getMethod("browse", URI.class).invoke(desktop, new URI(this.linkUrl));
                }
                catch (Throwable t) {
                    LOGGER.error("Couldn't open link", t);
                }
            }
            // Returns to this screen whether the link was confirmed or declined.
            this.mc.displayGuiScreen(this);
        }
    }
	
	/**
	 * Renders the six panorama faces as a cube around the camera, 64 times with tiny position
	 * offsets, and each pass adds a fading layer to build up a soft blur.
	 */
	private void drawPanorama(int mouseX, int mouseY, float partialTicks) {
		Tessellator tessellator = Tessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		GlStateManager.matrixMode(GL11.GL_PROJECTION);
		GlStateManager.pushMatrix();
		GlStateManager.loadIdentity();
		// Wide 120-degree field of view with a square aspect, matching the 256x256 viewport that
		// renderSkybox sets.
		Project.gluPerspective(120.0F,1.0F,0.05F,10.0F);
		GlStateManager.matrixMode(GL11.GL_MODELVIEW);
		GlStateManager.pushMatrix();
		GlStateManager.loadIdentity();
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		// Both fixed rotations orient the cube before the animated rotation is applied.
		GlStateManager.rotate(180.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
		GlStateManager.enableBlend();
		GlStateManager.disableAlpha();
		GlStateManager.disableCull();
		// Depth writes and culling are off so every face and every pass blends over the last; the
		// end of the method restores them.
		GlStateManager.depthMask(false);
		GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		int gridSize = 8;
		// An 8x8 grid gives 64 passes.
		for (int index = 0; index < gridSize * gridSize; ++index) {
			GlStateManager.pushMatrix();
			// Offsets span about plus or minus 1/128; for example, index 0 gives (0 - 0.5)/64 =
			// -0.0078 and index 63 gives (7/8 - 0.5)/64 = 0.0059.
			float offsetX = ((float)(index % gridSize) / gridSize - 0.5F) / 64.0F;
			float offsetY = ((float)(index / gridSize) / gridSize - 0.5F) / 64.0F;
			float offsetZ = 0.0F;
			GlStateManager.translate(offsetX, offsetY, offsetZ);
			// Pitch swings between -5 and 45 degrees, as sin times 25 plus 20.
			GlStateManager.rotate(MathHelper.sin((this.ticks + partialTicks) / 400.0F) * 25.0F + 20.0F, 1.0F, 0.0F, 0.0F);
			// Yaw turns 0.1 degree per tick, so one full turn takes 3600 ticks.
			GlStateManager.rotate(-(this.ticks + partialTicks) * 0.1F, 0.0F, 1.0F, 0.0F);
			// Side 0 is drawn as is, sides 1 to 3 turn about Y, and sides 4 and 5 turn about X to
			// cap the cube.
			for (int side = 0; side < 6; ++side) {
				GlStateManager.pushMatrix();
				if (side == 1) {
					GlStateManager.rotate(90.0F,0.0F, 1.0F, 0.0F);
				}
				if (side == 2) {
					GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
				}
				if (side == 3) {
					GlStateManager.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
				}
				if (side == 4) {
					GlStateManager.rotate(90.0F,1.0F, 0.0F, 0.0F);
				}
				if (side == 5) {
					GlStateManager.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
				}
				this.mc.getTextureManager().bindTexture(PANORAMA_TEXTURES[side]);
				buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX_COLOR);
				// Each later pass is fainter: pass 0 has alpha 255, pass 1 has 127, and pass 63
				// has 3, so the first pass sets the main image.
				int alpha = 255 / (index + 1);
				float zOffset = 0.0F;
				buffer.pos(-1.0D, -1.0D, 1.0D).tex(0.0D, 0.0D).color(255, 255, 255, alpha).endVertex();
				buffer.pos(1.0D, -1.0D, 1.0D).tex(1.0D, 0.0D).color(255, 255, 255, alpha).endVertex();
				buffer.pos(1.0D, 1.0D, 1.0D).tex(1.0D, 1.0D).color(255, 255, 255, alpha).endVertex();
				buffer.pos(-1.0D, 1.0D, 1.0D).tex(0.0D, 1.0D).color(255, 255, 255, alpha).endVertex();
				tessellator.draw();
				GlStateManager.popMatrix();
			}
			GlStateManager.popMatrix();
			// After the first pass, alpha writes are masked off, so later passes change colour but
			// leave the framebuffer alpha untouched.
			GlStateManager.colorMask(true, true, true, false);
		}
		// Clears any buffer translation, then restores the colour mask, both matrices, depth and
		// culling for the rest of the frame.
		buffer.setTranslation(0.0D, 0.0D, 0.0D);
		GlStateManager.colorMask(true, true, true, true);
		GlStateManager.matrixMode(GL11.GL_PROJECTION);
		GlStateManager.popMatrix();
		GlStateManager.matrixMode(GL11.GL_MODELVIEW);
		GlStateManager.popMatrix();
		GlStateManager.depthMask(true);
		GlStateManager.enableCull();
		GlStateManager.enableDepth();
	}
	
	/**
	 * Copies the current 256x256 corner of the framebuffer into backgroundTexture, then draws it
	 * back over itself three times with small texture shifts to blur it.
	 */
	private void rotateAndBlurSkybox(float partialTicks) {
		this.mc.getTextureManager().bindTexture(this.backgroundLoc);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// The copy happens before any drawing, so the texture holds the image from the previous
		// step; backgroundLoc must already be set by initGui.
		GL11.glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, 256, 256);
		GlStateManager.enableBlend();
		GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GlStateManager.colorMask(true, true, true, false);
		Tessellator tessellator = Tessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX_COLOR);
		GlStateManager.disableAlpha();
		int passes = 3;
		// Three quads go into one buffer and are drawn in a single draw call.
		for (int pass = 0; pass < passes; ++pass) {
			float alpha = 1.0F / (pass + 1);
			int w = this.width;
			int h = this.height;
			// With integer passes/2 = 1, the shifts are -1/256, 0 and +1/256, one texel each way,
			// at alphas 1, 1/2 and 1/3.
			float offset = (pass - passes / 2) / 256.0F;
			// The texture coordinates are swapped between the axes, so each copy is mirrored
			// across the diagonal as well as shifted.
			buffer.pos(w, h, zLevel).tex(0.0f + offset, 1.0D).colorFloat(1.0f, 1.0f, 1.0f, alpha).endVertex();
			buffer.pos(w, 0.0D, zLevel).tex(1.0f + offset, 1.0D).colorFloat(1.0f, 1.0f, 1.0f, alpha).endVertex();
			buffer.pos(0.0D, 0.0D, zLevel).tex(1.0f + offset, 0.0D).colorFloat(1.0f, 1.0f, 1.0f, alpha).endVertex();
			buffer.pos(0.0D, h, zLevel).tex(0.0F + offset, 0.0D).colorFloat(1.0f, 1.0f, 1.0f, alpha).endVertex();
		}
		tessellator.draw();
		GlStateManager.enableAlpha();
		GlStateManager.colorMask(true, true, true, true);
	}
	
	/**
	 * Renders the panorama off to the side at 256x256, blurs it seven times, then draws the result
	 * over the whole screen at display size.
	 */
	private void renderSkybox(int mouseX, int mouseY, float partialTicks) {
		// The game framebuffer is unbound during the small render, so the copy in
		// rotateAndBlurSkybox reads from the default framebuffer.
		this.mc.getFramebuffer().unbindFramebuffer();
		GlStateManager.viewport(0, 0, 256, 256);
		this.drawPanorama(mouseX, mouseY, partialTicks);
		// Seven calls each copy the previous result and blur it again, so the blur builds up with
		// every call.
		this.rotateAndBlurSkybox(partialTicks);
		this.rotateAndBlurSkybox(partialTicks);
		this.rotateAndBlurSkybox(partialTicks);
		this.rotateAndBlurSkybox(partialTicks);
		this.rotateAndBlurSkybox(partialTicks);
		this.rotateAndBlurSkybox(partialTicks);
		this.rotateAndBlurSkybox(partialTicks);
		// Rebinds the game framebuffer and restores the full viewport before the final quad.
		this.mc.getFramebuffer().bindFramebuffer(true);
		GlStateManager.viewport(0, 0, this.mc.displayWidth, this.mc.displayHeight);
		// Scales by the longer side to 120; for example, a 480x270 screen gives scale 0.25,
		// heightRatio 0.264 and widthRatio 0.469, so only the middle part of the texture is used.
		float scale = this.width > this.height ? 120.0f / this.width : 120.0f / this.height;
		float heightRatio = this.height * scale / 256.0f;
		float widthRatio = this.width * scale / 256.0f;
		int w = this.width;
		int h = this.height;
		Tessellator tessellator = Tessellator.getInstance();
		BufferBuilder buffer = tessellator.getBuffer();
		buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX_COLOR);
		// The u coordinate spans heightRatio and the v coordinate spans widthRatio, matching the
		// swapped axes of the blur passes.
		buffer.pos(0.0D, h, zLevel).tex(0.5f - heightRatio, 0.5f + widthRatio).colorFloat(1.0f, 1.0f, 1.0f, 1.0f).endVertex();
		buffer.pos(w, h, zLevel).tex(0.5f - heightRatio, 0.5f - widthRatio).colorFloat(1.0f, 1.0f, 1.0f, 1.0f).endVertex();
		buffer.pos(w, 0.0D, zLevel).tex(0.5f + heightRatio, 0.5f - widthRatio).colorFloat(1.0f, 1.0f, 1.0f, 1.0f).endVertex();
		buffer.pos(0.0D, 0.0D, zLevel).tex(0.5f + heightRatio, 0.5f + widthRatio).colorFloat(1.0f, 1.0f, 1.0f, 1.0f).endVertex();
		tessellator.draw();
		
	}

	/**
	 * Draws in layers from back to front, so later draws cover earlier ones: backgrounds, snow,
	 * panel, icons, clock, texts, warning, slider menu, and finally the base screen's buttons.
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Fallback status text, which stays in place if the lookup below throws.
		String status = "网络连接失败";
		try {
			// A machine id found in Keys.whitelist selects a greeting with the user name; any
			// other id selects the other fixed text.
			if(Keys.whitelist.contains(StringDecoder.getMachineId())){
				status = "Hello \u00a7a" + StringDecoder.getUserName() + "\u00a7r!";
			}else{
				status ="Cracked by Tobin ";
			}
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// In demo mode " Demo" is added to whichever status was chosen.
		if(mc.isDemo()) {
			status = status + " Demo";
		}
		ScaledScreen screen = new ScaledScreen(mc);
		// Both images cover the whole scaled screen; the wallpaper is drawn second, so it sits on
		// top.
		Render.drawImage(new TextureLoc("Power/bg.png"), 0, 0, screen.getWidth(), screen.getHeight());
		Render.drawImage(this.wallpaper, 0, 0, screen.getWidth(), screen.getHeight());
		int screenHeight = new ScaledScreen(mc).getHeight();
		int screenWidth = new ScaledScreen(mc).getWidth();
		// Each icon is a 40x40 box relative to the screen centre, and the tests are strict; for
		// example, on a 480x270 screen singleplayer is 160 to 200 in x and 95 to 135 in y. The
		// five boxes don't overlap.
		singleplayerHover = mouseX > screenWidth / 2 - 80 && mouseX < screenWidth / 2 - 40 && mouseY > screenHeight / 2 - 40 && mouseY < screenHeight / 2;
		multiplayerHover = mouseX > screenWidth / 2 - 20 && mouseX < screenWidth / 2 + 20 && mouseY > screenHeight / 2 - 40 && mouseY < screenHeight / 2;
		altHover = mouseX > screenWidth / 2 + 40 && mouseX < screenWidth / 2 + 80 && mouseY > screenHeight / 2 - 40 && mouseY < screenHeight / 2;
		settingsHover = mouseX > screenWidth / 2 - 50 && mouseX < screenWidth / 2 - 10 && mouseY > screenHeight / 2 + 20 && mouseY < screenHeight / 2 + 60;
		exitHover = mouseX > screenWidth / 2 + 10 && mouseX < screenWidth / 2 + 50 && mouseY > screenHeight / 2 + 20 && mouseY < screenHeight / 2 + 60;
		GlStateManager.resetColor();
		// Draws every flake in the shared static list that initGui filled.
		Iterator<?> iterator = Snowflake.snowflakes.iterator();
		while (iterator.hasNext()) {
			Snowflake flake = (Snowflake) iterator.next();
			flake.draw();
		}
		GlStateManager.resetColor();
		
		// A 240x160 translucent panel centred on the screen, with an outline in the theme colour.
		Render.drawRect(screenWidth / 2 - 120, screenHeight / 2 - 80, screenWidth / 2 + 120, screenHeight / 2 + 80, new Color(0, 0, 0, 150).getRGB());
		Render.outlineBox(screenWidth / 2 - 120, screenHeight / 2 - 80, screenWidth / 2 + 120, screenHeight / 2 + 80, 0.50, 0, Theme.colorValue());
		Color normalColor = new Color(255, 255, 255);
		Color hoverColor = new Color(0, 123, 255);
		FontRenderer font = Fonts.regular;
		Fonts.title.drawString(Client.windowTitle + " Client", screenWidth / 2 - (Fonts.title.getStringWidth(Client.windowTitle + " Client") / 2), screenHeight / 2 - 70, -1);
		// Each icon is tinted with the hover colour while its flag from just above is set, and
		// with white otherwise.
		Render.drawTintedImage(new TextureLoc("Power/menu/singleplayer.png"), screenWidth / 2 - 80, screenHeight / 2 - 40, 40, 40, singleplayerHover ? hoverColor : normalColor);
		font.drawCenteredString("Singleplayer", screenWidth / 2 - 80 + (font.getStringWidth("Singleplayer") / 2), screenHeight / 2 + 4, -1);
		Render.drawTintedImage(new TextureLoc("Power/menu/multiplayer.png"), screenWidth / 2 - 20, screenHeight / 2 - 40, 40, 40, multiplayerHover ? hoverColor : normalColor);
		font.drawCenteredString("Multiplayer", screenWidth / 2 - 18 + (font.getStringWidth("Multiplayer") / 2), screenHeight / 2 + 4, -1);
		Render.drawTintedImage(new TextureLoc("Power/menu/accounts.png"), screenWidth / 2 + 40, screenHeight / 2 - 40, 40, 40, altHover ? hoverColor : normalColor);
		font.drawCenteredString("AltManager", screenWidth / 2 + 42 + (font.getStringWidth("AltManager") / 2), screenHeight / 2 + 4, -1);
		Render.drawTintedImage(new TextureLoc("Power/menu/options.png"), screenWidth / 2 - 50, screenHeight / 2 + 20, 40, 40, settingsHover ? hoverColor : normalColor);
		font.drawCenteredString("Settings", screenWidth / 2 - 42 + (font.getStringWidth("Settings") / 2), screenHeight / 2 + 64, -1);
		Render.drawTintedImage(new TextureLoc("Power/menu/exit.png"), screenWidth / 2 + 10, screenHeight / 2 + 20, 40, 40, exitHover ? hoverColor : normalColor);
		font.drawCenteredString("Exit", screenWidth / 2 + 24 + (font.getStringWidth("Exit") / 2), screenHeight / 2 + 64, -1);
		// The clock is drawn above the panel, at a fixed position relative to the centre.
		drawClock();
		drawString(fontRenderer,  status, 2, this.height - 10, -1);
		String author = "By_Tobin";
		this.drawString(this.fontRenderer, author, this.width - this.fontRenderer.getStringWidth(author) - 2, this.height - 10, -16750849);
		// Three footer lines decoded from Keys.text by their tags, each centred horizontally, 10
		// px apart, starting 80 px above the bottom.
		String firstLine = "\u00a7l" + StringDecoder.extract(Keys.text, "GG[", "]");
		String secondLine = "\u00a7l" + StringDecoder.extract(Keys.text, "NR[", "]");
		String thirdLine = "\u00a7l" + StringDecoder.extract(Keys.text, "SM[", "]");
        this.drawString(this.fontRenderer, firstLine, -this.fontRenderer.getStringWidth(firstLine) / 2 + screen.getWidth() / 2,screen.getHeight() - 80, -43674);
        this.drawString(this.fontRenderer, secondLine, -this.fontRenderer.getStringWidth(secondLine) / 2 + screen.getWidth() / 2,screen.getHeight() - 70, -16738048);
        this.drawString(this.fontRenderer, thirdLine, -this.fontRenderer.getStringWidth(thirdLine) / 2 + screen.getWidth() / 2, screen.getHeight() - 60, -234);
        drawString(fontRenderer, copyright, copyrightX, this.height / 2, -1);
        int underlineWidth = 0;
        if (mouseX > this.copyrightX && mouseX < this.copyrightX + this.copyrightWidth && mouseY > this.height / 2 - 2 && mouseY < this.height / 2 + 12 && Mouse.isInsideWindow()) {
            underlineWidth = this.copyrightWidth;
        }
        // Eases fadeProgress toward the target, and a 1 px line of that width is drawn 9 px below
        // the text top.
        this.fadeProgress = (float) Render.animate(this.fadeProgress, underlineWidth, 200.0);
        this.fillRect(this.copyrightX, this.height / 2 + 9, this.copyrightX + (int)this.fadeProgress, this.height / 2 + 10, Theme.colorValue());
        // The warning box and its two centred lines are drawn only when the constructor set a
        // warning.
        if (this.oldGlWarning != null && this.oldGlWarning.length() > 0) {
            this.fillRect(this.warningX - 2, this.warningY - 2, this.warningRight + 2, this.warningBottom - 1, 1428160512);
            drawString(this.fontRenderer, this.oldGlWarning, this.warningX, this.warningY, -1);
            drawString(this.fontRenderer, this.footerText, (this.width - this.footerWidth) / 2, this.warningY + 12, -1);
        }
		// The slider menu is drawn after the panel so it appears above it; the base class then
		// draws the button list last.
		this.sliderMenu.draw(mouseX, mouseY);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
	
	/**
	 * Steps scrollOffset by 10 whenever the cooldown has passed and the offset is still below its
	 * limit, then draws the time at a fixed spot.
	 */
	public void drawClock() {
	    ScaledScreen screen = new ScaledScreen(this.mc);
	    // For example, an exact width of 480 gives the limit 120, reached after 12 steps of 10.
	    if (this.cooldown.hasElapsed(1L) && this.scrollOffset < (int)screen.getExactWidth() / 2 - 120) {
	        this.scrollOffset += 10;
	        this.cooldown.reset();
	    }
	    // Starts 114 px left of centre and 150 px above it; size 2 becomes segment thickness 1 in
	    // drawTime.
	    this.drawTime(screen.getWidth() / 2 - 6 * 19, screen.getHeight() / 2 - 150, 2, -1);
	}
	
	/**
	 * Draws HH MM SS as six digits 40 px apart. For example, 14:07:09 draws 1,4,0,7,0,9 from x to
	 * x+200. The hour runs 0-23.
	 */
	public void drawTime(int x, int y, int size, int color) {
	    // The ScaledScreen built here is not used.
	    new ScaledScreen(this.mc);
	    Calendar calendar = Calendar.getInstance();
	    int hour = calendar.get(Calendar.HOUR_OF_DAY);
	    int minute = calendar.get(Calendar.MINUTE);
	    int second = calendar.get(Calendar.SECOND);
	    // Hours come from HOUR_OF_DAY, so the tens digit is 0, 1 or 2 and every value passed to
	    // drawDigit is between 0 and 9.
	    this.drawDigit(x, y, hour / 10 % 10, color, size - 1);
	    this.drawDigit(x + 40, y, hour % 10, color, size - 1);
	    // For minutes 0 to 9 the tens value is 0 and the test still passes, so a leading 0 is
	    // drawn; the same holds for seconds.
	    if (minute > 9 || minute / 10 % 10 == 0) {
	        this.drawDigit(x + 80, y, minute / 10 % 10, color, size - 1);
	    }
	    this.drawDigit(x + 120, y, minute % 10, color, size - 1);
	    if (second > 9 || second / 10 % 10 == 0) {
	        this.drawDigit(x + 160, y, second / 10 % 10, color, size - 1);
	    }
	    this.drawDigit(x + 200, y, second % 10, color, size - 1);
	}
	
	// Draws one seven-segment digit with a drop shadow
	public void drawDigit(int x, int y, int digit, int color, int thickness) {
	    // The shadow draws all seven segments 2 px down and right for every digit, so a dark 8
	    // lies under each lit digit.
	    int shadowColor = new Color(0, 0, 0, 130).getRGB();
	    PowerMainMenu.drawRect((double)(x + 2), y + 2, 20.0, thickness, shadowColor);
	    PowerMainMenu.drawRect((double)(x + 2), y + 2, thickness, 20.0, shadowColor);
	    PowerMainMenu.drawRect((double)(x + 2), y + 20 + 2, thickness, 20.0, shadowColor);
	    PowerMainMenu.drawRect((double)(x + 20 + 2), y + 2, thickness, 20.0, shadowColor);
	    PowerMainMenu.drawRect((double)(x + 20 + 2), y + 20 + 2, thickness, 22.0, shadowColor);
	    PowerMainMenu.drawRect((double)(x + 2), y + 20 + 2, 20.0, thickness, shadowColor);
	    PowerMainMenu.drawRect((double)(x + 2), y + 40 + 2, 20.0, thickness, shadowColor);
	    // The segment flags are fields, not locals, so a value outside 0 to 9 matches no case and
	    // leaves the flags as they were.
	    switch (digit) {
	        case 0: {
	            this.segTop = true;
	            this.segUpperLeft = true;
	            this.segLowerLeft = true;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = false;
	            this.segBottom = true;
	            break;
	        }
	        case 1: {
	            this.segTop = false;
	            this.segUpperLeft = false;
	            this.segLowerLeft = false;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = false;
	            this.segBottom = false;
	            break;
	        }
	        case 2: {
	            this.segTop = true;
	            this.segUpperLeft = false;
	            this.segLowerLeft = true;
	            this.segUpperRight = true;
	            this.segLowerRight = false;
	            this.segMiddle = true;
	            this.segBottom = true;
	            break;
	        }
	        case 3: {
	            this.segTop = true;
	            this.segUpperLeft = false;
	            this.segLowerLeft = false;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = true;
	            this.segBottom = true;
	            break;
	        }
	        case 4: {
	            this.segTop = false;
	            this.segUpperLeft = true;
	            this.segLowerLeft = false;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = true;
	            this.segBottom = false;
	            break;
	        }
	        case 5: {
	            this.segTop = true;
	            this.segUpperLeft = true;
	            this.segLowerLeft = false;
	            this.segUpperRight = false;
	            this.segLowerRight = true;
	            this.segMiddle = true;
	            this.segBottom = true;
	            break;
	        }
	        case 6: {
	            this.segTop = true;
	            this.segUpperLeft = true;
	            this.segLowerLeft = true;
	            this.segUpperRight = false;
	            this.segLowerRight = true;
	            this.segMiddle = true;
	            this.segBottom = true;
	            break;
	        }
	        case 7: {
	            this.segTop = true;
	            this.segUpperLeft = false;
	            this.segLowerLeft = false;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = false;
	            this.segBottom = false;
	            break;
	        }
	        case 8: {
	            this.segTop = true;
	            this.segUpperLeft = true;
	            this.segLowerLeft = true;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = true;
	            this.segBottom = true;
	            break;
	        }
	        case 9: {
	            this.segTop = true;
	            this.segUpperLeft = true;
	            this.segLowerLeft = false;
	            this.segUpperRight = true;
	            this.segLowerRight = true;
	            this.segMiddle = true;
	            this.segBottom = true;
	            break;
	        }
	    }
	    // Segment layout: top at y, middle at y+20 and bottom at y+40, each 20 wide; the side bars
	    // are 20 tall at x and x+20.
	    if (this.segTop) {
	        PowerMainMenu.drawRect((double)x, (double)y, 20.0, thickness, color);
	    }
	    if (this.segUpperLeft) {
	        PowerMainMenu.drawRect((double)x, y, thickness, 20.0, color);
	    }
	    if (this.segLowerLeft) {
	        PowerMainMenu.drawRect((double)x, y + 20, thickness, 20.0, color);
	    }
	    if (this.segUpperRight) {
	        PowerMainMenu.drawRect((double)(x + 20), (double)y, thickness, 20.0, color);
	    }
	    if (this.segLowerRight) {
	        // The lower-right bar is 20+thickness tall so it meets the bottom bar at the corner.
	        PowerMainMenu.drawRect((double)(x + 20), y + 20, thickness, 20 + thickness, color);
	    }
	    if (this.segMiddle) {
	        // The middle bar is 20+thickness wide so it reaches across the right bars.
	        PowerMainMenu.drawRect((double)x, y + 20, 20 + thickness, thickness, color);
	    }
	    if (this.segBottom) {
	        PowerMainMenu.drawRect((double)x, y + 40, 20.0, thickness, color);
	    }
	}
	
	/**
	 * Turns a position and size into two corners; for example, (10, 5, 20, 1) fills from (10, 5)
	 * to (30, 6).
	 */
	public static void drawRect(final double left, final double top, final double rectWidth, final double rectHeight, final int color) {
		GuiShapes.fillArea(left, top, left + rectWidth, top + rectHeight, color);
	}

	/**
	 * Acts on the hover flags saved by the last drawScreen, not on the click position; since the
	 * boxes don't overlap, a left click opens at most one screen.
	 */
	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if(mouseButton == 0 && this.singleplayerHover) {
	        this.mc.displayGuiScreen(new SelectWorldScreen(this));
		}
		if(mouseButton == 0 && this.multiplayerHover) {
			this.mc.displayGuiScreen(new ServerListScreen(this));
		}
		if(mouseButton == 0 && this.altHover) {
			this.mc.displayGuiScreen(new AltManagerScreen(this));
		}
		if(mouseButton == 0 && this.settingsHover) {
	        this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
		}
		if(mouseButton == 0 && this.exitHover) {
	        this.mc.shutdown();
		}
		// After the icon checks, the base class still handles its buttons for the same click.
		super.mouseClicked(mouseX, mouseY, mouseButton);
		// A click inside the warning box, when a warning exists, opens a confirm dialog with id
		// 13, which confirmClicked handles.
		synchronized (this.lock) {
			if (this.oldGlWarning.length() > 0 && mouseX >= this.warningX && mouseX <= this.warningRight
					&& mouseY >= this.warningY && mouseY <= this.warningBottom) {
				ConfirmLinkScreen confirmScreen = new ConfirmLinkScreen(this, this.linkUrl, 13, true);
				confirmScreen.disableSecurityWarning();
				this.mc.displayGuiScreen(confirmScreen);
			}
		}
		if (mouseX > this.copyrightX && mouseX < this.copyrightX + this.copyrightWidth && mouseY > this.height / 2 - 2 && mouseY < this.height / 2 + 12) {
			String copyright = StringDecoder.extract(Keys.text,"GGTZ[", "]");
			// The target is decoded from Keys.text under its own tag; URI.create throws on a
			// malformed string, and browse may throw IOException, which propagates out of this
			// method.
			URI uri = URI.create(copyright);
			Desktop desktop = Desktop.getDesktop();
			desktop.browse(uri);
		}
	}
}
