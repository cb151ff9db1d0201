package client.main.module;

/**
 * Constant order sets ordinal() and the order values() iterates in.
 */
public enum ModuleCategory {
   COMBAT,
   MOVEMENT,
   RENDER,
   PLAYER,
   WORLD;
}
