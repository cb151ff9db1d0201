// Stand-in for the render compatibility layer's reflection hooks: optional methods and events of a mod
// loader, each found by name when its class is on the class path (none is here), called only when found.
package compat;

public class Reflector {
    public static final Hook layerFixHook = new Hook("net.minecraftforge.client.ForgeHooksClient", "setRenderLayer");
    public static final Hook chunkCacheEvent = new Hook("net.minecraftforge.client.event.RenderChunkCacheEvent", null);
    public static final Hook blockLayerHook = new Hook("net.minecraftforge.client.MinecraftForgeClient", "getRenderLayer");
    public static final Hook canRenderInLayer = new Hook("net.minecraftforge.common.ForgeBlock", "canRenderInLayer");
    public static final Hook setRenderLayer = new Hook("net.minecraftforge.client.ForgeHooksClient", "setRenderLayer");

    /** A class (the first commit's ClassReflector), and a method of it by name, looked up once. */
    public static class Hook {
        private final client.ClassReflector type;
        private final client.ReflectorMethod method;

        Hook(String className, String methodName) {
            this.type = new client.ClassReflector(className);
            this.method = methodName == null ? null : new client.ReflectorMethod(type, methodName);
        }

        public boolean exists() {
            return type.exists() && (method != null && method.getMethod() != null || type.getReflectedClass().getConstructors().length > 0);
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
            event.type.getReflectedClass().getConstructors()[0].newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Object target, Hook hook, Object[] args) {
        try {
            return hook.method.getMethod().invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
