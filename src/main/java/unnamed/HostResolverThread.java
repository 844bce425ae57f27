/*
 * Runs a server connection attempt on its own thread. It resolves the host, stores the address and
 * port in the client's shared server data, and waits until that data is marked ready. It then
 * opens a TCP handler, stores it on the connecting screen and sends two opening packets. Each
 * failure logs the error and shows a message screen, unless the screen was cancelled.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

// host resolver in order to do async host resolving
public final class HostResolverThread extends Thread {
    private int port;
    private ConnectingScreen manager;

    private String host;

    public HostResolverThread(ConnectingScreen manager, String name, String host, int port) {
        super(name);
        this.manager = manager;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        InetAddress address = null;
        try {
            // A cancelled screen stops the attempt before any lookup or shared state change.
            if(ConnectingScreen.isCancelled(manager)) {
                return;
            }

            address = InetAddress.getByName(host);
            GameClient.getInstance().serverData.hostAddress = address.getHostAddress();
            GameClient.getInstance().serverData.port = this.port;

            ConnectingScreen.getServerTracker().update(GameClient.getInstance().serverData);

            // wait until the server data is marked ready
            do {
                // Polls every 100 ms with no limit until another update sets ready; an interrupted
                // sleep is printed and polling goes on.
                if(GameClient.getInstance().serverData.ready) {
                    break;
                }

                try {
                    Thread.sleep(100);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            while(true);

            Launcher launcher;
            (launcher = Launcher.getInstance()).handlerRegistry.registerHandlers(new ClientHandlerDummy());
            // The handler must be stored on the screen before the next lines, which read it back
            // through getHandler.
            ConnectingScreen.setHandler(manager, ConnectionHandler.connectTcp(address, port));

            ConnectingScreen.getHandler(manager).setNetHandler(new SessionAuthenticator(ConnectingScreen.getHandler(manager), manager.game, ConnectingScreen.getParent(manager)));
            // Sends -1332 as the first value when the server data kind is -1332, otherwise 5.
            ConnectingScreen.getHandler(manager).sendPacket(new ClassReferenceTag(GameClient.getInstance().serverData.kind == -1332 ? -1332 : 5, this.host, this.port, ConnectionState2.host));
            GameClient client;
            ConnectingScreen.getHandler(manager).sendPacket(new SettingsPacket((client = manager.game).gameConfig.getLabel()));
        }
        catch(UnknownHostException e) {
            // Checked again so a lookup that failed after cancelling shows no error screen.
            if(ConnectingScreen.isCancelled(manager)) {
                return;
            }

            ConnectingScreen.getLogger().error(ErrorStrings.strings[207], e);
            manager.game.submit(new MessageScreen2(ConnectingScreen.getParent(manager), ErrorStrings.strings[208], new FormattedText2(ErrorStrings.strings[209], ErrorStrings.strings[210])));
        }
        catch(Exception e) {
            if(ConnectingScreen.isCancelled(manager)) {
                return;
            }

            ConnectingScreen.getLogger().error(ErrorStrings.strings[207], e);

            String s = e.toString();
            if(address != null) {
                // replaceAll reads the address text as a regular expression, so each dot in it
                // matches any character.
                s = s.replaceAll(address + LiteralStrings.strings[209] + this.port, ApiStrings.strings[29]);
            }

            manager.game.submit(new MessageScreen2(ConnectingScreen.getParent(manager), ErrorStrings.strings[208], new FormattedText2(ErrorStrings.strings[209], s)));
        }
    }
}
