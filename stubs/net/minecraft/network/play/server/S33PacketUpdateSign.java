// Stand-in for the game's packet that sends a sign's four lines to clients.
package net.minecraft.network.play.server;

import app.core.text.TextComponent;
import game.core.util.BlockPos;
import game.core.world.World;
import net.minecraft.network.Packet;

public class S33PacketUpdateSign implements Packet {
    private final World world;
    private final BlockPos pos;
    private final TextComponent[] lines;

    public S33PacketUpdateSign(World world, BlockPos pos, TextComponent[] lines) {
        this.world = world;
        this.pos = pos;
        this.lines = lines;
    }

    public BlockPos getPos() {
        return pos;
    }

    public TextComponent[] getLines() {
        return lines;
    }
}
