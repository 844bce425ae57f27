/*
 * Appender state for a TCP connection: remote host and resolved address, port, buffer size, retry
 * count, a connected flag, a location-info flag and an ObjectOutputStream for writing. Static
 * fields hold a protocol version, two default ports and an identifier prefix.
 */
package unnamed;

import java.io.ObjectOutputStream;
import java.net.InetAddress;

public final class LogTcpAppender
  extends AppenderBase
{
  private static int protocolVersion = 1;
  private static int defaultPort = 30000;
  private static int defaultRemotePort = 4560;
  private static String identifierPrefix = "_log4j_obj_tcpconnect_appender.local.";
  private String application;
  public int bufferSize;
  private boolean connected;
  public InetAddress address;
  private boolean locationInfo;
  public BackgroundRenderer dispatcher;
  private ReflectionFactory connector;
  private int retryCount;
  private String remoteHost;
  public int port;
  private ConnectionThread layout;
  public ObjectOutputStream output;
}
