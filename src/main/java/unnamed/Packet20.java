package unnamed;

/**
 * The packet that BasePacket2 registers under id 20. Which of the packets this id carries is not
 * known in the tree, so it is abstract and declares nothing: decoding id 20 yields null.
 */
public abstract class Packet20 extends BasePacket2 {
}
