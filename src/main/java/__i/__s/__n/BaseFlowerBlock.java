/*
 * Defines an abstract flower block with one "type" property, limited to the flower kinds whose
 * color matches the subclass's getColor(), and an enum table giving each kind a color and a
 * per-color metadata number. Item subtypes, metadata and block states all go through that table.
 * getMetaFromState reads a kind's meta, and getStateFromMeta maps it back by color and meta.
 * Out-of-range numbers fall back to the first kind of the color.
 */
package __i.__s.__n;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import client.game.creativetab.ItemGroup;
import __i.__s.__i.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.BaseBlock;
import game.core.block.Block;
import game.core.block.state.BlockStateContainer;
import game.core.block.state.BlockState;
import game.core.block.property.Property;
import game.core.block.property.EnumProperty;
import game.core.util.StringSerializable;

import java.util.Collection;
import java.util.List;

public abstract class BaseFlowerBlock extends BaseBlock {

	// Created lazily, since the allowed values depend on getColor() of the subclass
	protected EnumProperty<FlowerType> typeProperty;

	protected BaseFlowerBlock() {
		// The default is the meta-0 kind of each color (POPPY for red, DANDELION for yellow), the
		// same kind getStateFromMeta falls back to.
		setDefaultState(this.blockState.getBaseState().withProperty(getTypeProperty(), this.getColor() == FlowerColor.RED ? FlowerType.POPPY : FlowerType.DANDELION));
	}

	public abstract FlowerColor getColor();

	@Override
	public int getMetadata(BlockState state) {
		return state.getValue(this.getTypeProperty()).getMeta();
	}

	public EnumProperty<FlowerType> getTypeProperty() {
		if (typeProperty == null) {
			// The filter keeps only kinds of this block's color, so a RED block allows every kind
			// except DANDELION.
			typeProperty = EnumProperty.create("type", FlowerType.class, new Predicate<FlowerType>() {
				@Override
				public boolean apply(FlowerType type) {
					if (type.getColor() == BaseFlowerBlock.this.getColor()) {
						return true;
					}
					return false;
				}
			});
		}
		return typeProperty;
	}

	@Override
	public void addSubtypes(Item item, ItemGroup tab, List<ItemStack> list) {
		// Adds one stack per kind of this color in declaration order, so a red block gives nine
		// stacks with metas 0 through 8.
		for (FlowerType type : FlowerType.getByColor(this.getColor())) {
			list.add(new ItemStack(item, 1, type.getMeta()));
		}
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return state.getValue(this.getTypeProperty()).getMeta();
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		// A meta outside the color's range, such as 12 on a red block, resolves to POPPY inside
		// getByColorAndMeta.
		return this.getDefaultState().withProperty(this.getTypeProperty(), FlowerType.getByColorAndMeta(this.getColor(), meta));
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, new Property[] { this.getTypeProperty() });
	}

	@Override
	public Block.EnumOffsetType getOffsetType() {
		return Block.EnumOffsetType.XZ;
	}


	public static enum FlowerColor {
		YELLOW, RED;

		public BaseFlowerBlock getBlock() {
			// Maps each color to its block field in Blocks, which is read each time this is
			// called.
			return this == YELLOW ? Blocks.yellowFlower : Blocks.redFlower;
		}
	}


	public static enum FlowerType implements StringSerializable {
		DANDELION(FlowerColor.YELLOW, 0, "dandelion"), 
		POPPY(FlowerColor.RED, 0, "poppy"), 
		BLUE_ORCHID(FlowerColor.RED, 1, "blue_orchid", "blueOrchid"), 
		ALLIUM(FlowerColor.RED, 2, "allium"), 
		HOUSTONIA(FlowerColor.RED, 3, "houstonia"),
		RED_TULIP(FlowerColor.RED, 4, "red_tulip", "tulipRed"), 
		ORANGE_TULIP(FlowerColor.RED, 5, "orange_tulip", "tulipOrange"), 
		WHITE_TULIP(FlowerColor.RED, 6, "white_tulip", "tulipWhite"), 
		PINK_TULIP(FlowerColor.RED, 7, "pink_tulip", "tulipPink"), 
		OXEYE_DAISY(FlowerColor.RED, 8, "oxeye_daisy", "oxeyeDaisy");

		/**
		 * Indexed by FlowerColor ordinal and filled by the static block below. Each row keeps
		 * declaration order, so a kind's position equals its meta as long as metas within a color
		 * run 0, 1, 2 and so on.
		 */
		private static final BaseFlowerBlock.FlowerType[][] TYPES_BY_COLOR = new BaseFlowerBlock.FlowerType[BaseFlowerBlock.FlowerColor.values().length][];
		private final FlowerColor color;
		private final int meta;
		private final String name;
		private final String unlocalizedName;

		private FlowerType(FlowerColor color, int meta, String name) {
			// Kinds given one name reuse it as the unlocalized name.
			this(color, meta, name, name);
		}

		private FlowerType(FlowerColor color, int meta, String name, String unlocalizedName) {
			this.color = color;
			this.meta = meta;
			this.name = name;
			this.unlocalizedName = unlocalizedName;
		}

		public FlowerColor getColor() {
			return this.color;
		}

		public int getMeta() {
			return this.meta;
		}

		public static FlowerType getByColorAndMeta(FlowerColor color, int meta) {
			BaseFlowerBlock.FlowerType[] types = TYPES_BY_COLOR[color.ordinal()];

			// Negative or too-large metas become 0, so a yellow row of length 1 returns DANDELION
			// for every meta.
			if (meta < 0 || meta >= types.length) {
				meta = 0;
			}

			return types[meta];
		}

		public static FlowerType[] getByColor(FlowerColor color) {
			return TYPES_BY_COLOR[color.ordinal()];
		}

		@Override
		public String toString() {
			return this.name;
		}

		public String getName() {
			return this.name;
		}

		public String getUnlocalizedName() {
			return this.unlocalizedName;
		}

		static {
			for (final FlowerColor color : FlowerColor.values()) {
				// The Guava filter returns a view over the copied list, and toArray then fixes the
				// matching kinds into this color's row.
				Collection<FlowerType> collection = Collections2.filter(Lists.newArrayList(values()), new Predicate<FlowerType>() {
					@Override
					public boolean apply(FlowerType type) {
						if (type.getColor() == color) {
							return true;
						}
						return false;
					}
				});
				TYPES_BY_COLOR[color.ordinal()] = (FlowerType[]) collection.toArray(new FlowerType[collection.size()]);
			}
		}
	}
}
