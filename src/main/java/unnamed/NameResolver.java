/*
 * Maps a name string to a Logger4 through its single resolve method.
 */
package unnamed;

public interface NameResolver {

   Logger4 resolve(String name);
}
