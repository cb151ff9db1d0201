// Stand-in for the game's rotation of a model element (none is given: the element stands as it is).
package net.minecraft.client.renderer.block.model;

/**
 * Holds no origin, axis or angle.
 */
public class BlockPartRotation {
}
