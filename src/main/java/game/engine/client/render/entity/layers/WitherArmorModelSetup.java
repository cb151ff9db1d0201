/*
 * Supplies the armor base with two Wither models inflated by different amounts and picks which
 * parts each armor slot shows.
 */
package game.engine.client.render.entity.layers;

import game.engine.client.model.WitherModel;
import game.engine.client.render.entity.LayerRenderer;

public class WitherArmorModelSetup extends ArmorLayerBase<WitherModel>
{
	public WitherArmorModelSetup(LayerRenderer<?> renderPlayerIn)
	{
		super(renderPlayerIn);
	}

	@Override
	protected void initArmor()
	{
		smallModel = new WitherModel(0.5F);
		largeModel = new WitherModel(1.0F);
	}

	// Hides the whole model, then shows only the parts covered by the given armor slot
	@Override
	protected void setModelPartVisible(WitherModel model, int part)
	{
		// Everything is hidden first so that parts from an earlier slot do not stay visible.
		// Values other than 1 to 4 leave the whole model hidden.
		hideModel(model);

		switch (part)
		{
			case 1:
				model.rightLeg.visible = true;
				model.leftLeg.visible = true;
				break;
			case 2:
				model.body.visible = true;
				model.rightLeg.visible = true;
				model.leftLeg.visible = true;
				break;
			case 3:
				model.body.visible = true;
				model.rightArm.visible = true;
				model.leftArm.visible = true;
				break;
			case 4:
				model.head.visible = true;
				model.headwear.visible = true;
				break;
		}
	}

	protected void hideModel(WitherModel model)
	{
		model.setVisible(false);
	}
}
