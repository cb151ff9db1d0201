/*
 * Callback receiving the acting player and a float saturation value.
 */
package game.core.entity;

import game.core.entity.player.Player;

public interface MobAction {
  void perform(Player player, float saturation);
}
