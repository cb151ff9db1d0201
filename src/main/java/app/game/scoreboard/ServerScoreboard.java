/*
 * Extends the scoreboard so that changes to scores, objectives, display slots and teams also go
 * out as packets to connected players and flag the attached save data dirty. Objectives reach
 * players only when they are put in a display slot: at that point the definition, its slots and
 * its sorted scores are sent together, and once no slot shows the objective it is withdrawn.
 * trackedObjectives records which objectives players currently know, and score and
 * objective-change packets are sent only for those. Each override updates the base state through
 * super before it sends packets.
 */
package app.game.scoreboard;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.game.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S3BPacketScoreboardObjective;
import net.minecraft.network.play.server.S3CPacketUpdateScore;
import net.minecraft.network.play.server.S3DPacketDisplayScoreboard;
import net.minecraft.network.play.server.S3EPacketTeams;
import net.minecraft.server.MinecraftServer;

public class ServerScoreboard extends Scoreboard {
   private final MinecraftServer server;
   // Objectives whose state has been sent to all players
   private final Set<ScoreObjective> trackedObjectives = Sets.newHashSet();
   /**
    * Optional: until setSaveData is called, markSaveDataDirty does nothing.
    */
   private ScoreboardSaveData saveData;

   public ServerScoreboard(MinecraftServer server) {
      this.server = server;
   }

   @Override
   public void onScoreUpdated(Score score) {
      super.onScoreUpdated(score);
      // Scores of untracked objectives are not sent here; players receive them later inside
      // getCreatePackets when the objective is first displayed.
      if(this.trackedObjectives.contains(score.getObjective())) {
         this.server.getConfigurationManager().sendPacketToAllPlayers(new S3CPacketUpdateScore(score));
      }

      this.markSaveDataDirty();
   }

   @Override
   public void removeEntity(String name) {
      super.removeEntity(name);
      // Unlike a single score update, this removal is sent to all players without checking
      // trackedObjectives.
      this.server.getConfigurationManager().sendPacketToAllPlayers(new S3CPacketUpdateScore(name));
      this.markSaveDataDirty();
   }

   @Override
   public void removeObjectiveFromEntity(String name, ScoreObjective objective) {
      super.removeObjectiveFromEntity(name, objective);
      this.server.getConfigurationManager().sendPacketToAllPlayers(new S3CPacketUpdateScore(name, objective));
      this.markSaveDataDirty();
   }

   @Override
   public void setDisplayObjective(int slot, ScoreObjective objective) {
      // Read before super replaces it, so the previous occupant of the slot can be compared
      // afterwards.
      ScoreObjective scoreobjective = this.getObjectiveInDisplaySlot(slot);
      super.setDisplayObjective(slot, objective);
      if(scoreobjective != objective && scoreobjective != null) {
         // If the displaced objective still fills another slot, it stays tracked and only a
         // display packet for this slot is sent; otherwise broadcastRemoveObjective withdraws it
         // from players and untracks it.
         if(this.countDisplaySlots(scoreobjective) > 0) {
            this.server.getConfigurationManager().sendPacketToAllPlayers(new S3DPacketDisplayScoreboard(slot, objective));
         } else {
            this.broadcastRemoveObjective(scoreobjective);
         }
      }

      if(objective != null) {
         // A tracked objective only needs the new slot assignment. An unknown one gets the full
         // create packets, which already list this slot because super has just set it.
         if(this.trackedObjectives.contains(objective)) {
            this.server.getConfigurationManager().sendPacketToAllPlayers(new S3DPacketDisplayScoreboard(slot, objective));
         } else {
            this.broadcastObjective(objective);
         }
      }

      this.markSaveDataDirty();
   }

   @Override
   public boolean addPlayerToTeam(String player, String teamName) {
      // The team packet and the dirty flag follow only a successful add; a failed add returns
      // false and sends nothing.
      if(super.addPlayerToTeam(player, teamName)) {
         ScorePlayerTeam scoreplayerteam = this.getTeam(teamName);
         this.server.getConfigurationManager().sendPacketToAllPlayers(new S3EPacketTeams(scoreplayerteam, Arrays.asList(new String[]{player}), 3));
         this.markSaveDataDirty();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void removePlayerFromTeam(String player, ScorePlayerTeam team) {
      super.removePlayerFromTeam(player, team);
      this.server.getConfigurationManager().sendPacketToAllPlayers(new S3EPacketTeams(team, Arrays.asList(new String[]{player}), 4));
      this.markSaveDataDirty();
   }

   @Override
   public void onScoreObjectiveAdded(ScoreObjective objective) {
      super.onScoreObjectiveAdded(objective);
      this.markSaveDataDirty();
   }

   @Override
   public void onScoreObjectiveChanged(ScoreObjective objective) {
      super.onScoreObjectiveChanged(objective);
      if(this.trackedObjectives.contains(objective)) {
         this.server.getConfigurationManager().sendPacketToAllPlayers(new S3BPacketScoreboardObjective(objective, 2));
      }

      this.markSaveDataDirty();
   }

   @Override
   public void onScoreObjectiveRemoved(ScoreObjective objective) {
      super.onScoreObjectiveRemoved(objective);
      // Only tracked objectives were ever sent to players, so only they need a removal broadcast.
      if(this.trackedObjectives.contains(objective)) {
         this.broadcastRemoveObjective(objective);
      }

      this.markSaveDataDirty();
   }

   @Override
   public void onTeamAdded(ScorePlayerTeam team) {
      super.onTeamAdded(team);
      this.server.getConfigurationManager().sendPacketToAllPlayers(new S3EPacketTeams(team, 0));
      this.markSaveDataDirty();
   }

   @Override
   public void onTeamRemoved(ScorePlayerTeam team) {
      super.onTeamRemoved(team);
      this.server.getConfigurationManager().sendPacketToAllPlayers(new S3EPacketTeams(team, 1));
      this.markSaveDataDirty();
   }

   @Override
   public void onTeamChanged(ScorePlayerTeam team) {
      super.onTeamChanged(team);
      this.server.getConfigurationManager().sendPacketToAllPlayers(new S3EPacketTeams(team, 2));
      this.markSaveDataDirty();
   }

   public void setSaveData(ScoreboardSaveData data) {
      this.saveData = data;
   }

   /**
    * The null check means changes made before setSaveData are not recorded.
    */
   protected void markSaveDataDirty() {
      if(this.saveData != null) {
         this.saveData.markDirty();
      }

   }

   /**
    * The objective definition is added first, then one display packet for each slot from 0 to 18
    * that holds this exact instance, then its scores, so that the definition comes before the
    * packets that refer to it.
    */
   public List<Packet> getCreatePackets(ScoreObjective objective) {
      List<Packet> arraylist = Lists.newArrayList();
      arraylist.add(new S3BPacketScoreboardObjective(objective, 0));

      // Check every display slot for this objective
      for(int i = 0; i < 19; ++i) {
         if(this.getObjectiveInDisplaySlot(i) == objective) {
            arraylist.add(new S3DPacketDisplayScoreboard(i, objective));
         }
      }

      for(Score score : this.getSortedScores(objective)) {
         arraylist.add(new S3CPacketUpdateScore(score));
      }

      return arraylist;
   }

   public void broadcastObjective(ScoreObjective objective) {
      List<Packet> list = this.getCreatePackets(objective);

      // Each player from the list returned by func_181057_v receives every packet directly on its
      // connection, in list order.
      for(EntityPlayerMP entityplayermp : (List<EntityPlayerMP>) this.server.getConfigurationManager().func_181057_v()) {
         for(Packet packet : list) {
            entityplayermp.playerConnection.sendPacket(packet);
         }
      }

      // Marked as tracked only after sending, so that later score and change updates for this
      // objective are broadcast.
      this.trackedObjectives.add(objective);
   }

   /**
    * Unlike getCreatePackets, no score packets are added; the list is the removal packet plus one
    * display packet for each slot still holding the objective.
    */
   public List<Packet> getRemovePackets(ScoreObjective objective) {
      List<Packet> arraylist = Lists.newArrayList();
      arraylist.add(new S3BPacketScoreboardObjective(objective, 1));

      for(int i = 0; i < 19; ++i) {
         if(this.getObjectiveInDisplaySlot(i) == objective) {
            arraylist.add(new S3DPacketDisplayScoreboard(i, objective));
         }
      }

      return arraylist;
   }

   public void broadcastRemoveObjective(ScoreObjective objective) {
      List<Packet> list = this.getRemovePackets(objective);

      for(EntityPlayerMP entityplayermp : (List<EntityPlayerMP>) this.server.getConfigurationManager().func_181057_v()) {
         for(Packet packet : list) {
            entityplayermp.playerConnection.sendPacket(packet);
         }
      }

      // Once untracked, onScoreUpdated and onScoreObjectiveChanged stop broadcasting for this
      // objective until it is displayed again.
      this.trackedObjectives.remove(objective);
   }

   /**
    * Counts the slots from 0 to 18 that hold this exact instance, compared by identity.
    * setDisplayObjective uses a result of 0 to decide that the objective should be withdrawn from
    * players.
    */
   public int countDisplaySlots(ScoreObjective objective) {
      int i = 0;

      for(int j = 0; j < 19; ++j) {
         if(this.getObjectiveInDisplaySlot(j) == objective) {
            ++i;
         }
      }

      return i;
   }
}
