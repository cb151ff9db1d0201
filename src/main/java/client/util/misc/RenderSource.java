package client.util.misc;

import game.engine.client.MinecraftApplication;

public interface RenderSource {

    /**
     * Interface fields are static final, so this instance is fetched once and shared by
     * implementers.
     */
    MinecraftApplication source = MinecraftApplication.getInstance();

}
