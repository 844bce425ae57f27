/*
 * Formats a date as a plain number, its epoch milliseconds minus epochOffset; parse always returns
 * null.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

public final class OffsetDateFormat extends DateFormat {
    private long epochOffset;
    
    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
    @Override
    public StringBuffer format(Date date, StringBuffer dest, FieldPosition pos) {
        return dest.append(date.getTime() - epochOffset);
    }
}
