/*
 * Measures nested, named timing sections. startSection appends a tag to the current path and
 * pushes that path along with a start time. endSection pops both and adds the elapsed nanoseconds
 * to that path's running total. getTimingResults reports each direct child of a section as a share
 * of that section and of the root, then decays all totals. Recording happens only while both
 * tracking and enabled are true, and start and end calls must pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler
{
	/**
	 * Maps each full section path to its accumulated nanoseconds; getTimingResults decays these
	 * totals.
	 */
	private Map timings;
	/**
	 * Start time of a span opened and closed by two specific tags in startSection; 0 means no span
	 * is open, and the span's length goes to sectionDurationNanos.
	 */
	private long sectionStartNanos;
	private long chunkStartNanos;
	private boolean defaultTracking;
	public boolean enabled;
	/**
	 * Parallel to sectionStack: entry i holds the time at which the path at entry i opened.
	 */
	private List startTimes;
	private static Logger logger = LogManager.getLogger();
	public long chunkDurationNanos;
	private BouncingBlob blob;
	public long sectionDurationNanos;
	private String currentPath;
	private SectionListener listener;
	private boolean tracking;
	private List sectionStack = new ArrayList();

	public final void switchSection(String sectionTag)
	{
		// Ends and starts a section only while tracking; endSection and startSection each also
		// require enabled.
		if (this.tracking)
		{
			this.endSection();
			this.startSection(sectionTag);
		}
	}

	public final void endStartSection(String sectionTag)
	{
		this.switchSection(sectionTag);
	}

	public final void setStage(String sectionTag)
	{
		this.switchSection(sectionTag);
	}

	public final void popPush(String sectionTag)
	{
		this.switchSection(sectionTag);
	}

	public final void push(String sectionTag)
	{
		this.startSection(sectionTag);
	}

	public final void pop()
	{
		this.endSection();
	}

	/**
	 * The innermost open section, for crash reports.
	 */
	public final String compute()
	{
		return this.getCurrentSection();
	}

	public final List getTimingResults(String section)
	{
		// Assigns tracking from defaultTracking as well as testing it, so every call also resets
		// tracking.
		if (!(this.tracking = this.defaultTracking))
		{
			return new ArrayList(Arrays.asList(new LabelPoint(LocalizedStrings.strings[53], 0.0D, 0.0D)));
		}
		else if (!this.enabled)
		{
			return null;
		}
		else
		{
			// The root total is the divisor for branch percentages. The section's own total
			// defaults to -1 when absent, so it can never exceed the child sum.
			long timeBranch = this.timings.containsKey(LocalizedStrings.strings[53]) ? ((Long)this.timings.get(LocalizedStrings.strings[53])).longValue() : 0L;
			long timeStamp = this.timings.containsKey(section) ? ((Long)this.timings.get(section)).longValue() : -1L;
			ArrayList results = new ArrayList();

			if (section.length() > 0)
			{
				section = section + LocalizedStrings.strings[118];
			}

			long timesCylce = 0L;
			Iterator iterator = this.timings.keySet().iterator();

			while (iterator.hasNext())
			{
				String name = (String)iterator.next();

				// Keeps only direct children: names that extend the prefix and contain no
				// separator after the first character following it.
				if (name.length() > section.length() && name.startsWith(section) && name.indexOf(LocalizedStrings.strings[118], section.length() + 1) < 0)
				{
					timesCylce += ((Long)this.timings.get(name)).longValue();
				}
			}

			float prevTimesCycle = (float)timesCylce;

			// The divisor is the larger of the child sum and the section's own time. For example,
			// an own time of 1000 with children of 600 and 200 gives 1000, so the children show
			// 60% and 20%.
			if (timesCylce < timeStamp)
			{
				timesCylce = timeStamp;
			}

			if (timeBranch < timesCylce)
			{
				timeBranch = timesCylce;
			}

			iterator = this.timings.keySet().iterator();

			while (iterator.hasNext())
			{
				String name = (String)iterator.next();

				if (name.length() > section.length() && name.startsWith(section) && name.indexOf(LocalizedStrings.strings[118], section.length() + 1) < 0)
				{
					long duration = (Long)this.timings.get(name);
					double timePercentage = (double)duration * 100.0D / (double)timesCylce;
					double branchTimePercentage = (double)duration * 100.0D / (double)timeBranch;
					String resultName = name.substring(section.length());
					results.add(new LabelPoint(resultName, timePercentage, branchTimePercentage));
				}
			}

			iterator = this.timings.keySet().iterator();

			while (iterator.hasNext())
			{
				String name = (String)iterator.next();
				// Decays every total by one thousandth using integer division, so 1000 becomes 999
				// and old samples fade across calls.
				this.timings.put(name, ((Long)this.timings.get(name)).longValue() * 999L / 1000L);
			}

			// Reports time spent in the section but not covered by its children; in the example
			// above that is 200 of 1000, or 20%.
			if ((float)timesCylce > prevTimesCycle)
			{
				results.add(new LabelPoint(LocalizedStrings.strings[119], (double)((float)timesCylce - prevTimesCycle) * 100.0D / (double)timesCylce, (double)((float)timesCylce - prevTimesCycle) * 100.0D / (double)timeBranch));
			}

			Collections.sort(results);
			results.add(0, new LabelPoint(section, 100.0D, (double)timesCylce * 100.0D / (double)timeBranch));
			return results;
		}
	}

	/**
	 * Returns the path of the innermost open section, as opened by {@link #startSection}.
	 */
	public final String getCurrentSection()
	{
		return this.sectionStack.size() == 0 ? ApiStrings.strings[384] : (String)this.sectionStack.get(this.sectionStack.size() - 1);
	}

	public final void endSection()
	{
		if (this.tracking && this.enabled)
		{
			long nanoTime = System.nanoTime();
			// Pops the latest start time and path. This needs a matching startSection made while
			// tracking and enabled; otherwise the two stacks fall out of step.
			long startTime = ((Long)this.startTimes.remove(this.startTimes.size() - 1)).longValue();
			this.sectionStack.remove(this.sectionStack.size() - 1);
			long diff = nanoTime - startTime;

			if (this.timings.containsKey(this.currentPath))
			{
				this.timings.put(this.currentPath, ((Long)this.timings.get(this.currentPath)).longValue() + diff);
			}
			else
			{
				this.timings.put(this.currentPath, diff);
			}

			// Warns when a single section run lasts longer than 100,000,000 ns, which is 100 ms.
			if (diff > 100000000L)
			{
				logger.warn(ApiStrings.strings[381] + this.currentPath + ApiStrings.strings[382] + (double)diff / 1000000.0D + ApiStrings.strings[383]);
			}

			// Restores the parent path so the next startSection nests under it.
			this.currentPath = !this.sectionStack.isEmpty() ? (String)this.sectionStack.get(this.sectionStack.size() - 1) : LocalizedStrings.strings[29];
		}
	}

	/**
	 * enabled is left false here, so nothing is recorded until a caller sets it.
	 */
	public Profiler()
	{
		this.startTimes = new ArrayList();
		this.currentPath = LocalizedStrings.strings[29];
		this.timings = new HashMap();
		this.defaultTracking = true;
		this.tracking = this.defaultTracking;
		this.sectionStartNanos = 0L;
		this.sectionDurationNanos = 0L;
		this.chunkStartNanos = 0L;
		this.chunkDurationNanos = 0L;
	}

	public final void reset()
	{
		this.timings.clear();
		this.currentPath = LocalizedStrings.strings[29];
		this.sectionStack.clear();
		this.tracking = this.defaultTracking;
	}

	/**
	 * Start section.
	 */
	public final void startSection(String sectionTag)
	{
		// These span checks run before, and independently of, the tracking and enabled test below.
		if (ConfigFlags.getFlags().profilerEnabled)
		{
			if ((this.sectionStartNanos == 0L) && sectionTag.equals(LocalizedStrings.strings[105]))
			{
				this.sectionStartNanos = System.nanoTime();
			}

			if ((this.sectionStartNanos != 0L) && sectionTag.equals(LocalizedStrings.strings[106]))
			{
				this.sectionDurationNanos = System.nanoTime() - this.sectionStartNanos;
				this.sectionStartNanos = 0L;
			}

			if ((this.chunkStartNanos == 0L))
			{
				if ((sectionTag.equals(ApiStrings.strings[379])))
				{
					this.chunkStartNanos = System.nanoTime();
				}
			}

			if (this.chunkStartNanos != 0L)
			{
				if (sectionTag.equals(ApiStrings.strings[380]))
				{
					this.chunkDurationNanos = System.nanoTime() - this.chunkStartNanos;
					this.chunkStartNanos = 0L;
				}
			}
		}

		if (this.tracking && this.enabled)
		{
			// Adds the separator only when nested, so a root-level tag gets no leading separator.
			if (this.currentPath.length() > 0)
			{
				this.currentPath = this.currentPath + LocalizedStrings.strings[118];
			}

			this.currentPath = this.currentPath + sectionTag;
			this.sectionStack.add(this.currentPath);
			this.startTimes.add(Long.valueOf(System.nanoTime()));
		}
	}
}
