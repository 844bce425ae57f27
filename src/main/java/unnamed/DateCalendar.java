/*
 * An empty final subclass of GregorianCalendar that adds no behavior.
 */
package unnamed;

import java.util.GregorianCalendar;

public final class DateCalendar extends GregorianCalendar
{
}
