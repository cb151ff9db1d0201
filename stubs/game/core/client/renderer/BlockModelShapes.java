// Stand-in for the game's block model shapes: each block state's baked model, made from its model variant. A
// variant is a cube textured with the sprite of its block's name, unless the resources hold the block's
// blockstates/<name>.json, whose "variants" entry of that variant names the model ({"model": ...}) or several models
// with weights ([{"model": ..., "weight": 3}, ...]: a weighted model, picked at each place by a seed of the place).
// A block drawn by code (render type 2) has the built-in model: no quads.
package game.core.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import game.core.block.state.BlockState;
import game.core.client.render.model.VariantKey;
import game.core.client.renderer.texture.Sprite;
import game.core.util.BlockPos;
import game.core.util.ResourceLocation;
import game.engine.client.resources.ResourceManager;
import net.brironor.client.resources.model.BakedModel;
import net.brironor.client.resources.model.BuiltinBakedModel;
import net.brironor.client.resources.model.WeightedBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BlockModelShapes {
    private final Map<BlockState, BakedModel> models = new HashMap<>();

    public BlockModelShapes(Map<BlockState, VariantKey> stateModels, ResourceManager resources) {
        Map<String, JsonObject> blockStates = new HashMap<>();
        for (Map.Entry<BlockState, VariantKey> entry : stateModels.entrySet()) {
            VariantKey key = entry.getValue();
            JsonObject variants = blockStates.computeIfAbsent(key.getResourcePath(), path -> readVariants(resources, path));
            JsonElement variant = variants == null ? null : variants.get(key.getVariant());
            models.put(entry.getKey(), entry.getKey().getBlock().getRenderType() == 2 ? new BuiltinBakedModel(ItemCameraTransforms.DEFAULT)
                    : variant == null ? cube(key.getResourcePath()) : bake(variant));
        }
    }

    private static JsonObject readVariants(ResourceManager resources, String path) {
        try (InputStream in = resources.getResource(new ResourceLocation("blockstates/" + path + ".json"))) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("variants");
        } catch (IOException e) {
            return null;
        }
    }

    private static BakedModel bake(JsonElement variant) {
        if (!variant.isJsonArray()) {
            return cube(variant.getAsJsonObject().get("model").getAsString());
        }
        JsonArray entries = variant.getAsJsonArray();
        if (entries.size() == 1) {
            return bake(entries.get(0));
        }
        WeightedBakedModel.Builder builder = new WeightedBakedModel.Builder();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            builder.addModel(cube(entry.get("model").getAsString()), entry.has("weight") ? entry.get("weight").getAsInt() : 1);
        }
        return builder.build();
    }

    /** A full cube, each side textured with the whole sprite of the model's name (baked by ModelQuads). */
    public static BakedModel cube(String model) {
        return client.ModelQuads.build(new Sprite("blocks/" + model, 0.0F, 1.0F, 0.0F, 1.0F), -1);
    }

    public BakedModel getModelForState(BlockState state) {
        return models.get(state);
    }

    /** The state's model at the place: a weighted model's pick there. */
    public BakedModel getModel(BlockState state, BlockPos pos) {
        BakedModel model = models.get(state);
        return model instanceof WeightedBakedModel ? ((WeightedBakedModel) model).getModel(seed(pos)) : model;
    }

    /** A seed that mixes the place's coordinates. */
    static long seed(BlockPos pos) {
        long seed = pos.getX() * 3129871L ^ pos.getZ() * 116129781L ^ pos.getY();
        return seed * seed * 42317861L + seed * 11L;
    }
}
