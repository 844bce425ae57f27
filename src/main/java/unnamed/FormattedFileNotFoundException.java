/*
 * File-not-found exception whose message formats a string-table pattern with the file type and the
 * file.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public final class FormattedFileNotFoundException extends FileNotFoundException {
    public FormattedFileNotFoundException(File f, String fileType) {
        super(String.format(LocalizedStrings.strings[873], fileType, f));
    }
}
