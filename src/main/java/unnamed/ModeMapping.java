/*
 * Final holder that pairs a mode source with a mode target.
 */
package unnamed;

public final class ModeMapping
{
	private ModeSource source;
	private ModeTarget target;
}
