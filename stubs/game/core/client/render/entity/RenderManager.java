// Stand-in for the game's render manager: where the camera is this frame (the player's position),
// which drawing in the world subtracts so that it is relative to the camera, and the entity render
// dispatcher: one renderer for each entity class, called each frame for the world's entities
// within range of the camera.
package game.core.client.render.entity;

import game.core.client.render.TextureManager;
import game.core.entity.Entity;
import game.core.world.World;

import java.util.HashMap;
import java.util.Map;

public class RenderManager extends __i.__s.__o.__j.__r.EntityRendererProvider implements game.main.client.render.entity.EffectRenderer, mod.core.client.render.entity.RenderContext {
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    /** Entities farther than this from the camera are not drawn. */
    public static final double RANGE = 64.0D;
    private final Map<Class<? extends Entity>, Render<? extends Entity>> renderers = new HashMap<>();
    public World world;
    public TextureManager textureManager;
    public game.core.client.settings.GameSettings options;
    /** Draws item stacks (held, dropped). */
    public final ItemStackRenderer itemRenderer = new ItemStackRenderer();

    public RenderManager() {
        renderers.put(game.core.entity.item.EntityPainting.class, new PaintingRenderer(this));
        renderers.put(game.base.entity.monster.ZombieMob.class, new ZombieRenderer(this, new game.core.client.model.ZombieModel(), 0.5F, 1.0F));
        renderers.put(game.base.entity.monster.GiantMob.class, new ZombieRenderer(this, new game.core.client.model.ZombieModel(), 0.5F, 6.0F));
        renderers.put(game.core.entity.boss.Wither.class, new WitherRenderer(this));
        renderers.put(game.core.entity.boss.Dragon.class, new core.game.client.render.entity.DragonDeathRenderer(this));
        renderers.put(game.core.entity.monster.Blaze.class, new BlazeRenderer(this));
        renderers.put(game.engine.entity.vehicle.EntityBoat.class, new RenderBoat(this));
        renderers.put(client.game.entity.passive.SaddleableEntity.class, new PigRenderer(this, new app.client.render.model.QuadrupedModel(6, 0.0F), 0.7F));
        renderers.put(game.base.entity.monster.SlimeMob.class, new SlimeRenderer(this));
        renderers.put(game.base.entity.monster.MagmaCubeMob.class, new MagmaCubeRenderer(this));
        renderers.put(game.core.entity.monster.ZombiePigman.class, new ZombiePigmanRenderer(this));
        renderers.put(game.core.entity.monster.SkeletonEntity.class, new game.core.client.renderer.entity.SkeletonRenderer(this));
        renderers.put(game.core.entity.monster.EntityEnderman.class, new EndermanRenderer(this));
        renderers.put(game.core.entity.monster.Endermite.class, new EndermiteRenderer(this));
        renderers.put(__i.__s.__z.__mk.Spider.class, new __i.__s.__o.__j.__r.CaveSpiderRenderer(this));
        renderers.put(__i.__s.__z.__ms.LargeFireball.class, new __i.__s.__o.__j.__r.SpiderEyesLayer(this, 2.0F));
        renderers.put(game.core.entity.projectile.SmallGriefingMob.class, new __i.__s.__o.__j.__r.SpiderEyesLayer(this, 0.5F));
        renderers.put(game.core.entity.misc.PrimedTnt.class, new mod.core.client.render.entity.GlowLayer(this));
        renderers.put(app.game.entity.misc.ArmorStandEntity.class, new ArmorStandRenderer(this));
        renderers.put(game.core.entity.item.EntityItem.class, new ItemPhysicRenderer(this, itemRenderer));
        renderers.put(__i.__s.__z.__ms.EntityArrow.class, new ArrowRenderer(this));
        renderers.put(client.game.entity.animal.Animal.class, new CowRenderer(this));
        renderers.put(game.core.entity.golem.IronGolem.class, new app.game.client.renderer.entity.PlayerRenderer(this));
        renderers.put(game.core.entity.monster.Witch.class, new game.engine.client.render.entity.WitchRenderer(this));
        renderers.put(game.engine.entity.monster.Guardian.class, new game.engine.client.render.entity.GuardianRenderer(this));
        renderers.put(game.core.entity.misc.Player.class, new FishingRodLayer(this));
        renderers.put(game.engine.entity.animal.MushroomCow.class, new game.engine.client.render.entity.MushroomCowRenderer(this));
        renderers.put(game.base.entity.monster.ArcherMob.class, new SnowManRenderer(this));
        renderers.put(client.game.entity.passive.TameableMob.class, new WolfRenderer(this));
        renderers.put(__i.__s.__z.__mi.Sheep.class, new SheepRenderer(this, new app.engine.client.model.HeadModel(), 0.7F));
        renderers.put(client.game.entity.passive.Squid.class, new SquidRenderer(this, new app.game.render.model.ModelSpider(), 0.7F));
        // last, once every renderer is in: each living renderer draws the player items (on client players only)
        renderers.put(game.core.entity.player.Player.class, new net.minecraft.client.renderer.entity.PlayerRenderer(this));
        playeritems.PlayerItemsRenderer.register(renderers);
    }

    /** A zombie (not a giant) in villager form is drawn in that form. */
    private final ZombieVillagerRenderer zombieVillagerRenderer = new ZombieVillagerRenderer(this);

    /** The renderer for that entity's class, or its nearest superclass's; null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> getEntityRenderObject(Entity entity) {
        if (entity.getClass() == game.base.entity.monster.ZombieMob.class && ((game.base.entity.monster.ZombieMob) entity).isVillager()) {
            return (Render<T>) zombieVillagerRenderer;
        }
        for (Class<?> type = entity.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Render<? extends Entity> render = renderers.get(type);
            if (render != null) {
                return (Render<T>) render;
            }
        }
        return null;
    }

    /** The camera's yaw that renderers face labels to (set each frame); whether entities cast shadows (kept: the stand-in draws none). */
    public float playerViewY;
    /** The player the camera follows: the only user-controlled player that is drawn. */
    public Entity livingPlayer;
    /** The same player under the fishing hook renderer's name, and the camera's viewYaw and viewPitch under its names. */
    public game.core.entity.player.Player thePlayer;
    public static float playerYaw, playerPitch;
    public boolean renderShadow = true;

    public void setViewYaw(float yaw) {
        playerViewY = yaw;
    }

    public void setRenderShadow(boolean shadow) {
        renderShadow = shadow;
    }

    /** renderEntity's other name (the pickup effect's). */
    @Override
    public void renderEffect(Entity entity, float x, float y, float z, float yaw, float partialTicks) {
        renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    /** Draws the entity at x, y, z (relative to the current matrix) with its renderer, if it has one. */
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Render<Entity> render = getEntityRenderObject(entity);
        if (render != null) {
            render.doRender(entity, x, y, z, yaw, partialTicks);
        }
    }

    /** renderEntity's other name. */
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    /** Draws each of the world's entities that has a renderer and is within range of the camera. */
    public void renderEntities(World world, TextureManager textureManager, float partialTicks) {
        this.world = world;
        this.textureManager = textureManager;
        this.options = game.core.client.GameClient.getInstance().gameSettings;
        this.livingPlayer = this.thePlayer = game.core.client.GameClient.player;
        viewYaw = playerYaw = playerViewY = livingPlayer.rotationYaw;
        viewPitch = playerPitch = livingPlayer.rotationPitch;
        for (Entity entity : new java.util.ArrayList<>(world.loadedEntityList)) {
            double x = entity.posX - renderPosX, y = entity.posY - renderPosY, z = entity.posZ - renderPosZ;
            Render<Entity> render = getEntityRenderObject(entity);
            // The camera sees from the player's eyes (first person only): his own body is not drawn.
            if (render != null && entity != livingPlayer && x * x + y * y + z * z < RANGE * RANGE) {
                render.doRender(entity, x, y, z, entity.rotationYaw, partialTicks);
            }
        }
    }
}
