/*
 * Holds an executor, an SSL context and three other references as private fields, with no methods.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLContext;

public class ConnectionSecurity {
	
	private GuiCreativeInventory creativeInventory;
	private ExecutorService executor;
	private SSLContext sslContext;
	private OrdinalSwitchMap2 switchMap;
}
