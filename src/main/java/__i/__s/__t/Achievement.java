package __i.__s.__t;

import game.core.block.Block;
import client.game.item.ItemStack;
import client.game.item.Item;
import __i.__s.__r.FrameType;
import __i.__s.__r.StatType;
import app.core.text.TextComponent;
import game.common.util.TranslatedMessage;
import client.game.util.Translator;

/**
 * An achievement stat with icon and description.
 * 
 */
public class Achievement extends Stat {
	/**
	 * The column position of this achievement.
	 */
	public final int column;

	/**
	 * The row position of this achievement.
	 */
	public final int row;

	/**
	 * The parent achievement, or null.
	 */
	public final Achievement parent;

	/**
	 * The description text key.
	 */
	private final String descriptionKey;

	/**
	 * The formatter for this achievement description.
	 */
	private TextFormatter formatter;

	/**
	 * The icon item of this achievement.
	 */
	public final ItemStack icon;

	/**
	 * The challenge indicator.
	 */
	private boolean challenge;

	public Achievement(String id, String decId, int col, int rowTop, Block icon, Achievement parentAchievement) {
		this(id, decId, col, rowTop, new ItemStack(icon), parentAchievement);
	}

	public Achievement(String id, String decId, int col, int rowTop, Item icon, Achievement parentAchievement) {
		this(id, decId, col, rowTop, new ItemStack(icon), parentAchievement);
	}

	/**
	 * Each construction widens the shared Achievements bounds, even if register() is never called.
	 * The bounds only grow. Example: col -3 while minColumn is 0 sets minColumn to -3.
	 */
	public Achievement(String id, String decId, int col, int rowTop, ItemStack icon, Achievement parentAchievement) {
		// For decId "x" the name key is "achievement.x" and the description key is
		// "achievement.x.desc".
		super(id, new TranslatedMessage("achievement." + decId, new Object[0]));
		this.icon = icon;
		this.descriptionKey = "achievement." + decId + ".desc";
		this.column = col;
		this.row = rowTop;
		if (col < Achievements.minColumn) {
			Achievements.minColumn = col;
		}
		if (rowTop < Achievements.minRow) {
			Achievements.minRow = rowTop;
		}
		if (col > Achievements.maxColumn) {
			Achievements.maxColumn = col;
		}
		if (rowTop > Achievements.maxRow) {
			Achievements.maxRow = rowTop;
		}
		this.parent = parentAchievement;
	}

	@Override
	public Achievement setSpecial() {
		this.special = true;
		return this;
	}

	/**
	 * Set this achievement to challenge category.
	 * 
	 * @return This
	 */
	public Achievement setChallenge() {
		this.challenge = true;
		return this;
	}

	@Override
	public Achievement register() {
		super.register();
		Achievements.all.add(this);
		return this;
	}

	@Override
	public boolean isAchievement() {
		return true;
	}

	@Override
	public TextComponent createTextComponent() {
		TextComponent txt = super.createTextComponent();
		// The frame is chosen each call, so setChallenge() after construction still affects later
		// components.
		txt.getStyle().setFrame(this.isChallenge() ? FrameType.CHALLENGE : FrameType.STANDARD);
		return txt;
	}

	@Override
	public Achievement asType(Class<? extends StatType> type) {
		return (Achievement) super.asType(type);
	}

	/**
	 * Get the translated description of this achievement.
	 * 
	 * @return The description text
	 */
	public String getDescription() {
		// The formatter gets the translated text, not the key. Without a formatter, the
		// translation is returned unchanged.
		return this.formatter != null
				? this.formatter.format(Translator.translate(this.descriptionKey))
				: Translator.translate(this.descriptionKey);
	}

	/**
	 * Set a formatter to additional process the original description
	 * text from the description key.
	 * 
	 * @param formatter The formatter
	 * @return This
	 */
	public Achievement setFormatter(TextFormatter formatter) {
		this.formatter = formatter;
		return this;
	}

	/**
	 * Return whether current achievement is in challenge category.
	 * 
	 * @return Whether challenge
	 */
	public boolean isChallenge() {
		return this.challenge;
	}
}
