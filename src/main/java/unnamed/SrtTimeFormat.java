/*
 * Formats a Date as 24-hour HH:MM:SS,mmm text. The nine-character prefix up to the comma is cached
 * in static fields, so repeated calls within the same second only append new milliseconds. The
 * cache is shared by every instance, and parse always returns null.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public class SrtTimeFormat extends DateFormat {

    /**
     * Holds the nine characters HH:MM:SS, of the last formatted second; a '\0' first character
     * means nothing has been cached yet.
     */
    private static char[] timeBuffer = new char[9];
    private static long cachedSecond;

    public SrtTimeFormat() {
        setCalendar(Calendar.getInstance());
    }

    @Override
    public Date parse(String s, ParsePosition position) {
        return null;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
        int millis;
        long time = date.getTime();
        millis = (int) (time % 1000L);
        // Start of the current second, used as the cache key: 13:05:07.042 and 13:05:07.900 share
        // it.
        long millisecondComponent = time - millis;
        if (millisecondComponent == cachedSecond && timeBuffer[0] != '\0') {
            buffer.append(timeBuffer);
        } else {
            calendar.setTime(date);
            int start = buffer.length();
            int i = calendar.get(Calendar.HOUR_OF_DAY);

            if (i < 10) buffer.append('0');
            buffer.append(i);
            buffer.append(':');
            i = calendar.get(Calendar.MINUTE);

            if (i < 10) buffer.append('0');
            buffer.append(i);
            buffer.append(':');
            i = calendar.get(Calendar.SECOND);

            if (i < 10) buffer.append('0');
            buffer.append(i);
            buffer.append(',');

            // Copies only the nine characters appended from start onward, so text already in the
            // caller's buffer is left out of the cache.
            buffer.getChars(start, buffer.length(), timeBuffer, 0);
            cachedSecond = millisecondComponent;
        }

        // Pads milliseconds to three digits: 42 becomes 042 and 7 becomes 007.
        if (millis < 100) buffer.append('0');
        if (millis < 10) buffer.append('0');

        buffer.append(millis);
        return buffer;
    }
}
