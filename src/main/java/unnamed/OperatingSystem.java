package unnamed;

/**
 * The kinds of operating system the client tells apart.
 */
public enum OperatingSystem {
	LINUX,
	SOLARIS,
	WINDOWS,
	OSX,
	UNKNOWN;
}
