package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The type Map&lt;String, ObjectBuffer&gt;, which SoundHandler hands to Gson to read a sounds.json
 * file: event names mapped to their sound lists.
 */
public final class ParameterizedMapType implements ParameterizedType {

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {String.class, ObjectBuffer.class};
    }

    @Override
    public Type getRawType() {
        return Map.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
