package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List<ProfileSession>, so that Gson reads the profile cache file as a list of entries
 * through ProfileJsonAdapter.
 */
public final class ProfileListType implements ParameterizedType {

	@Override
	public final Type[] getActualTypeArguments() {
		return new Type[] { ProfileSession.class };
	}

	@Override
	public final Type getRawType() {
		return List.class;
	}

	@Override
	public final Type getOwnerType() {
		return null;
	}
}
