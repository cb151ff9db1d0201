package __h;

import addon.FieldHolder;
import client.ClassReflector;

import java.lang.reflect.Field;

/**
 * The field of a reflected class declared under a name; null where the class or the field is absent.
 */
public class FieldByName implements FieldHolder {
    private final ClassReflector ref;
    private final String name;

    public FieldByName(ClassReflector ref, String name) {
        this.ref = ref;
        this.name = name;
    }

    @Override
    public Field getField() {
        Class cls = ref.getReflectedClass();
        if (cls == null) {
            return null;
        }
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
