/*
 * Callback type with a single method that receives one File to act on.
 */
package unnamed;

import java.io.File;

public interface FileHandler {
    void handle(File file);
}
