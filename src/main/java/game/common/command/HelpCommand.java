/*
 * Shows the commands a sender may use, sorted and split into chat pages of seven, with each line
 * clickable to suggest its command. A numeric argument picks the page. A non-numeric argument that
 * names a registered command shows that command's usage instead. The command list and the name map
 * both come from the running server's command manager, and tab completion offers those names for
 * the first argument.
 */
package game.common.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

import game.common.event.ClickEvent;
import game.common.util.ChatColors;
import game.common.util.NumberParser;
import game.core.util.BlockPos;
import game.common.util.TranslatedMessage;
import game.common.entity.player.PlayerSender;

public class HelpCommand extends AbstractCommand
{
    @Override
    public String getName()
    {
        return "help";
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 0;
    }

    @Override
    public String getCommandUsage( CommandSender sender )
    {
        return "commands.help.usage";
    }

    @Override
    public List<String> getAliases()
    {
        return Arrays.asList( "?" );
    }

    @Override
    public void processCommand( CommandSender sender, String args[] ) throws CommandException
    {
        List<Command> commands = this.getSortedPossibleCommands( sender );
        // maxPage is zero-based: 15 commands give (15 - 1) / 7 = 2, so the user sees pages 1 to 3;
        // an empty list gives 0 through integer truncation, a page with only a header.
        int pageSize = 7, maxPage = ( commands.size() - 1 ) / pageSize;
        int page = 0;
//@formatter:off
        try { page = args.length == 0 ? 0 : parseInt( args[0], 1, maxPage + 1 ) - 1; }
        catch ( InvalidNumberException e )
        { 
            // Not a valid page: show the named command's usage, rethrow for out-of-range numbers, else report unknown command
            final Map<String, Command> commandMap = this.getCommands();
            final Command command = commandMap.get( args[0] );
            if ( command != null )
                throw new CommandUsageException( command.getCommandUsage( sender ) );
            if ( NumberParser.parseInt( args[0], -1 ) != -1 )
                throw e;
            else
                throw new CommandNotFoundException();
        }
//@formatter:on
        final int end = Math.min( ( page + 1 ) * pageSize, commands.size() );
        final TranslatedMessage header = new TranslatedMessage( "commands.help.header", page + 1, maxPage + 1 );
        header.getChatStyle().setColor( ChatColors.HEADER );
        sender.addChatMessage( header );
        for ( int i = page * pageSize; i < end; i++ )
        {
            Command command = commands.get( i );
            // The usage string serves as the translation key, and the click event that follows
            // fills the chat input with "/name " instead of running the command.
            final TranslatedMessage line = new TranslatedMessage( command.getCommandUsage( sender ) );
//@formatter:off
            line.getChatStyle().setChatClickEvent
            (new ClickEvent
             (ClickEvent.Action.SUGGEST_COMMAND,"/" + command.getName() + " ")
            );
//@formatter:on
            sender.addChatMessage( line );
        }
        // The footer appears only on the first page and only for player senders.
        if ( page == 0 && sender instanceof PlayerSender )
        {
            final TranslatedMessage footer = new TranslatedMessage( "commands.help.footer" );
            footer.getChatStyle().setColor( ChatColors.FOOTER );
            sender.addChatMessage( footer );
        }
    }

    /**
     * Sorts the manager's returned list in place by Command's natural ordering, so each page index
     * maps to a fixed slice of that order.
     */
    protected List<Command> getSortedPossibleCommands( CommandSender sender )
    {
        final List<Command> commands = MinecraftServer.getServer().getCommandManager().getPossibleCommands( sender );
        Collections.sort( commands );
        return commands;
    }

    protected Map<String, Command> getCommands()
    {
        return MinecraftServer.getServer().getCommandManager().getCommands();
    }

    @Override
    public List<String> addTabCompletionOptions( CommandSender sender, String args[], BlockPos pos )
    {
        // Only a single argument is completed; any other argument count yields null.
        if ( args.length != 1 )
            return null;
        final Set<String> commandNames = this.getCommands().keySet();
        return matchLastWord( args, commandNames.toArray( new String[commandNames.size()] ) );
    }
}
