package unnamed;

/**
 * Named only as the type of unused fields (InputSettings.adapter,
 * ItemStackJsonAdapter.categoryAdapter, RenderTarget.bufferFlags); nothing calls it, so it has no
 * members.
 */
public interface CategoryAdapter {
}
