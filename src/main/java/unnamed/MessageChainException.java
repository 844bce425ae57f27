/*
 * IOException that carries a stack of TextBuilder entries and a description. wrap returns an
 * existing instance unchanged and otherwise wraps the exception, using a fixed table string for
 * FileNotFoundException. getMessage joins table text, the oldest entry and the description.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class MessageChainException extends IOException {
    private List entries;
    private String description;
    
    /**
     * Returning an existing instance as is keeps repeated wrapping from nesting one exception
     * inside another.
     */
    public static MessageChainException wrap(final Exception e) {
        if (e instanceof MessageChainException) {
            return (MessageChainException)e;
        }
        String situation = e.getMessage();
        if (e instanceof FileNotFoundException) {
            situation = StringTable2.translate[306];
        }
        return new MessageChainException(situation, e);
    }
    
    /**
     * This constructor passes no cause or message to IOException; getMessage builds the text from
     * the fields instead.
     */
    public MessageChainException(final String location) {
        this.entries = Lists.newArrayList();
        this.entries.add(new TextBuilder(null));
        this.description = location;
    }
    
    public MessageChainException(final String description, final Throwable cause) {
        super(cause);
        this.entries = Lists.newArrayList();
        this.entries.add(new TextBuilder(null));
        this.description = description;
    }
    
    /**
     * Index 0 is always the entry being filled. After its literal is set, a new empty entry is
     * pushed in front, so filled entries move toward the end.
     */
    public final void addMessage(final String description) {
        ((TextBuilder)this.entries.get(0)).literal = description;
        this.entries.add(0, new TextBuilder(null));
    }
    
    public final void appendText(final String text) {
        ((TextBuilder)this.entries.get(0)).addSibling(text);
    }
    
    @Override
    public final String getMessage() {
        // The last entry is the one created by the constructor, which is the first to get a
        // literal from addMessage.
        return StringTable2.translate[305] + this.entries.get(this.entries.size() - 1).toString() + FallbackStrings.translate[98] + this.description;
    }
}
