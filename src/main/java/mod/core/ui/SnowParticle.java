/*
 * Draws one animated snow flake whose size pulses between bounds while it drifts sideways and
 * falls. Each draw call first steps the size, then the position, then paints a circle crossed by
 * lines at the new place, so the caller must call draw once per frame. The starting point is kept
 * in bounds.
 */
package mod.core.ui;

import client.core.util.Render;

import java.awt.Color;
import java.util.Random;

public class SnowParticle {

	private Random random = new Random();
	/**
	 * The amplitude starts at a random 1 or 2 and serves as the circle radius.
	 */
	public float posX, posY, amplitude = random.nextInt(2) + 1;
	private boolean rising;
	private double maxAmplitude = 1,  minAmplitude = 0.5;
	public Stage stage = Stage.ONE;
	public int[] bounds = new int[2];

	public SnowParticle(int x, int y) {
		posX = x;
		posY = y;
		// A flake that starts at 1 grows first, while one that starts at 2 shrinks first.
		rising = amplitude < 2;
		
		bounds[0] = x;
		bounds[1] = y;
	}

	public void draw(int mouseX, int mouseY, int screenHeight) {
		Color color = new Color(255, 255, 255, 255);
		
		updateAmplitude();
		move(screenHeight);
		// flake body and its crossing arms
		Render.drawCircle(posX, posY, amplitude, color);
		Render.drawLine(posX, posY - 1.8f, posX, posY + 1.8f, color);
		Render.drawLine(posX - 0.2f, posY - 1.8f, posX, posY - 1.8f, color);
		Render.drawLine(posX - 1.8f, posY - 0.8f, posX + 1.8f, posY + 0.8f, color);
		Render.drawLine(posX - 1.8f, posY + 0.8f, posX + 1.8f, posY - 0.8f, color);
	}

	// drifts sideways, falls, and wraps back to the top once past the screen height
	private void move(int screenHeight) {
		// Each frame moves the flake sideways by a random step in the range from -0.5 to just
		// under 0.5.
		posX = posX + (random.nextFloat() - 0.5f);
		posY = (float) (posY + 0.2);
		
		// Only Y wraps back to the top, so the flake keeps whatever X it has drifted to.
		if(posY > screenHeight) posY = 0;
	}
	
	private void updateAmplitude() {
		// Starting at 1 and rising, it goes to 1.1, which is above the maximum, so it flips. Then
		// it falls by 0.1 per frame until it drops below 0.5 and rises again.
		if (rising) {
			amplitude = (float) (amplitude + 0.1);
			if (amplitude > maxAmplitude) rising = !rising; 
		}
		else {
			amplitude = (float) (amplitude - 0.1);
			if (amplitude < minAmplitude) rising = !rising; 
		}
	}

	private enum Stage {
		ONE, TWO, THREE
	}
	
}
