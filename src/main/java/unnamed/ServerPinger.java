/*
 * Runs a client connection on its own thread. It resolves the host, opens a TCP channel and
 * attaches it to the shared context. It then installs a session authenticator and sends a
 * handshake packet carrying the value 5, the host, the port and the version, followed by a packet
 * with the client's config. The stopped flag is checked between every step, so a cancelled
 * connection does no further work and shows no error. Failures are logged and reported through a
 * message screen.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ServerPinger extends Thread
{
	private LoggingContext connection;
	private int port;
	private String hostName;

	@Override
	public final void run()
	{
		// Declared outside the try so the generic handler can tell whether resolution succeeded
		// before the failure.
		InetAddress address = null;

		try
		{
			address = InetAddress.getByName(this.hostName);

			if (LoggingContext.isStopped(this.connection))
				return;

			LoggingContext.attachChannel(this.connection, ConnectionHandler.connectTcp(address, this.port));

			if (LoggingContext.isStopped(this.connection))
				return;

			LoggingContext.getPipeline(this.connection).setNetHandler(new SessionAuthenticator(LoggingContext.getPipeline(this.connection), GameClient.getInstance(), LoggingContext.getClientSession(this.connection)));

			if (LoggingContext.isStopped(this.connection))
				return;

			LoggingContext.getPipeline(this.connection).sendPacket(new ClassReferenceTag(5, this.hostName, this.port, ConnectionState2.version));

			if (LoggingContext.isStopped(this.connection))
				return;

			LoggingContext.getPipeline(this.connection).sendPacket(new SettingsPacket(GameClient.getInstance().gameConfig.getConfig()));
		}
		catch (UnknownHostException e)
		{
			if (LoggingContext.isStopped(this.connection))
				return;

			// An unresolvable host is reported with the host name placed into the message text.
			LoggingContext.getLogger().error(StringTable3.strings[80], e);
			EventDispatcher.dispatchEvent(new ListedMessageScreen(LoggingContext.getClientSession(this.connection), ConstantKeys.stringTable[208], new FormattedText2(ConstantKeys.stringTable[209], StringTable3.strings[81] + this.hostName + StringTable2.strings[356])));
		}
		catch (Exception e)
		{
			if (LoggingContext.isStopped(this.connection))
				return;

			LoggingContext.getLogger().error(StringTable3.strings[80], e);
			String message = e.toString();

			if (address != null)
			{
				// Runs only when resolution succeeded. The replaceAll pattern is the address text,
				// a literal and the port, matched as a regex.
				message = message.replaceAll(address + CommonStrings.literals[209] + this.port, StringTable2.strings[29]);
			}

			EventDispatcher.dispatchEvent(new ListedMessageScreen(LoggingContext.getClientSession(this.connection), ConstantKeys.stringTable[208], new FormattedText2(ConstantKeys.stringTable[209], message)));
		}
	}

	public ServerPinger(LoggingContext connection, String name, String hostName, int port)
	{
		super(name);
		this.connection = connection;
		this.hostName = hostName;
		this.port = port;
	}
}
