package addon;

import java.lang.reflect.Field;

/**
 * Standard wrapper for a reflected field.
 *
 */
public class FieldHandle implements FieldHolder {
    private Field field;

    /**
     * The field is stored as given, and null is kept as is.
     */
    public FieldHandle(Field field) {
        this.field = field;
    }

    @Override
    public Field getField() {
        return field;
    }
}
