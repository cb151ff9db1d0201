/*
 * Defines the sixteen wool colours, each with an id, an inverted id equal to 15 minus the id, two
 * name strings, a map colour and a text colour. A static block indexes every constant into two
 * arrays, so byId and byInvertedId resolve a number by direct array access. Out-of-range numbers
 * fall back to index 0.
 */
package game.core.item;

import game.core.util.StringSerializable;
import game.core.util.TextColor;

public enum WoolColor implements StringSerializable {
	
	WHITE(0, 15, "white", "white", game.core.block.material.MapColor.WHITE, TextColor.WHITE),
	ORANGE(1, 14, "orange", "orange", game.core.block.material.MapColor.ORANGE, TextColor.ORANGE),
	MAGENTA(2, 13, "magenta", "magenta", game.core.block.material.MapColor.MAGENTA, TextColor.MAGENTA),
	LIGHT_BLUE(3, 12, "light_blue", "lightBlue", game.core.block.material.MapColor.LIGHT_BLUE, TextColor.LIGHT_BLUE),
	YELLOW(4, 11, "yellow", "yellow", game.core.block.material.MapColor.YELLOW, TextColor.YELLOW),
	LIME(5, 10, "lime", "lime", game.core.block.material.MapColor.LIME, TextColor.LIME),
	PINK(6, 9, "pink", "pink", game.core.block.material.MapColor.PINK, TextColor.PINK),
	GRAY(7, 8, "gray", "gray", game.core.block.material.MapColor.GRAY, TextColor.GRAY),
	SILVER(8, 7, "silver", "silver", game.core.block.material.MapColor.SILVER, TextColor.SILVER),
	CYAN(9, 6, "cyan", "cyan", game.core.block.material.MapColor.CYAN, TextColor.CYAN),
	PURPLE(10, 5, "purple", "purple", game.core.block.material.MapColor.PURPLE, TextColor.PURPLE),
	BLUE(11, 4, "blue", "blue", game.core.block.material.MapColor.BLUE, TextColor.BLUE),
	BROWN(12, 3, "brown", "brown", game.core.block.material.MapColor.BROWN, TextColor.ORANGE),
	GREEN(13, 2, "green", "green", game.core.block.material.MapColor.GREEN, TextColor.GREEN),
	RED(14, 1, "red", "red", game.core.block.material.MapColor.RED, TextColor.RED),
	BLACK(15, 0, "black", "black", game.core.block.material.MapColor.BLACK, TextColor.BLACK);
	
	private static final WoolColor[] BY_ID = new WoolColor[values().length];
	private static final WoolColor[] BY_INVERTED_ID = new WoolColor[values().length];
	
	static {
		for (WoolColor woolType : values()) {
			BY_ID[woolType.getId()] = woolType;
			BY_INVERTED_ID[woolType.getInvertedId()] = woolType;
		}
	}
	
	private final int id;
	private final int invertedId;
	private final String serializedName;
	/**
	 * Matches serializedName except for LIGHT_BLUE, where this holds "lightBlue" and the
	 * serialized form is "light_blue".
	 */
	private final String name;
	private final game.core.block.material.MapColor color;
	private final game.core.util.TextColor item;
	
	WoolColor(final int id, final int invertedId, final String serializedName, final String name, final game.core.block.material.MapColor color, final game.core.util.TextColor item) {
		this.id = id;
		this.invertedId = invertedId;
		this.serializedName = serializedName;
		this.name = name;
		this.color = color;
		this.item = item;
	}
	
	public int getId() {
		return this.id;
	}
	
	public int getInvertedId() {
		return invertedId;
	}
	
	public String getName() {
		return this.name;
	}
	
	public game.core.block.material.MapColor getColor() {
		return this.color;
	}
	
	public static WoolColor byInvertedId(int id) {
		// Index 0 means different colours in the two tables: byInvertedId(99) returns BLACK, while
		// byId(99) returns WHITE.
		if (id < 0 || id >= BY_INVERTED_ID.length) {
			id = 0;
		}
		
		return BY_INVERTED_ID[id];
	}
	
	public static WoolColor byId(int id) {
		// A negative or too-large id, such as -1 or 16, is replaced by 0 and yields WHITE.
		if (id < 0 || id >= BY_ID.length) {
			id = 0;
		}
		
		return BY_ID[id];
	}
	
	@Override
	public String toString() {
		// Gives the name field rather than the serialized name, so LIGHT_BLUE prints as
		// "lightBlue".
		return this.name;
	}
	
	public String getSerializedName() {
		return this.serializedName;
	}
	
}
