package unnamed;

import java.util.ArrayList;

public final class ListTag extends BaseSource {

    private ScreenState2 elementType;
    public ArrayList tags;
    private FadingQuadParticle label3;
    private Tween parent;

    public ListTag(final String label2) {
        this.tags = new ArrayList();
        this.label = label2;
    }

    /**
     * Builds a new NbtList from each child in list order. Every element of tags must be a
     * BaseSource.
     */
    @Override
    public final Tag2 createValue() {
        final NbtList list = new NbtList();
        for (final BaseSource child : (ArrayList<BaseSource>) this.tags) {
            list.add(child.createValue());
        }
        return list;
    }
}
