package unnamed;

/**
 * Named only as the type of the unused field MailMessageConfig.attachments; nothing calls it, so
 * it has no members.
 */
public final class Attachments {
}
