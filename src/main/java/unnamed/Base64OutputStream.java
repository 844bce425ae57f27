/*
 * Wraps an output stream and either Base64-encodes the raw bytes written to it or decodes Base64
 * characters back into bytes; bit 1 of the options selects encoding. Bytes collect in a small
 * buffer until a full group is ready: 3 raw bytes when encoding, 4 characters when decoding.
 * Base64Helper then converts the group through outputBuffer, and the result goes to the wrapped
 * stream. The array write goes through the single-byte write, so both share the same group state.
 * close flushes a partial encode group and fails if a partial decode group is left.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends FilterOutputStream {
    /**
     * Set by bit 8 of the options; when set, the encoder writes a newline once a line reaches 76
     * characters.
     */
    private boolean breakLines;
    private byte[] buffer;
    private byte[] outputBuffer;
    private int bufferLength;
    private int bufferPos;
    /**
     * Counts the encoded characters written since the last newline.
     */
    private int lineLength;
    private boolean eof;
    private int options;
    private boolean encode;
    private byte[] decodeTable;

    public Base64OutputStream(OutputStream stream, int options) {
        super(stream);
        
        this.breakLines = (options & 8) != 0;
        this.encode = (options & 1) != 0;
        // The group size: 3 input bytes make 4 Base64 characters, and 4 characters decode to at
        // most 3 bytes.
        this.bufferLength = this.encode ? 3 : 4;
        this.buffer = new byte[this.bufferLength];
        this.bufferPos = 0;
        this.lineLength = 0;
        this.eof = false;
        // Four bytes hold either one encoded group or one decoded group, so the array is reused
        // for every group.
        this.outputBuffer = new byte[4];
        this.options = options;
        this.decodeTable = Base64Helper.buildDecodeTable(options);
    }

    @Override
    public final void write(int value) throws IOException {
        int decodedLength;
        if (this.encode) {
            this.buffer[this.bufferPos++] = (byte) value;
            if (this.bufferPos >= this.bufferLength) {
                this.out
                        .write(Base64Helper.encode(this.outputBuffer, this.buffer,
                                this.bufferLength, this.options)
                        );
                this.lineLength += 4;

                // Each group adds 4 characters, so after 19 groups the count reaches 76 and a
                // newline (byte 10) is written.
                if (this.breakLines && this.lineLength >= 76) {
                    this.out.write(10);
                    this.lineLength = 0;
                }

                this.bufferPos = 0;
            }
        } else if (this.decodeTable[value & 127] > -5) {
            this.buffer[this.bufferPos++] = (byte) value;
            if (this.bufferPos >= this.bufferLength) {
                decodedLength = Base64Helper
                        .decode(this.buffer, 0, this.outputBuffer, 0, this.options);
                this.out.write(this.outputBuffer, 0, decodedLength);
                this.bufferPos = 0;
            }
        } else if (this.decodeTable[value & 127] != -5) {
            throw new IOException(ErrorStrings.messages[864]);
        }

    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        for (int index = 0; index < length; ++index) {
            // Each byte is widened to int, so it may be negative; both branches of write(int)
            // handle that, by casting back or by masking.
            this.write(bytes[offset + index]);
        }

    }

    @Override
    public final void close() {
        try {
            // For example, writing 5 bytes while encoding sends one full group and leaves
            // bufferPos at 2; those 2 bytes are encoded here.
            if (this.bufferPos > 0) {
                if (!this.encode) {
                    throw new IOException(ErrorStrings.messages[865]);
                }

                this.out
                        .write(Base64Helper.encode(this.outputBuffer, this.buffer, this.bufferPos, this.options)
                        );
                this.bufferPos = 0;
            }

            super.close();
            this.buffer = null;
            this.out = null;
        } catch (Throwable thrown) {
            // close() declares no checked exceptions, so any failure, including the IOException
            // above, is rethrown through sneakyThrow.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
