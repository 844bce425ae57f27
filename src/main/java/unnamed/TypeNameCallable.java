/*
 * On call, looks up the named tag in the compound and returns the Tag2.typeNames entry indexed by
 * that tag's type number.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TypeNameCallable implements Callable
{
    private NbtCompound tag;
    private String      name;
    
    public TypeNameCallable(final NbtCompound tag, final String name) {
        this.tag = tag;
        this.name = name;
    }
    
    @Override
    public final Object call() {
        return Tag2.typeNames[((Tag2) NbtCompound.getTags(this.tag).get(this.name)).getType()];
    }
}
