/*
 * Declares only fields, a java.net.Socket among them, with no methods or constructors.
 */
package unnamed;

import java.net.Socket;

public final class ClientConnection {
  private SlabFrameBlock reader;
  private FileListCellRenderer writer;
  private ReflectiveLoaderThread listener;
  private Socket socket;
  private ItemUseAction handler;
}
