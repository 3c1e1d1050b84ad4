package unnamed;

import net.miginfocom.swing.MigLayout;

public class SlotPanel extends BasePanel {
	
	private static final long serialVersionUID = -2043048977429542158L;

	public SlotPanel() {
		setLayout(new MigLayout(labels[0]));
		setOpaque(false);
	}

	TrackItem item;
	NoteTreePanel host;

	public void showHost(NoteTreePanel host) {
		this.host = host;
		boolean guard = NoteTreePanel.getCheckFlag();
		removeAll();
		
		host.setListener(this);
		
		if (item != null) {
			host.getTree().selectItem(item);
			if (!guard) {
				host.getTree().selectItem(host.getSelectedNode());
			}
		} else {
			host.getTree().selectItem(host.getSelectedNode());
		}
		
		add(host, labels[1]);
	}

	@Override
	public void update() {
		host.detach();
		Helpers.removeFromParent(this);
		refresh();
	}

	public TrackItem getItem() {
		return item;
	}

	public void setItem(TrackItem item) {
		this.item = item;
	}

	@Override
	public void reset() {
		item = null;
		host = null;
	}
	
	@Override
	public void refresh() {
		AppContext.scheduler.schedule(new RefreshTask(this), Config4.DEFAULT_PRIORITY);
	}
	
	private static final String[] labels;

	static {
		String[] decoded = new String[2];
		java.util.Arrays.fill(decoded, "");
		int index = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u000e';
		int pos = -1;
		outer: while (true) {
			pos++;
			char[] chars = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
			int charCount = chars.length;
			char[] buffer = chars;
			int key = 64;
			int charIndex = 0;
			while (true) {
				int remaining = charCount;
				char[] bufferCopy = buffer;
				int keyCopy = key;
				charCount = remaining;
				if (remaining <= charIndex) {
					String value = new String(buffer).intern();
					int countCopy = charCount;
					decoded[index++] = value;
					if ((pos += chunkLength) < dataLength) {
						chunkLength = data.charAt(pos);
						break;
					}
					labels = decoded;
					break outer;
				}
				char[] target = buffer;
				int mask = key;
				int at = charIndex;
				char ch = target[at];
				int salt;
				switch (charIndex % 7) {
				case 0:
					salt = 24;
					break;
				case 1:
					salt = 124;
					break;
				case 2:
					salt = 96;
					break;
				case 3:
					salt = 99;
					break;
				case 4:
					salt = 53;
					break;
				case 5:
					salt = 91;
					break;
				default:
					salt = 3;
					break;
				}
				target[at] = (char) (ch ^ (mask ^ salt));
				charIndex++;
			}
		}
	}

}
