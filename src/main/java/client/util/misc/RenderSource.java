/*
 * Gives implementers a shared constant holding the application instance.
 */
package client.util.misc;

import game.core.client.MinecraftApplication;

public interface RenderSource {

    game.core.client.GameClient source = MinecraftApplication.getInstance();

}
