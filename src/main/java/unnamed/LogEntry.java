/*
 * BaseNode subtype holding private date, formatter and related references, with no constructor or
 * methods.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public final class LogEntry extends BaseNode {
    private OptionsList source;
    private FireworkChargeItem details;
    private Date timestamp;
    private DateFormat formatter;
    private UserEntryCommand message;
}
