/*
 * A thread that loads lines from Router and, if they are absent or the router is not connected,
 * sleeps 60 seconds before ending. Traced through the loop, attempts only reaches 1, below the
 * limit of 10, so run returns after at most one sleep.
 */
package unnamed;

class PollingThread5 extends Thread {
    final Router owner;

    PollingThread5(Router router) {
        this.owner = router;
    }

    public void run() {
        String[] lines = Router.loadLines();
        int attempts = 0;
        byte checkLimit = (byte)(lines == null ? 0 : 1);

        while(true) {
            if (checkLimit != 0) {
                if (attempts > 10) {
                    checkLimit = 0;
                    continue;
                }
            } else if (!this.owner.isConnected() || lines == null) {
                try {
                    Thread.sleep(60000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ++attempts;
                checkLimit = 1;
                continue;
            }

            return;
        }
    }
}
