/*
 * Extends StateBase with two private fields, a HeldItemRenderer and an OptionButton, and adds no
 * methods.
 */
package unnamed;

public class ChunkState extends StateBase {

	private HeldItemRenderer tracker;
	private OptionButton layout;

}
