/*
 * Holds a fixed set of baked quads, split into per-face lists indexed by Direction ordinal plus a
 * general list, along with lighting flags, a particle sprite and camera transforms. The nested
 * Builder either starts empty from a ModelBlock's settings or copies another BakedModel with every
 * quad retextured, collects quads through addFaceQuad and addGeneralQuad, and build hands its
 * lists to a new model. A particle sprite must be present before build.
 */
package net.brironor.client.resources.model;

import com.google.common.collect.Lists;

import java.util.List;

import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelBlock;

public class SimpleBakedModel implements BakedModel {
    protected final List<BakedQuad> generalQuads;
    /**
     * One list per Direction, in ordinal order; getQuads relies on this to look up a side by
     * index.
     */
    protected final List<List<BakedQuad>> faceQuads;
    protected final boolean ambientOcclusion;
    protected final boolean gui3d;
    protected final Sprite particle;
    protected final ItemCameraTransforms cameraTransforms;

    public SimpleBakedModel(List<BakedQuad> generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion, boolean gui3d, Sprite particle, ItemCameraTransforms cameraTransforms) {
        this.generalQuads = generalQuads;
        this.faceQuads = faceQuads;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.particle = particle;
        this.cameraTransforms = cameraTransforms;
    }

    @Override
    public List<BakedQuad> getQuads(Direction side) {
        // Needs faceQuads to have an entry for every Direction ordinal; the Builder ensures this
        // by adding one list per value.
        return this.faceQuads.get(side.ordinal());
    }

    @Override
    public List<BakedQuad> getGeneralQuads() {
        return this.generalQuads;
    }

    @Override
    public boolean isAmbientOcclusion() {
        return this.ambientOcclusion;
    }

    @Override
    public boolean isGui3d() {
        return this.gui3d;
    }

    @Override
    public boolean isBuiltInRenderer() {
        return false;
    }

    @Override
    public Sprite getParticleTexture() {
        return this.particle;
    }

    @Override
    public ItemCameraTransforms getItemCameraTransforms() {
        return this.cameraTransforms;
    }

    public static class Builder {
        private final List<BakedQuad> generalQuads = Lists.newArrayList();
        private final List<List<BakedQuad>> faceQuads = Lists.newArrayListWithCapacity(6);
        private final boolean ambientOcclusion;
        private Sprite particle;
        private boolean gui3d;
        private ItemCameraTransforms cameraTransforms;

        public Builder(ModelBlock model) {
            // Takes only the flags and transforms; no particle is set, so setParticle must be
            // called before build or it throws.
            this(model.isAmbientOcclusion(), model.isGui3d(), model.func_181682_g());
        }

        // Copies the quads of the given model, retextured with the given sprite
        public Builder(BakedModel model, Sprite texture) {
            this(model.isAmbientOcclusion(), model.isGui3d(), model.getItemCameraTransforms());
            // Keeps the source model's particle sprite rather than the new texture.
            this.particle = model.getParticleTexture();
            // Order follows Direction.values(), then the general quads; each BreakingFour wraps
            // the original quad with the new texture.
            Direction[] directions = Direction.values();
            int length = directions.length;
            for (int i = 0; i < length; ++i) {
                Direction direction = directions[i];
                this.addFaceQuads(model, texture, direction);
            }
            this.addGeneralQuads(model, texture);
        }

        private void addFaceQuads(BakedModel model, Sprite texture, Direction side) {
            for (BakedQuad quad : model.getQuads(side)) {
                this.addFaceQuad(side, new BreakingFour(quad, texture));
            }
        }

        private void addGeneralQuads(BakedModel model, Sprite texture) {
            for (BakedQuad quad : model.getGeneralQuads()) {
                this.addGeneralQuad(new BreakingFour(quad, texture));
            }
        }

        private Builder(boolean ambientOcclusion, boolean gui3d, ItemCameraTransforms cameraTransforms) {
            for (Direction direction : Direction.values()) {
                // Fills one empty list per Direction so addFaceQuad can index by ordinal; the
                // public constructors chain here first, which is why addFaceQuads runs only after
                // this.
                this.faceQuads.add(Lists.newArrayList());
            }
            this.ambientOcclusion = ambientOcclusion;
            this.gui3d = gui3d;
            this.cameraTransforms = cameraTransforms;
        }

        public Builder addFaceQuad(Direction side, BakedQuad quad) {
            this.faceQuads.get(side.ordinal()).add(quad);
            return this;
        }

        public Builder addGeneralQuad(BakedQuad quad) {
            this.generalQuads.add(quad);
            return this;
        }

        public Builder setParticle(Sprite particle) {
            this.particle = particle;
            return this;
        }

        public BakedModel build() {
            // A null particle makes build fail with a RuntimeException instead of producing a
            // model.
            if (this.particle == null) {
                throw new RuntimeException("Missing particle!");
            }
            // Passes the builder's own lists, not copies, so the model shares them with this
            // builder.
            return new SimpleBakedModel(this.generalQuads, this.faceQuads, this.ambientOcclusion, this.gui3d, this.particle, this.cameraTransforms);
        }
    }
}
