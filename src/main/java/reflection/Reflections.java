/*
 * checker reads the static method field each time it tests an object, so setting method later
 * changes what it accepts; until then it rejects everything. invoke ignores that field and calls
 * the method it is given.
 */
package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Calls a method reflectively: checker tells whether an object has the chosen method (none is
 * chosen until one is set), invoke calls a method on an object.
 */
public class Reflections {
    public static Method method;

    public static final Predicate<Object> checker = object -> method != null && method.getDeclaringClass().isInstance(object);

    public static Object invoke(Object target, Method method, Object[] args) {
        try {
            method.setAccessible(true);
            // setAccessible runs on every call. Checked reflection failures come back as
            // IllegalStateException, and for an InvocationTargetException the called method's own
            // exception is its cause.
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
