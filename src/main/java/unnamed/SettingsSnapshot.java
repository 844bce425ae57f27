/*
 * Holds a visibility flag, a fullscreen flag and a list of entries, each stored by the constructor
 * exactly as passed, with no copying or checks.
 */
package unnamed;

import java.util.List;

public class SettingsSnapshot implements EventListener
{
	private ThemeSettings cachedOptions;
	private ConfigState state;
	private WaypointListEntity owner;
	public List entries;
	public boolean visible;
	public boolean fullscreen;
	private MergedLayer listener;
	
	public SettingsSnapshot(final boolean visible, final boolean fullscreen, final List entries) {
		this.visible = visible;
		this.fullscreen = fullscreen;
		this.entries = entries;
	}
}
