/*
 * Holds one trade offer: one or two input stacks, an output stack, and a use count checked against
 * a cap, plus a flag for rewarding experience. It is built directly or loaded from a compound tag,
 * and write produces a tag that read accepts. Callers raise the count with incrementUses and test
 * isDepleted, while markDepleted and addMaxUses shift that test.
 */
package client.game.trade;

import game.core.nbt.CompoundTag;
import client.game.item.Item;
import client.game.item.ItemStack;

public class Trade implements app.game.recipe.Recipe {
	private ItemStack buy;
	private ItemStack buyB;
	private ItemStack sell;
	private int uses;
	private int maxUses;
	private boolean rewardExp;

	public Trade(CompoundTag tag) {
		read(tag);
	}

	public Trade(ItemStack itemstack, ItemStack itemstack1, ItemStack itemstack2) {
		// Starts at 0 uses with a cap of 7, the same cap read falls back to.
		this(itemstack, itemstack1, itemstack2, 0, 7);
	}

	public Trade(ItemStack itemstack, ItemStack itemstack1, ItemStack itemstack2, int uses, int maxUses) {
		buy = itemstack;
		buyB = itemstack1;
		sell = itemstack2;
		this.uses = uses;
		this.maxUses = maxUses;
		this.rewardExp = true;
	}

	public Trade(ItemStack itemstack, ItemStack itemstack1) {
		// A null second input makes hasBuyB false and keeps write from storing a "buyB" entry.
		this(itemstack, null, itemstack1);
	}

	public Trade(ItemStack itemstack, Item item) {
		this(itemstack, new ItemStack(item));
	}

	public ItemStack getBuy() {
		return buy;
	}

	public ItemStack getBuyB() {
		return buyB;
	}

	public boolean hasBuyB() {
		return buyB != null;
	}

	public ItemStack getSell() {
		return sell;
	}

	public int getUses() {
		return uses;
	}

	public int getMaxUses() {
		return maxUses;
	}

	public void incrementUses() {
		++uses;
	}

	public void addMaxUses(int amount) {
		maxUses += amount;
	}

	/**
	 * With uses 7 and maxUses 7 this is true; after addMaxUses(3) it stays false until uses
	 * reaches 10.
	 */
	public boolean isDepleted() {
		return uses >= maxUses;
	}

	public void markDepleted() {
		this.uses = this.maxUses;
	}

	public boolean isRewardExp() {
		return rewardExp;
	}

	/**
	 * Fields whose keys are missing keep their current values for buyB and uses, while maxUses and
	 * rewardExp reset to 7 and true.
	 */
	public void read(CompoundTag tag) {
		this.buy = ItemStack.load(tag.getCompound("buy"));
		this.sell = ItemStack.load(tag.getCompound("sell"));

		// tag type ids: 10 = compound, 99 = any number, 1 = byte
		if (tag.contains("buyB", 10)) {
			this.buyB = ItemStack.load(tag.getCompound("buyB"));
		}

		if (tag.contains("uses", 99)) {
			this.uses = tag.getInt("uses");
		}

		if (tag.contains("maxUses", 99)) {
			this.maxUses = tag.getInt("maxUses");
		} else {
			this.maxUses = 7;
		}

		if (tag.contains("rewardExp", 1)) {
			this.rewardExp = tag.getBoolean("rewardExp");
		} else {
			this.rewardExp = true;
		}

	}

	public CompoundTag write() {
		CompoundTag tag = new CompoundTag();
		tag.put("buy", buy.save(new CompoundTag()));
		tag.put("sell", sell.save(new CompoundTag()));

		if (buyB != null) {
			tag.put("buyB", buyB.save(new CompoundTag()));
		}

		tag.putInt("uses", uses);
		tag.putInt("maxUses", maxUses);
		tag.putBoolean("rewardExp", rewardExp);
		return tag;
	}
}
