package __h;

import addon.FieldHolder;
import client.ClassReflector;

import java.lang.reflect.Field;

/**
 * The field of a reflected class found by its type: the declared fields of that type are counted in
 * order, and the given number of them are skipped first; null where there is no such field.
 */
public class FieldByIndex implements FieldHolder {
    private final ClassReflector ref;
    private final Class type;
    private final int skipped;

    public FieldByIndex(ClassReflector ref, Class type, int skipped) {
        this.ref = ref;
        this.type = type;
        this.skipped = skipped;
    }

    @Override
    public Field getField() {
        Class cls = ref.getReflectedClass();
        if (cls == null) {
            return null;
        }
        int left = skipped;
        for (Field field : cls.getDeclaredFields()) {
            if (field.getType() == type && left-- == 0) {
                return field;
            }
        }
        return null;
    }
}
