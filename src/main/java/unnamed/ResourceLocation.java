/*
 * Holds a namespace and path pair, either parsed from one string with a colon separator or given
 * as two parts. Equality, hashing and toString all use both fields.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class ResourceLocation {
	public ResourceLocation(final String par1String) {
		String s2 = ApiStrings.strings[151];
		String s3 = par1String;
		final int i4;
		// 58 is the character code of ':'. With "ab:c", the namespace becomes "ab" and the path
		// "c". With "a:b" or ":b", only the path is taken and the default namespace stays. Only
		// this constructor lowercases the namespace.
		if ((i4 = par1String.indexOf(58)) >= 0) {
			s3 = par1String.substring(i4 + 1);
			if (i4 > 1) {
				s2 = par1String.substring(0, i4);
			}
		}
		this.namespace = s2.toLowerCase();
		this.path = s3;
	}

	public ResourceLocation(String par1Str, final String par2Str) {
		Validate.notNull(par2Str);
		// A null or empty namespace falls back to the default, while a null path fails validation.
		if (par1Str == null || par1Str.length() == 0) {
			par1Str = ApiStrings.strings[151];
		}
		this.namespace = par1Str;
		this.path = par2Str;
	}

	@Override
	public boolean equals(final Object par1Obj) {
		if (this == par1Obj) {
			return true;
		}
		if (!(par1Obj instanceof ResourceLocation)) {
			return false;
		}
		final ResourceLocation resourcelocation2 = (ResourceLocation) par1Obj;
		return this.namespace.equals(resourcelocation2.namespace) && this.path.equals(resourcelocation2.path);
	}

	@Override
	public int hashCode() {
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(this.namespace) + CommonStrings.literals[209] + this.path;
	}

	private IndexedValueTag pathCache;
	private ResourceEntry namespaceCache;
	private IndexedChar hashHolder;
	public String path;
	public String namespace;
}
