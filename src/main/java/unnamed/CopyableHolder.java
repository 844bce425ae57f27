/*
 * Holds a LevelBuffer created per instance and copies itself through Object.clone, which is
 * shallow, so a copy shares the same entries object.
 */
package unnamed;

public final class CopyableHolder implements Cloneable
{

	    public LevelBuffer entries;

	    private Priority settings;

	    @Override
	    public final Object clone() {
	        try {
	            return super.clone();
	        } catch (CloneNotSupportedException e) {
	            // Not reached while the class implements Cloneable; wrapping it as an Error keeps
	            // clone free of checked exceptions.
	            throw new InternalError(this + StringTable2.strings[98] + e);
	        }
	    }

	    public CopyableHolder() {
	        this.entries = new LevelBuffer();
	    }

}
