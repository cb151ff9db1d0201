package __h;

import java.lang.reflect.Field;

/**
 * Reads and writes the field of an accessor on an object (null for a static field); an absent field
 * reads as null and takes no value.
 */
public class FieldAccessHelper {
    public static Object access(Object self, FieldAccessor accessor) {
        Field field = accessor.getField();
        if (field == null) {
            return null;
        }
        try {
            return field.get(self);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void access(Object self, FieldAccessor accessor, Object value) {
        Field field = accessor.getField();
        if (field == null) {
            return;
        }
        try {
            field.set(self, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
