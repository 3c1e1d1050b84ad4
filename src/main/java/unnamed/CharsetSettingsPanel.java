package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.SortedMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class CharsetSettingsPanel extends SettingsPanel {
	private static final long serialVersionUID = -1129278781892312464L;
	
	JComboBox<String> charsetBox;
	String firstItem;
	String secondItem;
	String thirdItem;
	JComboBox<String> firstCombo;
	JComboBox<String> secondCombo;
	
	
	private static String storedCharset;
	private static final String[] stringTable;
	// decodes the packed string table: two blocks, each made of length-prefixed parts
	static {
		String[] table = new String[15];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String data = "";
		int dataLen = data.length();
		char keyLen = '\u000e';
		setStoredCharset("");
		int i = -1;
		int key1 = 51;
		boolean lastBlock = false;
		while (true) {
			i++;
			String encoded = data.substring(i, Math.min(i + keyLen, data.length()));
			char[] decodedArr = encoded.toCharArray();
			for (int idx = 0; decodedArr.length > idx; idx++) {
				char val = decodedArr[idx];
				int keyChar;
				switch (idx % 7) {
				case 0:
					keyChar = 117;
					break;
				case 1:
					keyChar = 1;
					break;
				case 2:
					keyChar = 5;
					break;
				case 3:
					keyChar = 118;
					break;
				case 4:
					keyChar = 76;
					break;
				case 5:
					keyChar = 78;
					break;
				default:
					keyChar = 27;
					break;
				}
				decodedArr[idx] = (char) (val ^ (key1 ^ keyChar));
			}
			table[count++] = new String(decodedArr).intern();
			if ((i += keyLen) < dataLen) {
				keyLen = data.charAt(i);
				continue;
			}
			if (lastBlock) {
				break;
			}
			data = "";
			dataLen = data.length();
			keyLen = '\u0010';
			i = -1;
			key1 = 109;
			lastBlock = true;
		}
		stringTable = table;
	}
	
	
	@Override
	public void load(final ProfileSettings2 props) {
		if (props != null) {
			charsetBox.setSelectedItem(props.getFormat());
			secondCombo.setSelectedIndex(props.getIndex());
			firstCombo.setSelectedIndex(props.getRetries());
		}
	}
	
	
	@Override
	public ItemHolder createState() {
		final ItemHolder charsetSettings = new ItemHolder();
		charsetSettings.setSource(this);
		charsetSettings.setVisible(true);
		return charsetSettings;
	}
	
	
	@Override
	public void save(ProfileSettings2 settings) {
		settings.setFormat(charsetBox.getSelectedItem().toString());
		settings.setIndex(secondCombo.getSelectedIndex());
		settings.setRetries(firstCombo.getSelectedIndex());
		if (GuardException.getCounter() == 0) {
			setStoredCharset("");
		}
	}
	
	
	public CharsetSettingsPanel() {
		String charset = getStoredCharset();
		firstItem = stringTable[10];
		secondItem = stringTable[0];
		thirdItem = stringTable[14];
		add(new JLabel(""), stringTable[13]);
		add(new JLabel(stringTable[4]), stringTable[9]);
		charsetBox = new JComboBox<>();
		add(charsetBox, stringTable[11]);
		
		SortedMap charsets = Charset.availableCharsets();
		Iterator charSet = charsets.keySet().iterator();
		fillCharsets: {
			while (charSet.hasNext()) {
				Charset charSetName = (Charset) charsets.get((String) charSet.next());
				charsetBox.addItem(charSetName.name());
				if (charset == null) {
					break fillCharsets;
				}
			}
			charsetBox.setSelectedItem(stringTable[8]);
		}
		
		final JCheckBox sound = new JCheckBox(stringTable[12], AppContext.getInstance().getSettings().isSupported());
		sound.addActionListener(new CheckBoxToggleAction(this, sound));
		
		JPanel side = new JPanel(new MigLayout(stringTable[3]));
		side.setBorder(BorderFactory.createTitledBorder(stringTable[7]));
		add(side, stringTable[2]);
		
		JPanel row1 = new JPanel(new MigLayout(stringTable[1]));
		side.add(row1, stringTable[2]);
		row1.add(new JLabel(stringTable[5]));
		firstCombo = new JComboBox<>();
		firstCombo.addItem(firstItem);
		firstCombo.addItem(secondItem);
		firstCombo.addItem(thirdItem);
		row1.add(firstCombo);
		
		JPanel row2 = new JPanel(new MigLayout(stringTable[1]));
		side.add(row2, stringTable[2]);
		row2.add(new JLabel(stringTable[6]));
		secondCombo = new JComboBox<>();
		secondCombo.addItem(firstItem);
		secondCombo.addItem(secondItem);
		secondCombo.addItem(thirdItem);
		row2.add(secondCombo);
	}
	
	
	public static void setStoredCharset(String storedCharset) {
		CharsetSettingsPanel.storedCharset = storedCharset;
	}
	
	
	public static String getStoredCharset() {
		return storedCharset;
	}
}
