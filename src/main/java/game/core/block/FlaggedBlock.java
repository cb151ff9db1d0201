/*
 * Specializes FlaggedBase so this block always reports being a normal cube.
 */
package game.core.block;

public class FlaggedBlock extends FlaggedBase {
    @Override
    public boolean isNormalCube() {
        return true;
    }
}
