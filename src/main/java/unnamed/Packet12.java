package unnamed;

/**
 * The packet that BasePacket2 registers under id 12. Which of the packets this id carries is not
 * known in the tree, so it is abstract and declares nothing: decoding id 12 yields null.
 */
public abstract class Packet12 extends BasePacket2 {
}
