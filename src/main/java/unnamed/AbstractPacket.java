/*
 * Abstract base that holds three private references and declares no methods of its own.
 */
package unnamed;

public abstract class AbstractPacket {
    private MapPutConsumer header;
    private ValueMap body;
    private LoginEncryptionHandler checksum;
}
