/*
 * Scores a list of players by averaging health plus absorption and rounding up, and marks the
 * criteria as read-only and drawn as hearts.
 */
package app.game.scoreboard;

import java.util.List;

import game.core.util.MathUtil;
import game.core.entity.player.Player;

public class HealthCriteria extends ScoreCriteria {
   public HealthCriteria(String name) {
      super(name);
   }

   @Override
   public int computeScore(List<Player> players) {
      float f = 0.0F;

      for(Player entityplayer : players) {
         f += entityplayer.getHealth() + entityplayer.getAbsorptionAmount();
      }

      // Average over all players
      if(players.size() > 0) {
         f /= (float)players.size();
      }

      // Rounds up: totals of 20 and 15.5 over two players average 17.75 and score 18, while an
      // empty list skips the division and scores 0.
      return MathUtil.ceilToInt(f);
   }

   @Override
   public boolean isReadOnly() {
      return true;
   }

   @Override
   public ObjectiveCriteria.RenderType getRenderType() {
      return ObjectiveCriteria.RenderType.HEARTS;
   }
}
