/*
 * Holds one connection's state in six private fields: five object references and an int timeout.
 */
package unnamed;

public final class ConnectionState extends ConnectionStateBase {
  private ConnectionListener session;
  private MelonBlock pingState;
  private ContainerSlot channel;
  private KeyBox status;
  private SettingsViewer listener;
  private int timeout;
}
