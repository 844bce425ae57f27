package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A report of a crash: what was being done, the exception, and sections of details gathered on the
 * way up. The first section, category, holds details about the whole program.
 */
public class CrashReport {
    public String description;
    public Throwable cause;
    public DebugTrace category;
    private List sections = new ArrayList();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
        this.category = new DebugTrace(this, description);
    }

    public static CrashReport makeCrashReport(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public static CrashReport fromThrowable(Throwable cause, String description) {
        return makeCrashReport(cause, description);
    }

    /**
     * Adds a section whose stack trace is the caller's, less the given number of frames beneath it.
     */
    public DebugTrace makeCategoryDepth(String name, int depth) {
        DebugTrace section = new DebugTrace(this, name);
        section.captureFrames(depth);
        this.sections.add(section);
        return section;
    }

    public DebugTrace addCategory(String name, int depth) {
        return this.makeCategoryDepth(name, depth);
    }

    public DebugTrace makeCategory(String name, int depth) {
        return this.makeCategoryDepth(name, depth);
    }

    /** The description, the exception with its stack trace, then every section. */
    public String getCompleteReport() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.description).append('\n').append('\n');
        StringWriter trace = new StringWriter();

        if (this.cause != null) {
            this.cause.printStackTrace(new PrintWriter(trace));
        }

        builder.append(trace.toString()).append('\n');
        Iterator iterator = this.sections.iterator();

        while (iterator.hasNext()) {
            ((DebugTrace) iterator.next()).appendTo(builder);
            builder.append('\n').append('\n');
        }

        this.category.appendTo(builder);
        return builder.toString();
    }
}
