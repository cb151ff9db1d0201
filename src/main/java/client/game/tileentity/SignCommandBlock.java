/*
 * A sign tile entity that keeps four text lines, saves them to NBT as JSON, restores them, and
 * runs the run-command click events in those lines for a player. readFromNbt parses each saved
 * line and resolves it through a fixed "Sign" sender at the sign's position. A line that fails to
 * parse or process is kept as plain or unprocessed text. Command statistics live in one helper
 * that is saved and loaded with the lines and updated when executed commands report stats.
 */
package client.game.tileentity;

import app.core.text.TextComponent;
import app.game.tileentity.TileEntity;
import client.game.command.CommandStats;
import client.game.util.ComponentProcessor;
import game.common.command.CommandException;
import game.common.command.CommandSender;
import game.common.event.ClickEvent;
import game.common.util.TranslatedMessage.Style;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Vec3;
import game.core.world.World;

import com.google.gson.JsonParseException;

import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S33PacketUpdateSign;
import net.minecraft.server.MinecraftServer;

public class SignCommandBlock extends TileEntity {
   /**
    * The constructor fills four empty components; the save, load and packet code index slots 0 to
    * 3 directly.
    */
   public final TextComponent[] lines;
   public int selectedLine;
   private boolean enabled;
   private Player editor;
   private final CommandStats helper = new CommandStats();

   public SignCommandBlock() {
      this.lines = new TextComponent[]{new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};
      this.selectedLine = -1;
      this.enabled = true;
   }

   @Override
   public void writeToNbt(CompoundTag tag) {
      super.writeToNbt(tag);

      // Slot i is stored under a one-based key, so lines[0] becomes "Text1"; readFromNbt uses the
      // same keys.
      for(int i = 0; i < 4; ++i) {
         String text = TextComponent.Serializer.toJson(this.lines[i]);
         tag.setString("Text" + (i + 1), text);
      }

      // Stats share the tag with the text keys, and readFromNbt reads them back through readFrom.
      this.helper.writeTo(tag);
   }

   @Override
   public void readFromNbt(CompoundTag tag) {
      // A loaded sign starts disabled, and the flag is cleared before the superclass reads the
      // tag.
      this.enabled = false;
      super.readFromNbt(tag);
      // This sender passes every permission check, drops messages, sends no feedback and has no
      // entity, so resolution depends only on the sign's position and world.
      CommandSender wrapper = new CommandSender() {
         public String getName() {
            return "Sign";
         }

         public TextComponent getDisplayName() {
            return new TextComponent(this.getName());
         }

         public void sendMessage(TextComponent message) {
         }

         public boolean canUseCommand(int level, String name) {
            return true;
         }

         public BlockPos getPosition() {
            return SignCommandBlock.this.pos;
         }

         public Vec3 getPositionVector() {
            return new Vec3(SignCommandBlock.this.pos.getX() + 0.5D, SignCommandBlock.this.pos.getY() + 0.5D, SignCommandBlock.this.pos.getZ() + 0.5D);
         }

         public World getWorld() {
            return SignCommandBlock.this.world;
         }

         public Entity getEntity() {
            return null;
         }

         public boolean sendsFeedback() {
            return false;
         }

         public void setCommandStat(CommandStats.Type type, int amount) {
         }
      };

      for(int i = 0; i < 4; ++i) {
         String text = tag.getString("Text" + (i + 1));

         try {
            TextComponent component = TextComponent.Serializer.fromJson(text);

            // Process each line through the sign's command sender; keep the unprocessed line on failure
            try {
               this.lines[i] = ComponentProcessor.process(wrapper, component, null);
            } catch (CommandException processingError) {
               this.lines[i] = component;
            }
         } catch (JsonParseException parseError) {
            // Text that is not valid JSON is kept verbatim as a literal line.
            this.lines[i] = new TextComponent(text);
         }
      }

      this.helper.readFrom(tag);
   }

   @Override
   public Packet getUpdatePacket() {
      // The packet gets its own array, so later replacing an entry of lines does not change it,
      // though the components themselves are shared.
      TextComponent[] copy = new TextComponent[4];
      System.arraycopy(this.lines, 0, copy, 0, 4);
      return new S33PacketUpdateSign(this.world, this.pos, copy);
   }

   @Override
   public boolean onlyOpsCanSetNbt() {
      return true;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      // Disabling also forgets the editor, so a disabled sign keeps no player reference.
      if (!this.enabled) {
         this.editor = null;
      }

   }

   public void setEditor(Player editor) {
      this.editor = editor;
   }

   public Player getEditor() {
      return this.editor;
   }

   public boolean runSignCommands(Player source) {
      // Commands run under the player's name, entity and world but at the sign's position, and the
      // result of each command is ignored.
      CommandSender wrapper = new CommandSender() {
         public String getName() {
            return source.getName();
         }

         public TextComponent getDisplayName() {
            return source.getDisplayName();
         }

         public void sendMessage(TextComponent message) {
         }

         // Commands from signs run with at most permission level 2
         public boolean canUseCommand(int level, String name) {
            // Levels 0, 1 and 2 pass, and 3 or higher is refused, whatever the command name.
            if (level <= 2) {
               return true;
            }
            return false;
         }

         public BlockPos getPosition() {
            return SignCommandBlock.this.pos;
         }

         public Vec3 getPositionVector() {
            // The block centre is used, so pos (10, 64, -3) gives (10.5, 64.5, -2.5).
            return new Vec3(SignCommandBlock.this.pos.getX() + 0.5D, SignCommandBlock.this.pos.getY() + 0.5D, SignCommandBlock.this.pos.getZ() + 0.5D);
         }

         public World getWorld() {
            return source.getWorld();
         }

         public Entity getEntity() {
            return source;
         }

         public boolean sendsFeedback() {
            return false;
         }

         public void setCommandStat(CommandStats.Type type, int amount) {
            // Stats reported by executed commands go to the shared helper, which writeToNbt saves.
            SignCommandBlock.this.helper.update(this, type, amount);
         }
      };

      // Lines are checked in order from 0, null lines are skipped, and only RUN_COMMAND click
      // actions are executed.
      for(int i = 0; i < this.lines.length; ++i) {
         Style line = this.lines[i] == null ? null : this.lines[i].getStyle();
         if (line != null && line.getClickEvent() != null) {
            ClickEvent command = line.getClickEvent();
            if (command.getAction() == ClickEvent.Action.RUN_COMMAND) {
               MinecraftServer.getServer().getCommandManager().executeCommand(wrapper, command.getValue());
            }
         }
      }

      // The result is true whether or not any line held a command.
      return true;
   }

   public CommandStats getHelper() {
      return this.helper;
   }
}
