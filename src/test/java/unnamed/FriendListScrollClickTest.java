package unnamed;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job: on the overlay desktop's friends list (ScrollableEntryList), a click on a friend's row as
 * drawn opens that friend's conversation, also once the list is scrolled down.
 */
public class FriendListScrollClickTest {

    private static Object make(Class<?> type) throws Exception {
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return unsafe.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), type);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void aClickOnAFriendOfAScrolledListOpensThatFriend() throws Exception {
        // The game and the overlay, empty but for the friends and a sound device that is not on.
        GameClient game = (GameClient) make(GameClient.class);
        game.soundHandler = (SoundHandler) make(SoundHandler.class);
        game.soundHandler.soundEngine = (SoundManager2) make(SoundManager2.class);
        set(GameClient.class, null, "instance", game);
        Launcher launcher = (Launcher) make(Launcher.class);
        set(Launcher.class, launcher, "chatManager", new FriendsManager());
        set(Launcher.class, null, "instance", launcher);
        List<ServerEntryWidget> rows = new ArrayList<>();
        TimeLabel chosen = null;
        for (int i = 0; i < 20; i++) {
            TimeLabel friend = new TimeLabel("F" + (10 + i), "F" + (10 + i), "", "", true, 0L, TimeLevel.ONLINE);
            launcher.chatManager.friends.put(friend.text, friend);
            rows.add(new ServerEntryWidget(friend));
            // The one before last: opening it rebuilds the rows while the click still walks them.
            chosen = i == 18 ? friend : chosen;
        }
        ScrollableEntryList list = new ScrollableEntryList(rows);

        // The desktop as it lays out at 1280x720, GUI scale 2: the list is 311 high from y 49.
        DesktopScreen desktop = (DesktopScreen) make(DesktopScreen.class);
        desktop.children = new ArrayList<>();
        desktop.game = game;
        game.currentScreen = desktop;
        desktop.startMenu = list;
        desktop.taskbar = new FilterableEntryList(new ArrayList());
        set(DesktopScreen.class, desktop, "clockLeft", new ColoredText(""));
        set(DesktopScreen.class, desktop, "clockRight", new ColoredText(""));
        ServerSelectionList2 wallpaper = (ServerSelectionList2) make(ServerSelectionList2.class);
        for (String name : new String[] {"headerPanel", "searchBox", "statusLabel", "scrollBar"}) {
            Field field = ServerSelectionList2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(wallpaper, make(field.getType()));
        }
        set(ServerSelectionList2.class, wallpaper, "entries", new ArrayList());
        set(DesktopScreen.class, desktop, "wallpaper", wallpaper);
        set(DesktopScreen.class, null, "instance", desktop);
        list.setBounds(0.0F, 49.0F, 140.0F, 311.0F);

        // Scrolled to the end: 20 rows take 14 + 440 = 454, so the rows move up by 454 - 311.
        Field bar = ScrollableEntryList.class.getDeclaredField("scrollBar");
        bar.setAccessible(true);
        ((ScrollableWidget) bar.get(list)).scrollOffset = -143.0F;
        // The row before last lies at 49 + 14 + 18 * 22 = 459 in the list and is drawn 143 higher.
        float drawnY = 459.0F - 143.0F + 11.0F;

        try {
            list.mouseClicked(60.0F, drawnY, 0, true);
        } finally {
            set(Launcher.class, null, "instance", null);
            set(GameClient.class, null, "instance", null);
            set(DesktopScreen.class, null, "instance", null);
        }

        ServerListPanel opened = (ServerListPanel) desktop.children.get(desktop.children.size() - 1);
        assertSame(chosen, opened.selectedEntry);
    }
}
