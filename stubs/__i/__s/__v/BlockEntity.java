// Stand-in: the tile entity under the name a compiled section lists the ones it draws (TileEntity's base).
package __i.__s.__v;

public abstract class BlockEntity {
}
