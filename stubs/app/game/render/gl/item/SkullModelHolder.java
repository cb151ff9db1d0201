// Stand-in: the skull tile renderer (game.main.client.render.tile.SkullRenderer.instance) under the item-form renderer's names.
package app.game.render.gl.item;

import com.mojang.authlib.GameProfile;
import game.core.util.Direction;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;
import client.game.tileentity.SkullTileEntity;
import game.main.client.render.tile.SkullRenderer;

public final class SkullModelHolder {
    public static final SkullModelHolder model = new SkullModelHolder();

    /** SkullRenderer.renderSkull's other name. */
    public void draw(float x, float y, float z, Direction facing, float rotation, int skullType, GameProfile profile, int destroyStage) {
        ((SkullRenderer) BlockEntityRenderDispatcher.INSTANCE.<SkullTileEntity>getRenderer(SkullTileEntity.class)).renderSkull(x, y, z, facing, rotation, skullType, profile, destroyStage);
    }
}
