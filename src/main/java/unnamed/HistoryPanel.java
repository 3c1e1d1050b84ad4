/*
 * Builds a panel with a header row of labels above a TimelineGraph that carries an action button;
 * an editable panel also gets a selector button that opens a profile popup menu. setData hands the
 * source, name, samples and mode to the graph, sets the label texts and shows the action button
 * only in one case. buildMenu rebuilds the popup from the data stored by setData, so it has no
 * items before setData runs. A static counter, which TimelineGraph also writes, is read through
 * getCounter and computeFlag and picks branches in this class and in the graph.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class HistoryPanel extends JPanel
{
	private static final long serialVersionUID = 2724018094815381994L;
	PaintableLabel valueLabel;
	PaintableLabel detailLabel;
	TimelineGraph graph;
	DataSource data;
	boolean editable;
	JPopupMenu popupMenu;
	JButton actionButton;
	public HistoryPanel(boolean editable)
	{
		this.editable = editable;
		// The counter is read before the TimelineGraph below is created, and that constructor can
		// set the counter, so the test at the end of this constructor uses the earlier value.
		int flag = HistoryPanel.getCounter();
		this.setLayout(new MigLayout(HistoryPanel.strings[6], "", HistoryPanel.strings[10]));
		this.setOpaque(false);

		JPanel panel = new JPanel();
		panel.setLayout(new MigLayout(HistoryPanel.strings[3], HistoryPanel.strings[8], HistoryPanel.strings[5]));
		panel.setOpaque(false);
		this.add(panel, HistoryPanel.strings[2]);

		valueLabel = new PaintableLabel("");
		valueLabel.setOpaque(false);
		valueLabel.setForeground(SwingUiSetup.backgroundColor);
		valueLabel.setFont(SwingUiSetup.buttonFont);
		panel.add(valueLabel, "");
		panel.add(new PaintableLabel(" "), HistoryPanel.strings[7]);

		detailLabel = new PaintableLabel();
		detailLabel.setOpaque(false);
		detailLabel.setForeground(SwingUiSetup.backgroundColor);
		detailLabel.setFont(SwingUiSetup.buttonFont);
		panel.add(detailLabel, "");

		panel.add(detailLabel, HistoryPanel.strings[1]);

		if (editable)
		{
			com.ActionButton selectorButton = Helpers.createButton("");
			selectorButton.setFont(SwingUiSetup.bodyFont);
			selectorButton.setForeground(SwingUiSetup.foregroundColor);
			panel.add(selectorButton, "");

			popupMenu = new JPopupMenu();
			final PopupVisibilityTracker popupVisibilityTracker = new PopupVisibilityTracker(selectorButton, popupMenu);

			selectorButton.addActionListener(new PopupActionListener3(this, popupVisibilityTracker, selectorButton));

		}

		graph = new TimelineGraph();
		this.add(graph, HistoryPanel.strings[4]);
		graph.setLayout(new MigLayout(HistoryPanel.strings[11]));


		actionButton = Helpers.createButton("");
		actionButton.setFont(SwingUiSetup.emphasisFont);
		actionButton.setForeground(new Color(180, 180, 180));
		actionButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		graph.add(actionButton, "");

		actionButton.addActionListener(new CommandListener3(this));
		// A read-only panel shows a hand cursor over the whole panel and reacts to clicks on the
		// graph instead of offering the selector button.
		if (!editable)
		{
			this.setCursor(new Cursor(Cursor.HAND_CURSOR));
			graph.addMouseListener(new GraphClickListener(this));
		}

		if (flag != 0)
		{
			int guard = GuardException.getCounter();
			guard++;
			GuardException.setCounter(guard);
		}
	}
	String selectedName;
	public void setData(DataSource data, String selectedName, ArrayList<PeerStatus> samples, int mode)
	{
		// The name and source are stored before anything else so that buildMenu and the listeners
		// built in the constructor see the current data.
		this.selectedName = selectedName;
		this.data = data;
		int flag = computeFlag();
		graph.setData(data, selectedName, samples, mode);
		// The value label shows the mode followed by a fixed suffix from the string table; for
		// mode 3 it reads "3" plus that suffix.
		valueLabel.setText(mode + HistoryPanel.strings[12]);
		valueLabel.setForeground(new Color(20, 80, 130));
		detailLabel.setForeground(new Color(20, 80, 130));
		// A non-editable panel shows strings[0]. An editable one shows strings[9] when there is no
		// profile title, and otherwise the title. When computeFlag returns 0 (counter nonzero),
		// both editable branches are overwritten with strings[0].
		if (!editable)
		{
			detailLabel.setText(HistoryPanel.strings[0]);
		}
		else if (data.getProfileTitle() == null)
		{
			detailLabel.setText(HistoryPanel.strings[9]);
			if (flag == 0)
			{
				detailLabel.setText(HistoryPanel.strings[0]);
			}
		}
		else
		{
			detailLabel.setText(data.getProfileTitle());
			if (flag == 0)
			{
				detailLabel.setText(HistoryPanel.strings[9]);
				detailLabel.setText(HistoryPanel.strings[0]);
			}
		}

		// The action button is visible only for an editable panel whose source kind is
		// KIND_PROFILE and whose profile name is non-null, so it is hidden on every non-editable
		// panel.
		boolean visible = false;
		if (editable)
		{
			int kind = data.getKind();
			if ((kind == DataSource.KIND_PROFILE) && (data.getProfileName() != null))
			{
				visible = true;
			}
		}
		actionButton.setVisible(visible);
	}
	JPopupMenu buildMenu()
	{
		int flag = HistoryPanel.getCounter();
		// The menu is cleared on each call so that items from earlier calls do not build up. With
		// null data it is returned empty.
		popupMenu.removeAll();
		if (data != null)
		{
			ArrayList<Record2> list = data.getProfiles();
			Iterator<Record2> iterator = list.iterator();
			while (iterator.hasNext())
			{
				Record2 profile = iterator.next();
				JRadioButtonMenuItem radioON = new JRadioButtonMenuItem(profile.getType());
				// With a nonzero counter the method returns before the first item is added,
				// leaving the menu empty.
				if (flag != 0)
				{
					return popupMenu;
				}
				// An item starts selected only when the source has a profile title and its profile
				// name equals the item's profile name.
				if (data.getProfileTitle() != null)
				{
					if (data.getProfileName().equals(profile.getName()))
					{
						radioON.setSelected(true);
					}
				}

				radioON.addActionListener(new ProfileSelectListener(this, radioON, profile));
				popupMenu.add(radioON);
			}
		}
		return popupMenu;
	}

	private static final String[] strings;

	private static int counter;

	public static void setCounter(int counter)
	{
		HistoryPanel.counter = counter;
	}

	public static int getCounter()
	{
		return counter;
	}
	/**
	 * Returns 49 while the counter is zero and 0 otherwise. Callers treat 0 as the case that cuts
	 * loops short or replaces label text.
	 */
	public static int computeFlag()
	{
		int flag;
		if (HistoryPanel.getCounter() == 0)
		{
			flag = 49;
		}
		else
		{
			flag = 0;
		}
		return flag;
	}

	// decodes the string table from two length-prefixed, XOR-encoded parts
	static
	{
		String[] decoded = new String[13];
		// Slots the decoding loop does not reach hold empty strings instead of null.
		java.util.Arrays.fill(decoded, "");
		int i = 0;

		String str = "";
		int length = str.length();
		// The counter starts at zero, so computeFlag returns 49 until TimelineGraph or another
		// caller changes it.
		HistoryPanel.setCounter(0);

		int chunk = 2;
		int position = -1;
		int key = 107;
		boolean secondPart = false;
		// Walks length-prefixed segments. With position at -1 and chunk 2, position becomes 0 and
		// characters 0 to 1 are decoded. Position then moves to 2, and the character there gives
		// the next segment's length, which starts at 3. When the first string runs out, the loop
		// switches once to the second string with first length 28 and key 114, and it stops when
		// that string runs out too.
		while (true)
		{
			position++;
			char[] items = str.substring(position, Math.min(position + chunk, str.length())).toCharArray();
			for (int j = 0; j < items.length; j++)
			{
				int mask;
				switch (j % 7)
				{
				case 0:
					mask = 124;
				break;
				case 1:
					mask = 39;
				break;
				case 2:
					mask = 98;
				break;
				case 3:
					mask = 110;
				break;
				case 4:
					mask = 108;
				break;
				case 5:
					mask = 1;
				break;
				default:
					mask = 60;
				break;
				}
				items[j] ^= key ^ mask;
			}
			decoded[i++] = new String(items).intern();

			position += chunk;
			if (position < length)
			{
				chunk = str.charAt(position);
				continue;
			}
			if (secondPart)
			{
				break;
			}
			str = "";
			length = str.length();
			chunk = 28;
			position = -1;
			key = 114;
			secondPart = true;
		}

		strings = decoded;
	}

	}
