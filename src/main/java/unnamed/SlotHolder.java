/*
 * Keeps the CreatureEntity given at construction in its public world field, beside a public
 * enabled flag that starts false.
 */
package unnamed;

public final class SlotHolder {

    private NullWriter2 inventory;
    public CreatureEntity world;
    public boolean enabled;
    private TokenType2 renderer;
    private LoadException sound;
    private AtlasSprite particles;

    public SlotHolder(CreatureEntity world) {
        this.world = world;
    }
}
