package unnamed;

/**
 * Named only as the type of the unused fields ConfigHolder4.primary and RecipeTable.lookup;
 * nothing calls it, so it has no members.
 */
public final class AccountSelector {
}
