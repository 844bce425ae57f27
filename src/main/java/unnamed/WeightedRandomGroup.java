/*
 * Picks one child value at random, weighting each child by its getCount. Children are themselves
 * ValueProviders, so groups can nest, and a group's own count is the sum of its children's counts.
 * The chosen PositionedBox has its posX and posY multiplied by this group's scales before it is
 * returned.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class WeightedRandomGroup implements ValueProvider {
    public SoundCategory parent;

    private double scaleX;

    private double scaleY;

    private Random random;

    public ResourceLocation root;

    public List children;

    private Envelope pivot;

    public WeightedRandomGroup(ResourceLocation rl, double scaleX2, double scaleY2, SoundCategory sc) {
        this.children = Lists.newArrayList();
        this.random = new Random();
        this.root = rl;
        this.scaleY = scaleY2;
        this.scaleX = scaleX2;
        this.parent = sc;
    }

    public final PositionedBox pickRandom() {
        final int count = this.getCount();
        // With no children, or a total weight of 0, the default sound is returned.
        if (this.children.isEmpty() || count == 0) {
            return SoundHandler.defaultSound;
        }
        // n is drawn from [0, count), and children's weights are subtracted in order until n goes
        // negative. For example, with weights 3 and 1, draws 0 to 2 select the first child and
        // draw 3 selects the second.
        int n = this.random.nextInt(count);
        for (final ValueProvider next : (List<ValueProvider>) this.children) {
            n -= next.getCount();
            if (n < 0) {
                final PositionedBox positionedBox = (PositionedBox) next.getData();
                // The scaling is applied to the object the child returned, changing its fields in
                // place.
                positionedBox.posX = positionedBox.posX * this.scaleX;
                positionedBox.posY = positionedBox.posY * this.scaleY;
                return positionedBox;
            }
        }
        // Reached only if the child weights no longer add up to the count taken at the start.
        return SoundHandler.defaultSound;
    }

    @Override
    public final Object getData() {
        return this.pickRandom();
    }

    @Override
    public final int getCount() {
        int n = 0;
        final Iterator<ValueProvider> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            n += iterator.next().getCount();
        }
        return n;
    }
}
