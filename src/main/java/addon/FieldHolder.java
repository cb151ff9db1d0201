package addon;

import java.lang.reflect.Field;

/**
 * Accessor for a reflected field.
 *
 */
public interface FieldHolder {
    /**
     * Get the reflected object.
     */
    public Field getField();
}
