/*
 * Renders Creature entities through a supplied model with one fixed player texture, raising the
 * model slightly before drawing.
 */
package mod.core.client.render.entity;

import mod.core.client.model.IModel;
import mod.core.client.render.GlState;
import mod.core.client.render.entity.feature.ModelPartFeature;
import mod.core.client.render.entity.feature.RenderFeature;
import mod.core.client.render.entity.feature.RendererFeature;
import mod.core.util.ResourcePath;
import mod.core.world.Creature;

public class PlayerLikeRenderer<T extends Creature> extends
        ModelEntityRenderer<T>{

    /**
     * Shared by every entity this renderer draws.
     */
    private static final ResourcePath TEXTURE = new ResourcePath("textures/entity/steve.png");

    protected IModel model;
    protected float scale;

    public PlayerLikeRenderer(RenderContext context, IModel model, float shadowRadius) {

        // Delegates with scale 1, so this constructor ends up with a ModelPartFeature followed by
        // a RendererFeature, while the four-argument one adds only the first.
        this(context, model, shadowRadius, 1f);

        addFeature((RenderFeature) new RendererFeature(this));
    }

    @Override
    public void translateModel(){
        // Lifts the model by 0.1875, three sixteenths, on y.
        GlState.translate(0,0.1875f,0);
    }

    public PlayerLikeRenderer(RenderContext context, IModel model, float shadowRadius, float scale) {
        super(context, model, shadowRadius);
        this.model = model;
        this.scale = scale;
        addFeature((RenderFeature) new ModelPartFeature(model.rootPart));
    }

    @Override
    protected ResourcePath getTexture(T entity)
    {
        return TEXTURE;
    }

}
