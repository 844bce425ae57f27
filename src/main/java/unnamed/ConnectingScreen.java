/*
 * Screen shown while joining a server: each constructor clears the client's world and starts a
 * HostResolverThread for the host and port, then shows a waiting message until a ConnectionHandler
 * is stored through setHandler. Each tick pumps that handler's open channel, or passes its
 * termination reason to its packet listener, and flushes the one ChannelConnector shared by all
 * instances. The cancel button marks the screen cancelled, closes any channel and returns to the
 * parent screen. Static accessors expose the flag, handler, parent and logger outside the
 * instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectingScreen extends GuiScreenHandler
{
    private ByteArrayTag2 pendingTask;
    private NodeBuilder renderer;
    private static ChannelConnector channelConnector;
    private StubIterator owner;
    private GuiScreenHandler parent;
    private ConnectionHandler handler;
    /**
     * Set only by the cancel button and read through isCancelled; nothing resets it.
     */
    private boolean cancelled;
    /**
     * Atomic, so resolver threads started by different screens get distinct, increasing name
     * suffixes.
     */
    private static AtomicInteger threadCounter;
    private static Logger logger;
    private ConnectionEntry network;
    
    @Override
    public final void onTick() {
        if (handler != null) {
            if (handler.isChannelOpen()) {
                handler.flushPending();
            }
            else if (handler.terminationReason != null) {
                // This fires on every tick while the channel is not open and a reason is set, not
                // just once.
                handler.packetListener.onItemChanged(handler.terminationReason);
            }
        }
        // The resolver waits for the ping it asked the tracker for, so its answer is read here.
        channelConnector.flushPending();
    }
    
    /** The server list's pinger, which the resolver asks to ping the server before joining. */
    public static ChannelConnector getServerTracker() {
        return ConnectingScreen.channelConnector;
    }

    public static ChannelConnector getSharedContext() {
        return ConnectingScreen.channelConnector;
    }
    
    public ConnectingScreen(final GuiScreenHandler parent, final GameClient client, final String host, final int n) {
        this.game = client;
        this.parent = parent;
        client.loadWorld((ServerWorld)null);
        this.startConnection(host, n);
    }
    
    private void startConnection(final String s, final int n) {
        logger.info(MessageStringTable.strings[156] + s + StringTable2.strings[291] + n);
        // The thread name ends with the next counter value, so the third connection attempt gets
        // suffix 3.
        new HostResolverThread(this, MessageStringTable.strings[157] + ConnectingScreen.threadCounter.incrementAndGet(), s, n).start();
    }
    
    @Override
    public final void onWidgetAdded(final MenuButton button) {
        // Only button 0, the one built in initWidgets, reacts; the closing message is sent only if
        // a handler already exists.
        if (button.buttonId == 0) {
            this.cancelled = true;
            if (this.handler != null) {
                this.handler.closeChannel(new NamedNode(MessageStringTable.strings[158]));
            }
            this.game.setActiveScreen(this.parent);
        }
    }
    
    public static boolean isCancelled(final ConnectingScreen connectingScreen) {
        return connectingScreen.cancelled;
    }
    
    public static ConnectionHandler getHandler(final ConnectingScreen connectingScreen) {
        return connectingScreen.handler;
    }
    
    public ConnectingScreen(final GuiScreenHandler parent, final GameClient client, final ConfigEntry serverData) {
        this.parent = parent;
        this.game = client;
        // The address string in serverData.value is split into host and port before the world is
        // cleared and the entry is passed to setState.
        final ServerAddress parse = ServerAddress.parse(serverData.value);
        client.loadWorld((ServerWorld)null);
        client.setState(serverData);
        this.startConnection(parse.host, parse.port);
    }
    
    @Override
    public final void initWidgets() {
        // Clearing first keeps repeated calls from stacking a second cancel button.
        this.widgets.clear();
        this.widgets.add(new MenuButton(0, this.width / 2 - 100, this.height / 2 + 50, UpdateInfo.translate(ConstantStringTable.stringTable[313], new Object[0])));
    }
    
    public static Logger getLogger() {
        return ConnectingScreen.logger;
    }
    
    @Override
    public final void renderWidgets(final int n, final int n2, final float n3) {
        this.redrawScreen();
        // A null handler means none has been stored yet, so the first message shows; once
        // setHandler runs, the second one does.
        if (this.handler == null) {
            this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(MessageStringTable.strings[159], new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
        }
        else {
            this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(MessageStringTable.strings[160], new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
        }
        super.renderWidgets(n, n2, n3);
    }
    
    public static ConnectionHandler setHandler(final ConnectingScreen connectingScreen, final ConnectionHandler handler) {
        return connectingScreen.handler = handler;
    }
    
    /**
     * Empty, so typed characters do nothing on this screen.
     */
    @Override
    public final void handleCharTyped(final char c, final int n) {
    }
    
    public static GuiScreenHandler getParent(final ConnectingScreen connectingScreen) {
        return connectingScreen.parent;
    }
    
    static {
        ConnectingScreen.threadCounter = new AtomicInteger(0);
        ConnectingScreen.logger = LogManager.getLogger();
        ConnectingScreen.channelConnector = new ChannelConnector();
    }
}
