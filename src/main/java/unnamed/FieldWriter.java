/*
 * Stores an int into a block's lightLevel field, trying plain assignment first and switching to a
 * helper once that fails.
 */
package unnamed;

public final class FieldWriter {

    private GameProfileSerializer source;
    private ChatScreen2 target;
    private ViewState owner;
    private FireOrbShooterRenderer strategy;
    private ThreadDispatcher dispatcher;

    private static boolean fieldsChecked;
    private static boolean accessAllowed;
    private static boolean reflectionAvailable;
    /**
     * Starts true, and once cleared nothing here sets it back, so later calls go straight to the
     * helper.
     */
    private static boolean useDirectWrite = true;
    private static boolean directWriteFailed;
    
    public static void writeFlag(Block block, int value) {
    
        if (useDirectWrite) {
        
            try {
            
                block.lightLevel = value;
                return;
                
            } catch (IllegalAccessError e) {
            
                // direct field access is not allowed; fall back to the helper from now on
                useDirectWrite = false;
                
            }
            
        }
        
        // Also runs right after a failed assignment, so that call still stores the value.
        FieldAccessor3.setIntField(block, value);
        
    }

}
