/*
 * Callback contract that receives a TaskInfo on insert and on remove.
 */
package unnamed;

public interface EntryListener {

  public abstract void onInsert(TaskInfo info);

  public abstract void onRemove(TaskInfo info);
}
