/*
 * Wraps a resource's main stream and an optional metadata stream, parsing the metadata JSON on
 * first request and handing named sections to a TypedJsonReader. openStream returns the main
 * stream as given. findResource needs isReady, since without a metadata stream it returns null.
 * Equality and hashing use only the key.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public final class LazyJsonResource implements ResourceLoader3 {
  private TypedJsonReader loader;
  private Map cache;
  private InputStream metaStream;
  private ResourceLocation key;
  private InputStream stream;
  private JsonObject json;
  private boolean loadAttempted;

  public LazyJsonResource(ResourceLocation key, InputStream stream,
      InputStream metaStream, TypedJsonReader loader) {
    this.cache = Maps.newHashMap();

    this.key = key;
    this.stream = stream;
    this.metaStream = metaStream;
    this.loader = loader;
  }

  @Override
  public final InputStream openStream() {
    return this.stream;
  }

  @Override
  public final boolean isReady() {
    return this.metaStream != null;
  }

  @Override
  public final Resource findResource(String sectionName) {
    if (!isReady()) {
      return null;
    }

    if ((this.json == null) && (!this.loadAttempted)) {
      // The flag is set before parsing so a failed parse is not retried; json then stays null and
      // later calls pass null to readTyped.
      this.loadAttempted = true;
      BufferedReader reader = null;
      try {
        reader = new BufferedReader(new InputStreamReader(this.metaStream));
        this.json = new JsonParser().parse(reader)
            .getAsJsonObject();
      } finally {
        // The reader, and with it the metadata stream, is closed even when parsing throws; the
        // exception still reaches the caller.
        IOUtils.closeQuietly(reader);
      }

    }

    Resource section = (Resource) this.cache
        .get(sectionName);

    if (section == null) {
      section = this.loader.readTyped(sectionName, this.json);
    }

    return section;
  }

  @Override
  public final int hashCode() {
    if (this.key == null) {
      return 0;
    }
    return this.key.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other instanceof LazyJsonResource)) {
      LazyJsonResource that = (LazyJsonResource) other;
      if (this.key != null) {
        return this.key.equals(that.key);
      }
      // Two resources with null keys are equal, consistent with both hashing to 0.
      if (that.key == null) {
        return true;
      }
    }

    return false;
  }
}
