/*
 * Draws player entities with a PlayerModel, either wide-armed or small-armed, and adds armor,
 * held-item, particle, ears, cape and custom-head layers on top. doRender fires pre and post
 * events, then, when the entity passes its check, sets which model parts show from the player's
 * state and hands off to the living-entity renderer. That same visibility setup also feeds the
 * single-arm renderers, which reset pose fields and draw one arm. Sleeping players that are alive
 * get a bed offset and bed rotation instead of the normal placement and corpse rotation.
 */
package net.minecraft.client.renderer.entity;

import client.event.render.RenderPlayerPostEvent;
import client.event.render.RenderPlayerPreEvent;
import com.darkmagician6.eventapi.EventManager;
import game.core.entity.player.Player;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.client.entity.LocalPlayer;
import net.minecraft.client.model.PlayerModel;
import game.core.client.render.GlStateManager;
import net.minecraft.client.renderer.entity.layers.ArmorLayer;
import game.engine.client.render.entity.layer.ParticleSpawner;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.EarsLayer;
import game.core.client.render.entity.layer.HeldItemRenderer;
import game.core.client.render.entity.layers.LayerRenderer;
import net.minecraft.entity.player.PlayerModelPart;
import client.game.item.ItemStack;
import __i.__s.__i.ItemActions;
import app.game.scoreboard.Score;
import app.game.scoreboard.ScoreObjective;
import app.game.scoreboard.Scoreboard;
import game.core.util.ResourceLocation;

public class PlayerRenderer<ClientPlayer extends Player> extends LivingRenderer<ClientPlayer>
{
  /**
   * Chosen at construction and passed to PlayerModel to pick the arm geometry.
   */
  private boolean smallArms;

  public PlayerRenderer(RenderManager renderManager) {
    this(renderManager, false);
  }

  public PlayerRenderer(RenderManager renderManager, boolean smallArms)
  {
    // The 0.5F goes to the living renderer along with a model built with no extra inflation.
    super(renderManager, new PlayerModel(0.0F, smallArms), 0.5F);
    this.smallArms = smallArms;
    addLayer((LayerRenderer)new ArmorLayer(this));
    addLayer((LayerRenderer)new HeldItemRenderer(this));
    addLayer((LayerRenderer)new ParticleSpawner(this));
    addLayer((LayerRenderer)new EarsLayer(this));
    addLayer((LayerRenderer)new CapeLayer(this));
    // This layer gets the head part rather than the renderer, so it works from the head's
    // transform.
    addLayer((LayerRenderer)new CustomHeadLayer(getMainModel().head));
  }

  @Override
  public PlayerModel getMainModel()
  {
    // The cast holds because the constructor always gives the superclass a PlayerModel.
    return (PlayerModel)super.getMainModel();
  }

  // Fires the pre/post render events around the player render.
  @Override
  public void doRender(ClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    RenderPlayerPreEvent event = new RenderPlayerPreEvent();
    EventManager.call(event);

    // Both events fire even when this check skips the body render.
    if ((!entity.isUser()) || (renderManager.livingPlayer == entity))
    {
      double renderY = y;

      // Sneaking players other than the LocalPlayer are drawn 0.125 lower; the local player gets
      // no such drop.
      if ((entity.isSneaking()) && (!(entity instanceof LocalPlayer)))
      {
        renderY = y - 0.125D;
      }

      setModelVisibilities(entity);
      super.doRender(entity, x, renderY, z, entityYaw, partialTicks);
    }

    RenderPlayerPostEvent evt = new RenderPlayerPostEvent();
    EventManager.call(evt);
  }

  private void setModelVisibilities(ClientPlayer player)
  {
    PlayerModel model = getMainModel();

    if (player.isSpectator())
    {
      // Spectators hide every part and then show only the head and its hat overlay.
      model.setVisible(false);
      model.head.showModel = true;
      model.headwear.showModel = true;
    }
    else
    {
      ItemStack heldStack = player.inventory.getCurrentItem();
      model.setVisible(true);
      // Each overlay part follows the matching skin-part setting on the player.
      model.headwear.showModel = player.isWearing(PlayerModelPart.HAT);
      model.bodyWear.showModel = player.isWearing(PlayerModelPart.JACKET);
      model.leftLegWear.showModel = player.isWearing(PlayerModelPart.LEFT_PANTS_LEG);
      model.rightLegWear.showModel = player.isWearing(PlayerModelPart.RIGHT_PANTS_LEG);
      model.leftArmWear.showModel = player.isWearing(PlayerModelPart.LEFT_SLEEVE);
      model.rightArmWear.showModel = player.isWearing(PlayerModelPart.RIGHT_SLEEVE);
      // The left-hand pose is always reset, so only the right hand's pose reflects the held item.
      model.heldItemLeft = 0;
      model.aimedBow = false;
      model.isSneak = player.isSneaking();

      if (heldStack == null)
      {
        model.heldItemRight = 0;
      }
      else
      {
        // Holding anything gives pose 1, and a BLOCK use action in progress raises it to 3; a BOW
        // action keeps 1 but sets the aimed-bow flag.
        model.heldItemRight = 1;

        if (player.getItemInUseCount() > 0)
        {
          ItemActions action = heldStack.getItemUseAction();

          if (action == ItemActions.BLOCK)
          {
            model.heldItemRight = 3;
          }
          else if (action == ItemActions.BOW)
          {
            model.aimedBow = true;
          }
        }
      }
    }
  }

  @Override
  protected ResourceLocation getEntityTexture(ClientPlayer player)
  {
    return player.getLocationSkin();
  }

  @Override
  public void transformHeldFull3DItemLayer()
  {
    // Lifts full-3D held items by 0.1875, which is 3/16 of a unit.
    GlStateManager.translate(0.0F, 0.1875F, 0.0F);
  }

  @Override
  protected void preRenderCallback(ClientPlayer player, float partialTicks)
  {
    // Shrinks the whole model to 15/16 of its size before it is drawn.
    float scale = 0.9375F;
    GlStateManager.scale(scale, scale, scale);
  }

  // Draws the score of the below-name objective above the name tag when the player is close enough.
  @Override
  protected void renderOffsetLivingLabel(ClientPlayer entity, double x, double y, double z, String label, float scale, double distanceSq)
  {
    // The check uses squared distance, so the score line shows only within 10 units.
    if (distanceSq < 100.0D)
    {
      Scoreboard scoreboard = entity.getWorldScoreboard();
      ScoreObjective objective = scoreboard.getObjectiveInDisplaySlot(2);

      if (objective != null)
      {
        Score score = scoreboard.getValueFromObjective(entity.getName(), objective);
        renderLivingLabel(entity, score.getScorePoints() + " " + objective.getDisplayName(), x, y, z, 64);
        // Moves the normal label up by 1.15 font heights times the scale, so it sits above the
        // score line rather than overlapping it.
        y += getFontRenderer().fontHeight * 1.15F * scale;
      }
    }

    super.renderOffsetLivingLabel(entity, x, y, z, label, scale, distanceSq);
  }

  public void renderRightArm(ClientPlayer player)
  {
    float brightness = 1.0F;
    GlStateManager.color(brightness, brightness, brightness);
    PlayerModel model = getMainModel();
    // Visibility is set first so sleeves match the player; it also sets isSneak from the player,
    // so isSneak is cleared after it.
    setModelVisibilities(player);
    model.swingProgress = 0.0F;
    model.isSneak = false;
    // All motion inputs are zero, giving a neutral pose, and 0.0625 is the 1/16 model scale.
    model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
    model.renderRightArm();
  }

  public void renderLeftArm(ClientPlayer player)
  {
    float brightness = 1.0F;
    GlStateManager.color(brightness, brightness, brightness);
    PlayerModel model = getMainModel();
    setModelVisibilities(player);
    model.isSneak = false;
    model.swingProgress = 0.0F;
    model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
    model.renderLeftArm();
  }

  @Override
  protected void renderLivingAt(ClientPlayer player, double x, double y, double z)
  {
    if ((player.isEntityAlive()) && (player.isPlayerSleeping()))
    {
      // Only a sleeping, living player is moved by its render offsets; a dead player uses the
      // plain position.
      super.renderLivingAt(player, x + player.renderOffsetX, y + player.renderOffsetY, z + player.renderOffsetZ);
    }
    else
    {
      super.renderLivingAt(player, x, y, z);
    }
  }

  @Override
  protected void rotateCorpse(ClientPlayer player, float ageInTicks, float rotationYaw, float partialTicks)
  {
    if ((player.isEntityAlive()) && (player.isPlayerSleeping()))
    {
      // Turns the player to face the bed, tips the player on its side by the death rotation, and
      // then adds a fixed 270-degree turn about the vertical axis.
      GlStateManager.rotate(player.getBedOrientationInDegrees(), 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(getDeathMaxRotation(player), 0.0F, 0.0F, 1.0F);
      GlStateManager.rotate(270.0F, 0.0F, 1.0F, 0.0F);
    }
    else
    {
      super.rotateCorpse(player, ageInTicks, rotationYaw, partialTicks);
    }
  }
}
