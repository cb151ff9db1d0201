/*
 * Builds a criteria named from a prefix joined to a color's formatted name and registers it in
 * INSTANCES under that name when constructed; its computed score is 0, it is writable and renders
 * as an integer.
 */
package app.game.scoreboard;

import java.util.List;

import game.core.util.TextColor;
import game.core.entity.player.Player;

public class ColoredCriteria implements ObjectiveCriteria {
   private final String name;

   public ColoredCriteria(String prefix, TextColor format) {
      // For example, prefix "team." with a color whose formatted name is "red" yields the name
      // "team.red".
      this.name = prefix + format.getFormattedName();
      INSTANCES.put(this.name, this);
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public int computeScore(List<Player> players) {
      return 0;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public ObjectiveCriteria.RenderType getRenderType() {
      return ObjectiveCriteria.RenderType.INTEGER;
   }
}
