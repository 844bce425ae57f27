/*
 * Record subclass holding a dirty flag and three references, with no behaviour of its own.
 */
package unnamed;

public final class SaveDataHolder extends AbstractRecord {
    private boolean dirty;
    private OptionTypeMap owner;
    private Level cache;
    private EnumOrdinalMap4 listener;
}
