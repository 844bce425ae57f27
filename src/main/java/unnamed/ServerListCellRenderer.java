/*
 * List cell renderer for ExceptionWrapper entries: it runs the default rendering, then builds text
 * from the wrapper's context and its error message, shortened by AppSettings.truncate.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class ServerListCellRenderer extends DefaultListCellRenderer
{
    
    public final Component getListCellRendererComponent(final JList list, final Object o, final int n, final boolean b, final boolean b2) {
        super.getListCellRendererComponent(list, o, n, b, b2);
        // Cells must hold ExceptionWrapper values, or the cast fails.
        final ExceptionWrapper exceptionWrapper = (ExceptionWrapper)o;
        final String s = exceptionWrapper.context.toString();
        final String message;
        // The message part is added only when the error has a message.
        if ((message = exceptionWrapper.error.getMessage()) != null) {
            new StringBuffer().append(s).append(StringPool.literals[209]).append(AppSettings.truncate(message)).toString();
        }
        if (exceptionWrapper.error instanceof LoadFailureError) {
            throw null;
        }
        throw null;
    }
}
