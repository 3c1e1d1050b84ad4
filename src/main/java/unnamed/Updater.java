package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client's transfer queue ({@link AppContext#getTransferQueue}): it runs the transfers it is given
 * one after another, and hands the end of each to the transfer's callback under its remote path
 * ({@link ForwardingListener2}). Written from that listener.
 */
public class Updater {
	private final ExecutorService runner = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	/** The transfers given, one a row, as the transfers' table shows them ({@link #createTable}). */
	final javax.swing.table.DefaultTableModel jobs = new javax.swing.table.DefaultTableModel(new Object[] {""}, 0);

	public void add(DownloadJob job) {
		job.addListener(new ForwardingListener2(this, job, job.remotePath));
		javax.swing.SwingUtilities.invokeLater(() -> jobs.addRow(new Object[] {job}));
		runner.execute(job);
	}

	/** A table of the transfers, each with its progress ({@link ProgressRowRenderer}), shown again as they go while it is shown. */
	public javax.swing.JTable createTable() {
		javax.swing.JTable table = new javax.swing.JTable(jobs);
		table.setDefaultRenderer(Object.class, new ProgressRowRenderer());
		table.setDefaultEditor(Object.class, null);
		new javax.swing.Timer(500, e -> {
			if (table.isShowing()) {
				table.repaint();
			} else {
				((javax.swing.Timer) e.getSource()).stop();
			}
		}).start();
		return table;
	}
}
