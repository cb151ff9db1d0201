// Stand-in for the graphics add-on's hooks into a mod loader (the field-of-view hook): a hook is active
// only when a loader gives it a handler, and there is no mod loader in the stand-in game.
package __h;

import java.util.function.Function;

public class Hooks {
    public static class Hook {
        private Function<Object[], Object> handler;

        public boolean isActive() {
            return handler != null;
        }

        public void setHandler(Function<Object[], Object> handler) {
            this.handler = handler;
        }
    }

    public static final Hook fovHook = new Hook();

    /** The hook's answer for those arguments (its last argument when no handler is set). */
    public static float invoke(Hook hook, Object... args) {
        return (Float) (hook.isActive() ? hook.handler.apply(args) : args[args.length - 1]);
    }
}
