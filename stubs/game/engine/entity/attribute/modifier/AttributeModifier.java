// Stand-in for the game's attribute modifier: an amount that changes an attribute (attack damage,
// speed) by operation 0 (add), 1 (add a share of the base) or 2 (multiply).
package game.engine.entity.attribute.modifier;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Any operation number is taken, while the game's constructor throws outside 0 to 2.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public double getAmount() {
        return amount;
    }

    public int getOperation() {
        return operation;
    }
}
