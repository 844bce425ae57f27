/*
 * Checks a logging-in player's session on its own thread for the given handler. It hashes the
 * server id, the session public key and the secret key, then asks the session service whether that
 * player name has joined. A returned profile is stored and the handler is marked AUTHENTICATED. If
 * no profile comes back, or the service is unavailable, a single-player session falls back to an
 * offline profile; any other session disconnects. All state is read and written through
 * LoginEncryptionHandler's static accessors.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.math.BigInteger;

public final class JoinServerThread extends Thread
{
	private LoginEncryptionHandler handler;

	@Override
    public final void run()
    {
        // Captured before setProfile overwrites it, so the name stays available for the offline
        // fallback and the error logs.
        GameProfile profile = LoginEncryptionHandler.getProfile(this.handler);

        try
        {
			// BigInteger(byte[]) reads the hash as a signed two's-complement number, so a hash
			// whose first byte has its high bit set prints in hex with a leading minus sign.
			String serverHash = (new BigInteger(CryptoUtils.hashKeyMaterial(
                  LoginEncryptionHandler.getServerId(this.handler),
                  LoginEncryptionHandler.getSessionData(this.handler).keyPair.getPublic(),
                  LoginEncryptionHandler.getSecretKey(this.handler)))).toString(16);
            // The query carries only the player name with a null id, and the service's answer
            // replaces the handler's profile.
            LoginEncryptionHandler.setProfile(this.handler,
                  LoginEncryptionHandler.getSessionData(this.handler).sessionService
                        .hasJoinedServer(new GameProfile(null, profile.getName()), serverHash));
            // A null result means the service did not confirm the join.
            if (LoginEncryptionHandler.getProfile(this.handler) != null)
            {
                LoginEncryptionHandler.getLogger()
                      .info(ConstantKeys.stringTable[654]
                              + LoginEncryptionHandler.getProfile(this.handler).getName()
                              + ConstantKeys.stringTable[655]
                              + LoginEncryptionHandler.getProfile(this.handler).getId()
                      );
                LoginEncryptionHandler.setState(this.handler, LoginState.AUTHENTICATED);
            } else if (LoginEncryptionHandler.getSessionData(this.handler).isSinglePlayer())
            {
                LoginEncryptionHandler.getLogger()
                      .warn(ConstantKeys.stringTable[656]);
                LoginEncryptionHandler.setProfile(this.handler,
                      LoginEncryptionHandler.createOfflineProfile(profile));
                LoginEncryptionHandler.setState(this.handler, LoginState.AUTHENTICATED);
            } else
            {
                this.handler.disconnect(ConstantKeys.stringTable[657]);
                LoginEncryptionHandler.getLogger()
                      .error(ConstantKeys.stringTable[658]
                              + profile.getName()
                              + ConstantKeys.stringTable[659]);
            }
        } catch (AuthenticationUnavailableException e)
        {
            // Reached when the service cannot be contacted; the same single-player fallback
            // applies as when no profile is returned.
            if (LoginEncryptionHandler.getSessionData(this.handler).isSinglePlayer())
            {
                LoginEncryptionHandler.getLogger()
                      .warn(ConstantKeys.stringTable[660]);
                LoginEncryptionHandler.setProfile(this.handler,
                      LoginEncryptionHandler.createOfflineProfile(profile));
                LoginEncryptionHandler.setState(this.handler, LoginState.AUTHENTICATED);
            } else
            {
                this.handler.disconnect(ConstantKeys.stringTable[661]);
                LoginEncryptionHandler.getLogger()
                      .error(ConstantKeys.stringTable[662]);
            }
        }

    }

	public JoinServerThread(LoginEncryptionHandler handler, String name)
    {
        super(name);
        
        this.handler = handler;
    }
}
