/*
 * Static helpers read system properties, print messages to standard error, and find the class that
 * called into this helper. Property reads swallow SecurityException and return null, which
 * isPropertyTrue treats as false. getCallerClass builds a CallerClassResolver on first use and
 * keeps it in shared static state. If that build fails, the failure is remembered, so later calls
 * return null without trying again.
 */
package unnamed;

public class Diagnostics {
    private static boolean initialized = false;
    private static CallerClassResolver securityManager;
    private DisplayList callerRef;
    private TabCompletionHandler resolver;

    public static boolean isPropertyTrue(String key) {
        String value;
        if ((value = getSystemProperty(key)) == null) {
            return false;
        } else {
            // Only a case-insensitive match against a fixed string-table entry counts as true; any
            // other value gives false.
            return value.equalsIgnoreCase(LocalizedStrings.strings[130]);
        }
    }

    public static String getSystemProperty(String key) {
        if (key == null) {
            throw new IllegalArgumentException(ApiStrings.strings[177]);
        } else {
            String value = null;

            try {
                // A SecurityException leaves value null, so callers cannot tell a denied property
                // from a missing one.
                value = System.getProperty(key);
            } catch (SecurityException e) {
            }

            return value;
        }
    }

    public static Class<?> getCallerClass() {
        CallerClassResolver manager;
        if (Diagnostics.securityManager != null) {
            manager = Diagnostics.securityManager;
        } else if (initialized) {
            manager = null;
        } else {
            Diagnostics.securityManager = createSecurityManager();
            initialized = true;
            manager = Diagnostics.securityManager;
        }

        CallerClassResolver current = manager;
        if (manager == null) {
            return null;
        } else {
            Class[] classContext = current.getClassContext();
            String name = Diagnostics.class.getName();

            int i;
            // Scans the stack snapshot for the first Diagnostics frame; if none matches, i ends at
            // the array length and the check below throws.
            for(i = 0; i < classContext.length; ++i) {
                if (name.equals(classContext[i].getName())) {
                    break;
                }
            }

            // the class two frames above this one is the caller of the method that called us
            if (i < classContext.length && i + 2 < classContext.length) {
                return classContext[i + 2];
            } else {
                throw new IllegalStateException(ApiStrings.strings[178]);
            }
        }
    }

    public static void logInfo(String message) {
        System.err.println(ApiStrings.strings[180] + message);
    }

    public static void logError(String message, Throwable t) {
        System.err.println(message);
        System.err.println(ApiStrings.strings[179]);
        // The stack trace goes to standard error after the two lines above; t must be non-null.
        t.printStackTrace();
    }

    /**
     * Returns null when construction is refused with a SecurityException, and getCallerClass then
     * treats that null as permanent.
     */
    private static CallerClassResolver createSecurityManager() {
        try {
            return new CallerClassResolver((byte) 0);
        } catch (SecurityException e) {
            return null;
        }
    }
}
