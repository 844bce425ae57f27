/*
 * Collects the results of a batch profile lookup. Each success is cached through the parent
 * worker's storage with a null date and appended to the caller's list, and each failure is logged
 * as a warning naming the profile.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.ArrayList;
import java.util.Date;

public final class ProfileLookupHandler2 implements ProfileLookupCallback
{
	private ClientCacheWorker parent;
	private ArrayList profiles;

	@Override
	public final void onProfileLookupSucceeded(GameProfile profile)
	{
		this.parent.cacheStorage.cacheProfile(profile, (Date)null);
		this.profiles.add(profile);
	}

	public ProfileLookupHandler2(ClientCacheWorker parent, ArrayList profiles)
	{
		this.parent = parent;
		this.profiles = profiles;
	}

	public final void onProfileLookupFailed(GameProfile profile, Exception exception)
	{
		UuidResolver.getLogger().warn(CommonStrings.literals[1001] + profile.getName(), exception);
	}
}
