package unnamed;

public final class ValueParser3
{
    //* MEMBER VARIABLES
    private double numericValue;
    private int count;
    private ParsedValue parsedValue;
    
    private TimeLabel timeLabel;
    private CountLabel countLabel;
    private ButtonRect button;
    
    public String rawValue;
    public boolean booleanValue;
    
    public ValueParser3(final String rawValue)
    {
        this.setValue(rawValue);
    }
    
    /*========================== START OF CLASS CODE ==========================*/
    /**
     * Stores the raw String and derives the boolean flag from it. Two marker
     * strings force the flag to false or true; otherwise it is parsed as a boolean.
     *
     * @param rawValue The String to be interpreted
     */
    public final void setValue(final String rawValue)
    {
        this.rawValue = rawValue;

        if (rawValue != null)
        {
            // The marker strings return early, before parseBoolean and the numeric parses run.
            if (rawValue.equals(StringTable2.strings[131]))
            {
                this.booleanValue = false;
                return;
            }

            if (rawValue.equals(StringTable2.strings[130]))
            {
                this.booleanValue = true;
                return;
            }
        }

        // Null also reaches here and yields false. Only the text "true", in any letter case, gives
        // true.
        this.booleanValue = Boolean.parseBoolean(rawValue);

        // numeric parse results are not kept
        try
        {
            // Only whether parsing throws matters here; bad numbers are silently ignored.
            Integer.parseInt(rawValue);
        }
        catch (final NumberFormatException ex2)
        {
        }
        try
        {
            Double.parseDouble(rawValue);
        }
        catch (final NumberFormatException | NullPointerException ex)
        {
        }
    }
    
}
