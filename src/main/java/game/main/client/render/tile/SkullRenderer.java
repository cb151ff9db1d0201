/*
 * Draws skull blocks by choosing a texture and head model from the skull type, or the
 * block-breaking overlay when a destroy stage is given. It then places the head on the floor or
 * against a wall and renders it. render turns the tile's metadata and stored rotation into a
 * facing and an angle, then hands off to renderSkull. With a destroy stage, the texture matrix is
 * pushed before drawing and popped afterwards, so those two steps must stay paired.
 */
package game.main.client.render.tile;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import client.game.tileentity.SkullTileEntity;
import game.core.client.GameClient;
import game.main.client.model.HumanoidHeadModel;
import game.main.client.model.Model;
import game.main.client.model.SkullModel;
import game.main.client.render.GlState;
import app.core.client.resources.DefaultSkins;
import game.core.entity.player.Player;
import game.core.util.Direction;
import game.core.util.ResourceLocation;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;
import game.main.util.TextureLocation;

import java.util.Map;
import java.util.UUID;
import org.lwjgl.opengl.GL11;

public class SkullRenderer extends TileRendererBase<SkullTileEntity>
{
	private static final TextureLocation skeletonTexture = new TextureLocation("textures/entity/skeleton/skeleton.png");
	private static final TextureLocation witherSkeletonTexture = new TextureLocation("textures/entity/skeleton/wither_skeleton.png");
	private static final TextureLocation zombieTexture = new TextureLocation("textures/entity/zombie/zombie.png");
	private static final TextureLocation creeperTexture = new TextureLocation("textures/entity/creeper/creeper.png");
	public static SkullRenderer instance;
	private final SkullModel skullModel = new SkullModel(0, 0, 64, 32);
	private final SkullModel humanoidHead = new HumanoidHeadModel();

	@Override
	public void render(SkullTileEntity skull, double x, double y, double z, float partialTicks, int destroyStage)
	{
		// Only the low three bits of the metadata pick the facing; any higher bits are masked off.
		Direction facing = Direction.fromIndex(skull.getMetadata() & 7);
		// Rotation is stored in sixteenths of a turn, so a stored 4 becomes 4 * 360 / 16 = 90
		// degrees.
		this.renderSkull((float)x, (float)y, (float)z, facing, (float)(skull.getRotation() * 360) / 16.0F, skull.getSkullType(), skull.getPlayerProfile(), destroyStage);
	}

	@Override
	public void setDispatcher(BlockEntityRenderDispatcher dispatcher)
	{
		super.setDispatcher(dispatcher);
		// The static instance is replaced each time a dispatcher is set, so the last renderer set
		// up wins.
		instance = this;
	}

	public void renderSkull(float x, float y, float z, Direction facing,
                  float rotation, int skullType, GameProfile profile, int destroyStage)
	{
		// With a destroy stage, the switch below is skipped, so the overlay is always drawn on the
		// plain skull model whatever the type.
		SkullModel model = this.skullModel;
		if (destroyStage >= 0)
		{
			this.bindTexture(destroyStageTextures[destroyStage]);
			// scale the texture matrix for the block-breaking overlay
			GlState.matrixMode(GL11.GL_TEXTURE);
			GlState.pushMatrix();
			GlState.scale(4.0F, 2.0F, 1.0F);
			GlState.translate(0.0625F, 0.0625F, 0.0625F);
			GlState.matrixMode(GL11.GL_MODELVIEW);
		}
		else
		{
			// Type 0 and any unlisted value fall through to the skeleton texture.
			switch (skullType)
			{
				case 1:
					this.bindTexture(witherSkeletonTexture);
					break;
				case 2:
					this.bindTexture(zombieTexture);
					model = this.humanoidHead;
					break;
				case 3:
					model = this.humanoidHead;
					ResourceLocation texture = DefaultSkins.getDefaultSkin();

					// Without a profile, the default skin chosen above stays in use.
					if (profile != null)
					{
						GameClient client = GameClient.getInstance();
						Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = client.getSkinManager().loadProfileTextures(profile);

						if (textures.containsKey(MinecraftProfileTexture.Type.SKIN))
						{
							texture = client.getSkinManager().loadSkin(textures.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
						}
						else
						{
							// A profile without a skin texture still gets a per-player default
							// skin, picked from its UUID.
							UUID uuid = Player.getUUID(profile);
							texture = DefaultSkins.getSkinForId(uuid);
						}
					}

					this.bindTexture(texture);
					break;
				case 4:
					this.bindTexture(creeperTexture);
					break;
				default:
					this.bindTexture(skeletonTexture);
			}
		}

		GlState.pushMatrix();
		GlState.disableCull();

		// Floor skulls are centred and keep the tile's angle. Wall skulls are pushed towards one
		// edge, for example 0.74 along z for NORTH. SOUTH, WEST and the default case replace the
		// angle with a fixed one, and the default case also catches EAST and DOWN.
		if (facing != Direction.UP)
		{
			switch (facing)
			{
				case NORTH:
					GlState.translate(x + 0.5F, y + 0.25F, z + 0.74F);
					break;
				case SOUTH:
					GlState.translate(x + 0.5F, y + 0.25F, z + 0.26F);
					rotation = 180.0F;
					break;
				case WEST:
					GlState.translate(x + 0.74F, y + 0.25F, z + 0.5F);
					rotation = 270.0F;
					break;
				default:
					GlState.translate(x + 0.26F, y + 0.25F, z + 0.5F);
					rotation = 90.0F;
			}
		}
		else
		{
			GlState.translate(x + 0.5F, y, z + 0.5F);
		}

		float scale = 0.0625F;
		GlState.enableRescaleNormal();
		// Rescale-normal keeps the lighting normals unit length once this mirrored scale is
		// applied.
		GlState.scale(-1.0F, -1.0F, 1.0F);
		GlState.enableAlpha();
		// A scale of 0.0625 (1/16) maps model units to sixteenths of a block.
		model.render(null, 0.0F, 0.0F, 0.0F, rotation, 0.0F, scale);
		GlState.popMatrix();

		// This must test the same condition as the push above, or the texture matrix stack would
		// fall out of balance.
		if (destroyStage >= 0)
		{
			GlState.matrixMode(GL11.GL_TEXTURE);
			GlState.popMatrix();
			GlState.matrixMode(GL11.GL_MODELVIEW);
		}
	}
}
