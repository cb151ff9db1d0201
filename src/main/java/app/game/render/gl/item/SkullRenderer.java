/*
 * Draws a skull item by branching on its item type. Custom skulls go through a custom renderer
 * loaded from the entity. Player skulls take a game profile from the entity's "SkullOwner" data
 * and draw through the shared model holder inside a pushed, scaled matrix with culling off. Every
 * other type picks one of three head models by skin kind. The models live on one shared instance,
 * built once and reused on each call.
 */
package app.game.render.gl.item;

import game.core.nbt.CompoundTag;
import lib.mc.nbt.NbtUtils;
import app.game.content.SkinKind;
import app.game.content.SkullType;
import app.game.entity.SkullEntity;
import app.game.lookup.SkinKindLookup;
import app.game.render.gl.GlState;
import app.game.resource.ResourceLocations;
import app.game.model.CustomSkullRenderer;
import app.game.model.DefaultHeadModel;
import app.game.model.HeadModel;
import app.game.model.ProfileResolver;

import com.mojang.authlib.GameProfile;

public class SkullRenderer {
	
	public static SkullRenderer INSTANCE = new SkullRenderer();

	private HeadModel headModel = new HeadModel(0);
	private HeadModel alternateHeadModel = new HeadModel(1);
	private DefaultHeadModel plainHeadModel = new DefaultHeadModel();
	private CustomSkullRenderer customRenderer = new CustomSkullRenderer();
	private ProfileResolver profileResolver = new ProfileResolver();

	public void render(SkullEntity skull) {
		if (skull.getItemType() == SkullType.CUSTOM) {
			// The custom renderer must be loaded from this skull before drawing, or it draws the
			// previous skull's state.
			this.customRenderer.loadFrom(skull);
			RenderHelper.renderer.draw(this.customRenderer, 0, 0, 0, 0F);
		}
		else if (skull.getItemType() == SkullType.PLAYER) {
			// Stays null when there is no data or no usable owner, and null is then passed to the
			// model.
			GameProfile profile = null;
			if (skull.hasData()) {
				CompoundTag data = skull.getData();
				// tag type 10 holds a compound, tag type 8 a plain string
				if (data.hasKey("SkullOwner", 10))
					profile = NbtUtils.readGameProfile(data.getCompound("SkullOwner"));
				else if (data.hasKey("SkullOwner", 8) && data.getString("SkullOwner").length() > 0) {
					profile = new GameProfile(null, data.getString("SkullOwner"));
					// A name-only owner is resolved and written back as a compound, so later
					// renders take the compound branch instead.
					profile = ProfileResolver.resolve(profile);
					data.remove("SkullOwner");
					data.put("SkullOwner", NbtUtils.writeGameProfile(new CompoundTag(), profile));
				}
			}
			// With no model in the holder, player skulls draw nothing.
			if (SkullModelHolder.model != null) {
				GlState.pushMatrix();
				GlState.translate(-0.5F, 0.0F, -0.5F);
				GlState.scale(2.0F, 2.0F, 2.0F);
				// Culling is turned back on and the matrix popped afterwards, so neither change
				// leaks into later draws.
				GlState.disableCull();
				SkullModelHolder.model.draw(0.0F, 0.0F, 0.0F, ResourceLocations.skinTexture, 0.0F, skull.getVariant(),
						profile, -1);
				GlState.enableCull();
				GlState.popMatrix();
			}
		}
		else {
			SkinKindLookup kind = SkinKindLookup.fromItem(skull.getItemType());
			// Any kind other than DEFAULT or ALTERNATE falls through to the primary head model.
			if (kind == SkinKind.DEFAULT)
				RenderHelper.renderer.draw(this.plainHeadModel, 0, 0, 0, 0F);
			else if (kind == SkinKind.ALTERNATE)
				RenderHelper.renderer.draw(this.alternateHeadModel, 0, 0, 0, 0F);
			else
				RenderHelper.renderer.draw(this.headModel, 0, 0, 0, 0F);
		} 
	}

}
