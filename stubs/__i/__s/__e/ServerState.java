// Stand-in: the world under the name that the trade window uses, which asks it whether it is the client's
// (never: the game and its built-in server share the one world); the world (Level) extends it.
package __i.__s.__e;

public abstract class ServerState {
    public final boolean clientSide = false;
}
