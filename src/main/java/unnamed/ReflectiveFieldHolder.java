/*
 * Interface with one accessor that returns a java.lang.reflect.Field.
 */
package unnamed;

import java.lang.reflect.Field;

public interface ReflectiveFieldHolder {
    Field getField();
}
