package unnamed;

/**
 * The packet that BasePacket2 registers under id 0. Which of the packets this id carries is not
 * known in the tree, so it is abstract and declares nothing: decoding id 0 yields null.
 */
public abstract class Packet0 extends BasePacket2 {
}
