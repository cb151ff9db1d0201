package game.core.entity;

/**
 * It has one abstract method, so a lambda or method reference can implement it.
 */
public interface MobAction {
  void perform(TargetEntity player, float saturation);
}
