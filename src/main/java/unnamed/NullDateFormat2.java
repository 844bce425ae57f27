/*
 * A DateFormat whose parse and format both throw a NullPointerException, via throw null, as soon
 * as either is called.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

public final class NullDateFormat2 extends DateFormat {

    public final Date parse(String source, ParsePosition position) {
        throw null;
    }

    public final StringBuffer format(
            Date date, StringBuffer buffer, FieldPosition position) {
        throw null;
    }

}
