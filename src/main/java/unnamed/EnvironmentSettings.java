/*
 * Reads one environment entry from a Properties set. The constructor first fills the public fields
 * with defaults, then replaces each one from its key, using private parsers for times, colors,
 * floats and weather names; these parsers log a warning and fall back when the input is bad. Times
 * are stored as ticks, with hour 6 at tick 0. Static helpers wrap ticks into one day, test whether
 * a tick lies in a range that may cross midnight, and draw a textured preview quad.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public final class EnvironmentSettings
{
    public String worldName;
    /**
     * Time fields hold -1 when the key is absent or invalid, as parseTime returns.
     */
    public int startTime;
    public int endTime;
    public int weatherStartTime;
    public int weatherEndTime;
    public int red;
    public boolean clearWeather;
    public float intensity;
    public float color[];
    public FrameArray thunderColors;
    public int blendRadius;
    public boolean thunderEnabled;
    public boolean clearEnabled;
    public boolean rainEnabled;
    public Biome biomes[];
    public FrameArray rainColors;
    public float brightness;
    public SmoothDamper smoother;
    public int lightLevel;
    public World worldEvents;
    
    /**
     * The parseColor fallback returns this same array, so every instance without a valid color
     * shares it.
     */
    private static float defaultColor[] = {
        1.0F, 0.0F, 0.0F
    };

    private static String clearKey = "clear";
    private static String rainKey = "rain";
    private static String thunderKey = "thunder";
    private ModulatedEnvelope generator;
    private EntityModelRenderer weatherRandom;
    private ScoreStatistic noiseSource;
	
	@Override
    public final String toString()
    {
        return (new StringBuilder(LocalizedStrings.strings[29])).append(worldName).append(LocalizedStrings.strings[291]).
            append(startTime).append(LocalizedStrings.strings[584]).append(endTime).
            append(LocalizedStrings.strings[123]).append(weatherStartTime).append(LocalizedStrings.strings[584]).append(weatherEndTime).
            toString();
    }

    /**
     * Splits the value and keeps only the three accepted weather names, in input order. Duplicates
     * are kept, and each other name is logged and dropped.
     */
    private static List<String> parseWeatherNames(String thundervalue)
    {
        List<String> weatherValues = Arrays.asList(new String[] {
            LocalizedStrings.strings[1018], ApiStrings.strings[535], ApiStrings.strings[536]
        });
        List<String> selectedValues = new ArrayList<String>();
        String thunderNames[] = ConfigFlags.splitString(thundervalue, LocalizedStrings.strings[123]);
        for(int i = 0; i < thunderNames.length; i++)
        {
            String val = thunderNames[i];

            if(!weatherValues.contains(val))
            {
                ConfigFlags.logWarning(ApiStrings.strings[540] + val);
                continue;
            }

            selectedValues.add(val);
        }

        return selectedValues;
    }

    // Converts a two-part time to ticks, with hour 6 mapped to tick 0
    private static int parseTime(String time)
    {
        if(time == null)
            return -1;
        String fields[] = ConfigFlags.splitString(time, CommonStrings.literals[209]);

        if(fields.length != 2)
        {
            ConfigFlags.logWarning(ApiStrings.strings[541] + time);
            return -1;
        }

        String str0 = fields[0];
        String hour = fields[1];
        // j is the hour, checked against 0..23, and k is the minute, checked against 0..59; each
        // is -1 if it does not parse.
        int j = ConfigFlags.parseIntOr(str0, -1);
        int k = ConfigFlags.parseIntOr(hour, -1);

        if(j < 0 || j > 23 || k < 0 || k > 59)
        {
            ConfigFlags.logWarning(ApiStrings.strings[541] + time);
            return -1;
        }

        int l;
        // Shifts so hour 6 is zero: hour 8 minute 30 gives 2*1000 + 30/60*1000 = 2500, and hour 3
        // gives -3+24 = 21, or 21000.
        l = j - 6;
        if(l < 0)
            l += 24;
        return l * 1000 + (int)((double)k / 60D * 1000D);
    }

    public static int wrapTicks(int dayOrNightTime)
    {
        // Repeated subtraction or addition brings any int into 0..23999: 50000 becomes 2000 and
        // -1000 becomes 23000.
        for(; dayOrNightTime >= 24000; dayOrNightTime -= 24000) { }
        for(; dayOrNightTime < 0; dayOrNightTime += 24000) { }
        return dayOrNightTime;
    }

    private static float[] parseColor(String color, float fallback[])
    {
        if(color == null)
            return fallback;

        // Needs exactly three parts, each in -1..1, and a squared length of at least 0.00001;
        // otherwise the fallback array is returned.
        String colorStrings[] = ConfigFlags.splitString(color, LocalizedStrings.strings[123]);

        if(colorStrings.length != 3)
        {
            ConfigFlags.logWarning(ApiStrings.strings[544] + color);
            return fallback;
        }

        float components[] = new float[3];
        for(int i = 0; i < colorStrings.length; i++)
        {
            // The smallest positive float marks a parse failure, so it is rejected rather than
            // used.
            components[i] = ConfigFlags.parseFloatOr(colorStrings[i], 1.401298E-45F);
            if(components[i] == 1.401298E-45F)
            {
                ConfigFlags.logWarning(ApiStrings.strings[544] + color);
                return fallback;
            }

            if(components[i] < -1F || components[i] > 1.0F)
            {
                ConfigFlags.logWarning(ApiStrings.strings[545] + color);
                return fallback;
            }
        }

        float norm = components[0] * components[0] + components[1] * components[1] + components[2] * components[2];
        if(norm < 0.00001F)
        {
            ConfigFlags.logWarning(ApiStrings.strings[545] + color);
            return fallback;
        } else
        {
            // Reorders the components as (z, y, -x)
            float swap = components[2];
            components[2] = -components[0];
            components[0] = swap;
            return components;
        }
    }

    public static void drawPreview(Tessellator tessellator, int l)
    {
        // l picks a cell in a grid three wide and two high: l=4 gives u=1/3 and v=0.5, and the
        // cell spans a third of the width and half of the height.
        double d = (double)(l % 3) / 3D;
        double d1 = (double)(l / 3) / 2D;
        tessellator.startDrawing(7);
        // One quad lies on the plane y=-70 and spans -70..70 on x and z, with its corners mapped
        // to the chosen cell.
        tessellator.addVertexWithUV(-70D, -70D, -70D, d, d1);
        tessellator.addVertexWithUV(-70D, -70D, 70D, d, d1 + 0.5D);
        tessellator.addVertexWithUV(70D, -70D, 70D, d + 0.33333333333333331D, d1 + 0.5D);
        tessellator.addVertexWithUV(70D, -70D, -70D, d + 0.33333333333333331D, d1);
        tessellator.draw();
    }

    /**
     * Both bounds are inclusive. When start is greater than end, the range wraps past the end of
     * the day: with start 22000 and end 2000, times 23000 and 1000 are in range and 10000 is not.
     */
    public static boolean isInRange(int time, int start, int end)
    {
        if(start <= end)
        {
            if(time < start || time > end)
                return false;
        } else
        if(time < start && time > end)
            return false;
        return true;
    }

    /**
     * Returns 1.0 for a null value and for one that fails to parse, and logs a warning only in the
     * second case.
     */
    private static float parseFloatOr(String value, float alternative)
    {
        if(value == null)
            return 1.0F;
        float f;
        if((f = ConfigFlags.parseFloatOr(value, Float.MIN_VALUE)) == Float.MIN_VALUE)
        {
            ConfigFlags.logWarning(ApiStrings.strings[543] + value);
            return 1.0F;
        } else
        {
            return f;
        }
    }

    public EnvironmentSettings(Properties properties, String defaultWorld)
    {
        worldName = null;
        startTime = -1;
        endTime = -1;
        weatherStartTime = -1;
        weatherEndTime = -1;
        red = 1;
        clearWeather = false;
        intensity = 1.0F;
        color = defaultColor;
        thunderColors = null;
        blendRadius = 8;
        thunderEnabled = true;
        clearEnabled = false;
        rainEnabled = false;
        biomes = null;
        rainColors = null;
        brightness = 1.0F;
        smoother = null;
        lightLevel = -1;
        worldEvents = null;
        // This parser is reused for the frame, integer and biome keys below.
        SelectionParser rangeList = new SelectionParser(ApiStrings.strings[525]);
        worldName = properties.getProperty(CommonStrings.literals[625], defaultWorld);
        // Each missing or malformed time stays -1.
        startTime = parseTime(properties.getProperty(ApiStrings.strings[526]));
        endTime = parseTime(properties.getProperty(ApiStrings.strings[527]));
        weatherStartTime = parseTime(properties.getProperty(ApiStrings.strings[528]));
        weatherEndTime = parseTime(properties.getProperty(ApiStrings.strings[529]));
        red = ValueParser2.parseValue(properties.getProperty(LocalizedStrings.strings[382]));
       
        boolean clearWeather;
        String value; 
        // The local variable shadows the field. A missing or unrecognized value gives true, a
        // warning is logged only for an unrecognized value, and matching ignores case.
        if((value = properties.getProperty(ApiStrings.strings[350])) == null) {
            clearWeather = true;
        }
        else if(value.toLowerCase().equals(LocalizedStrings.strings[130]))
            clearWeather = true;
        else if(value.toLowerCase().equals(LocalizedStrings.strings[131]))
            clearWeather = false;
        else
        {
            ConfigFlags.logWarning(ApiStrings.strings[542] + value);
            clearWeather = true;
        }
        this.clearWeather = clearWeather;
        intensity = parseFloatOr(properties.getProperty(ApiStrings.strings[530]), 1.0F);
        color = parseColor(properties.getProperty(ApiStrings.strings[531]), defaultColor);
        thunderColors = rangeList.parseFrames(properties.getProperty(ApiStrings.strings[532]));
        blendRadius = rangeList.parseIntOr(properties.getProperty(ApiStrings.strings[533]), 8);
        // The default is the first accepted name, so a missing key enables only thunderEnabled.
        String thunderValue = properties.getProperty(ApiStrings.strings[534], LocalizedStrings.strings[1018]);
        List stringList = parseWeatherNames(thunderValue);
        // Each flag is true only if its name appeared in the filtered list, so any combination,
        // including none, is possible.
        thunderEnabled = stringList.contains(LocalizedStrings.strings[1018]);
        clearEnabled = stringList.contains(ApiStrings.strings[535]);
        rainEnabled = stringList.contains(ApiStrings.strings[536]);
        biomes = rangeList.parseBiomes(properties.getProperty(ApiStrings.strings[537]));
        rainColors = rangeList.parseFrames(properties.getProperty(ApiStrings.strings[538]));
        brightness = parseFloatOr(properties.getProperty(ApiStrings.strings[539]), 1.0F);
    }
}
