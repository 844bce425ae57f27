/*
 * Declares a packet handler that accepts ClassReferenceTag objects.
 */
package unnamed;

public interface PacketListener extends PacketHandler
{
    public void handle(ClassReferenceTag tag);
}
