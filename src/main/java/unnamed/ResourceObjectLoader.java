/*
 * Loads a Java-serialized array from a named resource and checks its shape before returning it.
 * loadArray opens the resource through openResource, which uses the installed InputStreamSource if
 * setOpener supplied one and otherwise the class's own getResourceAsStream. It then reads one
 * object with deserialize and verifies that it is an array with exactly the requested component
 * type and, unless count is -1, the requested length. The opener is static, and setOpener and
 * openResource both synchronize on the class, so a replacement applies to all later loads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.lang.reflect.Array;

public class ResourceObjectLoader
{
    private ClassResolver classResolver;
    private ResourceLookup lookup;
    private ErrorHandler errorHandler;
    private ResourceParser parser;
    private LoaderContext context;
    private SizeValidator sizeValidator;
    private static InputStreamSource streamOpener;
    private OutputFilter outputFilter;
    
    static {
        ResourceObjectLoader.streamOpener = null;
    }
    
    /**
     * Passing null restores the default lookup through the class's resources, since openResource
     * falls back whenever the opener is null.
     */
    public static synchronized void setOpener(final InputStreamSource opener) {
        ResourceObjectLoader.streamOpener = opener;
    }
    
    public static Object loadArray(final String path, final Class componentType, final int count) throws IOException {
        final InputStream stream;
        // A missing resource is reported as an IOException naming the path before any argument
        // checks run, so a null componentType on a missing path still yields IOException.
        if ((stream = openResource(path)) == null) {
            throw new IOException(String.valueOf(new StringBuilder().append(StringConstants.strings[181]).append(path).append(StringTable2.strings[356])));
        }
        try {
        // the expected array length comes from count
        final int expectedLength = count;
        final InputStream inputStream = stream;
        if (componentType == null) {
            throw new NullPointerException(StringConstants.strings[176]);
        }
        // Values below -1 are rejected, -1 accepts any length, and 0 or more demands that exact
        // length.
        if (expectedLength < -1) {
            throw new IllegalArgumentException(StringConstants.strings[177]);
        }
        // If the stream holds a null object, result is null and the getClass call below throws
        // NullPointerException.
        final Object result = ResourceObjectLoader.deserialize(inputStream);
        final Class<?> arrayClass = result.getClass();
        if (!arrayClass.isArray()) {
            throw new InvalidObjectException(StringConstants.strings[178]);
        }
        final Class<?> actualComponentType = arrayClass.getComponentType();
        // Component types are compared by identity, so asking for int.class accepts only int[],
        // and a Number request rejects an Integer[] result.
        if (actualComponentType != componentType) {
            throw new InvalidObjectException(StringConstants.strings[179]);
        }
        final int length;
        // Only -1 skips the length check. Otherwise the array must hold exactly count elements.
        if (expectedLength != -1 && (length = Array.getLength(result)) != expectedLength) {
            throw new InvalidObjectException(StringConstants.strings[180]);
        }
        return result;
        }
        finally {
            // Runs on every exit from the try, including the validation exceptions above, so the
            // resource stream is always closed.
            stream.close();
        }
    }
    
    /**
     * Reads exactly one object. A class absent from the classpath is rethrown as
     * InvalidClassException, which is an IOException, so callers handle a single checked type.
     */
    private static Object deserialize(final InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException(StringTable2.strings[824]);
        }
        final ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
        try {
            return objectInputStream.readObject();
        }
        catch (ClassNotFoundException e) {
            throw new InvalidClassException(((Throwable)e).toString());
        }
    }
    
    /**
     * Synchronized so that a concurrent setOpener cannot swap the opener between the null check
     * and the call.
     */
    private static synchronized InputStream openResource(final String path) {
        final InputStream stream;
        if (ResourceObjectLoader.streamOpener != null) {
            stream = ResourceObjectLoader.streamOpener.getStream(path);
        }
        else {
            stream = ResourceObjectLoader.class.getResourceAsStream(path);
        }
        return stream;
    }
}
