/*
 * Command error for unparseable numeric input; the no-argument form uses the generic
 * invalid-number message key.
 */
package game.common.command;

public class InvalidNumberException extends CommandException {
    public InvalidNumberException() {
        this("commands.generic.num.invalid");
    }

    public InvalidNumberException(final String string, final Object... array) {
        super(string, array);
    }
}
