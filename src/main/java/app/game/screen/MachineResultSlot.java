package app.game.screen;

import app.game.entity.Stats;
import app.game.entity.machine.Machine;
import client.game.item.ItemStack;
import app.game.recipe.Recipe;
import app.game.sound.Sounds;

/**
 * Result slot of a {@link CraftingInventory}. It counts the items taken out and awards them to its {@link Machine}, and when the
 * result is taken it consumes the matching ingredients and records the craft.
 */
public class MachineResultSlot extends ResultSlot {
    /**
     * The
     * {@link Machine}
     * that this result-slot belongs to.
     */
    private Machine machine;

    /**
     * The
     * {@link Stats}
     * that this slot can communicate with.
     */
    private final Stats stats;

    /**
     * A reference to the parent {@link CraftingInventory}.
     */
    private final CraftingInventory inventory;

    /**
     * The number of taken items that has been built-up in this object so far and will be awarded once it is committed.
     */
    private int pendingCount;

    public MachineResultSlot(
        Machine machine,
        Stats stats,
        CraftingInventory inventory,
        int index,
        int x,
        int y
    ) {
        super(inventory, index, x, y);

        this.machine = machine;
        this.stats = stats;
        this.inventory = inventory;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Nothing can be inserted into the result slot.
     */
    @Override
    public boolean canInsert(ItemStack stack) {
        return false;
    }

    /**
     * Records the number of items being removed, capped at the size of the current stack, when this slot can award.
     * 
     * @param amount The number of items being removed from the slot.
     */
    @Override
    public ItemStack take(int amount) {
        // Capped at the current stack's count, so asking for more than the slot holds adds only
        // what is there.
        if (canAward()) {
            this.pendingCount += Math.min(amount, getStack().stackSize);
        }

        return super.take(amount);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Adds the crafted amount to the pending count and commits it right away.
     */
    @Override
    protected void onCraft(ItemStack stack, int amount) {
        // Adds to anything take() already counted, so both are awarded together in one flush.
        this.pendingCount += amount;
        this.flushStats(stack);
    }

    /**
     * {@inheritDoc}
     * <p>
     * This method commits all pending awards a machine has accumulated.
     */
    @Override
    protected void flushStats(ItemStack stack) {
        stack.award(
            this.machine.world,
            this.machine,
            this.pendingCount
        );

        // Reset after awarding so the same items are never awarded twice.
        this.pendingCount = 0;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Commits pending awards, then consumes the ingredients of the current recipe and records the craft.
     * 
     * @param machine The machine taking the item.
     * @param stack The stack that is currently being held.
     */
    @Override
    public void onTakeItem(Machine machine, ItemStack stack) {
        // Awards are committed before the ingredients are consumed.
        this.flushStats(stack);

        Recipe recipe;
        if ((recipe = inventory.getRecipe()) != null) {
            ItemStack first = inventory.getStack(0);
            ItemStack second = inventory.getStack(1);

            // Tries both slot orders so the recipe matches whichever slot holds ingredient A; the
            // second call runs only if the first fails, so ingredients are consumed at most once.
            if (this.consumeIngredients(recipe, first, second) || this.consumeIngredients(recipe, second, first)) {
                stats.recordCraft(recipe);
                machine.playSound(Sounds.CRAFT_SOUND);

                // Stacks at zero or below are replaced with null so the slot reads as empty.
                if (first != null && first.stackSize <= 0) {
                    first = null;
                }

                if (second != null && second.stackSize <= 0) {
                    second = null;
                }

                inventory.setStack(0, first);
                inventory.setStack(1, second);
            }
        }

    }

    /**
     * Used by {@link #onTakeItem(Machine, ItemStack)} to "consume" the amount of ingredients in the crafting table that went into
     * the recipe.
     * 
     * @param recipe The projected recipe
     * @param stack An ingredient from the crafting table
     * @param otherStack Another possible ingredient from the crafting table.
     * @return True if the given stacks match the recipe's ingredients.
     */
    private boolean consumeIngredients(Recipe recipe, ItemStack stack, ItemStack otherStack) {
        // Ingredient A is dereferenced without a null check; only ingredient B may be null.
        ItemStack ingredientA = recipe.getIngredientA();
        ItemStack ingredientB = recipe.getIngredientB();
        // A one-ingredient recipe matches only when the other slot is empty; a two-ingredient
        // recipe needs the other slot to hold B. Counts are subtracted without checking they
        // suffice: A needing 2 from a stack of 5 leaves 3.
        if (stack != null && stack.getItemId() == ingredientA.getItemId()) {
            if (otherStack == null || ingredientB == null || ingredientB.getItemId() != otherStack.getItemId()) {
                if (ingredientB == null && otherStack == null) {
                    stack.stackSize -= ingredientA.stackSize;
                    return true;
                } else {
                    return false;
                }
            } else {
                stack.stackSize -= ingredientA.stackSize;
                otherStack.stackSize -= ingredientB.stackSize;
                return true;
            }
        }

        return false;
    }
}
