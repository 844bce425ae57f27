package unnamed;

/**
 * The packet that BasePacket2 registers under id 14. Which of the packets this id carries is not
 * known in the tree, so it is abstract and declares nothing: decoding id 14 yields null.
 */
public abstract class Packet14 extends BasePacket2 {
}
