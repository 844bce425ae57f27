package unnamed;

import java.nio.ByteBuffer;

/**
 * Exposes a texture, its byte buffer, and animation, blur, clamp and loaded flags.
 */
public interface BufferSource
{
    Texture getTexture();
    boolean isAnimated();

    boolean isBlurred();

    boolean isClamped();

    ByteBuffer getBuffer();

    boolean isLoaded();
}
