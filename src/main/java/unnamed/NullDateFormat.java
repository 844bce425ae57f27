/*
 * Overrides format, setTimeZone, parse and getNumberFormat so that none of them ever returns
 * normally.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

// Every operation fails with a NullPointerException.
public final class NullDateFormat extends DateFormat {
   public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
      // With a null date the dereference throws here; otherwise the throw null on the next line
      // raises the exception.
      date.getTime();
      throw null;
   }

   public final void setTimeZone(TimeZone zone) {
      throw null;
   }

   public final Date parse(String text, ParsePosition position) {
      throw null;
   }

   public final NumberFormat getNumberFormat() {
      throw null;
   }
}
