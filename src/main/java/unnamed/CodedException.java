/*
 * An exception whose text is built in toString. The code picks which string-table pieces are used,
 * and the index and payload are placed between them.
 */
package unnamed;

public final class CodedException extends Exception 
{
	private int code;
	private int index;
    private Object payload;
    
	public final String toString()
    {
		StringBuffer sb = new StringBuffer();
		// Codes 0 and 1 put the payload before the index, and code 2 puts the index before the
		// payload. Any other code, including a negative one, leaves the payload out and uses the
		// default message.
		switch (this.code)
        {
		case 0:
              sb.append(ErrorStrings.messages[627]).
                 append(this.payload).
                 append(ErrorStrings.messages[628]).
                 append(this.index).
                 append(StringTable2.strings[118]);
              break;
		case 1:
              sb.append(ErrorStrings.messages[629]).
                 append(this.payload).
                 append(ErrorStrings.messages[630]).
                 append(this.index).
                 append(StringTable2.strings[118]);
              break;
		case 2:
              sb.append(ErrorStrings.messages[631]);
              sb.append(this.index).
                 append(StringTable2.strings[98]).
                 append(this.payload);
              break;
		default:
              sb.append(ErrorStrings.messages[632]);
              sb.append(this.index).
                 append(StringTable2.strings[118]);
              break;
		}
        
		return sb.toString();
	}
}
