/*
 * Declares callbacks for reporting world changes: tiles added or removed, box regions, block
 * updates and actions, sounds, particles, events, entities, and text at a position. Block
 * positions arrive as BlockPos and free positions as doubles.
 */
package client.game.world;

import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;

public interface WorldListener {

    void addTile(BlockPos pos);

    void removeTile(BlockPos pos);

    void fillBox(int x, int y, int z, int dx, int dy, int dz);

    void playSound(String name, double x, double y, double z, float volume, float pitch);

    void spawnParticle(Player particle, String name, double x,
            double y, double z, float dx, float dy);

    void sendEvent(int i, boolean fromServer, double x, double y, double z, double dx, double dy, double dz, int... datas);

    void addEntity(Entity entity);

    void removeEntity(Entity entity);

    void setText(String message, BlockPos pos);

    void updateBlock(int flags, BlockPos pos, int id);

    void setBlockState(Player modelId, int tintIndex, BlockPos pos,
            int tintColor);

    void sendBlockAction(int action, BlockPos pos, int id);

}
