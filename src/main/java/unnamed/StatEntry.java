package unnamed;

/**
 * What a statistics file holds for one statistic: its value and, for some, extra progress data.
 */
public class StatEntry {
    public int value;
    public JsonSerializable progress;
}
