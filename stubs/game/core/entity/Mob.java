// Stand-in for the game's mob: a living entity of a named kind, with head and body yaw, set up by
// its first spawn and making its idle sound. Each tick its target goals, then its goals run, its navigator steps it toward
// along its path (found around blocks), its move helper turns it toward the next point and sets its speed, it walks
// forward at that speed, its look control turns its head and it makes the jump asked for (in a liquid it swims up and moves slowly).
package game.core.entity;

import game.core.world.World;

/**
 * Wires a mob's goal selectors, navigator, and move, look and jump controls into one tick, then
 * moves it by its forward input and its jump; its idle sound and its motion are simpler than the
 * game's mob.
 */
public class Mob extends LivingEntity {
    public String entityName;
    /** The local difficulty that the mob's first spawn saw (-1 until it spawned). */
    public float spawnDifficulty = -1.0F;
    private boolean child;
    public final game.core.entity.ai.GoalSelector goalSelector = new game.core.entity.ai.GoalSelector();
    public final game.core.entity.ai.GoalSelector targetSelector = new game.core.entity.ai.GoalSelector();
    private final client.game.pathfinder.GroundPathNavigation navigation = new client.game.pathfinder.GroundPathNavigation(this);
    /** Its move helper (a kind may set its own). */
    protected game.core.entity.ai.MoveHelper moveHelper = new game.core.entity.ai.MoveHelper(this);
    /** The speed it walks forward at (set with the forward input by setMoveSpeed). */
    private float moveSpeed;
    private LivingEntity target;
    /** Its jump control (a kind may set its own). */
    protected game.core.entity.ai.JumpControl jumpHelper = new game.core.entity.ai.JumpControl(this);
    /** Whether it jumps on this move (as its jump control last asked). */
    private boolean jumping;
    /** Pitch, head and body yaw under the look control's names (kept with rotationPitch, rotationYawHead, rotationYaw). */
    public float yHeadRot, yBodyRot;
    private final game.core.entity.ai.LookControl lookControl = new game.core.entity.ai.LookControl(this);
    private final client.game.entity.goal.Sensing sensing = new client.game.entity.goal.Sensing(this);

    public Mob(World world, String entityName) {
        super(world);
        this.entityName = entityName;
    }

    /** A mob named after its class. */
    public Mob(World world) {
        this(world, null);
        this.entityName = getClass().getSimpleName();
    }

    /** The goals (goalSelector's other name). */
    public final game.core.entity.ai.GoalSelector tasks = goalSelector;
    /** The target goals (targetSelector's other name). */
    public final game.core.entity.ai.GoalSelector targetTasks = targetSelector;

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttributeMap().registerAttribute(game.base.entity.SharedAttributes.followRange);
    }

    /** How much the mob likes a block to stand on (0 everywhere unless its kind says otherwise). */
    public float getBlockPathWeight(game.core.util.BlockPos pos) {
        return 0.0F;
    }

    /** Whether the mob may be spawned where it stands: a block it does not dislike. */
    public boolean getCanSpawnHere() {
        return getBlockPathWeight(new game.core.util.BlockPos(this)) >= 0.0F;
    }

    public boolean isChild() {
        return isBaby();
    }

    public boolean isBaby() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    /** First-spawn setup; returns the data shared with the rest of a spawned group. */
    public Object onInitialSpawn(float difficulty, Object groupData) {
        this.spawnDifficulty = difficulty;
        return groupData;
    }

    /** The volume of its sounds. */
    protected float getSoundVolume() {
        return 1.0F;
    }

    public void playLivingSound() {
        // Every mob plays "mob." plus its lowercased name plus ".say" at pitch 1 here, unlike the
        // game's mob, which asks its kind for an idle sound (none for a plain mob) and varies the
        // pitch.
        worldObj.playSoundAtEntity(this, "mob." + entityName.toLowerCase() + ".say", getSoundVolume(), 1.0F);
    }

    /** Whether it shows itself attacking (arms up). */
    private boolean attacking;

    public boolean isAttacking() {
        return attacking;
    }

    public void setAttacking(boolean attacking) {
        this.attacking = attacking;
    }

    /** How brightly it flashes, 0 to 1: a mob flashes only while it swells to explode (ExplodingMob). */
    public float getFlash(float partialTicks) {
        return 0.0F;
    }

    public java.util.Random random() {
        return getRandom();
    }

    /** What it attacks (set by its target goals). */
    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** getTarget's other name. */
    public LivingEntity getAttackTarget() {
        return target;
    }

    /** The navigator under the name the rabbit reads it by. */
    protected final client.game.pathfinder.GroundPathNavigation lookHelper = navigation;

    public client.game.pathfinder.GroundPathNavigation getNavigation() {
        return navigation;
    }

    public game.core.entity.ai.MoveHelper getMoveControl() {
        return moveHelper;
    }

    public void setMoveForward(float forward) {
        moveForward = forward;
    }

    public void setMoveSpeed(float speed) {
        moveSpeed = speed;
        moveForward = speed;
    }

    public float getMoveSpeed() {
        return moveSpeed;
    }

    public client.game.pathfinder.GroundPathNavigation getNavigator() {
        return navigation;
    }

    /** Takes its jump control's request (jump on the next move or not). */
    public void applyRequest(boolean jump) {
        jumping = jump;
    }

    /** Jumps on the next move or not (applyRequest's other form). */
    public void setJumping(boolean jump) {
        applyRequest(jump);
    }

    /** How fast it leaves the ground when it jumps. */
    protected float getJumpFactor() {
        return 0.42F;
    }

    public boolean isJumping() {
        return jumping;
    }

    public game.core.entity.ai.JumpControl getJumpControl() {
        return jumpHelper;
    }

    /** getLookControl's other name. */
    public game.core.entity.ai.LookControl getLookHelper() {
        return lookControl;
    }

    public game.core.entity.ai.LookControl getLookControl() {
        return lookControl;
    }

    /** How far the head may pitch in a tick (getMaxHeadYRot's other name). */
    public int getVerticalFaceSpeed() {
        return getMaxHeadYRot();
    }

    /** How far the head may pitch in a tick when it looks at something. */
    public int getMaxHeadYRot() {
        return 40;
    }

    public client.game.entity.goal.Sensing getSenses() {
        return sensing;
    }

    public client.game.entity.goal.Sensing getSensing() {
        return sensing;
    }

    /** A right click with a lead leashes the mob to the player. */
    @Override
    public boolean interactFirst(game.core.entity.player.Player player) {
        client.game.item.ItemStack held = player.inventory.getCurrentItem();
        if (held != null && held.getItem() instanceof client.game.item.LeadItem && client.game.item.LeadItem.leash(held, player, this)) {
            return true;
        }
        return super.interactFirst(player);
    }

    /** Set while it attacks or plays. */
    private boolean aggressive;

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean isAggressive() {
        return aggressive;
    }

    /** The mob ate grass (a block-eating goal's end): a baby grows a little older. */
    public void onGrassEaten() {
    }

    /** Hits the target for the mob's attack damage (1 when it has none). */
    public boolean doHurtTarget(Entity target) {
        return attackEntityAsMob(target);
    }

    /** doHurtTarget's other form, which a kind may override. */
    public boolean attackEntityAsMob(Entity target) {
        game.core.entity.ai.attributes.AttributeInstance damage = getAttribute(game.base.entity.SharedAttributes.attackDamage);
        return target.damage(game.core.util.DamageSource.causeMobDamage(this), damage == null ? 1.0F : (float) damage.getValue());
    }

    public boolean canAttack(client.game.core.TargetingConditions conditions) {
        return conditions.test(this);
    }

    public boolean hasLineOfSight(Entity entity) {
        return canSee(entity);
    }

    @Override
    public void tick() {
        onLivingUpdate();
    }

    /** A tick of the living mob (livingTick's other form). */
    public void onLivingUpdate() {
        livingTick();
    }

    /** Whether the mob may be spawned where it stands (getCanSpawnHere's other name). */
    public boolean canSpawn() {
        return getCanSpawnHere();
    }

    /** Ticks between its idle sounds. */
    public int getAmbientSoundInterval() {
        return 80;
    }

    /** Its kind's own step of AI, after its goals and navigator (none unless its kind has one). */
    public void updateAITasks() {
    }

    /** Its senses, target goals, goals, navigator, its kind's own step and move helper. */
    protected void updateAi() {
        sensing.clear();
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        updateAITasks();
        moveHelper.update();
    }

    /** A tick of the living mob: its AI, head and move. */
    public void livingTick() {
        updateAi();
        yBodyRot = rotationYaw;
        lookControl.tick();
        rotationPitch = xRot;
        rotationYawHead = yHeadRot;
        boolean jump = jumpHelper.takeJump();
        if (moveForward != 0.0F) {
            float yaw = rotationYaw * (float) Math.PI / 180.0F;
            motionX = -Math.sin(yaw) * moveForward;
            motionZ = Math.cos(yaw) * moveForward;
        }
        if (isInLiquid()) {
            if (jump) {
                motionY += 0.04D;
            }
            moveEntity(motionX, motionY, motionZ);
            motionX *= 0.8D;
            motionY = motionY * 0.8D - 0.02D;
            motionZ *= 0.8D;
        } else {
            if (jump && onGround) {
                // the tick falls before it moves: this rises 0.42 in its first move and 1.25 in all, a block's step
                motionY = getJumpFactor() / 0.98D + 0.08D;
            }
            super.tick();
        }
    }
}
