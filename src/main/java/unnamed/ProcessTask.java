/*
 * A runnable that shows Helpers.suggestionText in the panel, reading the shared value only when it
 * runs.
 */
package unnamed;

class ProcessTask
implements Runnable {
    final SearchResultPanel owner;

    ProcessTask(SearchResultPanel panel) {
        this.owner = panel;
    }

    @Override
    public void run() {
        this.owner.showSuggestion(Helpers.suggestionText);
    }
}
