/*
 * Each test puts a mob in view with inView, which starts the windowed game on first use, then
 * pulls the mob's renderer from the render manager and checks its class. It then inspects the
 * model parts the renderer posed in the last frame. Private parts and layer models are read by
 * name through the base class's field helper. Most tests tick once before drawing so the mob has
 * been updated in the world; values written to the entity after that tick are what the next frame
 * poses from.
 */
package game.core.client.render.entity;

import client.main.WindowTestBase;
import app.client.render.model.QuadrupedModel;
import client.game.entity.passive.SaddleableEntity;
import client.game.entity.passive.Squid;
import game.base.entity.monster.SlimeMob;
import game.client.render.model.ModelBase;
import game.core.entity.boss.Wither;
import __i.__s.__o.__x.CreatureModel;
import __i.__s.__o.__x.OrbitModel;
import game.base.entity.monster.ArcherMob;
import app.game.render.model.ModelQuadruped;
import client.game.entity.passive.TameableMob;
import client.game.entity.EntityList;
import client.game.entity.animal.Animal;
import game.client.render.model.EaredHeadModel;
import __i.__s.__z.__mi.Sheep;
import app.engine.client.model.HeadModel;
import client.game.init.Blocks;
import game.core.client.model.EndermanModel;
import game.core.entity.monster.EntityEnderman;
import game.core.entity.monster.Endermite;
import game.core.client.renderer.entity.SkeletonRenderer;
import game.core.entity.monster.SkeletonEntity;
import game.core.entity.monster.ZombiePigman;
import game.base.entity.monster.MagmaCubeMob;
import game.client.render.model.ModelPart;
import game.core.client.GameClient;
import game.core.world.World;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MobRenderersTest extends WindowTestBase {
    /** Starts the game with a window and drops the entity in view, four blocks ahead. */
    <T extends game.core.entity.Entity> T inView(java.util.function.Function<World, T> kind) {
        // Only the first call in a test starts the game; later calls in the same test, such as the
        // slime and pigman ones, reuse it.
        if (game == null) {
            startInWindow();
        }
        T entity = kind.apply(GameClient.world);
        // Four blocks along x from the player, at height 4, inside the view.
        entity.setPosition(GameClient.player.posX + 4, 4.0, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(entity);
        return entity;
    }

    @Test
    void aWalkingPigSwingsItsLegsAndOnlyASaddledOneGetsTheSaddleInItsPose() throws ReflectiveOperationException {
        SaddleableEntity pig = inView(world -> new SaddleableEntity(world, "Pig"));
        LivingRenderer<SaddleableEntity> renderer = (LivingRenderer<SaddleableEntity>) game.getRenderView().<SaddleableEntity>getEntityRenderObject(pig);
        assertSame(PigRenderer.class, renderer.getClass());
        QuadrupedModel model = (QuadrupedModel) renderer.getMainModel();
        // The first layer is read as the saddle layer; its saddleModel is posed only while the pig
        // wears a saddle.
        QuadrupedModel saddle = (QuadrupedModel) field(renderer.layerRenderers.get(0), "saddleModel");
        // motionX is pushed again every tick to keep the pig moving, so that limbSwingAmount
        // builds up over the six ticks.
        for (int i = 0; i < 6; i++) {
            pig.motionX = 0.2;
            game.runTick();
        }
        assertTrue(pig.limbSwingAmount > 0.3F, "walking swings the limbs: " + pig.limbSwingAmount);
        game.runFrame();
        assertNotEquals(0.0F, model.frontLeftLeg.rotateAngleX);
        // Opposite angles on the two front legs and equal angles on each diagonal pair make up the
        // walking gait checked here.
        assertEquals(-model.frontLeftLeg.rotateAngleX, model.frontRightLeg.rotateAngleX, 1e-4F, "the front legs swing against each other");
        assertEquals(model.frontLeftLeg.rotateAngleX, model.backRightLeg.rotateAngleX, 1e-6F, "diagonal legs together");
        // PI/2 about x turns the body box to lie flat.
        assertEquals((float) Math.PI / 2, model.body.rotateAngleX, 1e-6F, "the body lies level");
        // An angle still at 0 shows that the saddle model was never posed.
        assertEquals(0.0F, saddle.body.rotateAngleX, "no saddle drawn on a pig without one");
        pig.setSaddled(true);
        game.runFrame();
        // Once saddled, the saddle model copies the main model's leg angles in the same frame.
        assertEquals(model.frontLeftLeg.rotateAngleX, saddle.frontLeftLeg.rotateAngleX, 1e-6F);

        // The cow is created but never spawned; the render manager is only asked which renderer
        // its type maps to.
        Animal cow = (Animal) EntityList.createEntityByName("Cow", GameClient.world);
        LivingRenderer<Animal> cowRenderer = (LivingRenderer<Animal>) game.getRenderView().<Animal>getEntityRenderObject(cow);
        assertSame(EaredHeadModel.class, cowRenderer.getMainModel().getClass());
        // The cow gets its own model class, not the pig's, with its front leg placed at x -4.0.
        assertEquals(-4.0F, ((QuadrupedModel) cowRenderer.getMainModel()).frontLeftLeg.rotationPointX, "the cow stands wider");
    }

    @Test
    void aSquidsTentaclesTakeItsTentacleAngle() throws ReflectiveOperationException {
        Squid squid = inView(Squid::new);
        Render<Squid> renderer = game.getRenderView().getEntityRenderObject(squid);
        assertSame(SquidRenderer.class, renderer.getClass());
        for (int i = 0; i < 3; i++) {
            game.runTick();
        }
        // With the previous and current angles equal, the partial-tick blend gives 0.5 whatever
        // fraction the frame uses.
        squid.prevTentacleAngle = squid.tentacleAngle = 0.5F;
        game.runFrame();
        // The fourth part of bipedChestBelow must take the angle unchanged.
        assertEquals(0.5F, ((ModelPart[]) field(((LivingRenderer<Squid>) renderer).getMainModel(), "bipedChestBelow"))[3].rotateAngleX, 1e-6F);
    }

    @Test
    void aMagmaCubesSlicesSpreadAsItSquishesFromTheTickBeforeToThisOne() throws ReflectiveOperationException {
        MagmaCubeMob cube = inView(MagmaCubeMob::new);
        LivingRenderer<MagmaCubeMob> renderer = (LivingRenderer<MagmaCubeMob>) game.getRenderView().<MagmaCubeMob>getEntityRenderObject(cube);
        assertSame(MagmaCubeRenderer.class, renderer.getClass());
        game.runTick();
        // Equal previous and current squish of 1.0 make the blend 1.0 for any partial tick.
        cube.prevSquishAmount = cube.squishAmount = 1.0F;
        game.runFrame();
        ModelPart[] slices = (ModelPart[]) field(renderer.getMainModel(), "tailSegments");
        // At full squish, slice 0 moves to y -6.8 while slice 4 stays at 0.
        assertEquals(-6.8F, slices[0].rotationPointY, 1e-4F);
        assertEquals(0.0F, slices[4].rotationPointY, 1e-4F);
        cube.prevSquishAmount = 0.0F;
        // Calling setLivingAnimations directly tests the blend without drawing: squish = 0 + (1 -
        // 0) * 0.25 = 0.25, so slice 0 sits at -6.8 * 0.25 = -1.7.
        renderer.getMainModel().setLivingAnimations(cube, 0.0F, 0.0F, 0.25F);
        assertEquals(-1.7F, slices[0].rotationPointY, 1e-4F, "a quarter of the way from the last tick's squish");
        cube.prevSquishAmount = cube.squishAmount = -0.5F;
        // A negative squish does not spread the slices the other way; slice 0 stays at 0.
        renderer.getMainModel().setLivingAnimations(cube, 0.0F, 0.0F, 0.5F);
        assertEquals(0.0F, slices[0].rotationPointY, 1e-4F, "squashed flat, the slices stay together");

        SlimeMob slime = inView(SlimeMob::new);
        LivingRenderer<SlimeMob> slimeRenderer = (LivingRenderer<SlimeMob>) game.getRenderView().<SlimeMob>getEntityRenderObject(slime);
        assertSame(SlimeRenderer.class, slimeRenderer.getClass());
        // The child flag is set before the frame so that the gel layer's model can be checked for
        // the copied isChild.
        slime.setChild(true);
        game.runFrame();
        assertTrue(((ModelBase) field(slimeRenderer.layerRenderers.get(0), "renderState")).isChild, "the gel takes the body model's attributes");
    }

    @Test
    void theSkeletonAndThePigmanHoldTheirItemsInTheirArmAndTheWitherSkeletonIsLarger() {
        // Both mobs are spawned before the tick, so one frame draws the items held by both.
        SkeletonEntity skeleton = inView(SkeletonEntity::new);
        ZombiePigman pigman = inView(ZombiePigman::new);
        assertSame(SkeletonRenderer.class, game.getRenderView().getEntityRenderObject(skeleton).getClass());
        assertSame(ZombiePigmanRenderer.class, game.getRenderView().getEntityRenderObject(pigman).getClass());
        game.runTick();
        // drawn counts every item the item renderer draws, so a frame's difference gives the held
        // items.
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        assertEquals(drawn + 2, game.getItemRenderer().drawn, "the bow and the sword");
        // With the pigman's hand emptied, only the skeleton's bow adds to the next frame: drawn +
        // 2 + 1.
        pigman.heldItem = null;
        game.runFrame();
        assertEquals(drawn + 3, game.getItemRenderer().drawn, "an empty hand draws nothing");
        Render<SkeletonEntity> renderer = game.getRenderView().getEntityRenderObject(skeleton);
        assertTrue(renderer.getEntityTexture(skeleton).getResourcePath().endsWith("/skeleton.png"));
        // Type 1 switches the texture to the wither skeleton's; only the end of the path is
        // checked.
        skeleton.setSkeletonType(1);
        assertTrue(renderer.getEntityTexture(skeleton).getResourcePath().endsWith("/wither_skeleton.png"));
    }

    @Test
    void anEndermanHoldsItsArmsOutOnlyWhileItCarriesABlockAndRaisesItsHeadWhileScreaming() {
        EntityEnderman enderman = inView(EntityEnderman::new);
        // A separate endermite that is never spawned, only to check which renderer its type maps
        // to.
        assertSame(EndermiteRenderer.class, game.getRenderView().getEntityRenderObject(new Endermite(GameClient.world)).getClass());
        LivingRenderer<EntityEnderman> renderer = (LivingRenderer<EntityEnderman>) game.getRenderView().<EntityEnderman>getEntityRenderObject(enderman);
        assertSame(EndermanRenderer.class, renderer.getClass());
        EndermanModel model = (EndermanModel) renderer.getMainModel();
        game.runTick();
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        // -0.5 is the carrying pose of wingRight, so before a block is held the arm must be
        // elsewhere.
        assertNotEquals(-0.5F, model.wingRight.rotateAngleX);
        assertEquals(drawn, game.getItemRenderer().drawn, "nothing carried, nothing drawn");
        // Both flags are set before the same frame: the held block drives the arm pose and one
        // item draw, and screaming moves the head to y -5.
        enderman.setHeldBlockState(Blocks.STONE.getDefaultState());
        enderman.setScreaming(true);
        game.runFrame();
        assertEquals(-0.5F, model.wingRight.rotateAngleX);
        assertEquals(drawn + 1, game.getItemRenderer().drawn, "the carried block");
        assertEquals(-5.0F, model.head.rotationPointY);
    }

    @Test
    void aGrazingSheepLowersItsHeadAndItsWoolFollows() throws ReflectiveOperationException {
        Sheep sheep = inView(Sheep::new);
        LivingRenderer<Sheep> renderer = (LivingRenderer<Sheep>) game.getRenderView().<Sheep>getEntityRenderObject(sheep);
        assertSame(SheepRenderer.class, renderer.getClass());
        HeadModel model = (HeadModel) renderer.getMainModel();
        // The wool layer's own model, whose head must follow the body model's head.
        QuadrupedModel wool = (QuadrupedModel) field(renderer.layerRenderers.get(0), "wool");
        game.runTick();
        game.runFrame();
        // 6.0 is the head's height before the status update.
        assertEquals(6.0F, model.head.rotationPointY, 1e-6F);
        // Status 10 starts the head lowering; ten ticks bring it all the way down to y 15.
        sheep.handleStatusUpdate((byte) 10);
        for (int i = 0; i < 10; i++) {
            game.runTick();
        }
        game.runFrame();
        assertEquals(15.0F, model.head.rotationPointY, 1e-4F, "the head all the way down");
        assertEquals(15.0F, wool.head.rotationPointY, 1e-4F);
        // The wool head's z angle follows getHeadYaw at partial tick 0, within 0.05.
        assertEquals(sheep.getHeadYaw(0.0F), wool.head.rotateAngleZ, 0.05F);
    }

    @Test
    void aSittingWolfLowersItsBodyAndItsTailTakesTheWolfsTailHeight() throws ReflectiveOperationException {
        TameableMob wolf = inView(world -> (TameableMob) EntityList.createEntityByName("Wolf", world));
        LivingRenderer<TameableMob> renderer = (LivingRenderer<TameableMob>) game.getRenderView().<TameableMob>getEntityRenderObject(wolf);
        assertSame(WolfRenderer.class, renderer.getClass());
        ModelQuadruped model = (ModelQuadruped) renderer.getMainModel();
        game.runTick();
        game.runFrame();
        // Standing, the body lies level at PI/2; sitting tilts it to PI/4.
        assertEquals((float) Math.PI / 2, model.bipedBody.rotateAngleX, 1e-6F);
        // The part read as neck takes its x angle straight from getTailRotation.
        assertEquals(wolf.getTailRotation(), ((ModelPart) field(model, "neck")).rotateAngleX, 1e-6F);
        wolf.setSitting(true);
        game.runFrame();
        assertEquals((float) Math.PI / 4, model.bipedBody.rotateAngleX, 1e-6F);
    }

    @Test
    void theSnowGolemsHeadTurnsWithItsLookAndNodsWithItsPitch() {
        ArcherMob golem = inView(ArcherMob::new);
        LivingRenderer<ArcherMob> renderer = (LivingRenderer<ArcherMob>) game.getRenderView().<ArcherMob>getEntityRenderObject(golem);
        assertSame(SnowManRenderer.class, renderer.getClass());
        game.runTick();
        // The head yaw is set 30 degrees off the body yaw and the pitch to 10; the frame must turn
        // these into head angles of 30 and 10 degrees in radians.
        golem.rotationYawHead = golem.renderYawOffset + 30.0F;
        golem.rotationPitch = 10.0F;
        game.runFrame();
        OrbitModel model = (OrbitModel) renderer.getMainModel();
        assertEquals((float) Math.toRadians(30.0), model.head.rotateAngleY, 1e-4F);
        assertEquals((float) Math.toRadians(10.0), model.head.rotateAngleX, 1e-4F);
    }

    @Test
    void theCatModelKeepsItsPartsInLineAndItsLegsApartStandingAndSitting() throws ReflectiveOperationException {
        TameableMob cat = inView(world -> new TameableMob(world, "Ozelot"));
        // A fresh CreatureModel is posed directly through setLivingAnimations with no frame, so
        // only the sitting flag changes between the two poses.
        CreatureModel model = new CreatureModel();
        model.setLivingAnimations(cat, 0.0F, 0.0F, 0.0F);
        ModelPart body = (ModelPart) field(model, "body"), left = (ModelPart) field(model, "leftLeg"), right = (ModelPart) field(model, "rightLeg");
        assertEquals(0.0F, body.rotationPointX);
        assertEquals(-10.0F, body.rotationPointZ);
        // The left leg sits 2.4 units toward negative x from the right leg, and the gap is the
        // same standing and sitting.
        assertEquals(-2.4F, left.rotationPointX - right.rotationPointX, 1e-5F);
        cat.setSitting(true);
        model.setLivingAnimations(cat, 0.0F, 0.0F, 0.0F);
        // Sitting moves the body from z -10 to -5 and the left leg to z -7.
        assertEquals(-5.0F, body.rotationPointZ);
        assertEquals(-7.0F, left.rotationPointZ);
        assertEquals(-2.4F, left.rotationPointX - right.rotationPointX, 1e-5F, "sitting, the legs stay apart");
    }

    @Test
    void theWithersSideHeadsTurnToThePlayerItSees() throws ReflectiveOperationException {
        Wither wither = inView(Wither::new);
        LivingRenderer<Wither> renderer = (LivingRenderer<Wither>) game.getRenderView().<Wither>getEntityRenderObject(wither);
        assertSame(WitherRenderer.class, renderer.getClass());
        game.runTick();
        game.runFrame();
        ModelPart[] heads = (ModelPart[]) field(renderer.getMainModel(), "orbs");
        // Yaw toward the player from atan2 of the z and x offsets, less 90 degrees; with the
        // player 4 blocks toward -x and level in z, atan2 gives 180 and toPlayer is 90.
        float toPlayer = (float) Math.toDegrees(Math.atan2(GameClient.player.posZ - wither.posZ, GameClient.player.posX - wither.posX)) - 90.0F;
        assertEquals(toPlayer, wither.getSegmentX(0), 1e-3F);
        // The side head's turn is that yaw less originX, in radians, and heads 1 and 2 must agree.
        assertEquals((float) Math.toRadians(toPlayer - wither.originX), heads[1].rotateAngleY, 1e-4F);
        assertEquals(heads[1].rotateAngleY, heads[2].rotateAngleY, 1e-6F);
        assertTrue(heads[1].rotateAngleX > 0.0F, "the player's eyes are below its heads: it looks down");
    }
}
