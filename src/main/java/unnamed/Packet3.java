package unnamed;

/**
 * The packet that BasePacket2 registers under id 3. Which of the packets this id carries is not
 * known in the tree, so it is abstract and declares nothing: decoding id 3 yields null.
 */
public abstract class Packet3 extends BasePacket2 {
}
