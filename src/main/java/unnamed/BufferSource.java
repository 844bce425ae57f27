package unnamed;

import java.nio.ByteBuffer;

/**
 * Exposes a kind, its byte buffer, and animation, blur, clamp and loaded flags.
 */
public interface BufferSource
{
    BoundsSource getTexture();
    boolean isAnimated();

    boolean isBlurred();

    boolean isClamped();

    ByteBuffer getBuffer();

    boolean isLoaded();
}
