/*
 * Builds a font settings panel with a size combo (8 to 36), two preview labels and two
 * single-selection tables of font names. The constructor runs buildLayout, which creates the
 * tables before calling refreshFontLists, because that method fills them. refreshFontLists fills
 * the primary table with the custom fonts followed by system fonts that pass Helpers.isSupported
 * and can display 'a'. It fills the secondary table with fonts that can display two CJK
 * ideographs, then preselects the rows for the current fonts. The listeners attached at the end
 * receive the panel itself. applyFonts turns the three fields primaryFontName, secondaryFontName
 * and fontSize into preview fonts and hands them to AppContext. createState returns null, and save
 * and load do nothing.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileSystemView;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class FontPanel extends SettingsPanel {
	private static final long serialVersionUID = 3870064406923824044L;

	private static final String[] strings;

	StringTableModel primaryModel;
	StringTableModel secondaryModel;

	JLabel infoLabel;
	CenteredLabel primaryPreview;
	CenteredLabel secondaryPreview;

	JTable primaryTable;
	JTable secondaryTable;
	
	String primaryFontName;
	String secondaryFontName;
	int fontSize;

	static FileSystemView fileSystemView = FileSystemView.getFileSystemView();
	
	/**
	 * Instance initializers run after the class's static block has filled strings, so these
	 * indexes are already populated when a panel is built.
	 */
	Locale sourceLocale = new Locale(strings[24], strings[27]);
	Locale defaultLocale = Locale.getDefault();
	/**
	 * Maps a font's default-locale name to its name in sourceLocale; custom fonts map to
	 * themselves. getAvailableFonts adds to it on every call without clearing it, and a repeated
	 * key overwrites the earlier value.
	 */
	HashMap<String, String> fontNames = new HashMap<String, String>();
	JComboBox<String> sizeCombo;

	HashMap<String, String> fallbackNames = new HashMap<String, String>();
	private static String[] sharedStrings;
	
	@Override
	public ItemHolder createState() {
		return null;
	}

	@Override
	public void save(ProfileSettings2 temp) {
		
	}

	@Override
	public void load(ProfileSettings2 temp) {
		
	}
	
	void buildLayout() {
		ColorScheme2 colorScheme = AppContext.getInstance().getThemes().getCurrent();
		SlotHolder slots = AppContext.getInstance().getSlotManager().getSlots();
		int i;

		setLayout(new MigLayout(strings[23], "", strings[14]));
		
		JPanel panel3 = new JPanel();
		panel3.setLayout(new MigLayout(strings[15], strings[13], strings[7]));
		add(panel3, strings[3]);

		JPanel panel4 = new JPanel();
		panel4.setLayout(new MigLayout(strings[26], "", strings[17]));
		panel3.add(panel4, strings[1]);

		panel4.add(new JLabel(strings[4]));

		sizeCombo = new JComboBox<String>();
		// Yields 29 entries stored as text, so setSelectedItem at the end of buildLayout must also
		// pass text to match them by equality.
		for (i = 8; i <= 36; ++i) {
			sizeCombo.addItem("" + i);
		}
		
		panel4.add(sizeCombo, strings[2]);

		infoLabel = new JLabel(strings[11]);

		primaryFontName = slots.getPrimary().getFontName();
		secondaryFontName = slots.getSecondary().getFontName();
		
		primaryPreview = new CenteredLabel("");
		primaryPreview.setFont(SwingUiSetup.defaultFont);
		primaryPreview.setText(strings[9]);
		primaryPreview.setOpaque(true);
		primaryPreview
				.setBackground(new Color(colorScheme.getText().getRgb()));
		primaryPreview
				.setForeground(new Color(colorScheme.getFill().getRgb()));
		primaryPreview.setFont(slots.getPrimary().getFont());
		panel3.add(primaryPreview, strings[5]);

		secondaryPreview = new CenteredLabel("");
		secondaryPreview.setFont(SwingUiSetup.defaultFont);
		secondaryPreview.setText(strings[10]);
		secondaryPreview.setOpaque(true);
		secondaryPreview.setBackground(new Color(colorScheme
				.getText().getRgb()));
		secondaryPreview.setForeground(new Color(colorScheme.getFill()
				.getRgb()));
		secondaryPreview.setFont(slots.getSecondary().getFont());
		panel3.add(secondaryPreview, strings[20]);

		JPanel contentArea = new JPanel();
		String primaryTitle = strings[22];
		contentArea.setLayout(new MigLayout(strings[26], strings[19], strings[17]));
		add(contentArea, strings[1]);
		
		JPanel panel2 = new JPanel();
		panel2.setLayout(new MigLayout(strings[26], "", strings[8]));
		
		JLabel label1 = new JLabel(primaryTitle);
		label1.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		panel2.add(label1, strings[1]);
		
		contentArea.add(panel2);
		
		primaryTable = new JTable();
		primaryTable.setGridColor((new Color(0xCCCCCC)));
		primaryTable.getTableHeader().setVisible(false);
		primaryTable.setTableHeader(null);
		primaryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		panel2.add(new JScrollPane(primaryTable), strings[0]);

		secondaryTable = new JTable();
		secondaryTable.setGridColor((new Color(0xCCCCCC)));
		secondaryTable.getTableHeader().setVisible(false);
		secondaryTable.setTableHeader(null);
		secondaryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JPanel panel1 = new JPanel();
		panel1.setLayout(new MigLayout(strings[26], "", strings[21]));

		JLabel label = new JLabel(strings[18]);
		label.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		panel1.add(label, strings[1]);
		contentArea.add(panel1);

		panel1.add(new JScrollPane(secondaryTable), strings[16]);

		refreshFontLists();

		fontSize = AppContext.getInstance().getSettings().getFontSize();
		// If the stored size is outside 8 to 36, no entry matches and the non-editable combo keeps
		// its current selection.
		sizeCombo.setSelectedItem("" + fontSize);
		// Listeners are attached only after the initial size and row selections are set, so those
		// setup selections are not delivered to them.
		sizeCombo.addItemListener(new PageSizeListener(
				this));
		primaryTable.getSelectionModel().addListSelectionListener(
				new TableSelectionListener(
						this));
		secondaryTable.getSelectionModel().addListSelectionListener(
				new RowSelectionHandler(this));
		
		
	}

	void applyFonts() {
		// The result tells Helpers.loadFont how to treat the primary name; the secondary font is
		// always loaded with false.
		boolean nameMatches = primaryFontName.toLowerCase().endsWith(strings[25]);

		Font primaryFont = Helpers.loadFont(primaryFontName, Font.PLAIN,
				fontSize, nameMatches);

		primaryPreview.setFont(primaryFont);

		Font secondaryFont = Helpers.loadFont(secondaryFontName, Font.PLAIN,
				fontSize, false);

		secondaryPreview.setFont(secondaryFont);

		// Memory state is updated first, then the same three values are stored, which is the same
		// pair of calls as saveFonts.
		AppContext.getInstance().setFonts(primaryFontName, secondaryFontName,
				fontSize);
		AppContext.getInstance().storeFonts(primaryFontName, secondaryFontName,
				fontSize);

	}

	void refreshFontLists() {
		primaryModel = new StringTableModel();
		String[] flags = getStrings();

		ArrayList localCopy = new ArrayList();

		ArrayList fflist = getAvailableFonts();
		fflist.addAll(0, localCopy);

		ArrayList<String> fmlist = new ArrayList<String>();

		String primaryFallback, secondaryFallback;

		// The update clause adds each custom name after the body reads it, so custom fonts come
		// first in the primary list, in iteration order.
		for (Iterator<String> customNames = AppContext.customFonts.iterator(); customNames
				.hasNext(); fmlist.add(primaryFallback)) {
			primaryFallback = customNames.next();
		}
		
		Iterator<Font> iterator = fflist.iterator();

		while (iterator.hasNext()) {
			Font temp = iterator.next();

			try {
				if (!Helpers.isSupported(temp)) {
					continue;
				}

				if (!temp.canDisplay('a')) {
					continue;
				}
			} catch (GuardException exception) {
				throw untie(exception);
			}

			// Rows hold default-locale names, which is why the preselection below looks fonts up
			// by getFontName(defaultLocale).
			fmlist.add(temp.getFontName(defaultLocale));
		}

		primaryModel.setRows(fmlist);
		primaryTable.setModel(primaryModel);

		secondaryModel = new StringTableModel();

		ArrayList localSecondary = new ArrayList();

		Font temp;

		Iterator<Font> secondaryIterator = fflist.iterator();

		while (secondaryIterator.hasNext()) {
			temp = secondaryIterator.next();

			try {
				// A font is kept only if both ideographs pass; failing either skips it. Custom
				// fonts are not added to this list.
				if (!temp.canDisplay('\u56fd')) {
					continue;
				}
			} catch (GuardException exception1) {
				throw untie(exception1);
			}

			try {
				if (!temp.canDisplay('\u9f49')) {
					continue;
				}
			} catch (GuardException exception2) {
				throw untie(exception2);
			}

			secondaryFallback = temp.getFontName(
					defaultLocale);
			localSecondary.add(secondaryFallback);
		}

		secondaryModel.setRows(localSecondary);
		secondaryTable.setModel(secondaryModel);

		Font localPrimaryFont = null;
		localPrimaryFont = new Font(
				primaryFontName, 0, 12);

		Font secondaryTableFont = new Font(secondaryFontName,
				0, 12);

		int primaryRowIndex = 0;

		// Names with this ending are looked up exactly as stored. Other names are looked up
		// through a 12-point Font built from the name, whose localized name is what the table
		// holds.
		if (primaryFontName.toLowerCase().endsWith(strings[12])) {
			primaryRowIndex = primaryModel.indexOf(primaryFontName);

			if (flags == null) {
				primaryRowIndex = primaryModel.indexOf(localPrimaryFont
						.getFontName(defaultLocale));
			}
		} else {
			primaryRowIndex = primaryModel
					.indexOf(localPrimaryFont.getFontName(defaultLocale));
		}

		primaryTable.getSelectionModel().setSelectionInterval(primaryRowIndex,
				primaryRowIndex);

		int secondaryRowIndex = secondaryModel
				.indexOf(secondaryTableFont.getFontName(defaultLocale));

		try {
			secondaryTable.getSelectionModel().setSelectionInterval(
					secondaryRowIndex, secondaryRowIndex);
			
			if (GuardException.getState() != 0) {
				setStrings(new String[1]);
			}
		} catch (GuardException exception3) {
			throw untie(exception3);
		}
	}

	/**
	 * Returns a new list of plain 12-point Font objects, one for each installed family whose
	 * sourceLocale name does not contain strings[6]. As a side effect, it records the names of the
	 * kept fonts and of all custom fonts in fontNames.
	 */
	ArrayList<Font> getAvailableFonts() {
		String[] flags = getStrings();

		ArrayList fonts = new ArrayList();

		String[] localFontNames = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

		for (int i = 0; i < localFontNames.length; i++) {
			String fontName = localFontNames[i];
			Font temp = new Font(fontName, Font.PLAIN, 12);
			String fontFullName = temp
					.getFontName(sourceLocale);

			if (!fontFullName.toLowerCase().contains(strings[6])) {
				String fontFullNameDefault = temp
						.getFontName(defaultLocale);

				fonts.add(temp);

				fontNames.put(fontFullNameDefault, fontFullName);
			}

			if (flags == null) {
				break;
			}
		}

		Iterator<String> iterator2 = AppContext.customFonts.iterator();

		while (iterator2.hasNext()) {
			String temp = iterator2.next();

			fontNames.put(temp, temp);
			if (flags == null) {
				return fonts;
			}
		}

		return fonts;
	}

	/**
	 * Updates AppContext's in-memory fonts, then stores them, without changing the previews.
	 */
	void saveFonts(String primaryName, String secondaryName, int fontSize) {
		AppContext.getInstance().setFonts(primaryName, secondaryName,
				fontSize);
		AppContext.getInstance().storeFonts(primaryName, secondaryName,
				fontSize);

	}
	
	public static void setStrings(String[] value) {
		sharedStrings = value;
	}

	/**
	 * Returns its argument unchanged, so each throw untie(e) rethrows the caught exception itself.
	 */
	private static GuardException untie(GuardException exception) {
		return exception;
	}

	public static String[] getStrings() {
		return sharedStrings;
	}
	
	public FontPanel() {
		buildLayout();
	}

	// Decodes the packed string table in two parts with different keys.
	static {
		// Filling with empty strings means that slots the loop does not reach hold empty text
		// rather than null.
		String[] decoded = new String[28];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		setStrings(new String[4]);
		String data = "";
		int dataLength = "".length();
		int chunkLength = 25;
		int position = -1;
		int key = 23;
		boolean lastPart = false;

		while (true) {
			position++;
			// Each chunk starts one character after the previous length character, because
			// position is incremented at the top of the loop.
			char[] chars = data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 120;
						break;
					case 1:
						mask = 99;
						break;
					case 2:
						mask = 46;
						break;
					case 3:
						mask = 77;
						break;
					case 4:
						mask = 28;
						break;
					case 5:
						mask = 39;
						break;
					default:
						mask = 16;
						break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();

			position += chunkLength;
			if (position < dataLength) {
				// The character right after a chunk is read as the next chunk's length. For
				// example, after a 25-character chunk at 0, the value at 25 sets the length of the
				// chunk that starts at 26.
				chunkLength = data.charAt(position);
				continue;
			}
			if (lastPart) {
				break;
			}
			// When the first part runs out, the loop restarts once on a second part with initial
			// length 14 and key 49. lastPart then ends the loop when that part is exhausted.
			data = "";
			dataLength = "".length();
			chunkLength = 14;
			position = -1;
			key = 49;
			lastPart = true;
		}

		strings = decoded;
	}
}
