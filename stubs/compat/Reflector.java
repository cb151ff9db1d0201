// Stand-in for the render compatibility layer's reflection hooks: optional methods and events of a mod
// loader, each found by name when its class is on the class path (none is here), called only when found.
package compat;

import java.lang.reflect.Method;

public class Reflector {
    public static final Hook layerFixHook = new Hook("net.minecraftforge.client.ForgeHooksClient", "setRenderLayer");
    public static final Hook chunkCacheEvent = new Hook("net.minecraftforge.client.event.RenderChunkCacheEvent", null);
    public static final Hook blockLayerHook = new Hook("net.minecraftforge.client.MinecraftForgeClient", "getRenderLayer");
    public static final Hook canRenderInLayer = new Hook("net.minecraftforge.common.ForgeBlock", "canRenderInLayer");
    public static final Hook setRenderLayer = new Hook("net.minecraftforge.client.ForgeHooksClient", "setRenderLayer");

    /** A class, and a method of it by name, looked up once. */
    public static class Hook {
        private final Class<?> type;
        private final Method method;

        Hook(String className, String methodName) {
            Class<?> found = null;
            Method m = null;
            try {
                found = Class.forName(className);
                for (Method candidate : found.getMethods()) {
                    if (candidate.getName().equals(methodName)) {
                        m = candidate;
                    }
                }
            } catch (ClassNotFoundException e) {
                // not there: the hook doesn't exist
            }
            this.type = found;
            this.method = m;
        }

        public boolean exists() {
            return type != null && (method != null || type.getConstructors().length > 0);
        }
    }

    public static Object call(Hook hook, Object[] args) {
        return call(null, hook, args);
    }

    public static boolean callBoolean(Object target, Hook hook, Object[] args) {
        return Boolean.TRUE.equals(call(target, hook, args));
    }

    public static void postEvent(Hook event, Object[] args) {
        try {
            event.type.getConstructors()[0].newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Object target, Hook hook, Object[] args) {
        try {
            return hook.method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
