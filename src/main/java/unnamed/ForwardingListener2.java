/*
 * Passes completion events to the download job's handler by calling onComplete with the job and
 * the stored key; other event types, and jobs without a handler, are ignored.
 */
package unnamed;

class ForwardingListener2 implements EventHandler2 {

    final DownloadJob target;
    final String key;
    final Updater owner;

    ForwardingListener2(Updater base, DownloadJob dt, String v) {
        owner = base;
        target = dt;
        key = v;
    }

    @Override
    public void handle(Event2 ev) {
        int eventType = ev.getType();
        if (eventType == Event2.COMPLETE) {
            if (target.getHandler() != null) {
                target.getHandler().onComplete(target, key);
            }
        }
    }

}
