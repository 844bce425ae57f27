package unnamed;

public class ScoreStatistic extends Widget2 {
	public ScoreStatistic(String name) {
		super(name);
		// Every new instance's statistic starts at zero.
		this.statistic = new StyleNode(this, LocalizedStrings.stringTable[775])
				.setValue(Integer.valueOf(0), true);
	}

	public StyleNode statistic;
}
