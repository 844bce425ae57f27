/*
 * Wraps a Writer as a PrintWriter but overrides ten print, println and write overloads for
 * strings, objects and char arrays so that each one throws instead of writing.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.Writer;

public final class NullPrintWriter
extends PrintWriter {
    public NullPrintWriter(Writer out) {
        super(out);
    }

    @Override
    public final void print(Object object) {
        // throw null raises a NullPointerException here. Every override below does the same, so
        // text passed to these overloads never reaches the wrapped Writer.
        throw null;
    }

    @Override
    public final void println(String string) {
        throw null;
    }

    @Override
    public final void println(Object object) {
        throw null;
    }

    @Override
    public final void write(char[] arrc) {
        throw null;
    }

    @Override
    public final void write(String string) {
        throw null;
    }

    @Override
    public final void print(String string) {
        throw null;
    }

    @Override
    public final void print(char[] arrc) {
        throw null;
    }

    @Override
    public final void write(char[] arrc, int n, int n2) {
        throw null;
    }

    @Override
    public final void write(String string, int n, int n2) {
        throw null;
    }

    @Override
    public final void println(char[] arrc) {
        throw null;
    }
}
