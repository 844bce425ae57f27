/*
 * Formats a Date as text: the year, a month piece taken from a string table, then a zero-padded
 * day, hour, minute and second read from the inherited calendar, and finally a comma and
 * milliseconds. Everything up to and including the comma is cached in a static char array, keyed
 * by the epoch time at which that second starts. Later calls that fall within the same second
 * append the cached prefix and format only the milliseconds. parse returns null for every input.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

public final class SrtTimestampFormat extends SrtTimeFormat {
   // Cached text of the last formatted second, reused while the second is unchanged.
   private static char[] digits = new char[20];
   /**
    * Epoch time at which the cached second starts; it is compared with the time minus its
    * millisecond part.
    */
   private static long lastSecondStart;

   public final Date parse(String text, ParsePosition position) {
      return null;
   }

   public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
      long time = date.getTime();
      // For example, a time of 1234567 gives millis 567 and a second start of 1234000.
      int millis = (int)(time % 1000L);
      // lastSecondStart begins at 0, so a date in the first second of the epoch would match it;
      // the check on the first char rejects the initial all-zero array until a prefix has been
      // cached.
      if (time - (long)millis == lastSecondStart && digits[0] != 0) {
         buffer.append(digits);
      } else {
         calendar.setTime(date);
         // The buffer may already hold text, so start marks where this call's output begins, and
         // only that span is cached.
         int start = buffer.length();
         buffer.append(calendar.get(1));
         String monthPart;
         // Calendar field 2 is MONTH, which counts from zero, so January is case 0; the default
         // case covers any other value.
         switch(calendar.get(2)) {
         case 0:
            monthPart = StringConstants2.stringTable[504];
            break;
         case 1:
            monthPart = StringConstants2.stringTable[505];
            break;
         case 2:
            monthPart = StringConstants2.stringTable[506];
            break;
         case 3:
            monthPart = StringConstants2.stringTable[507];
            break;
         case 4:
            monthPart = StringConstants2.stringTable[508];
            break;
         case 5:
            monthPart = StringConstants2.stringTable[509];
            break;
         case 6:
            monthPart = StringConstants2.stringTable[510];
            break;
         case 7:
            monthPart = StringConstants2.stringTable[511];
            break;
         case 8:
            monthPart = StringConstants2.stringTable[512];
            break;
         case 9:
            monthPart = StringConstants2.stringTable[513];
            break;
         case 10:
            monthPart = StringConstants2.stringTable[514];
            break;
         case 11:
            monthPart = StringConstants2.stringTable[515];
            break;
         default:
            monthPart = StringConstants2.stringTable[516];
         }

         buffer.append(monthPart);
         int field;
         // Fields 5, 11, 12 and 13 are the day of month, the hour on a 24-hour clock, the minute
         // and the second. Each value below 10 gets a leading zero, so 7 becomes 07.
         if ((field = calendar.get(5)) < 10) {
            buffer.append('0');
         }

         buffer.append(field);
         buffer.append(' ');
         if ((field = calendar.get(11)) < 10) {
            buffer.append('0');
         }

         buffer.append(field);
         buffer.append(':');
         if ((field = calendar.get(12)) < 10) {
            buffer.append('0');
         }

         buffer.append(field);
         buffer.append(':');
         if ((field = calendar.get(13)) < 10) {
            buffer.append('0');
         }

         buffer.append(field);
         buffer.append(',');
         // The prefix is copied before the millis are appended, so the cache never holds
         // millisecond digits.
         buffer.getChars(start, buffer.length(), digits, 0);
         lastSecondStart = time - (long)millis;
      }

      // Pads the millis to three digits: 5 becomes 005, 42 becomes 042, and 567 stays as it is.
      if (millis < 100) {
         buffer.append('0');
      }

      if (millis < 10) {
         buffer.append('0');
      }

      buffer.append(millis);
      return buffer;
   }
}
