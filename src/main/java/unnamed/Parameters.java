package unnamed;

/**
 * Named only as the type of the field Angles.params, which nothing reads; it has no members.
 */
public class Parameters {
}
