// Stand-in for the online-service library's handle on the game's tessellator (the one the lists draw with).
package net.minecraft.realms;

import game.core.client.render.Tessellator;

public class Tezzelator {
    public static final Tezzelator instance = new Tezzelator();

    public Tessellator getTessellator() {
        return Tessellator.getInstance();
    }
}
