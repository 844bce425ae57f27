package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ExitAction extends AbstractAction {

    public static ExitAction instance;

    /**
     * Resolves the logger's class at class load; forName turns a missing class into
     * NoClassDefFoundError, so the failure surfaces during initialization.
     */
    private static TypeRef classRef = TypeRef.forClass(forName(Literals.literals[930]));

    static {
        instance = new ExitAction();
    }

    private static Class forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Logs the message, then ends the JVM with status 0, so nothing after this runs.
        classRef.info(Literals.literals[929]);
        System.exit(0);
    }
}
