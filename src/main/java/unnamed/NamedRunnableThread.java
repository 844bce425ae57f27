/*
 * Thread with the given name whose run simply calls the worker's run.
 */
package unnamed;

public final class NamedRunnableThread extends Thread {

    private ClientCacheWorker task;

    @Override
    public final void run() {
        this.task.run();
    }

    public NamedRunnableThread(ClientCacheWorker worker, String name) {
        super(name);
        this.task = worker;
    }
}
