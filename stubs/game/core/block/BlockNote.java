// Stand-in for the game's note block: it keeps a TileEntityNoteBlock; a right click raises the note
// and sounds it, a rising redstone signal sounds it, and the block event plays the note's sound
// and spawns a note particle above it (its colour from the note).
package game.core.block;

import app.game.tileentity.TileEntityNoteBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.ParticleType;
import game.core.world.World;

public class BlockNote extends TileBlock {
    private static final String[] INSTRUMENTS = {"harp", "bd", "snare", "hat", "bassattack"};

    public BlockNote(Material material) {
        super(material, TileEntityNoteBlock::new);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        super.neighborChanged(world, pos, state, neighbor);
        boolean powered = world.isBlockPowered(pos);
        if (world.getTileEntity(pos) instanceof TileEntityNoteBlock note && note.powered != powered) {
            if (powered) {
                note.updateRedstone(world, pos);
            }
            note.powered = powered;
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.getTileEntity(pos) instanceof TileEntityNoteBlock note) {
            note.incrementNote();
            note.updateRedstone(world, pos);
        }
        return true;
    }

    @Override
    public boolean onBlockEventReceived(World world, BlockPos pos, BlockState state, int id, int param) {
        float pitch = (float) Math.pow(2.0D, (double) (param - 12) / 12.0D);
        String instrument = INSTRUMENTS[id >= 0 && id < INSTRUMENTS.length ? id : 0];
        world.playSoundEffect(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, "note." + instrument, 3.0F, pitch);
        world.spawnParticle(ParticleType.NOTE, pos.getX() + 0.5D, pos.getY() + 1.2D, pos.getZ() + 0.5D, param / 24.0D, 0.0D, 0.0D);
        return true;
    }
}
