/*
 * Renders one DownloadJob table row as a Swing panel: a label with the job's path or URL, beside a
 * progress bar that contains a percent label and a status label. JTable calls
 * getTableCellRendererComponent for each cell. That method sets the selection colours and passes
 * the job to updateRow, which resizes the row, picks status text from the job's state and scales
 * the bar. A single instance is reused for every row, so each call overwrites the fields, and item
 * holds only the last job painted.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import net.miginfocom.swing.MigLayout;

public class ProgressRowRenderer  extends JPanel implements TableCellRenderer {

	private static final long serialVersionUID = -3260748459008436510L;
	JLabel sizeLabel;
	JLabel statusLabel;
	DownloadJob item;
	JPanel progressPanel;
	/**
	 * Fully transparent (alpha 0), so child components let the panel's own background show
	 * through.
	 */
	Color transparent = new Color(0f, 0f, 0f, 0f);
	StyledProgressBar progressBar;
	AntialiasedLabel percentLabel;
	
	
	public ProgressRowRenderer(){
		this.setOpaque(true);
		// Layout constraints come from the static texts table, which is filled when the class
		// loads, before any constructor runs.
		setLayout(new MigLayout(texts[2], "", texts[12]));
		
		
		this.setBorder(BorderFactory.createEmptyBorder(0,3,0,3));
		
		
		sizeLabel = new JLabel();
		sizeLabel.setMinimumSize(new Dimension(50,10));
		sizeLabel.setFont(SwingUiSetup.buttonFont);

		this.add(sizeLabel, texts[0]);
		sizeLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		


		sizeLabel.setBackground(transparent);
		
		progressPanel = new JPanel();
		this.add(progressPanel, texts[4]);
		progressPanel.setBackground(transparent);
		progressPanel.setLayout(new MigLayout(texts[3], "", ""));
		progressPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
		percentLabel = Helpers.createLabel("");
		percentLabel.setFont(SwingUiSetup.menuFont);
		percentLabel.setHorizontalAlignment(SwingConstants.LEFT);
		percentLabel.setOpaque(false);
 
		progressBar = new StyledProgressBar();
		// updateRow sets the maximum and value for every row, so these starting numbers last only
		// until the first render.
		progressBar.setMaximum(70);
		progressBar.setValue(30);
		progressBar.setBackground(transparent);
		progressBar.setMinimumSize(new Dimension(50, 0));
		progressBar.setMaximumSize(new Dimension(5000, 30));
		progressPanel.add(progressBar,texts[10]);
		// The bar also acts as a container: the percent and status labels are laid out inside it,
		// over the painted bar.
		progressBar.setLayout(new MigLayout(texts[5], texts[13], "")); 
		progressBar.add(percentLabel,texts[1]);
		
		statusLabel =new JLabel();
		progressBar.add(statusLabel, "");
		statusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		statusLabel.setFont( SwingUiSetup.buttonFont);
		
	}

	/**
	 * Runs on every paint of a row. It changes the table's row height only when it differs from
	 * this panel's preferred height, which avoids needless table resizes.
	 */
	void updateRow(DownloadJob item, JTable table, int rowIndex) {
		this.item = item;
		String token = TokenHolder.getToken();
		int height = getPreferredSize().height;
		if (table.getRowHeight(rowIndex) != height) {
			table.setRowHeight(rowIndex, height);
		}
		int currentState = item.getState();
String statusText = "";

// The labelled block lets a branch stop early with break. A queued job without a worker leaves the
// text empty. States other than queued, idle, error and the complete case below also leave it
// empty.
statusBlock: {
if((currentState == DownloadJob.STATE_QUEUED)){
	if(item.getWorker() == null){
		break statusBlock;
	}
	// The text is built from the percent text, a separator, the worker's size, another separator
	// and the total size. Both sizes are formatted by Helpers.formatSize.
	statusText = item.getPercentText()
			+ texts[7]
			+ Helpers
					.formatSize(item.getWorker()
							.getSize())
			+ texts[9]
			+ Helpers.formatSize(item.getTotalSize());
	if(token == null){
		break statusBlock;
	}
}
if ((currentState == DownloadJob.STATE_IDLE)){
	statusText = texts[6];
	if(token == null){
		break statusBlock;
	}
}
if ((currentState == DownloadJob.STATE_ERROR)){
	statusText = texts[11];
}
}

// Local jobs show their file path and others their URL, both shortened by Helpers.abbreviate. The
// percent label is cleared either way.
if(item.isLocal()){
	percentLabel.setText("");
	sizeLabel.setText(Helpers.abbreviate(item.getPath()));
}else{
	percentLabel.setText("");
	sizeLabel.setText(Helpers.abbreviate(item.getUrl()));	
}	

		

progressBar.setVisible(true);
// A finished job gets the completed text and an empty bar without an outline. While the token is
// non-null it still falls through to the scaling below, which sets the bar from the downloaded
// amount and turns the outline back on.
if(currentState == DownloadJob.STATE_COMPLETE){
	statusText = texts[8];
	progressBar.setValue(0);
	progressBar.setOutlined(false);
	if(token == null){
		statusLabel.setText(statusText);
		return;
	}
}
	long maxValue = progressBar.getMaximum();
     int unit = 10000;
	// The ratio cancels the job size, so the maximum is about 10000 × 1000 = 10,000,000 for any
	// size, and the value is that times downloaded / total. For example, 250 of 1000 bytes gives
	// 2,500,000, a quarter of the bar. A zero total makes the ratio infinite and the products NaN,
	// which the int cast turns into 0.
	float ratio = 1000f / (float)item.getTotalSize();
	
	
	if(maxValue != item.getTotalSize()){							
		progressBar.setMaximum((int) (unit * ratio * (float)item.getTotalSize()));
	}
	int value = (int) ((unit * ratio)  * (float)item.getDownloaded());
	progressBar.setValue(value);
	progressBar.setOutlined(true);



statusLabel.setText(statusText);

	}

	/*
	 * (non Javadoc)
	 * 
	 * @see
	 * javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax
	 * .swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		String token = TokenHolder.getToken();
		// A selected row gets the selection colour on an opaque panel only while the token is
		// null. Otherwise it is drawn like an unselected row: transparent, with a white
		// background.
		if (isSelected) {
			setOpaque(true);
			setBackground(SwingUiSetup.selectionColor);
			if (token != null) {
				setOpaque(false);
				setBackground(Color.white);
			}
		} else {
			setOpaque(false);
			setBackground(Color.white);
		}
		// The cell value must be a DownloadJob or null; any other type throws ClassCastException.
		// A null value leaves the panel showing the previous row's content.
		DownloadJob item = (DownloadJob) value;
if(item != null)
{
	updateRow(item, table,row);
}
		
		

		return this;

	}

	/**
	 * Layout constraints and status strings used above, indexed 0 to 13. Each starts as an empty
	 * string before the static block writes the entries in order.
	 */
	private static final String[] texts;

	// decodes the obfuscated string table: two blobs of length-prefixed chunks, each with its own key
	static {
		String[] decoded = new String[14];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String blob = "";
		int chunkLength = 4;
		int key = 61;
		boolean secondBlob = false;
		int pos = 0;
		while (true) {
			char[] chars = blob.substring(pos, Math.min(pos + chunkLength, blob.length())).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 66;
						break;
					case 1:
						mask = 32;
						break;
					case 2:
						mask = 113;
						break;
					case 3:
						mask = 79;
						break;
					case 4:
						mask = 118;
						break;
					case 5:
						mask = 8;
						break;
					default:
						mask = 58;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < blob.length()) {
				chunkLength = blob.charAt(pos);
				pos++;
			} else if (!secondBlob) {
				blob = "";
				chunkLength = 5;
				key = 102;
				secondBlob = true;
				pos = 0;
			} else {
				break;
			}
		}
		texts = decoded;
	}
}
