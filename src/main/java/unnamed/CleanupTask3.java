package unnamed;

/** Shows the split layout demo, on the event dispatch thread. */
class CleanupTask3 implements Runnable {

    @Override
    public void run() {
        SplitLayoutPanel.showFrame();
    }
}
