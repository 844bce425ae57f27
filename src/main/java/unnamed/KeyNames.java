package unnamed;

/**
 * What a chat text does when clicked (PairKey): open the file the value names (textCache), upload
 * or copy the screenshot the value names (tooltipCache, iconCache), or put the value, a command,
 * into the chat line (usage).
 */
public enum KeyNames {
    textCache,
    tooltipCache,
    iconCache,
    usage;
}
