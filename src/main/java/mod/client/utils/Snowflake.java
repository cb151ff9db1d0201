/*
 * Every flake shares one static list, which nothing here clears; draw() passes 0, 0 and the
 * current scaled screen height to the particle's own draw.
 */
package mod.client.utils;

import game.core.client.gui.ScaledResolution;
import mod.core.ui.SnowParticle;

import java.util.ArrayList;
import java.util.List;

/**
 * A snowflake of the title screen: the click GUI's snow particle, kept in one list that lives as
 * long as the program, falling the height of the screen.
 */
public class Snowflake extends SnowParticle {
    public static final List<Snowflake> snowflakes = new ArrayList<Snowflake>();

    public Snowflake(int x, int y) {
        super(x, y);
    }

    public void draw() {
        draw(0, 0, ScaledResolution.scaled().getScaledHeight());
    }
}
