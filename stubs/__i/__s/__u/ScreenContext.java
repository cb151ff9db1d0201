// Stand-in: a window's listener under the name that the trade window uses (HandlerListener).
package __i.__s.__u;

public interface ScreenContext extends app.game.screen.HandlerListener {
}
