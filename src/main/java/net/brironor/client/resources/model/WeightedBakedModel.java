/*
 * Groups several baked models with integer weights so one can be chosen from a seed. The Builder
 * collects weighted entries, sorts them heaviest first with fewer quads breaking ties, and the
 * model then answers every BakedModel query from the first entry, while getModel picks an entry by
 * weight.
 */
package net.brironor.client.resources.model;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;
import game.core.util.WeightedRandom;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class WeightedBakedModel implements BakedModel {
    /**
     * Sum of all entry weights, fixed when the model is constructed.
     */
    private final int totalWeight;
    private final List<WeightedEntry> entries;
    private final BakedModel defaultModel;

    public WeightedBakedModel(List<WeightedEntry> entries) {
        this.entries = entries;
        this.totalWeight = WeightedRandom.getTotalWeight(entries);
        // After the Builder's sort this is the heaviest entry; an empty list makes get(0) throw.
        this.defaultModel = entries.get(0).model;
    }

    @Override
    public List<BakedQuad> getQuads(Direction side) {
        return defaultModel.getQuads(side);
    }

    @Override
    public List<BakedQuad> getGeneralQuads() {
        return defaultModel.getGeneralQuads();
    }

    @Override
    public boolean isAmbientOcclusion() {
        return defaultModel.isAmbientOcclusion();
    }

    @Override
    public boolean isGui3d() {
        return defaultModel.isGui3d();
    }

    @Override
    public boolean isBuiltInRenderer() {
        return defaultModel.isBuiltInRenderer();
    }

    @Override
    public Sprite getParticleTexture() {
        return defaultModel.getParticleTexture();
    }

    @Override
    public ItemCameraTransforms getItemCameraTransforms() {
        return defaultModel.getItemCameraTransforms();
    }

    // Picks one of the models by weight, using bits of the given seed
    public BakedModel getModel(long rand) {
        // The seed is cast to int before shifting, so only bits 16 to 31 of its low word are used:
        // for 0x12345678 this gives 0x1234 = 4660, and with totalWeight 10 the value passed is
        // 4660 % 10 = 0. A negative seed like -65536 shifts to -1 and abs gives 1. A total weight
        // of zero makes the modulo throw ArithmeticException.
        return WeightedRandom.getRandomItem(entries, Math.abs((int)rand >> 16) % this.totalWeight).model;
    }

    static class WeightedEntry extends WeightedRandom.Item implements Comparable<WeightedEntry> {
        protected final BakedModel model;

        public WeightedEntry(BakedModel model, int weight) {
            super(weight);
            this.model = model;
        }

        // Higher weight first, then fewer quads
        @Override
        public int compareTo(WeightedEntry other) {
            return ComparisonChain.start().compare(other.itemWeight, this.itemWeight).compare(this.quadCount(), other.quadCount()).result();
        }

        protected int quadCount() {
            int count = model.getGeneralQuads().size();

            for (Direction direction : Direction.values()) {
                count += model.getQuads(direction).size();
            }

            return count;
        }

        @Override
        public String toString() {
            return "MyWeighedRandomItem{weight=" + this.itemWeight + ", model=" + this.model + '}';
        }
    }

    public static class Builder {
        private List<WeightedEntry> entries = Lists.newArrayList();

        public Builder addModel(BakedModel model, int weight) {
            this.entries.add(new WeightedEntry(model, weight));
            return this;
        }

        public WeightedBakedModel build() {
            // Sorts in place, so getFirstModel returns the heaviest entry only after build; before
            // that it is the first model added.
            Collections.sort(this.entries);
            return new WeightedBakedModel(this.entries);
        }

        public BakedModel getFirstModel() {
            return this.entries.get(0).model;
        }
    }
}
