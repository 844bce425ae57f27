/*
 * Loading this class runs a static initializer that constructs one Bootstrap.
 */
package unnamed;

public final class Bootstrap extends BaseModule {

    private static Bootstrap instance;
    private ComponentHolder holder;
    private SyncPacket syncPacket;

    static {
        new Bootstrap();
    }

}
