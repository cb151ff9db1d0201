// Stand-in for the graphics add-on's view of the game's environment: the stand-in game has no account
// service, so it runs offline.
package __h;

public class Environment {
    public static boolean isOnlineMode() {
        return false;
    }
}
