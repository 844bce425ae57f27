package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import javax.crypto.SecretKey;

/**
 * Turns on the connection's encryption with the shared key once the key's packet is sent, so the
 * packet itself still goes out in plain.
 */
public final class EncryptionListener implements GenericFutureListener {

    @Override
    public final void operationComplete(Future future) {
        SessionAuthenticator.getConnection(this.authenticator).enableEncryption(this.key);
    }

    public EncryptionListener(SessionAuthenticator authenticator, SecretKey key) {
        this.authenticator = authenticator;
        this.key = key;
    }
    private SessionAuthenticator authenticator;
    private SecretKey key;
}
