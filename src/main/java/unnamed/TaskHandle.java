/*
 * Holds one scheduled Runnable together with its priority, running thread, start time, index and
 * name, plus pause, cancel and finish flags that a scheduler reads and sets through the accessors.
 */
package unnamed;

public class TaskHandle {

    Runnable task;
    int priority;
    boolean cancelled;
    boolean cancelRequested;
    Thread thread;
    int index;
    long startTime;
    boolean finished;
    /**
     * Priority levels: HIGH is only one above NORMAL, while LOW is ten below it.
     */
    public static int PRIORITY_LOW = 90;
    public static int PRIORITY_NORMAL = 100;
    public static int PRIORITY_HIGH = 101;
    boolean paused = false;
    String name;

    TaskHandle(Runnable t, int pri) {
        task = t;
        priority = pri;
    }

    /**
     * Acts only on the first call. It marks the request, interrupts the attached thread if there
     * is one, and then marks the handle cancelled; a handle with no thread yet is only flagged.
     */
    public void cancel() {
        if (!cancelRequested) {
            cancelRequested = true;
            if (thread != null) {
                thread.interrupt();
            }
            cancelled = true;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long t) {
        startTime = t;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Runnable getTask() {
        return task;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public String getName() {
        return name;
    }

    public void setName(String s) {
        name = s;
    }
}
