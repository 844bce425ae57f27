/*
 * Wraps the option calls of FileSocketImpl so that failures for some option ids are tolerated.
 * setOption swallows a SocketException for option 1, and getOption answers Boolean.FALSE for
 * options 1 and 8. Every other id rethrows the original exception.
 */
package unnamed;

import java.net.SocketException;

public final class QuietSocket extends FileSocketImpl
{
    @Override
    public final void setOption(final int optionId, final Object value) throws SocketException {
        try {
            super.setOption(optionId, value);
        }
        catch (SocketException e) {
            switch (optionId) {
                case 1: {
                    return;
                }
                default: {
                    throw e;
                }
            }
        }
    }
    
    @Override
    public final Object getOption(final int optionId) throws SocketException {
        try {
            return super.getOption(optionId);
        }
        catch (SocketException e) {
            switch (optionId) {
                default: {
                    throw e;
                }
                // Case 1 falls through into case 8, so both answer false.
                case 1: {}
                case 8: {
                    return Boolean.FALSE;
                }
            }
        }
    }
}
