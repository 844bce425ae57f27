package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * The HUD chat: the messages received, wrapped into lines of the chat's width, newest first,
 * drawn upwards from the point the HUD translated to. Without the chat screen open only the
 * lines younger than 200 HUD ticks show, fading out over their last 20 ticks.
 */
public class ItemRenderer
{
    /** Messages kept, and wrapped lines kept. */
    private static final int MAX_LINES = 100;
    /** Width of the chat in GUI pixels, and the height of one line. */
    private static final int WIDTH = 320;
    private static final int LINE_HEIGHT = 9;
    private final GameClient client;
    /** The messages as added, newest first, kept to wrap them again on flush. */
    private final List<StateMarker> messages = new ArrayList<StateMarker>();
    /** The wrapped lines, newest first. */
    public final List<StateMarker> lines = new ArrayList<StateMarker>();
    /** Lines scrolled back from the newest. */
    public int scrollOffset;
    /** The HUD tick of the last draw: new messages are stamped with it. */
    private int updateCounter;

    public ItemRenderer(GameClient client)
    {
        this.client = client;
    }

    /**
     * A chat option kept from 0 to 1 as GUI pixels: the width from 40 to 320, the height from 20
     * to 180.
     */
    public static int calculateWidth(float option)
    {
        return (int)(40.0F + option * (WIDTH - 40));
    }

    public static int calculateHeight(float option)
    {
        return (int)(20.0F + option * 160.0F);
    }

    /**
     * Adds a message; a non-zero id replaces the lines of an earlier message with that id.
     */
    public void addMessage(ArgumentNode text, int id)
    {
        if (id != 0)
        {
            this.removeId(this.messages, id);
            this.removeId(this.lines, id);
        }

        StateMarker message = new StateMarker(this.updateCounter, text, id);
        this.messages.add(0, message);

        while (this.messages.size() > MAX_LINES)
        {
            this.messages.remove(this.messages.size() - 1);
        }

        this.wrap(message);
    }

    public void printMessage(ArgumentNode text, int id)
    {
        this.addMessage(text, id);
    }

    public void addChild(ArgumentNode text)
    {
        this.addMessage(text, 0);
    }

    public void addLine(ArgumentNode text)
    {
        this.addMessage(text, 0);
    }

    public void enqueue(ArgumentNode text, int id)
    {
        this.addMessage(text, id);
    }

    /**
     * Wraps every kept message again, as after a change of the chat's settings.
     */
    public void flush()
    {
        this.lines.clear();
        this.scrollOffset = 0;

        for (int i = this.messages.size() - 1; i >= 0; --i)
        {
            this.wrap(this.messages.get(i));
        }
    }

    /**
     * Scrolls the chat back to its newest line (after a line is sent from a chat screen).
     */
    public void dirty()
    {
        this.scrollOffset = 0;
    }

    /**
     * The height of the chat in GUI pixels: taller while the chat screen is open.
     */
    public int getSize()
    {
        return this.client.currentScreen instanceof ChatInputScreen ? 180 : 90;
    }

    public void drawChat(int updateCounter)
    {
        this.drawEntries(updateCounter, true);
    }

    public void drawChatStyled(int updateCounter, boolean background)
    {
        this.drawEntries(updateCounter, background);
    }

    /**
     * Draws the visible lines upwards from y 0, each over a dark band when background is set.
     */
    public void drawEntries(int updateCounter, boolean background)
    {
        this.updateCounter = updateCounter;

        if (this.client.options.chatVisibility == 2)
        {
            return;
        }

        boolean open = this.client.currentScreen instanceof ChatInputScreen;
        int shown = this.getSize() / LINE_HEIGHT;
        FontRenderer font = this.client.fontRenderer;
        GL11.glEnable(GL11.GL_BLEND);

        for (int i = 0; i + this.scrollOffset < this.lines.size() && i < shown; ++i)
        {
            StateMarker line = this.lines.get(i + this.scrollOffset);
            int age = updateCounter - line.timestamp;

            if (!open && age >= 200)
            {
                continue;
            }

            // Full alpha, falling to nothing over the last 20 of the 200 ticks.
            float fade = open ? 1.0F : Math.min(1.0F, (float)(200 - age) / 20.0F);
            int alpha = (int)(255.0F * fade);

            if (alpha > 3)
            {
                int y = -(i + 1) * LINE_HEIGHT;

                if (background)
                {
                    Gui.drawRect(0.0F, (float)y, (float)(WIDTH + 4), (float)(y + LINE_HEIGHT), alpha / 2 << 24);
                }

                font.drawStringWithShadow(line.text.describe(), 2.0F, (float)(y + 1), 16777215 + (alpha << 24));
            }
        }

        GL11.glDisable(GL11.GL_BLEND);
    }

    private void removeId(List<StateMarker> list, int id)
    {
        for (int i = list.size() - 1; i >= 0; --i)
        {
            if (list.get(i).id == id)
            {
                list.remove(i);
            }
        }
    }

    /**
     * Splits the message at spaces into lines no wider than the chat, added newest first.
     */
    private void wrap(StateMarker message)
    {
        FontRenderer font = this.client.fontRenderer;
        String text = message.text.describe();
        List<String> parts = new ArrayList<String>();
        StringBuilder current = new StringBuilder();

        for (String word : text.split(" ", -1))
        {
            String candidate = current.length() == 0 ? word : current + " " + word;

            if (current.length() > 0 && font.getStringWidth(candidate) > WIDTH)
            {
                parts.add(current.toString());
                current = new StringBuilder(word);
            }
            else
            {
                current = new StringBuilder(candidate);
            }
        }

        parts.add(current.toString());

        for (String part : parts)
        {
            this.lines.add(0, new StateMarker(message.timestamp, new NamedNode(part), message.id));
        }

        while (this.lines.size() > MAX_LINES)
        {
            this.lines.remove(this.lines.size() - 1);
        }
    }
}
