package unnamed;

/**
 * The world renderer (ChunkProvider2), under the name the chunk sections use.
 */
public class RenderLayer extends ChunkProvider2
{
    public RenderLayer(GameClient client)
    {
        super(client);
    }
}
