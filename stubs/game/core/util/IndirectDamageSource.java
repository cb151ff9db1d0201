// Stand-in for the game's indirect damage source: damage dealt through another entity (a thrown
// or shot one), credited to the entity that sent it.
package game.core.util;

import game.core.entity.Entity;

public class IndirectDamageSource extends DamageSource {
    public final Entity direct;

    public IndirectDamageSource(String damageType, Entity direct, Entity indirect) {
        super(damageType);
        this.direct = direct;
        this.entity = indirect;
    }

    @Override
    public Entity getSourceEntity() {
        return direct;
    }
}
