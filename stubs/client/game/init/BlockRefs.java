// Stand-in for the block registry's blocks under the name the variant biome reads them by (client.game.init.Blocks).
package client.game.init;

/**
 * Adds nothing to Blocks.
 */
public class BlockRefs extends Blocks {
}
