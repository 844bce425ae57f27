package unnamed;

/**
 * Named only as the type of unused fields (ArmoredBodyModel.extra, SpiderModel.extraPart); nothing
 * calls it, so it has no members.
 */
public interface ModelAttachment {
}
