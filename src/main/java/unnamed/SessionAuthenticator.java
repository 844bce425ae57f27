/*
 * Runs the client side of a login handshake over one ConnectionHandler, using the client session
 * and parent screen given to the constructor. `visitTag` answers the server's key request: it
 * makes a secret key, derives a server hash, registers the join with the Yggdrasil session
 * service, and then sends an EncryptedPacket. `visitEnd` moves the connection to PLAY, and
 * `onSlotSwap` installs a PacketHandler2 when the state becomes PLAY. `onItemChanged` shows a
 * MessageScreen2, and `visitValue` closes the channel.
 */
package unnamed;

import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.exceptions.InvalidCredentialsException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.math.BigInteger;
import java.security.PublicKey;
import java.util.UUID;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SessionAuthenticator implements Visitor4 {
    private GuiScreenHandler credentials;
    private GameProfileArrayAdapter handler;
    private ConnectionHandler connection;
    private ShaderUniform sessionState;
    private static Logger logger = LogManager.getLogger();
    private GameClient clientSession;

    @Override
    public final void visitEnd() {
        this.connection.setState(ConnectionState2.PLAY);
    }

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onSlotSwap(ConnectionState2 oldState, ConnectionState2 newState) {
        logger.debug(CommandMessages.stringTable[173] + oldState + ApiStrings.strings[187] +
                newState);
        if (newState == ConnectionState2.PLAY) {
            // From this point on, PacketHandler2 handles packets. It shares the same client
            // session, parent screen and connection.
            this.connection.setHandler(new PacketHandler2(this.clientSession, this.credentials, this.connection));
        }
    }

    public SessionAuthenticator(ConnectionHandler connection, GameClient clientSession, GuiScreenHandler credentials) {
        this.connection = connection;
        this.clientSession = clientSession;
        this.credentials = credentials;
    }

    @Override
    public final void onItemChanged(ArgumentNode item) {
        this.clientSession.setActiveScreen(new MessageScreen2(this.credentials, StringTable5.stringTable[208], item));
    }

    @Override
    public final void visitTag(SignedMessage message) {
        SecretKey key = CryptoUtils.generateSecretKey();
        PublicKey publicKey = message.publicKey;
        // Builds the hash from the channel, the server's public key and the new secret key.
        // BigInteger's base-16 form is signed, so a leading minus can appear.
        String hash = new BigInteger(CryptoUtils.hashKeyMaterial(message.channel, publicKey, key)).toString(16);
        // True when there is no server entry or the entry is not locked. Only then do
        // authentication failures below end the connection.
        boolean isEncrypted = this.clientSession.serverData == null || !this.clientSession.serverData.locked;
        try {
            // A fresh random client token is made for each call. The game profile, access token
            // and hash are passed to `joinServer`.
            new YggdrasilAuthenticationService(this.clientSession.connectionProxy, UUID.randomUUID().toString()).createMinecraftSessionService().joinServer(this.clientSession.gameConfig.toGameProfile(), this.clientSession.gameConfig.accessToken, hash);
        } catch(AuthenticationUnavailableException e) {
            if (isEncrypted) {
                this.connection.closeWith(new FormattedText2(CommandMessages.stringTable[170], new FormattedText2(CommandMessages.stringTable[171])));
                return;
            }
        } catch(InvalidCredentialsException e) {
            if (isEncrypted) {
                this.connection.closeWith(new FormattedText2(CommandMessages.stringTable[170], new FormattedText2(CommandMessages.stringTable[172])));
                return;
            }
        } catch(AuthenticationException e) {
            if (isEncrypted) {
                this.connection.closeWith(new FormattedText2(CommandMessages.stringTable[170], e.getMessage()));
                return;
            }
        }
        // Reached after a successful join, or after a failure while `isEncrypted` is false. The
        // listener receives the same secret key that went into the hash.
        this.connection.sendPacket(new EncryptedPacket(key, publicKey, message.signature), new EncryptionListener(this, key));
    }

    @Override
    public final void visitValue(ValueTag message) {
        // Closes the channel using the value carried by the message.
        this.connection.closeChannel(message.value);
    }

    /**
     * Static accessor that exposes the connection of a given authenticator.
     */
    public static ConnectionHandler getConnection(SessionAuthenticator authenticator) {
        return authenticator.connection;
    }
}
