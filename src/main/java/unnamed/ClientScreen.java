/*
 * Builds the connection handler and loads a texture once at construction. It takes the channel's
 * default pack, wraps that pack's image in a PixelImage, registers the image through the channel's
 * handler and keeps the returned location.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

final public class ClientScreen extends AbstractConnectionHandler
{

	private ResourceLoader session;
	private EmptyIterator profile;
	private net.minecraft.client.main.llIlIlIIlIIIllIlllIIlIIIl minecraftClient;
	private ResourceLocation resourceManager;
	private PumpkinBlock renderer;
	private static Logger logger = LogManager.getLogger();
	private ChangeNotifier2 window;
	private SnowLayer settings;
	private ExpressionFunction connection;

	public ClientScreen(final FolderOpenScreen connection)
	{
		super(connection);

		// channel is read here, so these steps must come after super(connection).
		this.session = this.channel.getDefaultPack();

		PixelImage image = new PixelImage(session.getImage());

        resourceManager = this.channel.handler.loadTexture(ModeStrings.stringTable[1015], image);
	}

}
