/*
 * Loads per-dimension sky layer definitions from numbered properties resources and draws each
 * active layer as a textured, blended cube around the viewer. reload empties the static layers
 * table. It refills the table from loadLayers only when ConfigFlags.isCustomSkyEnabled() is true.
 * render reads that table each frame, indexed by the world's dimension id. Loading checks each
 * layer's timing, intensity and blendRadius, then loads its texture and keeps the returned size in
 * lightLevel, which render later binds as the texture. Besides the static table, render also
 * changes per-layer state (worldEvents, smoother) while it draws.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

/**
 * Every shown method is static and works on the shared layers table, so one load serves all
 * callers.
 */
public final class SkyboxRenderer {
  
  private StateHolder2 timer;
  
  private EntityChaseAI world;
  
  /**
   * Indexed by dimension id. Null means no custom sky at all, and a row can be an empty array for
   * a dimension without layers.
   */
  private static EnvironmentSettings[][] layers = (EnvironmentSettings[][]) null;
  
  /**
   * Clearing comes first, so a disabled config leaves the table null rather than keeping older
   * layers.
   */
  public static void reload(){
    clearLayers();
    if (ConfigFlags.isCustomSkyEnabled())
      layers = loadLayers();
    
  }
  
  public static EnvironmentSettings[][] getLayers() {
    return layers;
  }
  
  public static void clearLayers() {
    layers = (EnvironmentSettings[][]) null;
  }
  
  /**
   * True only for a dimension id inside the table whose row holds at least one layer. Negative ids
   * and a null table give false.
   */
  public static boolean hasLayer(final World world) {
    if (layers == null)
      return false;
    
    int dimension = world.provider.dimensionId;
    if ((dimension >= 0) && (dimension < layers.length)) {
      EnvironmentSettings[] settings = layers[dimension];
      if ((settings != null) && (settings.length > 0))
        return true;
      
      return false;
    } else {
      return false;
    }
  }
  
  private static EnvironmentSettings[][] loadLayers() {
    // Rows start as zero-length arrays, so dimensions 0 to 9 are scanned and unpopulated rows stay
    // empty instead of null.
    EnvironmentSettings[][] layersG = new EnvironmentSettings[10][0];
    
    String dimPrefix = ModeStrings.strings[838];
    
    // Highest dimension index that received at least one layer, used below to trim the table; -1
    // means none did.
    int settings = -1;
    
    for (int str = 0; str < layersG.length; str++) {
      String layerPrefix = dimPrefix + str + ModeStrings.strings[839];
      
      List<EnvironmentSettings> dimensionLayers = new ArrayList<EnvironmentSettings>();
      
      // Layer numbers run from 1 to 999. The scan stops at the first missing resource (null stream
      // or FileNotFoundException), so a gap in the numbering ends that dimension.
      for (int l = 1; l < 1000; l++) {
        String propertiesPath = layerPrefix + l + LocalizedStrings.strings[995];
        InputStream stream;
        try {
          ResourceLocation tFile = new ResourceLocation(propertiesPath);
          if ((stream = ConfigFlags.openStream(tFile)) == null)
            break;
          
          Properties p = new Properties();
          try {
            p.load(stream);
          } finally {
            stream.close();
          }
          
          ConfigFlags.logInfo(ModeStrings.strings[840] + propertiesPath);
          
          String basePath = layerPrefix + l + LocalizedStrings.strings[333];
          EnvironmentSettings lS = new EnvironmentSettings(p, basePath);
          
          String iFile = propertiesPath;
          EnvironmentSettings tex = lS;
          // Used as a validity flag rather than a length: 0 rejects the layer and 1 accepts it.
          int duration;
          if (tex.worldName == null) {
            ConfigFlags.logWarning(ApiStrings.strings[546] + iFile);
            duration = 0;
          } else {
            // The texture path from the properties is resolved relative to the properties file's
            // own path.
            tex.worldName = ImageScaler.join(tex.worldName, ImageScaler.normalize(iFile));
            
            if ((tex.startTime < 0) || (tex.endTime < 0) || (tex.weatherEndTime < 0)) {
              ConfigFlags.logWarning(ApiStrings.strings[550]);
              duration = 0;
            } else {
              duration = EnvironmentSettings.wrapTicks(tex.endTime - tex.startTime);
              if (tex.weatherStartTime < 0) {
                // An omitted (negative) weatherStartTime is derived so the fade-out is as long as
                // the fade-in. If that start lands inside the fade-in window, it is pinned to
                // endTime instead.
                tex.weatherStartTime = EnvironmentSettings.wrapTicks(tex.weatherEndTime - duration);
                if (EnvironmentSettings.isInRange(tex.weatherStartTime, tex.startTime, tex.endTime)) {
                  tex.weatherStartTime = tex.endTime;
                }
              }
              
              // the four phases together must cover exactly one day
              int totalTicks = duration;
              // Example: start 1000, end 3000, weatherStart 15000, weatherEnd 17000 give spans
              // 2000 + 12000 + 2000 + 8000 = 24000, which passes.
              totalTicks += EnvironmentSettings.wrapTicks(tex.weatherStartTime - tex.endTime);
              totalTicks += EnvironmentSettings.wrapTicks(tex.weatherEndTime - tex.weatherStartTime);
              totalTicks += EnvironmentSettings.wrapTicks(tex.startTime - tex.weatherEndTime);
              
              // Rejects a layer whose phases don't add up to a day, a negative intensity, or a
              // non-positive blendRadius. The last check also keeps the day-schedule loop and
              // modulo in render from seeing zero.
              if (totalTicks != 24000) {
                ConfigFlags.logWarning(ApiStrings.strings[547] + totalTicks);
                duration = 0;
              } else if (tex.intensity < 0.0F) {
                ConfigFlags.logWarning(ApiStrings.strings[548] + tex.intensity);
                duration = 0;
              } else if (tex.blendRadius <= 0) {
                ConfigFlags.logWarning(ApiStrings.strings[549] + tex.blendRadius);
                duration = 0;
              } else {
                duration = 1;
              }
            }
          }
          
          if (duration != 0) {
            ResourceLocation textureFile = new ResourceLocation(lS.worldName);
            // A null result means the texture could not be loaded, and the layer is dropped with a
            // message. Otherwise its size() becomes lightLevel, the value render passes to
            // glBindTexture.
            ByteSink ignored = ImageScaler.loadTexture(textureFile);
            if (ignored == null) {
              ConfigFlags.logMessage(ModeStrings.strings[841] + textureFile);
            } else {
              lS.lightLevel = ignored.size();
              dimensionLayers.add(lS);
              stream.close();
            }
          }
        } catch (FileNotFoundException e) {
          break;
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      
      // Only dimensions with at least one accepted layer get a row, and settings records the
      // highest such index.
      if (dimensionLayers.size() > 0) {
        layersG[str] = ((EnvironmentSettings[]) dimensionLayers.toArray(new EnvironmentSettings[dimensionLayers.size()]));
        settings = str;
      }
    }
    
    // Returning null lets hasLayer and render treat "no layers anywhere" the same as a disabled
    // feature.
    if (settings < 0)
      return (EnvironmentSettings[][]) null;
    
    // The table is trimmed to the highest populated dimension; layers only in dimensions 0 and 2
    // give a length of 3.
    EnvironmentSettings[][] wLayers = new EnvironmentSettings[settings + 1][0];
    for (int str = 0; str < wLayers.length; str++) {
      wLayers[str] = layersG[str];
    }
    return wLayers;
  }
  
  /**
   * For each layer, render decides whether it is scheduled today, then multiplies a condition
   * fade, a weather fade and a time-of-day fade. It skips near-zero results, sets the blend mode
   * and draws six textured faces.
   */
  public static void render(final World world, float timer) {
    if (layers == null)
      return;
    
    int dimension = world.provider.dimensionId;
    if ((dimension < 0) || (dimension >= layers.length))
      return;
    
    EnvironmentSettings[] settings = layers[dimension];
    if (settings == null)
      return;
    
    long element = world.worldInfo.getWorldTime();
    // Position within the current day, 0 to 23999 for a non-negative world time.
    int texture = (int) (element % 24000L);
    float celestialAngle = world.getCelestialAngle(timer);
    float rainStrength = world.getRainStrength(timer);
    float brightnessFactor = world.getBrightness(timer);
    if (rainStrength > 0.0F)
      brightnessFactor /= rainStrength;
      
    for (int index = 0; index < settings.length; index++) {
      EnvironmentSettings tile = settings[index];
      
      int dayTime = texture;
      World layerWorld = world;
      EnvironmentSettings layer = tile;
      
      // Per-layer caches are tied to the World object, so a new world resets the smoother and
      // condition fading starts over.
      if (layerWorld != layer.worldEvents) {
        layer.worldEvents = layerWorld;
        layer.smoother = null;
      }
      
      int active;
      // Between weatherEndTime and startTime the layer is fully faded out, so it is skipped before
      // the day schedule is checked.
      if (EnvironmentSettings.isInRange(dayTime, layer.weatherEndTime, layer.startTime)) {
        active = 0;
      } else if (layer.thunderColors != null) {
        long worldTime = layerWorld.worldInfo.getWorldTime();
        
        // Whole days since startTime, modulo blendRadius, pick the slot checked against
        // thunderColors. Example: blendRadius 3, world time 50000, startTime 1000 give 49000
        // elapsed ticks, day 2, slot 2. Negative elapsed time is raised by whole cycles so the
        // slot stays non-negative.
        long elapsed = worldTime - layer.startTime;
        while (elapsed < 0L) {
          elapsed += 24000 * layer.blendRadius;
        }
        
        int dayCount = (int) (elapsed / 24000L);
        
        int dayIndex = dayCount % layer.blendRadius;
        
        if (layer.thunderColors.contains(dayIndex)) {
          active = 1;
        } else {
          active = 0;
        }
      } else {
        active = 1;
      }
      if (active == 0)
        continue;
      float layerRain = rainStrength;
      float layerBrightness = brightnessFactor;
      
      int layerTime = dayTime;
      World conditionWorld = layerWorld;
      EnvironmentSettings conditionLayer = layer;
      float conditionFade;
      if ((conditionLayer.biomes == null) && (conditionLayer.rainColors == null)) {
        conditionFade = 1.0F;
      } else {
        float conditionValue;
        // The biome is looked up at the viewer's X and Z, while the viewer's Y coordinate is the
        // value tested against rainColors. No viewer means a target of 0.
        LivingEntity viewer = GameClient.getInstance().currentOp;
        
        if (viewer == null) {
          conditionValue = 0.0F;
        } else {
          double irX = viewer.posX;
          double irZ = viewer.posY;
          double playerChunk = viewer.posZ;
          
          if (conditionLayer.biomes != null) {
            Biome currentBiome;
            if ((currentBiome = conditionWorld.getBiome((int) irX, (int) playerChunk)) == null) {
              conditionValue = 0.0F;
            } else {
              boolean rainValue = false;
              Biome[] rainArray = conditionLayer.biomes;
              if (rainArray != null) {
                for (int mask = 0; mask < rainArray.length; mask++) {
                  if (rainArray[mask] == currentBiome) {
                    rainValue = true;
                    break;
                  }
                }
              } else {
                rainValue = true;
              }
              
              if (!rainValue) {
                conditionValue = 0.0F;
              } else {
                conditionValue = (conditionLayer.rainColors == null) || (conditionLayer.rainColors.contains((int) irZ)) ? 1.0F : 0.0F;
              }
            }
          } else {
            conditionValue = (conditionLayer.rainColors == null) || (conditionLayer.rainColors.contains((int) irZ)) ? 1.0F : 0.0F;
          }
        }
        float targetValue = conditionValue;
        // The smoother is created on first use, seeded with the first target and the layer's
        // brightness. It is kept across frames until the world changes, and its update result
        // becomes the fade.
        if (conditionLayer.smoother == null) {
          conditionLayer.smoother = new SmoothDamper(targetValue, layer.brightness);
        }
        
        conditionValue = conditionLayer.smoother.update(targetValue);
        conditionFade = conditionValue;
      }
      
      EnvironmentSettings weatherCondition = tile;
      
      // Each enabled weather kind adds its weight and the sum is clamped to 0..1. Example: rain
      // 0.5 and brightness 0.2 give clear 0.5, rain 0.3 and thunder 0.2, so enabling all three
      // sums to 1.0.
      float clearFactor = 1.0F - layerRain;
      float rainFactor = layerRain - layerBrightness;
      
      float weatherSum = 0.0F;
      if (weatherCondition.clearEnabled) {
        weatherSum = clearFactor + 0.0F;
      }
      if (weatherCondition.rainEnabled) {
        weatherSum += rainFactor;
      }
      if (weatherCondition.thunderEnabled) {
        weatherSum += layerBrightness;
      }
      float weatherFade = Config2.clampFloat(weatherSum, 0.0F, 1.0F);
      
      int timeOfDay = layerTime;
      EnvironmentSettings rc = weatherCondition;
      float timeFade;
      // The fade ramps from 0 to 1 across startTime..endTime, holds at 1 until weatherStartTime,
      // ramps back to 0 by weatherEndTime, and is 0 otherwise. Example: start 1000, end 3000, time
      // 1500 gives 500 / 2000 = 0.25.
      if (EnvironmentSettings.isInRange(timeOfDay, rc.startTime, rc.endTime)) {
        int fadeInLength = EnvironmentSettings.wrapTicks(rc.endTime - rc.startTime);
        int fadeInElapsed = EnvironmentSettings.wrapTicks(timeOfDay - rc.startTime);
        timeFade = (float) fadeInElapsed / fadeInLength;
      } else {
        int fadeOutLength;
        int fadeOutElapsed;
        if (EnvironmentSettings.isInRange(timeOfDay, rc.endTime, rc.weatherStartTime))
          timeFade = 1.0F;
        else if (EnvironmentSettings.isInRange(timeOfDay, rc.weatherStartTime, rc.weatherEndTime)) {
          fadeOutLength = EnvironmentSettings.wrapTicks(rc.weatherEndTime - rc.weatherStartTime);
          fadeOutElapsed = EnvironmentSettings.wrapTicks(timeOfDay - rc.weatherStartTime);
          timeFade = 1.0F - (float) fadeOutElapsed / fadeOutLength;
        } else {
          timeFade = 0.0F;
        }
        
      }
      
      float layerFade = timeFade;
      
      float alpha = conditionFade * weatherFade * layerFade;
      
      alpha = ConfigFlags.clampFloat(alpha, 0.0F, 1.0f);
      float layerAlpha = alpha;
      // The negated comparison also skips a NaN alpha, not just values below the threshold.
      if (!(layerAlpha >= 1.0E-04F)) {
        continue;
      }
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, tile.lightLevel);
      
      // set up blending for the layer's blend mode
      int mcfuncStrings = tile.red;
      float str = layerAlpha;
      // Codes 0 to 8 select a blend setup that carries the alpha either in the colour's alpha or
      // in its RGB. Any other code leaves the previous GL blend state in place.
      switch (mcfuncStrings) {
      case 0:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, str);
        
        break;
      case 1:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, str);
        
        break;
      case 2:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ZERO);
        GL11.glColor4f(str, str, str, 1.0F);
        
        break;
      case 3:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(str, str, str, str);
        
        break;
      case 4:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        GL11.glColor4f(str, str, str, 1.0F);
        
        break;
      case 5:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
        GL11.glColor4f(str, str, str, 1.0F);
        
        break;
      case 6:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_COLOR);
        GL11.glColor4f(str, str, str, 1.0F);
        
        break;
      case 7:
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_SRC_COLOR);
        GL11.glColor4f(str, str, str, 1.0F);
        
        break;
      case 8:
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, str);
        
        break;
      default:
        break;
      }
      
      
      
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      
      GL11.glPushMatrix();
      
      // Intensity acts as a rotation rate relative to the celestial angle. Its fractional part
      // adds a per-day offset. Example: intensity 1.5 at world time 30000 gives (48000 / 24000) *
      // 0.5 = 1.0, so the offset is 0. The rotation axis comes from color.
      if (tile.clearWeather) {
        float skyAngle = 0.0F;
        if (tile.intensity != Math.round(tile.intensity)) {
          long speed = world.worldInfo.getWorldTime() + 18000L;
          double axis = (double) (speed / 24000L) * (tile.intensity % 1.0F);
          skyAngle = (float) (axis % 1.0D);
        }
        GL11.glRotatef(360.0F * (skyAngle + celestialAngle * tile.intensity), tile.color[0], tile.color[1], tile.color[2]);
      }
      
      Tessellator tessellator = Tessellator.instance;
      
      // The two base rotations orient the cube. Each drawPreview call then draws one face after a
      // further rotation, and the pushes around faces 1 and 0 keep their tilts from affecting the
      // side faces.
      GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
      GL11.glRotatef(-90.0F, 0.0F, 0.0F, 1.0F);
      EnvironmentSettings.drawPreview(tessellator, 4);
      
      GL11.glPushMatrix(); {
        GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
        EnvironmentSettings.drawPreview(tessellator, 1);
      }
      GL11.glPopMatrix();
      
      GL11.glPushMatrix(); {
        GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
        EnvironmentSettings.drawPreview(tessellator, 0);
      }
      GL11.glPopMatrix();
      
      GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
      EnvironmentSettings.drawPreview(tessellator, 5);
      
      GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
      EnvironmentSettings.drawPreview(tessellator, 2);
      
      GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
      EnvironmentSettings.drawPreview(tessellator, 3);
      
      // Matches the push made before the layer's rotation, so every layer starts from the same
      // matrix.
      GL11.glPopMatrix();
    }
    
    // After all layers, additive blending is left enabled with alpha set to one minus rain
    // strength, and alpha testing off, for whatever draws next.
    float skyAngle2 = 1.0F - rainStrength;
    
    GL11.glDisable(GL11.GL_ALPHA_TEST);
    GL11.glEnable(GL11.GL_BLEND);
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, skyAngle2);
  }
}
