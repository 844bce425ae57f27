package unnamed;

import java.io.IOException;

public class Bootstrap4 {
    private PropertySet loader;
    private static Task bootstrapLoader;
    private LoaderHandle fallbackLoader;

    static {
        try {
            // Choose the directory setup depending on which class loader loaded this class
            if (Bootstrap4.class.getClassLoader() == ClassLoader.getSystemClassLoader()) {
                new WorkDirectory();
            } else {
                new TempDirectory(ErrorStrings.stringTable[888]);
            }
        } catch (IOException e) {
            // An IOException fails class initialization; every later use of Bootstrap4 then throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
