package unnamed;

/**
 * Named only as the type of the unused field DyeArmorRecipe.group; nothing calls it, so it has no
 * members.
 */
public final class RecipeGroup {
}
