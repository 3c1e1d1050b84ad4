package unnamed;

import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class LabeledFieldPanel extends JPanel {
	private static final long serialVersionUID = -4269196156493588640L;
	String title;
	PaintableLabel label;
	float value;
	ProgressLabel3 content;

	public LabeledFieldPanel(String title) {
		setOpaque(false);
		this.title = title;

		final String t = title;
		Container layoutTarget;
		LayoutManager manager;
		String migLayout = uiStrings[3];
		String columnLayout = uiStrings[2];
		manager = new MigLayout(migLayout, columnLayout, "");
		layoutTarget = this;
		layoutTarget.setLayout(manager);

		label = new PaintableLabel(t);
		add(label, uiStrings[0]);
		content = new ProgressLabel3();
		add(content, uiStrings[1]);

		label.setFont(SwingUiSetup.buttonFont);
		label.setForeground(SwingUiSetup.backgroundColor);
	}

	public void updateValue(float value, String display) {
		this.value = value;
		content.setProgress(value, display);
	}

	public ProgressLabel3 getContent() {
		return content;
	}

	public void setContent(ProgressLabel3 content) {
		this.content = content;
	}

	private final static String[] uiStrings;
	static {
		String[] decoded = new String[4];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\n';
		int pos = -1;

		outer: while (true) {
			int key = 0X61;
			pos++;
			String part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
			int stage = -1;

			while (true) {
				char[] chars = part.toCharArray();

				for (int j = 0; j < chars.length; j++) {
					int mask;

					switch (j % 7) {
					case 0:
						mask = 0X56;
						break;

					case 1:
						mask = 0X46;
						break;

					case 2:
						mask = 0X7e;
						break;

					case 3:
						mask = 0X75;
						break;

					case 4:
						mask = 0X16;
						break;

					case 5:
						mask = 0X50;
						break;

					default:
						mask = 0X64;
						break;
					}

					chars[j] = (char) (chars[j] ^ (key ^ mask));
				}

				decoded[count++] = new String(chars).intern();

				if (stage == 0) {
					if ((pos += partLength) >= packedLength) {
						uiStrings = decoded;
						break outer;
					}
					partLength = packed.charAt(pos);
				} else {
					if ((pos += partLength) < packedLength) {
						partLength = packed.charAt(pos);
						continue outer;
					}
					// switch over to the second packed string
					packed = "";
					packedLength = packed.length();
					partLength = '\u0005';
					pos = -1;
				}

				key = 0X6a;
				pos++;
				part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
				stage = 0;
			}
		}
	}
}
