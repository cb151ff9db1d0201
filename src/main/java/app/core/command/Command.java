/*
 * Base chat command holding an argument array and a display name; execute does nothing until a
 * subclass overrides it.
 */
package app.core.command;

public class Command {
    private String[] args;
    private String name;

    public Command(String[] args2) {
        this.args = args2;
    }

    public String[] getArgs() {
        return this.args;
    }

    public void execute(String[] input) {
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getName() {
        return this.name;
    }
}
