/*
 * Adds no members to Located; Entity builds on it.
 */
package app.game.behavior;

public interface Placed extends Located { }
