// Stand-in for the game's server command "blockdata" (operator level 2): "blockdata <x> <y> <z> <tag>" merges
// the tag into the data of the tile entity there, which reads it back (readFromNBT). The tag is read as
// the command takes it: {name:value,...}, a value a compound (merged into the one there), a quoted
// string (\" and \\ escaped), a whole number (an int) or a bare word (a string).
package mod.game.command;

import app.game.tileentity.TileEntity;
import game.common.command.CommandException;
import game.common.command.CommandSender;
import game.common.command.CommandUsageException;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;
import net.minecraft.server.MinecraftServer;

import java.util.Arrays;

public class BlockDataCommand extends BaseCommand {
    public BlockDataCommand() {
        super("blockdata", 2);
    }

    @Override
    public void processCommand(CommandSender sender, String[] args) throws CommandException {
        if (args.length < 4) {
            throw new CommandUsageException(getCommandUsage(sender));
        }
        // Coordinates are plain whole numbers and the block is looked up in the first world only;
        // the game's command also takes ~ relative coordinates and uses the sender's world.
        BlockPos pos = new BlockPos(parseInt(args[0], -30000000, 30000000), parseInt(args[1], 0, 255), parseInt(args[2], -30000000, 30000000));
        World world = MinecraftServer.getServer().worldServers[0];
        TileEntity tile = world.getTileEntity(pos);
        if (tile == null) {
            throw new CommandException("commands.blockdata.notValid");
        }
        CompoundTag tag = new CompoundTag();
        tile.writeToNBT(tag);
        // Only compounds, ints and strings are read; the game's tag syntax also takes lists,
        // arrays and byte, short, long, float and double values.
        new TagReader(String.join(" ", Arrays.copyOfRange(args, 3, args.length))).readInto(tag);
        // The merged tag goes back unchecked; the game's command first restores x, y and z and
        // fails when nothing changed.
        tile.readFromNBT(tag);
        tile.markDirty();
        world.markBlockForUpdate(pos);
        notifyOperators(sender, this, "commands.blockdata.success", String.join(" ", Arrays.copyOfRange(args, 3, args.length)));
    }

    private static final class TagReader {
        private final String text;
        private int at;

        TagReader(String text) {
            this.text = text;
        }

        /** The whole text is one compound, read into the tag. */
        void readInto(CompoundTag tag) throws CommandException {
            readCompound(tag);
            if (!text.substring(at).trim().isEmpty()) {
                throw error("text after the tag");
            }
        }

        private void readCompound(CompoundTag tag) throws CommandException {
            expect('{');
            while (next() != '}') {
                String key = next() == '"' ? readQuoted() : readWord();
                expect(':');
                if (next() == '{') {
                    CompoundTag inner = tag.getCompoundTag(key);
                    readCompound(inner);
                    tag.setTag(key, inner);
                } else if (next() == '"') {
                    tag.setString(key, readQuoted());
                } else {
                    String word = readWord();
                    if (word.matches("-?\\d{1,9}")) {
                        tag.setInteger(key, Integer.parseInt(word));
                    } else {
                        tag.setString(key, word);
                    }
                }
                if (next() != '}') {
                    expect(',');
                }
            }
            at++;
        }

        private String readQuoted() throws CommandException {
            StringBuilder value = new StringBuilder();
            expect('"');
            for (char c; (c = take()) != '"'; ) {
                value.append(c == '\\' ? take() : c);
            }
            return value.toString();
        }

        private String readWord() throws CommandException {
            int start = at;
            while (at < text.length() && ",:}".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            String word = text.substring(start, at).trim();
            if (word.isEmpty()) {
                throw error("a name or value is missing at " + start);
            }
            return word;
        }

        /** The next character that is not a space, not taken. */
        private char next() throws CommandException {
            while (at < text.length() && text.charAt(at) == ' ') {
                at++;
            }
            if (at >= text.length()) {
                throw error("the tag ends early");
            }
            return text.charAt(at);
        }

        private char take() throws CommandException {
            if (at >= text.length()) {
                throw error("the tag ends early");
            }
            return text.charAt(at++);
        }

        private void expect(char c) throws CommandException {
            if (next() != c) {
                throw error("'" + c + "' expected at " + at);
            }
            at++;
        }

        private static CommandException error(String message) {
            return new CommandException("commands.blockdata.tagError", message);
        }
    }
}
