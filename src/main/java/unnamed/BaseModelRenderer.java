package unnamed;

/**
 * The living entity renderer under the name some files use: every member is EntityRenderer2's.
 */
public abstract class BaseModelRenderer extends EntityRenderer2 {
    public BaseModelRenderer(AbstractView model, float shadowSize) {
        super(model, shadowSize);
    }
}
