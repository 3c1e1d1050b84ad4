/*
 * Sleeps 1.3 seconds, then hides the owner's console; an interrupted sleep prints its trace and
 * still hides it.
 */
package unnamed;

class SplashHider implements Runnable {

    final LogAppender owner;

    SplashHider(LogAppender owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
        Thread.sleep(1300L);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        this.owner.console.setVisible(false);
    }
}
