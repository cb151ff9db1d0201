/*
 * Builds a baked model in which each direction gets one quad covering the whole block face, all
 * textured with the same sprite. load fetches that sprite by model name and passes it to build;
 * build can also be called directly with a sprite. build makes one single-quad list per entry of
 * Direction.VALUES, in that order, and leaves the general quad list empty. Both lists go to
 * QuadBakedModel along with the sprite and the default camera transforms. The cachedIndex is
 * passed unchanged into every face, so all six quads share it.
 */
package client;

import java.util.ArrayList;
import java.util.List;

import game.core.client.Game;

import net.brironor.client.resources.model.BakedModel;
import game.engine.render.model.baked.FaceDirection;
import game.engine.render.model.baked.QuadBakedModel;
import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

import org.lwjgl.util.vector.Vector3f;

public class ModelQuads {

    /**
     * Looks up the model by its name and builds a model with one full quad per side from it.
     */
    public static BakedModel load(String modelResourceLocation, int cachedIndex) {
        Sprite id = Game.getResources().getModelManager().getModel(modelResourceLocation);
        return build(id, cachedIndex);
    }

    public static BakedModel build(Sprite id, int cachedIndex) {
        List<BakedQuad> generalQuads = new ArrayList<BakedQuad>();
        Direction[] parts = Direction.VALUES;
        // Face lists are added in the order of Direction.VALUES, so the position of each list
        // matches that direction's index.
        List<List<BakedQuad>> faceQuads = new ArrayList<List<BakedQuad>>(parts.length);
        for (int i = 0; i < parts.length; i++) {
            Direction side = parts[i];
            List<BakedQuad> quads = new ArrayList<BakedQuad>();
            quads.add(makeQuad(side, id, cachedIndex));
            faceQuads.add(quads);
        }

        // The general list stays empty, so every quad in the model belongs to a face.
        BakedModel model = new QuadBakedModel(generalQuads, faceQuads, true, true, id, ItemCameraTransforms.DEFAULT);
        return model;
    }

    /**
     * Builds a full, unit quad for the specific side of block.
     */
    private static BakedQuad makeQuad(Direction side, Sprite id, int cachedIndex) {
        // Model space runs from 0 to 16 on each axis, so from (0,0,0) to (16,16,16) spans the full
        // block.
        Vector3f from = new Vector3f(0.0f, 0.0f, 0.0f);
        Vector3f to = new Vector3f(16.0f, 16.0f, 16.0f);
        // UV bounds 0 to 16 cover the whole sprite, with no texture rotation.
        BlockFaceUV blockFaceUV = new BlockFaceUV(new float[]{0.0f, 0.0f, 16.0f, 16.0f}, 0);
        // The texture reference is "#" followed by the side's texture name.
        BlockPartFace blockPartFace = new BlockPartFace(side, cachedIndex, "#" + side.textureName(), blockFaceUV);
        FaceDirection direction = FaceDirection.defaultFace;
        BlockPartRotation rotation = null;
        boolean shade = false;
        boolean check = true;
        FaceBakery faceBakery = new FaceBakery();

        BakedQuad quad = faceBakery.makeBakedQuad(from, to, blockPartFace, id, side, direction, rotation, shade, check);
        return quad;
    }

}
