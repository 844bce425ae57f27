/*
 * Declares only fields of an appender built on a ServerSocket: a client list, host, timeout,
 * running and accepting flags, a default port and a prefix for local names.
 */
package unnamed;

import java.net.ServerSocket;
import java.util.Vector;

public final class TcpAcceptAppender extends AppenderBase {
	private ClassConstants context;
	public MruFileManager settings;
	private OpCommand2 worker;
	private PacketQueueWorker acceptor;
	private ReflectionFactory handlerFactory;
	private Vector clients;
	public ServerSocket serverSocket;
	private ChoiceSlotGroup lastEvent;

	private String host;
	private int timeout;

	private boolean running;
	private boolean acceptingConnections;

	private static int DEFAULT_PORT = 4560;
	private static String LOCAL_NAME_PREFIX = "_log4j_obj_tcpaccept_appender.local.";
}// end of TcpAcceptAppender
