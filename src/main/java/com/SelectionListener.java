package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionListener implements ActionListener {

	final ImageEditorPanel owner;
	final CheckBox checkBox;

	SelectionListener(ImageEditorPanel  aThis, CheckBox selectionCheckBox) {
		owner = aThis;
		checkBox = selectionCheckBox;
	}
	
	private static final String[] literals;
	static {
		String[] s = new String[2];
		java.util.Arrays.fill(s, "");
		int i = 0;
		String encoded = "";
		int length = encoded.length();
		char partLength = '\u000b';
		int pos = -1;
		while (true) {
			pos++;
			char[] ac = encoded.substring(pos, Math.min(pos + partLength, encoded.length())).toCharArray();
			for (int j = 0; j < ac.length; j++) {
				int keyBits;
				switch (j % 7) {
				case 0:
					keyBits = 76;
					break;
				case 1:
					keyBits = 60;
					break;
				case 2:
					keyBits = 32;
					break;
				case 3:
					keyBits = 73;
					break;
				case 4:
					keyBits = 25;
					break;
				case 5:
					keyBits = 119;
					break;
				default:
					keyBits = 93;
					break;
				}
				ac[j] = (char) (ac[j] ^ (15 ^ keyBits));
			}
			s[i++] = new String(ac).intern();
			if ((pos += partLength) >= length) {
				break;
			}
			partLength = encoded.charAt(pos);
		}
		literals = s;
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		boolean b = checkBox.isSelected();
		PreferenceStore.put(literals[1], literals[0], Boolean.valueOf(b));
		ImageEditorPanel.canvasOf(owner).setShowFlip(b);
	}

}
