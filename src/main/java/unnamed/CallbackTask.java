/*
 * Reports the session's state and result to the listener with a null third argument, then releases
 * the session in a finally block, so a throwing listener still releases it.
 */
package unnamed;

class CallbackTask implements Runnable {
    final Latch listener;
    final Connection3 session;

    CallbackTask(Connection3 connection, Latch latch) {
        session = connection;
        listener = latch;
    }

    @Override
    public void run() {
        try {
            listener.onComplete(session.state, session.result, null);
        } catch (Exception ex) {
            // failures in the listener are ignored
        }
        finally {
            session.release();
        }
    }
}
