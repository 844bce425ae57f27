/*
 * Subclass of ConnectionConfig holding SSL parameters, cipher suite and protocol arrays, and
 * related collaborators.
 */
package unnamed;

import javax.net.ssl.SSLParameters;

public class SslConfig extends ConnectionConfig {
   private SSLParameters parameters;
   private String[] cipherSuites;
   private ConfigListener listener;
   private IdMapLoader trustManager;
   private SessionState session;
   private ContextProvider context;
   private String[] protocols;
}
