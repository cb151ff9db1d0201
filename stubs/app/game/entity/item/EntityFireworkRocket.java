// Stand-in for the game's firework rocket: it rises faster each tick and bursts (entity state 17) when its
// flight time is up: 10 ticks a level of the stack's flight duration (Fireworks.Flight), plus 10 and a little chance.
package app.game.entity.item;

import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.world.World;

public class EntityFireworkRocket extends Entity {
    private int age;
    public final int lifetime;

    public EntityFireworkRocket(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        setSize(0.25F, 0.25F);
        setPosition(x, y, z);
        int flight = 1;
        if (stack != null && stack.hasTagCompound() && stack.getTagCompound().hasKey("Fireworks")) {
            flight += stack.getTagCompound().getCompoundTag("Fireworks").getByte("Flight");
        }
        motionX = rand.nextGaussian() * 0.001D;
        motionZ = rand.nextGaussian() * 0.001D;
        motionY = 0.05D;
        lifetime = 10 * flight + rand.nextInt(6) + rand.nextInt(7);
    }

    @Override
    public void onUpdate() {
        motionX *= 1.15D;
        motionZ *= 1.15D;
        motionY += 0.04D;
        setPosition(posX + motionX, posY + motionY, posZ + motionZ);
        if (++age > lifetime) {
            worldObj.setEntityState(this, (byte) 17);
            setDead();
        }
    }
}
