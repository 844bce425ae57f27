/*
 * Turns a status into a short text and a color. A relative status gives a label chosen by its
 * level or built from its suffix. Otherwise the label is a duration that shows only the largest
 * nonzero unit of millis. colorFor maps the same levels to an RGB value.
 */
package unnamed;

import java.awt.Color;
import java.util.Objects;

public final class TimeLabel
{
    public String text;
    
    public String tag;
    
    public String suffix;
    
    public boolean relative;
    
    public long millis;
    
    public TimeLevel level = TimeLevel.NORMAL;
    
    private PacketBufferHandler frame;
    
    private TextUtil2 formatter;
    
    private String prefix;
    
    public TimeLabel(String text, String tag, String detail, 
        String suffix, boolean relative, long millis, TimeLevel level)
    {
        this.text = text;
        this.tag = tag;
        this.suffix = suffix;
        this.relative = relative;
        this.millis = millis;
        this.level = level;
    }
    
    public final String format()
    {
        String label;
        
        if(relative)
        {
            // A null suffix, or one equal to the table entry, falls back to a fixed label chosen
            // by level.
            if(suffix == null 
                || Objects.equals(suffix, LocalizedStrings.strings[29]))
            {
                switch(EnumOrdinalMap7.ordinalMap[level.ordinal()])
                {
                case 1:
                    label = LangKeys.stringTable[293];
                    break;
                case 2:
                    label = LangKeys.stringTable[294];
                    break;
                default:
                    label = AttributeStrings.strings[138];
                }
            }
            else
            {
                label = LangKeys.stringTable[517] + ChatFormat.colorCode 
                    + LocalizedStrings.strings[123] + suffix;
            }
        }
        else
        {
            // For 90,000,000 ms this gives days 1, hours 1 and minutes 0. Only days is shown, with
            // the singular word. For 7,200,000 ms, days is 0 and hours is 2, so the plural hour
            // word is used. Anything under a minute shows 0 with the plural word. Negative millis
            // gives quotients that are not positive, so it lands in the minutes branch.
            long days = millis / 86400000L;
            long remainder = millis % 86400000L;
            long hours = remainder / 3600000L;
            remainder %= 3600000L;
            long minutes = remainder / 60000L;
            
            if(days > 0L)
            {
                label = LangKeys.stringTable[518] + days 
                    + (days != 1L ? LangKeys.stringTable[520] 
                        : LangKeys.stringTable[519]);
            }
            else if(hours > 0L)
            {
                label = LangKeys.stringTable[518] + hours
                    + (hours != 1L ? LangKeys.stringTable[522] 
                        : LangKeys.stringTable[521]);
            }
            else
            {
                label = LangKeys.stringTable[518] + minutes
                    + (minutes != 1L ? LangKeys.stringTable[524] 
                        : LangKeys.stringTable[523]);
            }
        }
        
        return label;
    }
    
    public final String getStatusText()
    {
        // Same as format.
        return format();
    }
    
    public static int getStatusColor(TimeLevel level)
    {
        // Same as colorFor.
        return colorFor(level);
    }
    
    public static int colorFor(TimeLevel level)
    {
        if(level == null)
        {
            // A null level gets the same value as case 3.
            return -13158601;
        }
        
        int rgb;
        
        switch(EnumOrdinalMap7.ordinalMap[level.ordinal()])
        {
        case 1:
            // Color(int) ignores the high byte, so getRGB returns the color with full alpha.
            rgb = (new Color(-1722581)).getRGB();
            break;
        case 2:
            rgb = (new Color(-1758421)).getRGB();
            break;
        case 3:
            rgb = -13158601;
            break;
        default:
            rgb = -13369549;
        }
        
        return rgb;
    }
}
