/*
 * Draws snow particles and a side menu overlay on a screen, with a blur post shader loaded behind
 * them. initGui seeds 150 particles across the scaled screen, builds the overlay once, and loads
 * the shader unless blur is disabled in the client settings. onGuiClosed stops the shader.
 * drawScreen, mouseClicked and mouseReleased all use the overlay, so it must already exist, either
 * from initGui or from initOverlay.
 */
package mod.core.gui.clickgui;

import mod.client.ui.clickgui.side.SideMenu;
import mod.core.module.setting.Settings;
import mod.core.ui.SnowParticle;
import mod.core.util.animation.Animator;
import game.core.client.GameClient;
import game.core.client.gui.InputEvent;
import game.core.client.gui.ScaledResolution;
import game.core.client.gui.Screen;
import game.core.client.render.ShaderRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class BlurParticleScreen extends Screen {

	private Animator animator = new Animator();
	private SideMenu overlay;
	private ScaledResolution resolution;
	/**
	 * Set once the overlay is built, so repeated initGui calls on the same instance reuse the
	 * existing menu while the particles are rebuilt.
	 */
	public boolean overlayCreated;

	private ArrayList<SnowParticle> particles;
	Random random = new Random();

	@Override
	public void initGui() {
		particles = new ArrayList<SnowParticle>();
		ScaledResolution scaledresolution = new ScaledResolution(client);
		for (int i = 0; i < 150; i++) {
			// x is offset by 10. With a scaled width of 480, x falls in 10..489 and y in
			// 0..height-1.
			particles.add(new SnowParticle(random.nextInt(scaledresolution.getWidth()) + 10, random.nextInt(scaledresolution.getHeight())));
		}

		this.resolution = new ScaledResolution(client);
		this.animator = new Animator();

		if (!overlayCreated) {
			overlay = new SideMenu(10, resolution.getHeight() - 10, 6, 14);
			overlayCreated = true;
		}

		// The shader loaded here stays active until onGuiClosed calls stopShader.
		if (GameClient.getInstance() != null && !client.settings.blurDisabled) {
			client.renderer.loadShader(new ShaderRequest("shaders/post/blur.json"));
		}
		super.initGui();
	}

	// Creates the overlay on a background thread if it does not exist yet.
	public void initOverlay() {
		if (overlayCreated == false) {

			Runnable r = new Runnable() {
				@Override
				public void run() {
					// This path places the menu using the raw display height, not the scaled
					// height used in initGui.
					overlay = new SideMenu(10, GameClient.getInstance().displayHeight - 10, 6, 14);
					overlayCreated = true;
				}
			};

			Thread panels = new Thread(r);
			panels.start();
		}
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {

		// The setting value is cast to Boolean, so it must hold a Boolean.
		if ((Boolean) Settings.particles.getValue()) {
			for (SnowParticle p : particles) {
				// Each particle gets the scaled height captured at the last initGui, not the
				// current one.
				p.draw(mouseX, mouseY, resolution.getHeight());
			}
		}

		// The overlay is drawn after the particles so it appears on top of them.
		overlay.drawScreen(mouseX, mouseY);
	}

	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		overlay.mouseClicked(mouseX, mouseY, mouseButton);
	}

	protected void mouseReleased(int mouseX, int mouseY, int state) {
		overlay.mouseReleased(mouseX, mouseY);
	}

	private boolean isInside(int mouseX, int mouseY, int x, int y, int x1, int y1) {
		// Both edges count as inside, so a point exactly on x1 or y1 returns true.
		if (mouseX >= x && mouseX <= x1 && mouseY >= y && mouseY <= y1) {
			return true;
		}
		return false;
	}

	@Override
	protected void handleInput(InputEvent event) throws IOException {
		super.handleInput(event);

	}

	@Override
	public void onGuiClosed() {
		client.renderer.stopShader();
		super.onGuiClosed();
	}
}
