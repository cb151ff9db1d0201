// Stand-in for the game's animal: an ageing mob (the first commit's AgeableMob: below age 0 a baby,
// growing a tick at a time to 0; above 0 an adult waiting after breeding) that falls in love when fed
// wheat and eats the food it is tempted by (the first commit's LoveAnimal); a spawn egg of its kind
// used on it makes a calf. It swims up out of liquids, follows a player holding its food, follows its
// parent as a baby and wanders; hurt, it runs to random spots near by (MoveToPosGoal); two in love near
// each other breed (FollowTargetGoal).
package client.game.entity.animal;

import client.game.entity.goal.FloatGoal;
import client.game.entity.goal.FollowParentGoal;
import client.game.entity.goal.TemptGoal;
import client.game.item.Item;
import core.game.entity.ai.WanderGoal;
import game.core.entity.AgeableMob;
import game.core.world.World;

public class Animal extends game.core.entity.animal.LoveAnimal {
    private final Item food;

    public Animal(World world, String entityName, Item food) {
        super(world);
        this.entityName = entityName;
        this.food = food;
        setSize(0.9F, 1.3F);
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new game.core.entity.goal.MoveToPosGoal(this, 2.0D));
        goalSelector.addGoal(2, new app.game.entity.goal.FollowTargetGoal(this, 1.0D));
        goalSelector.addGoal(3, new TemptGoal(this, 1.25D, food, false));
        goalSelector.addGoal(4, new FollowParentGoal(this, 1.25D));
        goalSelector.addGoal(5, new WanderGoal(this, 1.0D));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(0.2D);
    }

    /** A baby that ate grass grows a little older. */
    @Override
    public void onGrassEaten() {
        if (isChild()) {
            addAge(60);
        }
    }

    @Override
    public AgeableMob makeChild(AgeableMob other) {
        return new Animal(world, entityName, food);
    }
}
