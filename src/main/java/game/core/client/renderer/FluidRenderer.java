/*
 * Builds the mesh for one fluid block into a BufferBuilder: a sloped top surface, a flat bottom
 * and up to four side walls. The constructor fetches the still and flowing sprites for lava and
 * water once. renderFluid picks one pair by the block's material and tints faces with the colour
 * from ColorUtil. Its corner heights come from getFluidHeight, which blends the levels of the four
 * blocks meeting at each corner. Faces the block says should not be drawn are skipped, and the
 * method reports whether it wrote any geometry.
 */
package game.core.client.renderer;

import render.ColorUtil;
import render.RenderState;
import game.core.world.World;
import game.core.block.FluidBlock;
import game.core.block.state.BlockState;
import game.core.block.material.Material;
import game.core.client.Game;
import game.core.client.renderer.texture.Sprite;
import game.core.client.renderer.texture.TextureMap;
import game.core.util.Direction;
import game.core.util.BlockPos;
import game.core.util.Trig;
import game.core.client.render.BufferBuilder;

public class FluidRenderer {
	/**
	 * Index 0 holds the still sprite and index 1 the flowing sprite; renderFluid relies on this
	 * order for both arrays.
	 */
	private Sprite[] lavaSprites = new Sprite[2];
	private Sprite[] waterSprites = new Sprite[2];
	private static final String CLASS_ID = "CL_00002519";

	public FluidRenderer() {
		// Sprites are fetched here once, so the texture atlas must already be available when a
		// FluidRenderer is constructed.
		this.initSprites();
	}

	/**
	 * Looks up the still and flowing sprites for lava and water.
	 */
	protected void initSprites() {
		TextureMap atlas = Game.getTextures().getAtlas();
		this.lavaSprites[0] = atlas.getSprite("minecraft:blocks/lava_still");
		this.lavaSprites[1] = atlas.getSprite("minecraft:blocks/lava_flow");
		this.waterSprites[0] = atlas.getSprite("minecraft:blocks/water_still");
		this.waterSprites[1] = atlas.getSprite("minecraft:blocks/water_flow");
	}

	/**
	 * Draws the blockState with the given vertexBuffer.
	 */
	public boolean renderFluid(World world, BlockState blockState, BlockPos blockPos, BufferBuilder vertexBuffer) {
		// The cast assumes the state belongs to a FluidBlock; any other block makes it throw
		// ClassCastException.
		FluidBlock fluidBlock = (FluidBlock)blockState.getBlock();
		fluidBlock.prepareBounds(world, blockPos);
		Sprite[] sprites = fluidBlock.getMaterial() == Material.LAVA ? this.lavaSprites : this.waterSprites;
		RenderState state = RenderState.create(world, blockState, blockPos);
		int color = ColorUtil.getColor(world, blockState, blockPos, state);
		// Each channel is 8 bits of the packed colour scaled to 0..1, e.g. 0xFF8000 gives red 1.0,
		// green 128/255 ≈ 0.502 and blue 0.
		float red = (float) (color >> 16 & 255) / 255.0F;
		float green = (float) (color >> 8  & 255) / 255.0F;
		float blue = (float)(color       & 255) / 255.0F;
		boolean renderTopFace = fluidBlock.shouldSideBeRendered(world, blockPos.up(), Direction.UP);
		boolean renderBottomFace = fluidBlock.shouldSideBeRendered(world, blockPos.down(), Direction.DOWN);
		// The array comes from state and is filled in north, south, west, east order; the side
		// loop below reads it by the same index.
		boolean[] renderedSides = state.renderedSides();
		renderedSides[0] = fluidBlock.shouldSideBeRendered(world, blockPos.north(), Direction.NORTH);
		renderedSides[1] = fluidBlock.shouldSideBeRendered(world, blockPos.south(), Direction.SOUTH);
		renderedSides[2] = fluidBlock.shouldSideBeRendered(world, blockPos.west(), Direction.WEST);
		renderedSides[3] = fluidBlock.shouldSideBeRendered(world, blockPos.east(), Direction.EAST);
		// With every face hidden nothing is written and the caller is told no geometry was added.
		if (!renderTopFace && !renderBottomFace && !renderedSides[0] && !renderedSides[1] && !renderedSides[2] && !renderedSides[3]) {
			return false;
		}
		else {
			boolean rendered = false;
			// These are fixed shading factors. The bottom is drawn in plain 0.5 grey without the
			// tint, north and south walls at 0.8 of the tinted colour, and west and east walls at
			// 0.6.
			float brightnessBottom = 0.5f;
			float brightnessTop = 1;
			float brightnessNorth = 0.8f;
			float brightnessWest = 0.6f;
			Material material = fluidBlock.getMaterial();
			// Corner heights are named for the vertex they feed: NW at (x, z), SW at (x, z+1), SE
			// at (x+1, z+1) and NE at (x+1, z). Each is sampled at the block whose north-west
			// corner it is.
			float fluidHeightNW = this.getFluidHeight(world, blockPos, material);
			float fluidHeightSW = this.getFluidHeight(world, blockPos.south(), material);
			float fluidHeightSE = this.getFluidHeight(world, blockPos.east().south(), material);
			float fluidHeightNE = this.getFluidHeight(world, blockPos.east(), material);
			double vertX = (double)blockPos.getX();
			double vertY = (double)blockPos.getY();
			double vertZ = (double)blockPos.getZ();
			float TINY_OFFSET = 0.001f;
			if (renderTopFace) {
				rendered = true;
				Sprite stillTex = sprites[0];
				// A value below -999 means no flow angle, which selects the still sprite;
				// otherwise the flowing sprite is used and the value is treated as a rotation
				// angle for the texture.
				float vecY = (float) FluidBlock.getFlowDirection(world, blockPos, material);
				if (vecY > -999.0f) {
					stillTex = sprites[1];
				}
				vertexBuffer.setSprite(stillTex);
				// Each corner is lowered by 0.001, so a full-height surface sits just below the
				// block's top plane rather than on it.
				fluidHeightNW -= TINY_OFFSET;
				fluidHeightSW -= TINY_OFFSET;
				fluidHeightSE -= TINY_OFFSET;
				fluidHeightNE -= TINY_OFFSET;
				float texU;
				float texV;
				float texU2;
				float texV2;
				float texU3;
				float texV3;
				float texU4;
				float texV4;
				if (vecY < -999.0f) {
					// Without flow the quad maps the whole sprite, 0 to 16 on both axes.
					texU = stillTex.interpU((double)0.0f);
					texV = stillTex.interpV((double)0.0f);
					texU2 = texU;
					texV2 = stillTex.interpV((double)16.0f);
					texU3 = stillTex.interpU((double)16.0f);
					texV3 = texV2;
					texU4 = texU3;
					texV4 = texV;
				}
				else {
					// The four UV corners are rotated about the sprite centre (8, 8). For an angle
					// of 0, c is 0 and s is 0.25, giving corners (4,4), (4,12), (12,12), (12,4),
					// the middle half of the sprite.
					float c = Trig.sin(vecY) * 0.25f;
					float s = Trig.cos(vecY) * 0.25f;
					texU = stillTex.interpU((double)(8.0f + (-s - c) * 16.0f));
					texV = stillTex.interpV((double)(8.0f + (-s + c) * 16.0f));
					texU2 = stillTex.interpU((double)(8.0f + (-s + c) * 16.0f));
					texV2 = stillTex.interpV((double)(8.0f + (s + c) * 16.0f));
					texU3 = stillTex.interpU((double)(8.0f + (s + c) * 16.0f));
					texV3 = stillTex.interpV((double)(8.0f + (s - c) * 16.0f));
					texU4 = stillTex.interpU((double)(8.0f + (s - c) * 16.0f));
					texV4 = stillTex.interpV((double)(8.0f + (-s - c) * 16.0f));
				}
				int light = fluidBlock.getPackedLight(world, blockPos);
				// Packed light carries two 16-bit values, e.g. 0x00F000F0 splits into 240 and 240
				// for the lightmap call.
				int brightnessHigh = light >> 16 & 65535;
				int brightnessLow = light & 65535;
				float topBrightnessRed = brightnessTop * red;
				float topBrightnessGreen = brightnessTop * green;
				float topBrightnessBlue = brightnessTop * blue;
				// Corners go NW, SW, SE, NE, and each uses the UV pair computed for it above.
				vertexBuffer
					.pos(vertX + 0,  vertY + fluidHeightNW, vertZ + 0)
					.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
					.texCoord((double)texU, (double)texV)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				vertexBuffer
					.pos(vertX + 0, vertY + fluidHeightSW, vertZ + 1)
					.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
					.texCoord((double)texU2, (double)texV2)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				vertexBuffer
					.pos(vertX + 1, vertY + fluidHeightSE, vertZ + 1)
					.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
					.texCoord((double)texU3, (double)texV3)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				vertexBuffer
					.pos(vertX + 1, vertY + fluidHeightNE, vertZ + 0)
					.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
					.texCoord((double)texU4, (double)texV4)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				// When the block above allows it, the same quad is written again in reverse order
				// (NW, NE, SE, SW) so the surface also shows from below.
				if (fluidBlock.isBackFaceVisible(world, blockPos.up())) {
					vertexBuffer
						.pos(vertX + 0, vertY + fluidHeightNW, vertZ + 0)
						.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
						.texCoord((double)texU, (double)texV)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(vertX + 1, vertY + fluidHeightNE, vertZ + 0)
						.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
						.texCoord((double)texU4, (double)texV4)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(vertX + 1, vertY + fluidHeightSE, vertZ + 1)
						.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
						.texCoord((double)texU3, (double)texV3)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(vertX + 0, vertY + fluidHeightSW, vertZ + 1)
						.color(topBrightnessRed, topBrightnessGreen, topBrightnessBlue, 1)
						.texCoord((double)texU2, (double)texV2)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
				}
			}
			if (renderBottomFace) {
				// The bottom face covers the whole still sprite.
				float minU = sprites[0].minU();
				float maxU = sprites[0].maxU();
				float minV = sprites[0].minV();
				float maxV = sprites[0].maxV();
				// The bottom takes its light from the block beneath, not from the fluid block
				// itself.
				int light = fluidBlock.getPackedLight(world, blockPos.down());
				int brightnessHigh = light >> 16 & 65535;
				int brightnessLow = light & 65535;
				vertexBuffer
					.pos(vertX, vertY, vertZ + 1)
					.color(brightnessBottom, brightnessBottom, brightnessBottom, 1)
					.texCoord((double)minU, (double)maxV)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				vertexBuffer
					.pos(vertX, vertY, vertZ)
					.color(brightnessBottom, brightnessBottom, brightnessBottom, 1)
					.texCoord((double)minU, (double)minV)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				vertexBuffer
					.pos(vertX + 1, vertY, vertZ)
					.color(brightnessBottom, brightnessBottom, brightnessBottom, 1)
					.texCoord((double)maxU, (double)minV)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				vertexBuffer
					.pos(vertX + 1, vertY, vertZ + 1)
					.color(brightnessBottom, brightnessBottom, brightnessBottom, 1)
					.texCoord((double)maxU, (double)maxV)
					.lightmap(brightnessHigh, brightnessLow)
					.endVertex();
				rendered = true;
			}

			// Sides 0 to 3 are north (z-1), south (z+1), west (x-1) and east (x+1), matching
			// renderedSides; the neighbour is used only to sample light.
			for (int side = 0; side < 4; ++side) {
				int neighborX = 0;
				int neighborZ = 0;
				if (side == 0) {
					--neighborZ;
				}
				if (side == 1) {
					++neighborZ;
				}
				if (side == 2) {
					--neighborX;
				}
				if (side == 3) {
					++neighborX;
				}
				BlockPos offset = blockPos.offset(neighborX, 0, neighborZ);
				Sprite flowTex = sprites[1];
				// The flowing sprite is set on every pass, even for sides that are skipped.
				vertexBuffer.setSprite(flowTex);
				if (renderedSides[side]) {
					float fluidHeightA;
					float fluidHeightB;
					double x1;
					double x2;
					double z1;
					double z2;
					if (side == 0) {
						fluidHeightA = fluidHeightNW;
						fluidHeightB = fluidHeightNE;
						x1 = vertX;
						x2 = vertX + 1;
						// Each wall is pulled 0.001 inside the block boundary, and its two top
						// heights are the corner heights along that edge.
						z1 = vertZ + (double)TINY_OFFSET;
						z2 = vertZ + (double)TINY_OFFSET;
					}
					else if (side == 1) {
						fluidHeightA = fluidHeightSE;
						fluidHeightB = fluidHeightSW;
						x1 = vertX + 1;
						x2 = vertX;
						z1 = vertZ + 1 - (double)TINY_OFFSET;
						z2 = vertZ + 1 - (double)TINY_OFFSET;
					}
					else if (side == 2) {
						fluidHeightA = fluidHeightSW;
						fluidHeightB = fluidHeightNW;
						x1 = vertX + (double)TINY_OFFSET;
						x2 = vertX + (double)TINY_OFFSET;
						z1 = vertZ + 1;
						z2 = vertZ;
					}
					else {
						fluidHeightA = fluidHeightNE;
						fluidHeightB = fluidHeightSE;
						x1 = vertX + 1 - (double)TINY_OFFSET;
						x2 = vertX + 1 - (double)TINY_OFFSET;
						z1 = vertZ;
						z2 = vertZ + 1;
					}
					rendered = true;
					float flowU1 = flowTex.interpU(0);
					float flowU2 = flowTex.interpU(8);
					// The sprite is mapped so its visible height follows the fluid: U covers 0 to
					// 8, and V runs from (1 - height) * 8 down to 8. A corner of height 0.5 starts
					// at V 4, one of full height at V 0.
					float flowV1 = flowTex.interpV((1.0f - fluidHeightA) * 16.0f * 0.5f);
					float flowV2 = flowTex.interpV((1.0f - fluidHeightB) * 16.0f * 0.5f);
					float flowV3 = flowTex.interpV((double)8.0f);
					// Walls are lit by the neighbour they face.
					int light = fluidBlock.getPackedLight(world, offset);
					int brightnessHigh = light >> 16 & 0x0000ffff;
					int brightnessLow = light & 0x0000ffff;
					float brightness = side < 2 ? brightnessNorth : brightnessWest;
					float sideRed = brightnessTop * brightness * red;
					float sideGreen = brightnessTop * brightness * green;
					float sideBlue = brightnessTop * brightness * blue;
					// The first four vertices trace the wall as A-top, B-top, B-bottom, A-bottom.
					vertexBuffer
						.pos(x1, vertY + fluidHeightA, z1)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU1, (double)flowV1)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(x2, vertY + fluidHeightB, z2)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU2, (double)flowV2)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(x2, vertY, z2)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU2, (double)flowV3)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(x1, vertY, z1)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU1, (double)flowV3)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					// The same four vertices in reverse order form a second quad so the wall is
					// drawn from both sides.
					vertexBuffer
						.pos(x1, vertY, z1)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU1, (double)flowV3)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(x2, vertY, z2)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU2, (double)flowV3)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(x2, vertY + fluidHeightB, z2)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU2, (double)flowV2)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
					vertexBuffer
						.pos(x1, vertY + fluidHeightA, z1)
						.color(sideRed, sideGreen, sideBlue, 1)
						.texCoord((double)flowU1, (double)flowV1)
						.lightmap(brightnessHigh, brightnessLow)
						.endVertex();
				}
			}

			// The buffer is left with no sprite set once this block is done.
			vertexBuffer.setSprite(null);
			return rendered;
		}
	}

	/**
	 * Returns the fluid height at the corner of the given position, averaged
	 * over the four blocks that share it.
	 */
	private float getFluidHeight(World world, BlockPos pos, Material material) {
		int totalDepth = 0;
		float totalHeight = 0.0F;

		for (int blockIndex = 0; blockIndex < 4; ++blockIndex) {
			// Bits 0 and 1 of the index pick offsets: 0 → pos, 1 → west, 2 → north, 3 →
			// north-west. These are the four blocks sharing pos's north-west corner.
			BlockPos blockPos = pos.offset(-(blockIndex & 1), 0, -(blockIndex >> 1 & 1));
			// Fluid of the same material above any of the four makes the corner full height at
			// once.
			if (world.getBlockState(blockPos.up()).getBlock().getMaterial() == material) {
				return 1.0F;
			}

			BlockState blockState = world.getBlockState(blockPos);
			Material blockMaterial = blockState.getBlock().getMaterial();

			if (blockMaterial == material) {
				int depth = ((Integer)blockState.getValue(FluidBlock.LEVEL)).intValue();

				// Levels 0 and 8 or more are weighted 11 (10 plus the shared 1), others 1. For
				// example, levels 0 and 3 with two solid blocks give 1 - (11·p(0) + p(3)) / 12,
				// where p is getHeightPercent.
				if (depth >= 8 || depth == 0) {
					totalHeight += FluidBlock.getHeightPercent(depth) * 10.0F;
					totalDepth += 10;
				}

				totalHeight += FluidBlock.getHeightPercent(depth);
				++totalDepth;
			}
			else if (!blockMaterial.isSolid()) {
				++totalHeight;
				++totalDepth;
			}
		}

		// The result is one minus the weighted mean of the summed values.
		return 1.0F - totalHeight / totalDepth;
	}
}
