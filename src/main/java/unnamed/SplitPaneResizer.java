package unnamed;

import javax.swing.JSplitPane;

class SplitPaneResizer implements Runnable {
	final JSplitPane splitPane;
	final RecordDetailPanel recordDetailPanel;

	SplitPaneResizer(RecordDetailPanel recordDetailPanel, JSplitPane splitPane) {
		this.recordDetailPanel = recordDetailPanel;
		this.splitPane = splitPane;
	}

	@Override
	public void run() {
		int splitWidth = (int) ((float) splitPane.getWidth() * 0.65F);
		splitPane.setDividerLocation(splitWidth);
	}
}
