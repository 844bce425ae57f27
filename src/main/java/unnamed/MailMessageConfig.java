/*
 * Holds settings for sending log output by mail as an AppenderBase subclass: credentials, sender
 * and recipient, subject, host, body, a javax.mail Message, attachments, STARTTLS, auth and debug
 * flags, and timeout and retry counts. It declares no methods.
 */
package unnamed;

import javax.mail.Message;

public final class MailMessageConfig extends AppenderBase {
    private HugeMushroomBlock transport;
    private SettingsScreen2 template;
    private Marker8 authenticator;
    private Block encoding;
    private String contentId;
    private String username;
    private String password;
    private String sender;
    private String recipient;
    private String fromAddress;
    private String subject;
    private String host;
    private String body;
    private String signature;

    private HudModule priority;
    private MruFileManager listener;
    private Message message;

    private Attachments attachments;

    private boolean starttls;
    private boolean authEnabled;
    private boolean debug;

    private int timeout;
    private int retryCount;

    private static Class mailClass;
}
