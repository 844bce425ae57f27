package unnamed;

/**
 * The world renderer (ChunkProvider2), under the name the client and the camera controller use.
 */
public class LevelRenderer extends RenderLayer
{
    public LevelRenderer(GameClient client)
    {
        super(client);
    }
}
