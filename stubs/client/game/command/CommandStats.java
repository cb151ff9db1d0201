// Stand-in for the game's record of what a command sender's commands returned, by kind of result
// (saved under "CommandStats").
package client.game.command;

import game.common.command.CommandSender;
import game.core.nbt.CompoundTag;

import java.util.EnumMap;
import java.util.Map;

public class CommandStats {
    public enum Type {
        SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT
    }

    private final Map<Type, Integer> amounts = new EnumMap<>(Type.class);

    /** Records the amount that the sender's command gave of that kind. */
    public void update(CommandSender sender, Type type, int amount) {
        // The sender is ignored and the amount is only kept in the map in this stub; the game's
        // stats write it as a scoreboard score, for the entity and objective set for that kind.
        amounts.put(type, amount);
    }

    public int get(Type type) {
        return amounts.getOrDefault(type, 0);
    }

    public void readFrom(CompoundTag tag) {
        if (tag.hasKey("CommandStats")) {
            CompoundTag stats = tag.getCompoundTag("CommandStats");
            for (Type type : Type.values()) {
                if (stats.hasKey(type.name())) {
                    amounts.put(type, stats.getInteger(type.name()));
                }
            }
        }
    }

    public void writeTo(CompoundTag tag) {
        CompoundTag stats = new CompoundTag();
        for (Map.Entry<Type, Integer> entry : amounts.entrySet()) {
            stats.setInteger(entry.getKey().name(), entry.getValue());
        }
        tag.setTag("CommandStats", stats);
    }
}
