package unnamed;

/**
 * What a Resolver looks an entry up by.
 */
public enum ResolverKind {
   NAME,
   ID,
   UUID,
   PROFILE,
   HOSTNAME,
   ADDRESS;
}
