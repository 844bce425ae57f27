/*
 * Opens each URL as a CustomURLConnection built from this handler and the URL; the handler holds a
 * public ResourceLocation provider set at construction.
 */
package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class ResourceStreamHandler extends URLStreamHandler {
   public ResourceLocation provider;

   @Override
   public URLConnection openConnection(URL url) {
      return new CustomURLConnection(this, url);
   }

   public ResourceStreamHandler(ResourceLocation provider) {
      super();
      this.provider = provider;
   }
}
