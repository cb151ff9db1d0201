/*
 * Wraps a class found by name, resolving it once through Class.forName either at construction or
 * on first use, and hands out field and method accessors bound to itself. getReflectedClass marks
 * the wrapper as loaded before trying the lookup, so a missing class is reported once and later
 * calls return null without retrying. exists and isInstance treat that null class as absent rather
 * than failing.
 */
package client;

import __h.FieldAccessor;
import game.core.client.Game;

public class ClassReflector {

    private String className = null;
    private boolean loaded = false;
    private Class clazz = null;

    public ClassReflector(String className) {
        this(className, false);
    }

    /**
     * With lazy set to true the lookup waits until the first getReflectedClass, exists or
     * isInstance call.
     */
    public ClassReflector(String className, boolean lazy) {
        this.className = className;
        if (!lazy) {
            getReflectedClass();
        }
    }

    public ClassReflector(Class clazz) {
        this.clazz = clazz;
        this.className = clazz.getName();
        this.loaded = true;
    }

    public Class getReflectedClass() {
        if (loaded) {
            return clazz;
        }
        // Set before the lookup so that a failure is not retried and the error is logged only
        // once.
        loaded = true;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Game.error("(Reflector) Class not present: " + className);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return clazz;
    }

    public boolean exists() {
        if (getReflectedClass() != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getClassName() {
        return className;
    }

    public boolean isInstance(Object object) {
        // A class that could not be loaded matches no object.
        return getReflectedClass() == null ? false : getReflectedClass().isInstance(object);
    }

    public FieldAccessor field(String fieldName) {
        return new FieldAccessor(this, fieldName);
    }

    public ReflectorMethod method(String methodName) {
        return new ReflectorMethod(this, methodName);
    }

    public ReflectorMethod method(String methodName, Class[] paramTypes) {
        return new ReflectorMethod(this, methodName, paramTypes);
    }

    public ReflectorMethod method(String methodName, Class[] paramTypes, boolean isReflected) {
        return new ReflectorMethod(this, methodName, paramTypes, isReflected);
    }

}
