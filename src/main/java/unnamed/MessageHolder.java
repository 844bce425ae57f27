/*
 * A TypeRef created under a fixed name that stores a Level message and refuses null.
 */
package unnamed;

public final class MessageHolder extends TypeRef {

    private GuiLink gui;
    private NumberTable numbers;

    public final void setMessage(Level message) {
        if (message == null) {
            // The new Throwable puts the caller's stack trace in the log, and the previous message
            // is kept unchanged.
            Log.error(StringTable.strings[64], new Throwable());
            return;
        }
        this.message = message;
    }

    public MessageHolder(Level messageInit) {
        super(StringTable2.strings[53]);
        this.setMessage(messageInit);
    }

}
