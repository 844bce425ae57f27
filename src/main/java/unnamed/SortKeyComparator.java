/*
 * Orders ResourceLocation objects by a key built from each path with one replace-all and one
 * replace-first. When two keys are equal, the raw paths decide.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator
{
	@Override
	public final int compare(Object first, Object second)
	{
		// Any argument that is not a ResourceLocation makes these casts throw ClassCastException.
		ResourceLocation left = (ResourceLocation) first;
		ResourceLocation right = (ResourceLocation) second;
		ResourceLocation leftCopy = left;
		ResourceLocation leftAlias = left;
		String leftKey = left.path.replaceAll(ConstantKeys.stringTable[194], LocalizedStrings.stringTable[29]).replaceFirst(ConstantKeys.stringTable[195], LocalizedStrings.stringTable[29]);
		ResourceLocation rightAlias = right;
		int result;
		// compare the normalized paths first, then the raw paths
		if ((result = leftKey.compareTo(right.path.replaceAll(ConstantKeys.stringTable[194], LocalizedStrings.stringTable[29]).replaceFirst(ConstantKeys.stringTable[195], LocalizedStrings.stringTable[29]))) != 0)
		{
			return result;
		}
		ResourceLocation leftAgain = leftCopy;
		String leftPath = leftCopy.path;
		ResourceLocation rightAgain = right;
		// Two different paths that share a normalized key still get a nonzero order here, and only
		// identical paths compare as 0.
		return leftPath.compareTo(right.path);
	}

	public SortKeyComparator(ResourceCatalog owner)
	{
	}
}
