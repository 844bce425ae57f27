/*
 * Collects key-value facts about the running JVM into two maps and reports them on a timer.
 * start() builds the report address from the name and records JVM arguments, a random id and
 * system properties. It then schedules a StatsSaveTask that runs at once and repeats every 900000
 * ms (15 minutes). Both maps share one private lock, and getSnapshot refreshes memory figures and
 * merges both maps into string values. The static accessors give the task the address, lock, maps,
 * id and send counter.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.UUID;

public class Snooper 
{
	/**
	 * Stays null until start() calls buildUrl, so getUrl returns null for a snooper that has not
	 * started.
	 */
	private URL url;
	/** The name the address is built from when the snooper starts. */
	private String name;
	private int sendCount;
	public String uuid;
	private CountingWriter listener;
	/**
	 * Entries set up once at start; on a key shared with dynamicData, these are the values
	 * getSnapshot keeps.
	 */
	private Map initialData;
	/**
	 * Entries that change over time, such as the memory figures rewritten on every snapshot.
	 */
	private Map dynamicData;
	public Timer timer;
	public long interval;
	public boolean started;
	private Listener3 owner;
	/**
	 * Guards both maps; addStatic, addDynamic and getSnapshot all synchronize on it, and Java
	 * monitors are reentrant, so getSnapshot can call addDynamic while holding it.
	 */
	private Object lock;
	private void addJvmArgs()
    {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        List inputArguments = runtimeMXBean.getInputArguments();
        int argCount = 0;
        Iterator iterator = inputArguments.iterator();

        while (iterator.hasNext())
        {
            String argument;
            
                argument = (String)iterator.next();

                // Only arguments with this prefix are kept, each under a numbered key; with two
                // matching arguments the keys carry 0 and 1 and the count entry stores 2.
                if (argument.startsWith(ApiStrings.strings[856]))
                {
                    this.addStatic(ApiStrings.strings[857] + argCount++ + LocalizedStrings.strings[2], argument);
                }
        }

        this.addStatic(ApiStrings.strings[858], Integer.valueOf(argCount));
    }

    public final void start()
    {
        // The started flag makes later calls do nothing, so the address, system info and timer
        // task are set up only once.
        if (!this.started)
        {
            this.started = true;
            // Order matters: the task's first run has zero delay, so the address and system info
            // must exist before it is scheduled.
            this.buildUrl();
            this.addSystemInfo();
            this.timer.schedule(new StatsSaveTask(this), 0L, 900000L);
        }
    }

    /** Builds the address from the name; the snooper's start is the first place that needs it. */
    private void buildUrl()
    {
        try
        {
            this.url = new URL(ApiStrings.strings[848] + name + ApiStrings.strings[849] + 2);
        }
        catch (MalformedURLException e)
        {
            // Turns the checked exception into an unchecked one so start() need not declare it.
            throw new IllegalArgumentException();
        }
    }

	public static URL getUrl(Snooper snooper) 
	{
		return snooper.url;
	}

	public final void addStatic(String key, Object value)
    {
        synchronized (this.lock)
        {
            this.initialData.put(key, value);
        }
    }
    
    private void addSystemInfo()
    {
        this.addJvmArgs();
        this.addStatic(ApiStrings.strings[850], this.uuid);
        this.addDynamic(ApiStrings.strings[850], this.uuid);
        this.addDynamic(ApiStrings.strings[851], System.getProperty(CommonStrings.strings[428]));
        this.addDynamic(ApiStrings.strings[852], System.getProperty(ApiStrings.strings[853]));
        this.addDynamic(ApiStrings.strings[854], System.getProperty(LocalizedStrings.strings[58]));
        this.addDynamic(ApiStrings.strings[855], System.getProperty(CommonStrings.strings[882]));
        this.addDynamic(LocalizedStrings.strings[624], LocalizedStrings.strings[755]);
        this.owner.detach(this);
    }

    public final Map getEntries()
    {
        return this.getSnapshot();
    }

    public final Map getSnapshot()
    {
        LinkedHashMap snapshot = new LinkedHashMap();

        synchronized (this.lock)
        {
            // Memory figures are refreshed inside the lock on every call, so each snapshot carries
            // current values.
            this.addMemoryInfo();
            Iterator iterator = this.dynamicData.entrySet().iterator();

            Entry entry;
            while (iterator.hasNext())
            {
                entry = (Entry)iterator.next();
                // Every value is stored as its toString form, so the snapshot maps keys to
                // strings.
                snapshot.put(entry.getKey(), entry.getValue().toString());
            }

            // Static entries are written last, so they win on shared keys
            iterator = this.initialData.entrySet().iterator();

            while (iterator.hasNext())
            {
                entry = (Entry)iterator.next();
                snapshot.put(entry.getKey(), entry.getValue().toString());
            }

            return snapshot;
        }
    }
    
    public static Listener3 getOwner(Snooper snooper)
    {
        return snooper.owner;
    }

	
	public final void addDynamic(String key, Object value)
    {
        synchronized (this.lock)
        {
            this.dynamicData.put(key, value);
        }
    }
    
    
    /**
     * Post-increment: the first call returns 0 and leaves the count at 1.
     */
    public static int incrementSendCount(Snooper entry)
    {
        return entry.sendCount++;
    }

	public Snooper(String name, Listener3 owner, long interval)
    {
        this.initialData = Maps.newHashMap();
        this.dynamicData = Maps.newHashMap();
        this.uuid = UUID.randomUUID().toString();
        // The second argument makes the timer thread a daemon, so it does not keep the JVM
        // running.
        this.timer = new Timer(ApiStrings.strings[847], true);
        this.lock = new Object();
        // The address is built when the snooper starts; one that never starts needs none.
        this.name = name;
        this.owner = owner;
        this.interval = interval;
    }

	/**
	 * Returns the live map rather than a copy; readers should hold the lock from getLock while
	 * using it.
	 */
	public static Map getInitialData(Snooper snooper) 
	{
		return snooper.initialData;
	}

	public final void addMemoryInfo()
    {
        this.addDynamic(ApiStrings.strings[859], Long.valueOf(Runtime.getRuntime().totalMemory()));
        this.addDynamic(ApiStrings.strings[860], Long.valueOf(Runtime.getRuntime().maxMemory()));
        this.addDynamic(ApiStrings.strings[861], Long.valueOf(Runtime.getRuntime().freeMemory()));
        this.addDynamic(ApiStrings.strings[862], Integer.valueOf(Runtime.getRuntime().availableProcessors()));
        this.owner.attach(this);
    }

	public static Object getLock(Snooper snooper) 
	{
		return snooper.lock;
	}
	
	public static String getUuid(Snooper snooper)
    {
        return snooper.uuid;
    }

    public static Map getDynamicData(Snooper snooper)
    {
        return snooper.dynamicData;
    }

    public static int getSendCount(Snooper snooper)
    {
        return snooper.sendCount;
    }

}
