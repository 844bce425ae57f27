/*
 * Holds a JDBC Connection together with host, address, user name, password, timeout and
 * connected-flag fields, plus two untyped lists and several helper objects.
 */
package unnamed;

import java.sql.Connection;
import java.util.ArrayList;

public final class ConnectionHolder extends ConnectionHolderBase {
   private Connection connection;
   private String host;
   private String address;
   private String userName;
   private String password;
   private int timeout;
   private boolean connected;
   private ArrayList pending;
   private ArrayList entries;
   private IntRange credentials;
   private JsonNodeAdapter connectionSource;
   private SingleSlotQueue listener;

   public final void finalize() {
      throw null;
   }
}
