/*
 * A tile entity adding no state or behaviour beyond its base.
 */
package app.game.tileentity;

public class TileEntityPlaceholder extends TileEntity
{
}
