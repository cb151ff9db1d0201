/*
 * Base class for toggleable features: subclasses override the empty onEnable, onDisable,
 * onStateChange and onLoad hooks, and toggle, setEnabled or applyState drive them. applyState is
 * the single place where the enabled flag changes, where the module is registered with or removed
 * from the EventManager, and where the chat message, notification and cached label width are
 * produced. The helpers at the end move or push the client's player along a yaw heading.
 */
package client.main.module;

import client.main.Client;
import client.core.Setting;
import client.main.chat.ModuleChatStyles;
import client.main.util.ChatMessages;

import com.darkmagician6.eventapi.EventManager;

import game.core.api.named.NamedElement;
import game.core.client.GameClient;
import game.core.text.TextUtil;
import game.core.text.ValueFormat;

import mod.core.ui.Notification;

import java.util.Iterator;

public class Module implements NamedElement {
   /**
    * Shared game client handle, used here for its font renderer when measuring the name.
    */
   public GameClient mc = GameClient.getInstance();
   /**
    * Static, so setting it silences the toggle chat message for every module at once.
    */
   public static boolean suppressChat = false;
   public Setting displaySetting;
   private String name;
   private String description;
   private int keyCode;
   private boolean enabled;
   private int width;
   private int sortIndex;
   private Category category;
   public String suffix = "";
   public boolean expanded;
   public boolean showInHud;
   public boolean hidden;
   public float scale;
   public float displayOffset;
   public double hoverAnim;
   public double arrowAngle;
   public double posX = 0.0D;
   public double posY = 0.0D;
   public double posZ = 0.0D;
   public int[] position;

   public Module(String name, Category category) {
      this.name = name;
      // Starts at -1 until setKey assigns a key code.
      this.keyCode = -1;
      this.category = category;
      this.position = new int[2];
   }

   public String getSuffix() {
      return this.suffix;
   }

   public void setSuffix(String value) {
      // Calling toString makes a null value throw here. An empty value clears the suffix; anything
      // else gets the ValueFormat prefix and formatting codes around it.
      String text = value.toString();
      if (text.isEmpty()) {
         this.suffix = text;
      } else {
         this.suffix = String.format("§7§f %s§7", ValueFormat.prefix + value);
      }

   }

   public void onEnable() {
   }

   public void onDisable() {
   }

   public void onStateChange() {
   }

   public void onLoad() {
   }

   public void toggle() {
      // Any exception from the hooks, event registration or config save is printed and swallowed,
      // so the enabled flag may already have changed when it fails.
      try {
         if (this.isEnabled()) {
            this.setEnabled(false);
         } else {
            this.setEnabled(true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public String getDisplayValue() {
      if (this.displaySetting == null) {
         return "";
      } else {
         // Enum settings show the name at their current index; other settings show their number as
         // text.
         return this.displaySetting.enumMode ? this.displaySetting.getEnumName(this.displaySetting.getEnumIndex()) : String.valueOf((Object)this.displaySetting.getNumberValue());
      }
   }

   public void setEnabled(boolean enabled) {
      // Passes save=false and then saves itself, so the config is written once per call.
      this.applyState(enabled, false);
      Client.instance.config.save();
   }

   public void applyState(boolean enabled, boolean save) {
      // The flag changes and onStateChange runs before any other step, so that hook already sees
      // the new state.
      this.enabled = enabled;
      this.onStateChange();
      if (enabled) {
         // Without a loaded world no chat message, notification or onEnable call happens, but the
         // event registration below still runs.
         if (GameClient.world != null) {
            // The message is skipped when either Client.chatEnabled or the static suppressChat is
            // true.
            if (!Client.chatEnabled && !suppressChat) {
               ChatMessages.send(this.getName() + "§a Enabled", ModuleChatStyles.ToggleStyle.enabled);
            }

            this.onEnable();
            Client.instance.notifications.add(new Notification(this.getName() + " Enabled", Notification.NotificationType.SUCCESS));
         }

         EventManager.register(this);
         // Width is the pixel width of the formatted name plus 5, recomputed on every state
         // change.
         this.width = this.mc.fontRenderer.getStringWidth(TextUtil.formatName(this.getName())) + 5;
      } else {
         if (GameClient.world != null) {
            if (!Client.chatEnabled && !suppressChat) {
               ChatMessages.send(this.getName() + "§c Disabled", ModuleChatStyles.ToggleStyle.disabled);
            }

            this.onDisable();
            Client.instance.notifications.add(new Notification(this.getName() + " Disabled", Notification.NotificationType.ERROR));
         }

         EventManager.unregister(this);
         this.width = this.mc.fontRenderer.getStringWidth(TextUtil.formatName(this.getName())) + 5;
      }

      // Only callers passing true write the config here; setEnabled saves on its own.
      if (save) {
         Client.instance.config.save();
      }

   }

   public String getName() {
      return this.name;
   }

   public void setSortIndex(int sortIndex) {
      this.sortIndex = sortIndex;
   }

   public int getKey() {
      return this.keyCode;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public Category getCategory() {
      return this.category;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setKey(int keyCode) {
      this.keyCode = keyCode;
   }

   // Setting keys start with the owning module's name followed by '_'.
   public boolean hasSettings() {
      Iterator iterator = Setting.settings.iterator();

      String owner;
      Setting setting;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         setting = (Setting)iterator.next();
         // A key with no underscore is compared whole; matching ignores case, and the first match
         // returns true.
         owner = setting.getKey().split("_")[0];
      } while(!owner.equalsIgnoreCase(this.getName()));

      return true;
   }

   public void setPositionRelative(float yaw, float distance, float heightOffset) {
      // Heading from yaw is x = -sin, z = cos. For yaw 90 and distance 2, offsetX is -2 and
      // offsetZ is about 0, so the player lands 2 units toward negative x.
      double offsetX = -Math.sin(Math.toRadians((double)yaw)) * (double)distance;
      double offsetZ = Math.cos(Math.toRadians((double)yaw)) * (double)distance;
      double offsetY = (double)heightOffset;
      // Sets an absolute position built from the player's current coordinates, leaving motion
      // unchanged.
      GameClient.player.setPosition(offsetX + GameClient.player.posX, offsetY + GameClient.player.posY, offsetZ + GameClient.player.posZ);
   }

   public void setMotion(float yaw, float speed, float motionY) {
      double motionX = -Math.sin(Math.toRadians((double)yaw)) * (double)speed;
      double motionZ = Math.cos(Math.toRadians((double)yaw)) * (double)speed;
      GameClient.player.motionX = motionX;
      // Vertical motion is replaced with the given value, not added to.
      GameClient.player.motionY = (double)motionY;
      GameClient.player.motionZ = motionZ;
   }

   /**
    * Same heading as setMotion, but motionY is left untouched.
    */
   public void setHorizontalMotion(float yaw, float speed) {
      double motionX = -Math.sin(Math.toRadians((double)yaw)) * (double)speed;
      double motionZ = Math.cos(Math.toRadians((double)yaw)) * (double)speed;
      GameClient.player.motionX = motionX;
      GameClient.player.motionZ = motionZ;
   }

   public int getWidth() {
      return this.width;
   }

   public void setWidth(int width) {
      this.width = width;
   }
}
