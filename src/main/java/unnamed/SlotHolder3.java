/*
 * A Parser subtype that passes its input string straight to Parser.
 */
package unnamed;

public final class SlotHolder3 extends Parser
{
    private SphereBlobFeature feature;
    private ChunkSectionPacket packet;

    public SlotHolder3(String input)
    {
        super(input);
    }
}
