/*
 * Schedules prioritized tasks: add registers entries in a pending list, and tick decides which of
 * them run, keeping the running ones in activeEntries. Every third tick re-evaluates all entries,
 * stopping running tasks that now conflict or are no longer activated and starting new ones; the
 * other ticks only stop tasks that are no longer activated. Each tick then calls onRelease on
 * every running task, with profiler sections wrapped around the steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskQueue
{
    private List activeEntries;
    private Profiler profiler;
    private IntegerCache owner;
    private int tickCount;
    private List pending;
    private ConnectionSecurity context;
    private int capacity;
    private static Logger logger;
    
    private boolean isReady(final TaskEntry taskEntry) {
        this.profiler.startSection(AttributeStrings.strings[121]);
        final boolean activated = taskEntry.task.isActivated();
        this.profiler.endSection();
        return activated;
    }
    
    public final void add(final int capacity, final AbstractWidget2 task) {
        this.pending.add(new TaskEntry(this, capacity, task));
    }
    
    public final void addGoal(final int priority, final AbstractWidget2 task) {
        this.add(priority, task);
    }
    
    public final void addTask(final int priority, final AbstractWidget2 task) {
        this.add(priority, task);
    }
    
    public final void submit(final int priority, final AbstractWidget2 task) {
        this.add(priority, task);
    }
    
    public TaskQueue(final Profiler profiler) {
        this.pending = new ArrayList();
        this.activeEntries = new ArrayList();
        this.profiler = profiler;
    }
    
    /**
     * Removes every pending entry whose task is the same object as the argument, first stopping it
     * with onClick if it is running; calling this from a task callback while tick is iterating
     * pending would throw ConcurrentModificationException.
     */
    public final void removeOwner(final AbstractWidget2 entryToRemove) {
        final Iterator iterator = this.pending.iterator();
        while (iterator.hasNext()) {
            final TaskEntry taskEntry2;
            final AbstractWidget2 task;
            if ((task = (taskEntry2 = (TaskEntry) iterator.next()).task) == entryToRemove) {
                if (this.activeEntries.contains(taskEntry2)) {
                    task.onClick();
                    this.activeEntries.remove(taskEntry2);
                }
                iterator.remove();
            }
        }
    }
    
    /**
     * An entry is blocked by any other running entry whose priority number is no higher than its
     * own and whose hoverState bits overlap. For example, an entry with priority 3 and bits 0b01
     * against a running entry with priority 1 and bits 0b11 shares bit 0b01 and is blocked, while
     * a running entry with priority 5 is ignored. Two running entries of equal priority with
     * overlapping bits block each other.
     */
    private boolean isFreeOfConflicts(final TaskEntry entry) {
        this.profiler.startSection(AttributeStrings.strings[122]);
        for (final TaskEntry taskEntry2 : (List<TaskEntry>) this.pending) {
            final TaskEntry entry2;
            if ((entry2 = taskEntry2) != entry) {
                if (entry.priority >= entry2.priority) {
                    if (this.activeEntries.contains(entry2)) {
                        final AbstractWidget2 entryTask = entry.task;
                        final AbstractWidget2 task;
                        if ((entryTask.hoverState & (task = entry2.task).hoverState) != 0) {
                            // Closes the section before the early return so profiler sections stay
                            // balanced.
                            this.profiler.endSection();
                            return false;
                        }
                    }
                    continue;
                }
                // result is not used
                this.activeEntries.contains(entry2);
            }
        }
        this.profiler.endSection();
        return true;
    }
    
    public final void tick() {
        final ArrayList hovered = new ArrayList();
        // Post-increment makes the first call, and every third one after it (counts 0, 3, 6), take
        // the full pass.
        if (this.tickCount++ % 3 == 0) {
            for (final TaskEntry taskEntry : (List<TaskEntry>) this.pending) {
                final boolean b = this.activeEntries.contains(taskEntry);
                final TaskEntry entry;
                if (b) {
                    // A running entry that still has no conflict and is still activated keeps
                    // running; otherwise it is stopped and then falls through, so it can be
                    // restarted in the same pass.
                    if (this.isFreeOfConflicts(entry = taskEntry) && this.isReady(entry)) {
                        continue;
                    }
                    entry.task.onClick();
                    this.activeEntries.remove(entry);
                }
                final TaskEntry taskEntry2;
                // Entries started here are also queued in hovered so onUnfocus runs once for them
                // after the pass.
                if (this.isFreeOfConflicts(taskEntry2 = taskEntry) && taskEntry2.task.isInteractable()) {
                    hovered.add(taskEntry2);
                    this.activeEntries.add(taskEntry2);
                }
            }
        }
        else {
            final Iterator iterator2 = this.activeEntries.iterator();
            while (iterator2.hasNext()) {
                final TaskEntry taskEntry3;
                if (!(taskEntry3 = (TaskEntry) iterator2.next()).task.isActivated()) {
                    taskEntry3.task.onClick();
                    iterator2.remove();
                }
            }
        }
        this.profiler.startSection(AttributeStrings.strings[119]);
        for (final TaskEntry taskEntry4 : (ArrayList<TaskEntry>) hovered) {
            this.profiler.startSection(taskEntry4.task.getClass().getSimpleName());
            taskEntry4.task.onUnfocus();
            this.profiler.endSection();
        }
        this.profiler.endSection();
        this.profiler.startSection(AttributeStrings.strings[120]);
        for (final TaskEntry taskEntry5 : (List<TaskEntry>) this.activeEntries) {
            final TaskEntry taskEntry6;
            (taskEntry6 = taskEntry5).task.onRelease();
        }
        this.profiler.endSection();
    }
    
    static {
        LogManager.getLogger();
    }
}
