package unnamed;

/**
 * The console window that the desktop screen (DesktopScreen) adds on F1 while the console is
 * enabled (Launcher.consoleEnabled, which nothing sets). Nothing of the window's own content is
 * in this tree, so it is a widget with the bounds the desktop gives it and draws nothing.
 */
public final class ChatScreen2 extends AbstractWidget {
}
