package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;

import net.miginfocom.swing.MigLayout;

public class LogDialog extends JDialog implements LogListener2 {

	private static final long serialVersionUID = 3518357470869743602L;

	Updater2 model;
	JTextArea messageArea;
	boolean shown = false;
	
	JButton startButton;
	JButton stopButton;
	JButton closeButton;

	JTextArea logArea;
	JScrollPane logScroll;
	boolean autoScroll = true;
	
	final int maxLines = 100000;

	boolean loggingEnabled = false;
	boolean updating=false;

	// once this time has passed, the version info is fetched
	long expiryTime = 1729900800000L;
	
	public LogDialog(JFrame frame, Updater2 model) {


		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle( texts[2] );

	this.model = model;

	JPanel contentPane = (JPanel) this.getContentPane();
	contentPane.setLayout( new MigLayout( texts[8], "", ""));

	contentPane.add( new JLabel( texts[15] +Updater2.text ),  texts[6] );

	messageArea = new JTextArea();
	messageArea.setOpaque(false);
	messageArea.setEditable(false);
	messageArea.setRows(2);
	contentPane.add( messageArea, texts[13]);

	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout( new MigLayout( texts[0], "",  texts[11]));
	contentPane.add( buttonPanel, texts[4]);

	closeButton = new JButton(  texts[12] );
	closeButton.addActionListener( new LaunchListener(this) );
	buttonPanel.add( closeButton, texts[10]);

	startButton = new JButton( texts[7] );
	startButton.addActionListener( new StartButtonListener(this, model) );
	buttonPanel.add( startButton, texts[19]);

	stopButton = new JButton(  texts[1] );
	stopButton.addActionListener( new DispatchListener2(this, model) );

	buttonPanel.add( stopButton, texts[19]);

	if (Capabilities.isDeveloperEdition() || Capabilities.isDebugEdition()) {
		logArea = new JTextArea();
		logScroll = new JScrollPane(logArea);
		logScroll.setBorder(BorderFactory.createTitledBorder( texts[20] ));
		contentPane.add(logScroll, texts[3]);
	}
		updateButtons();

		this.pack();

		AppContext.scheduler.execute( new StartupCheckTask(this) );
		AppContext.scheduler.schedule( new TaskRunner(this), 1000);

		log("");

	}

	@Override
	public void log(String message) {
		SwingUtilities.invokeLater(new AppendLogTask(this, message));
	}

	public void trimLines(JTextArea textArea) {
		int lineCount = textArea.getLineCount() - maxLines;
		if (lineCount > 0) {
			try {
				textArea.replaceRange("", 0, textArea.getLineEndOffset(lineCount - 1));
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}

	void appendText(String text) {
		logArea.append( text);
		trimLines(logArea);
		if (autoScroll) {
			JScrollBar scrollBar = logScroll.getVerticalScrollBar();
			scrollBar.setValue(scrollBar.getMaximum());
		}
	}

	public void checkExpiry() {
		int type = Flags5.getLastResult();
			if (System.currentTimeMillis() > expiryTime) {

				if (!Capabilities.isDeveloperEdition() ) {
					model.fetchVersionInfo();
					if (type != 0) {
						return;
					}
				}

				model.fetchVersionInfo();

			}
	}

	@Override
	public void setVisible(boolean v) {
		boolean wasVisible = isVisible();
		super.setVisible(v);
		if (v) {
			shown = true;
			this.toFront();
			this.requestFocus();
		}
		if (!wasVisible && v) if (this.startButton.isEnabled()) {
			AppContext.scheduler.execute( new PanelRefreshTask(this) );
		}
	}

	void updateButtons() {
		String message = texts[5];
		int type = Flags5.resultCode();
		VersionInfo info = model.getVersionInfo();
		String statusMessage = model.getStatusMessage();
		if (info == null) {
			return;
		}
		status: {
			if (model.getChecking()) {
				message = texts[16];
				if (type == 0) {
					break status;
				}
			}
			if (model.getVersionLoaded()) {
				if (model.getUpdateAvailable()) {
					if (info != null)
						message = texts[18] + info.getVersionName() +  "\n" ;
					if (model.getBusy()) {
						message += texts[14]
								+ model.getCurrentFile()
								+ " "
								+  StringUtils2.formatNumber(model
										.getDownloadedBytes())
								+ "" + StringUtils2.formatNumber(model.getExpectedSize());
					}
					if (shown) {
						break status;
					}
					this.setLocationRelativeTo(null);
					setVisible(true);
					if (type == 0) {
						break status;
					}
				}

				if (model.getDownloadOk()) {
					message = texts[17];
					if (type != 0) {
						message = texts[9];
					}
				} else {
					message = texts[9];
				}
			}
		}
		if (statusMessage!=null)
			message = statusMessage;
		messageArea.setText( message );

		if (Capabilities.isStandardEdition()) {
			if (model.getInstalling() ) {
				startButton.setEnabled(false);
			} else {
				startButton.setEnabled(!model.getChecking());
			}
			if (!model.getInstalling() && !model.getChecking() && model.getUpdateAvailable()) {
				stopButton.setEnabled(true);
			} else {
				stopButton.setEnabled(false);
			}

			if (type == 0)
				return;
		}

		if (Capabilities.isDebugEdition()) {
			if (model.getInstalling() ) {
				startButton.setEnabled(false);
			} else {
				startButton.setEnabled(!model.getChecking());
			}
			if (!model.getInstalling() && !model.getChecking() && model.getUpdateAvailable()) {
				stopButton.setEnabled(true);
			} else {
				stopButton.setEnabled(false);
			}

			if (type == 0)
				return;

		}

		if (Capabilities.isDeveloperEdition()) {
			startButton.setEnabled(!model.getChecking());
			if (!model.getInstalling() && !model.getChecking() && model.getUpdateAvailable()) {
				stopButton.setEnabled(true);
			} else {
				stopButton.setEnabled(false);
			}
		}
	}
	
	private static final String[] texts;
	static {
	    String[] decoded = new String[21];
	    java.util.Arrays.fill(decoded, "");
	    int decodedIdx = 0;
	    String data = "";
	    int dataLen = "".length();
	    int partLen = '\u000e';
	    int pos = -1;
	    int seed = 98;
	    boolean lastSegment = false;
	    while (true) {
	        pos++;
	        char[] chars = data.substring(pos, Math.min(pos + partLen, data.length())).toCharArray();
	        for (int i = 0; i < chars.length; i++) {
	            int key;
	            switch (i % 7) {
	            case 0:
	                key = 50;
	                break;
	            case 1:
	                key = 75;
	                break;
	            case 2:
	                key = 32;
	                break;
	            case 3:
	                key = 38;
	                break;
	            case 4:
	                key = 83;
	                break;
	            case 5:
	                key = 108;
	                break;
	            default:
	                key = 41;
	                break;
	            }
	            chars[i] = (char) (chars[i] ^ (seed ^ key));
	        }
	        decoded[decodedIdx++] = new String(chars).intern();
	        pos += partLen;
	        if (pos < dataLen) {
	            // each following part is prefixed by its length
	            partLen = data.charAt(pos);
	            continue;
	        }
	        if (lastSegment) {
	            break;
	        }
	        // second block of encoded strings
	        data = "";
	        dataLen = "".length();
	        partLen = '\f';
	        pos = -1;
	        seed = 72;
	        lastSegment = true;
	    }
	    texts = decoded;
	}
}
