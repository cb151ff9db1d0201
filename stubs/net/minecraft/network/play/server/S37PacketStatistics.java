// Stand-in for the game's statistics packet: the server's answer to a request for the stats (the stats
// themselves are kept on the one player that the game and the server share).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/**
 * This stub carries no stats, unlike the game's packet, which holds a map of each stat to its
 * value.
 */
public class S37PacketStatistics implements Packet {
}
