/*
 * Status fields read by LoginHandler, which checks each one for null.
 */
package unnamed;

public class ProfileData3 {
	public IndexedName session;
	
	public String displayName;
	
	public String url;
	
	public ProfileGroup profile;
	
	public ArgumentNode players;
}
