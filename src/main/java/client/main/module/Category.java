/*
 * Groups a Module is assigned to when it is constructed.
 */
package client.main.module;

public enum Category {
   COMBAT,
   MOVEMENT,
   RENDER,
   PLAYER,
   WORLD,
   MISC;
}
