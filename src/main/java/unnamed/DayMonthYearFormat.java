/*
 * Writes a date as a two-digit day, a short month name and a year, each followed by a space, then
 * lets the superclass format append the rest.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

public final class DayMonthYearFormat extends SrtTimeFormat
{

    public final Date parse(String text, ParsePosition position)
    {
        return null;
    }

    public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position)
    {
        calendar.setTime(date);
        int i = calendar.get(5);
        // Days 1 to 9 get a leading zero, so day 7 is written as 07.
        if(i < 10)
            buffer.append('0');
        buffer.append(i);
        buffer.append(' ');
        // Calendar.MONTH counts from 0, which matches the index of the default-locale short month
        // array.
        buffer.append(monthNames[calendar.get(2)]);
        buffer.append(' ');
        buffer.append(calendar.get(1));
        buffer.append(' ');
        return super.format(date, buffer, position);
    }

    private String monthNames[] = new DateFormatSymbols().getShortMonths();
}
