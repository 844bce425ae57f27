package unnamed;

/**
 * Named only as the type of the unused fields EntryListWidget2.sprite, RecipeRegistrar.recipeBook;
 * nothing calls it, so it has no members.
 */
public final class MenuHandler {
}
