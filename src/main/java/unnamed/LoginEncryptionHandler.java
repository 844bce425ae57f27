/*
 * Runs the server side of one connection's login handshake, driven by a state field that starts at
 * HELLO. handleEncryptionResponse stores the sent profile and then either sends the public key
 * with a random four-byte token (state KEY) or marks the login READY_TO_ACCEPT. handleSecretKey
 * checks that token, unwraps the shared secret, turns on channel encryption and starts a
 * JoinServerThread. tick, called repeatedly, completes a ready login by sending the profile,
 * messaging players with the same UUID and handing the connection to the profile cache, and it
 * disconnects after 600 ticks. The static helpers let outside code read fields and set the state
 * and profile.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginEncryptionHandler implements NetworkListener
{
    private static Logger logger;
    private TileEntityHolder transport;
    private ConnectionHandler peer;
    private GameProfile profile;
    private String serverId;
    private SecretKey secretKey;
    private ToolSwitchMap authenticator;
    private StubComponent crypto;
    /**
     * Filled with four bytes from the shared SecureRandom in the constructor, sent with the public
     * key, and later compared against the token the client returns.
     */
    private byte[] verifyToken;
    private ClientCacheWorker sessionData;
    private LoginState state;
    /**
     * Counts calls to tick in every state; the post-increment check fires on the 601st call, when
     * the value read is 600.
     */
    private int tickCounter;
    private static AtomicInteger threadCounter;
    private static Random random;
    
    /**
     * Starting at HELLO means handleEncryptionResponse is the only handler whose state check can
     * pass first.
     */
    public LoginEncryptionHandler(final ClientCacheWorker serverSession, final ConnectionHandler networkManager) {
        this.verifyToken = new byte[4];
        this.state = LoginState.HELLO;
        this.serverId = StringTable2.stringTable[29];
        this.sessionData = serverSession;
        this.peer = networkManager;
        LoginEncryptionHandler.random.nextBytes(this.verifyToken);
    }
    
    @Override
    public final void tick() {
        if (this.state == LoginState.READY_TO_ACCEPT) {
            // An incomplete profile is replaced by one whose UUID is derived from the name alone.
            if (!this.profile.isComplete()) {
                this.profile = createOfflineProfile(this.profile);
            }
            final String playerKickMessage;
            // A non-null string from checkJoinAllowed is the reason for refusing the join; null
            // means the join is allowed.
            if ((playerKickMessage = this.sessionData.profileCache.checkJoinAllowed(this.peer.remoteAddress, this.profile)) != null) {
                this.disconnect(playerKickMessage);
            }
            else {
                this.state = LoginState.ACCEPTED;
                this.peer.sendPacket(new ProfilePacket(this.profile));
                // kick players already online with the same UUID
                final UUID uuid = AbstractPlayer.getUuid(this.profile);
                // All matches are gathered before any message is sent, so the indexed scan of
                // players finishes before sendMessage runs.
                final ArrayList<ServerPlayer> duplicates = Lists.newArrayList();
                for (int i = 0; i < this.sessionData.profileCache.players.size(); i++) {
                    final ServerPlayer player = (ServerPlayer) this.sessionData.profileCache.players.get(i);
                    if (player.uuid.equals(uuid)) {
                        duplicates.add(player);
                    }
                }
                for (final ServerPlayer player : duplicates) {
                    player.netHandler.sendMessage(KickStrings.stringTable[52]);
                }
                // The new player is placed in world 0, with a DemoWorld as its interaction object
                // when server.paused is true and a PlayerInteractor otherwise.
                this.sessionData.profileCache.initializeConnection(this.peer, new ServerPlayer(this.sessionData.profileCache.server, this.sessionData.profileCache.server.getWorld(0), this.profile, (this.sessionData.profileCache.server.paused ? new DemoWorld(this.sessionData.profileCache.server.getWorld(0)) : new PlayerInteractor(this.sessionData.profileCache.server.getWorld(0)))));
            }
        }
        // This check runs after the acceptance branch and also counts ticks after ACCEPTED.
        if (this.tickCounter++ == 600) {
            this.disconnect(ErrorStrings.stringTable[591]);
        }
    }
    
    @Override
    public final void validateTransition(final ConnectionState2 newState, final ConnectionState2 targetState) {
        // Validate.validState throws IllegalStateException unless the login is ACCEPTED or still
        // HELLO and the target is PLAY or LOGIN; newState is not checked.
        Validate.validState(this.state == LoginState.ACCEPTED || this.state == LoginState.HELLO, ErrorStrings.stringTable[594], new Object[0]);
        Validate.validState(targetState == ConnectionState2.PLAY || targetState == ConnectionState2.LOGIN, ValidationStrings.stringTable[865] + targetState, new Object[0]);
    }
    
    @Override
    public final void logMessage(final ArgumentNode chatmessage) {
        LoginEncryptionHandler.logger.info(this.describeConnection() + ConstantStrings.stringTable[791] + chatmessage.getText());
    }
    
    /**
     * The disconnect packet is sent before the channel is closed, so the reason goes out first;
     * any exception is logged and not rethrown.
     */
    public final void disconnect(final String reason) {
        try {
            LoginEncryptionHandler.logger.info(ErrorStrings.stringTable[592] + this.describeConnection() + StringTable2.stringTable[98] + reason);
            final NamedNode chatmessagecomponent = new NamedNode(reason);
            this.peer.sendPacket(new DisconnectPacket(chatmessagecomponent));
            this.peer.closeChannel(chatmessagecomponent);
        }
        catch (Exception exception) {
            LoginEncryptionHandler.logger.error(ErrorStrings.stringTable[593], (Throwable)exception);
        }
    }
    
    private String describeConnection() {
        // Gives the profile plus the address when a profile is known; otherwise only the address,
        // and String.valueOf turns a null address into text.
        return (this.profile != null) ? (this.profile + StringTable2.stringTable[940] + this.peer.remoteAddress.toString() + StringTable2.stringTable[23]) : String.valueOf(this.peer.remoteAddress);
    }
    
    @Override
    public final void handleEncryptionResponse(final SettingsPacket packet) {
        // A second hello, or one arriving after the state has moved on, fails here with
        // IllegalStateException.
        Validate.validState(this.state == LoginState.HELLO, ErrorStrings.stringTable[595], new Object[0]);
        this.profile = packet.value;
        // Encryption is requested only when auth is on and the channel is not in-process. Otherwise
        // the profile is accepted as sent on the next tick.
        if (this.sessionData.onlineMode && !this.peer.isLocalChannel()) {
            this.state = LoginState.KEY;
            this.peer.sendPacket(new SignedMessage(this.serverId, this.sessionData.keyPair.getPublic(), this.verifyToken));
        }
        else {
            this.state = LoginState.READY_TO_ACCEPT;
        }
    }
    
    /**
     * UUID.nameUUIDFromBytes is deterministic, so the same name always yields the same UUID; the
     * name itself is kept unchanged.
     */
    public static GameProfile createOfflineProfile(final GameProfile original) {
        final UUID uuid = UUID.nameUUIDFromBytes((CommonStrings.stringTable[244] + original.getName()).getBytes(Charsets.UTF_8));
        return new GameProfile(uuid, original.getName());
    }
    
    @Override
    public final void handleSecretKey(final EncryptedPacket packet) {
        // Accepted only after the public key was sent, that is in state KEY.
        Validate.validState(this.state == LoginState.KEY, ErrorStrings.stringTable[596], new Object[0]);
        final PrivateKey privateKey = this.sessionData.keyPair.getPrivate();
        final byte[] expectedToken = this.verifyToken;
        final PrivateKey tokenKey = privateKey;
        final EncryptedPacket response = packet;
        // The returned token goes through doCipher with the private key, or is used as is if that
        // key is null, and must equal verifyToken byte for byte, or the handshake aborts with
        // IllegalStateException.
        if (!Arrays.equals(expectedToken, (tokenKey == null) ? response.encryptedVerifyToken : CryptoUtils.doCipher(2, tokenKey, response.encryptedVerifyToken))) {
            throw new IllegalStateException(ErrorStrings.stringTable[597]);
        }
        final PrivateKey secretKeyKey = privateKey;
        final byte[] encryptedSharedSecret = packet.encryptedSecretKey;
        // The shared secret goes through the same doCipher call and is wrapped as a SecretKeySpec
        // under an algorithm name taken from the string table.
        this.secretKey = new SecretKeySpec(CryptoUtils.doCipher(2, secretKeyKey, encryptedSharedSecret), StringTable2.stringTable[992]);
        // The state is set before Thread.start, so the new thread sees AUTHENTICATING; the atomic
        // counter gives each join thread a distinct number in its name.
        this.state = LoginState.AUTHENTICATING;
        this.peer.enableEncryption(this.secretKey);
        new JoinServerThread(this, ErrorStrings.stringTable[598] + LoginEncryptionHandler.threadCounter.incrementAndGet()).start();
    }
    
    /**
     * These static helpers expose private fields to code outside the class; setState and
     * setProfile also return the value they assign.
     */
    public static String getServerId(final LoginEncryptionHandler handler) {
        return handler.serverId;
    }
    
    public static LoginState setState(final LoginEncryptionHandler handler, final LoginState newState) {
        return handler.state = newState;
    }
    
    public static SecretKey getSecretKey(final LoginEncryptionHandler handler) {
        return handler.secretKey;
    }
    
    public static GameProfile setProfile(final LoginEncryptionHandler handler, final GameProfile auth) {
        return handler.profile = auth;
    }
    
    public static Logger getLogger() {
        return LoginEncryptionHandler.logger;
    }
    
    public static ClientCacheWorker getSessionData(final LoginEncryptionHandler handler) {
        return handler.sessionData;
    }
    
    public static GameProfile getProfile(final LoginEncryptionHandler handler) {
        return handler.profile;
    }
    
    static {
        // One logger, thread counter and SecureRandom are shared by all handlers.
        LoginEncryptionHandler.logger = LogManager.getLogger();
        LoginEncryptionHandler.threadCounter = new AtomicInteger(0);
        LoginEncryptionHandler.random = new SecureRandom();
    }
}
