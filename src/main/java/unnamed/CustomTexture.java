package unnamed;

/**
 * A texture a shader pack binds to a texture unit of its own: the unit, the GL texture id, and a
 * way to free it.
 */
public interface CustomTexture {
   /** Frees the GL texture. */
   void reset();

   /** The texture unit it is bound to. */
   int getId();

   /** The GL texture id. */
   int getHeight();
}
