/*
 * Base class for a dimension. setWorld has to be called first: it copies the world type and name
 * from the world info, then builds the sky renderer and the gamma table. The class turns world
 * time into a celestial angle and a moon phase, and derives fog and sunset colours from that
 * angle. Whether the world type is TextFormat.formatOne decides the chunk generator, the sea level
 * and the sky renderer. createForDimension maps ids -1, 0 and 1 to subclasses, and subclasses
 * override the boolean hooks and supply getDimensionName.
 */
package unnamed;

public abstract class WorldProvider
{
    private LazyJsonResource chunkProvider;
    public World world;
    public int dimensionId;
    private String name;
    public BiomeArea skyRenderer;
    /**
     * A four-element buffer that getSunsetColor fills and returns, so every caller gets the same
     * array and its values change on the next call.
     */
    private float[] tintRgb;
    public boolean hasNoSky;
    public boolean hasSkyLight;
    private PlayerSnapshot lightMap;
    public TextFormat worldType;
    /**
     * Eight entries that fall from 1.0 to 0.0 in quarter steps and then rise back.
     */
    public static float[] waveTable = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
    private ChunkData chunkData;
    /**
     * Sixteen brightness factors, one for each index from 0 to 15, filled by buildGammaTable.
     */
    public float[] gammaCurve = new float[16];

    public boolean isSkyEnabled()
    {
        return true;
    }
    
    public float getCelestialAngle(long worldTime, float partialTicks)
    {
		// The tick within the day plus partialTicks, shifted back a quarter day; for example,
		// worldTime 0 gives f = -0.25, which wraps to 0.75.
		int i = (int)(worldTime % 24000L);
		float f = ((float)i + partialTicks) / 24000.0F - 0.25F;

		if (f < 0.0F) {
			f++;
		}
		if (f > 1.0F) {
			f--;
		}
		float f1 = f;

		f = 1.0F - (float)((Math.cos(f * 3.141592653589793D) + 1.0D) / 2.0D);
		// The result moves one third of the way from the linear value toward the cosine-eased
		// value; at 0.75 the eased value is about 0.854, so the result is about 0.785.
		f1 += (f - f1) / 3.0F;
		return f1;
    }

    public boolean isNether()
    {
        return false;
    }

    public boolean isTopBlockAt(int x, int z)
    {
        return world.getTopBlockAt(x, z) == Blocks.topBlock;
    }

    public boolean canRespawn()
    {
        return true;
    }

    public abstract String getDimensionName();
    
    public static int getMoonPhase(long worldTime)
    {
        // Adding 8 before the second modulo keeps the phase in 0 to 7 for negative times;
        // worldTime -24000 gives -1, then 7, and 48000 gives 2.
        return (int)(worldTime / 24000L % 8L + 8L) % 8;
    }

    public boolean isFogEnabled()
    {
        return true;
    } 

    public void createSkyRenderer()
    {
      World currentWorld = this.world;

      if (currentWorld.worldInfo.getWorldType() == TextFormat.formatOne)
      {
        currentWorld = this.world;
        // The world info name is parsed as a spec, and its version field is used as the biome id
        // for the constant renderer.
        SpecParser spec = SpecParser.parse(currentWorld.worldInfo.name);
        SpecParser parsedSpec = spec;
        this.skyRenderer = new ConstantSpawnRule(Biome.getById(spec.version), 0.5F);
      }
      else
      {
        this.skyRenderer = new BiomeArea(this.world);
      }
    }
    
    public ChunkManager createChunkProvider()
    {
    	World world;

    	if (worldType == TextFormat.formatOne) {
    		world = this.world;
    		World worlds;
    		World worlds2;

    		// The flat generator also receives the name field that setWorld copied from the world
    		// info.
    		return new ChunkGenerator2(world, (worlds = this.world).worldInfo.getSeed(), (worlds2 = this.world).worldInfo.getSpawnFlags(), name);
    	}

    	world = this.world;
    	World seedWorld;
    	World flagsWorld;

    	return new OverworldChunkGenerator(world, (seedWorld = this.world).worldInfo.getSeed(), (flagsWorld = this.world).worldInfo.getSpawnFlags());
    }

    public static WorldProvider createForDimension(int dimension)
    {
	    // Any id other than -1, 0 or 1 yields null, so callers have to check the result.
	    return dimension == -1 ? new DimensionProvider() 
		           : dimension == 0 ? new NetherWorldProvider() 
				   : dimension == 1 ? new EndProvider() 
				   : null;
    }

    public final boolean usesCustomGenerator()
    {
        // True only for a non-flat world type while hasNoSky is false.
        if (worldType != TextFormat.formatOne && !hasNoSky)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public int getSeaLevel()
    {
        // The flat world type uses sea level 4, all others use 64.
        return worldType == TextFormat.formatOne ? 4 : 64;
    }

    public float getCloudHeight()
    {
        return 128.0F;
    }
    
    public Vec3 getFogColor(float partialTicks)
    {
    	// The argument is taken as a fraction of a full turn and mapped to a brightness clamped to
    	// 0..1; at 0 it is 2.5, which clamps to 1, at 0.25 it is 0.5, and at 0.5 it is -1.5, which
    	// clamps to 0.
    	float f = MathHelper.cos(partialTicks * 3.1415927F * 2.0F) * 2.0F + 0.5F;

        if (f < 0.0F) {
          f = 0.0F;
        }
        if (f > 1.0F) {
        	f = 1.0F;
        }
        float f1 = 0.7529412F;
        float f2 = 0.84705883F;
        float f3 = 1.0F;

        // The floors of 0.06 for red and green and 0.09 for blue keep the fog from turning black;
        // at brightness 0 the colour is about 0.045, 0.051, 0.09.
        f1 *= f * 0.94F + 0.06F;
        f2 *= f * 0.94F + 0.06F;
        f3 *= f * 0.91F + 0.09F;

        return Vec3.of(f1, f2, f3);
    }

    public final void setWorld(World world){
        this.world = world;
        // worldType and name are copied before the rebuilds, because createChunkProvider,
        // getSeaLevel and usesCustomGenerator read these fields.
        worldType = world.worldInfo.getWorldType();
        name = world.worldInfo.name;
        createSkyRenderer();
        buildGammaTable();
    }

    public WorldProvider()
    {
        tintRgb = new float[4];
    }

    public void buildGammaTable()
    {
      for (int i = 0; i <= 15; i++)
      {
        // For example, i = 0 gives 0, i = 5 gives 0.333 / 3.0, about 0.111, and i = 15 gives 1, so
        // the curve rises slowly at first.
        float f1 = 1.0F - i / 15.0F;
        this.gammaCurve[i] = ((1.0F - f1) / (f1 * 3.0F + 1.0F) * 1.0F + 0.0F);
      }
    }

    /** The sunrise or sunset glow for the celestial angle, as getSunsetColor gives it. */
    public float[] calcSunriseColors(float celestialAngle)
    {
        return this.getSunsetColor(celestialAngle);
    }

    /** Whether this is the surface world: every dimension that does not say isNether. */
    public boolean isSurface()
    {
        return !this.isNether();
    }

    public boolean isOverworld()
    {
        return this.isSurface();
    }

    public boolean isSkyColored()
    {
        return this.isSkyEnabled();
    }

    public float[] getSunsetColor(float partialTicks)
    {
        // A glow exists only while the cosine lies within 0.4 of zero; otherwise the method
        // returns null and callers must handle that.
        float f = MathHelper.cos(partialTicks * 3.1415927F * 2.0F);

        if (f >= -0.4F && f <= 0.4F)
        {
        	float f1 = (f - -0.0F) / 0.4F * 0.5F + 0.5F;
        	float f2 = 1.0F - (1.0F - MathHelper.fastSinRaw(f1 * 3.1415927F)) * 0.99F;

            f2 *= f2;
            // At cosine 0, f1 is 0.5, which gives red 0.85, green 0.375 and blue 0.2; blue stays
            // at 0.2 because its f1 term is multiplied by zero.
            tintRgb[0] = (f1 * 0.3F + 0.7F);
            tintRgb[1] = (f1 * f1 * 0.7F + 0.2F);
            tintRgb[2] = (f1 * f1 * 0.0F + 0.2F);
            // The alpha channel holds f2, which has already been squared.
            tintRgb[3] = f2;

            return tintRgb;
        }
        else
        {
            return null;
        }
    }

    public BlockPos getEntranceLocation() {
		// The base provider has no entrance location and returns null.
		return null;
	}
}
