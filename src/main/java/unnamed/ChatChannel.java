/*
 * A hidden widget that adds one numbered entry on each tick until its counter reaches 50, and
 * after that only raises a notification. Each new entry is added to tabs. It also goes into the
 * widget's children, followed by a pack refresh, unless a child with the same text (ignoring case)
 * already exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatChannel extends Widget2 {

    public List<Long> history = new ArrayList();
    public List<StyleNode> tabs = new ArrayList();
    /** The tabs, as the key binding rows read them to find a key already taken. */
    public final List<StyleNode> listeners = this.tabs;
    private String name;
    /**
     * Starts at 1, so ticks add entries numbered 1 to 49; the tick that raises it to 50 is the
     * last that adds one.
     */
    public int unreadCount;

    public void tick() {
        if (this.unreadCount >= 50) {
            Launcher launcher;
            (launcher = Launcher.getInstance()).modules.callbacks.showNotification(ConstantStringTable.stringTable[249],
                    ChatFormat.prefix + ErrorStrings.stringTable[777], 5000L);
        } else {
            StyleNode tab;
            tab = (new StyleNode(this, ErrorStrings.stringTable[778] + this.unreadCount))
                    .setValue(ErrorStrings.stringTable[779], true).setIndex(0);
            tab.hidden = false;
            this.tabs.add(tab);
            ++this.unreadCount;
            // If a child matches, the entry is left out of children and the refresh is skipped,
            // but tabs and the counter have already changed.
            Iterator iterator = this.children.iterator();

            StyleNode existing;
            do {
                if (!iterator.hasNext()) {
                    this.children.add(tab);
                    Launcher launcher;
                    (launcher = Launcher.getInstance()).taskRunner.refreshPack();
                    return;
                }
            } while (!(existing = (StyleNode) iterator.next()).text.equalsIgnoreCase(tab.text));

        }
    }

    public String getName() {
        return this.name;
    }

    public ChatChannel() {
        super(ErrorStrings.stringTable[776]);
        this.name = StringTable2.stringTable[29];
        this.unreadCount = 1;
        this.setVisible(false);
        this.setLabel(ErrorStrings.stringTable[776], 1.0F);
        this.tabs.addAll(this.children);
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The same as setName: the key binding rows name the entry whose key they capture, empty when none. */
    public void play(String name) {
        this.setName(name);
    }
}
