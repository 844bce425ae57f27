package unnamed;

/**
 * One task of a TaskQueue with the priority it was added under; a lower number runs first.
 */
public class TaskEntry
{
    public AbstractWidget2 task;
    public int priority;
    private TaskQueue queue;
    
    public TaskEntry(final TaskQueue queue, final int priority, final AbstractWidget2 task) {
        this.queue = queue;
        this.priority = priority;
        this.task = task;
    }
}
