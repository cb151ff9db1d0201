/*
 * Wraps a reflective Field found by a FieldHolder, resolving it once at construction and caching
 * the result, including a null result, then making it accessible. Constructors choose how the
 * field is found: by name, by type with a skip count, or from a given Field. Reads and writes pass
 * this accessor to FieldAccessHelper.
 */
package __h;

import addon.FieldHandle;
import addon.FieldHolder;
import client.ClassReflector;
import java.lang.reflect.Field;

public class FieldAccessor {
	private FieldHolder fieldSource = null;
	/**
	 * Tracks resolution separately from field so that a null lookup result is also cached.
	 */
	private boolean resolved = false;
	private Field field = null;

	public FieldAccessor(ClassReflector ref, String fieldName) {
		this(new FieldByName(ref, fieldName));
	}
	public FieldAccessor(ClassReflector ref, Class fieldType) {
		this(ref, fieldType, 0);
	}
	public FieldAccessor(ClassReflector ref, Class fieldType, int beforeFieldsSkipped) {
		this(new FieldByIndex(ref, fieldType, beforeFieldsSkipped));
	}
	public FieldAccessor(Field directField) {
		this(new FieldHandle(directField));
	}
	public FieldAccessor(FieldHolder fieldSource) {
		this.fieldSource = fieldSource;
		getField(); // resolve eagerly
	}

	public Field getField() {
		if (resolved) {
			return field;
		} else {
			// Set before the lookup, so a lookup that returns null is never retried.
			resolved = true;
			field = fieldSource.getField();
			if (field != null) {
				field.setAccessible(true);
			}
			return field;
		}
	}

	public Object getValue() {
		return __h.FieldAccessHelper.access((Object) null, this);
	}
	public void setValue(Object value) {
		__h.FieldAccessHelper.access(null, this, value);
	}
	/**
	 * The instance goes to the helper as self; the other setValue passes null instead.
	 */
	public void setValue(Object self, Object value) {
		__h.FieldAccessHelper.access(self, this, value);
	}
	
	/**
	 * True only when resolution produced a non-null Field.
	 */
	public boolean hasField() {
		if (getField() != null) {
			return true;
		} else {
			return false;
		}
	}
}
