package unnamed;

/**
 * The steps of a server-side login: HELLO waits for the login start, KEY for the encryption
 * response, AUTHENTICATING while the session service is asked, READY_TO_ACCEPT once the profile
 * is known, ACCEPTED once the player has joined.
 */
public enum LoginState {
    HELLO,
    KEY,
    AUTHENTICATING,
    READY_TO_ACCEPT,
    ACCEPTED;

    /** The name the authenticating thread uses for READY_TO_ACCEPT. */
    public static final LoginState AUTHENTICATED = READY_TO_ACCEPT;
}
