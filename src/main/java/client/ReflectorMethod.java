package client;

import game.core.client.Game;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * A method of a reflected class, by name (the first so named) or by name and parameter types; looked up
 * once, when made unless the class itself is not there yet.
 */
public class ReflectorMethod {
    private final ClassReflector ref;
    private final String name;
    private final Class[] paramTypes;
    private boolean resolved;
    private Method method;

    public ReflectorMethod(ClassReflector ref, String name) {
        this(ref, name, null);
    }

    public ReflectorMethod(ClassReflector ref, String name, Class[] paramTypes) {
        this(ref, name, paramTypes, false);
    }

    /** isReflected: the class is looked up later, at the first use. */
    public ReflectorMethod(ClassReflector ref, String name, Class[] paramTypes, boolean isReflected) {
        this.ref = ref;
        this.name = name;
        this.paramTypes = paramTypes;
        if (!isReflected) {
            getMethod();
        }
    }

    public Method getMethod() {
        if (resolved) {
            return method;
        }
        resolved = true;
        Class cls = ref.getReflectedClass();
        if (cls == null) {
            return null;
        }
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(name) && (paramTypes == null || Arrays.equals(m.getParameterTypes(), paramTypes))) {
                m.setAccessible(true);
                return method = m;
            }
        }
        Game.error("(Reflector) Method not present: " + ref.getClassName() + "." + name);
        return null;
    }
}
