/*
 * Row panel for one file in the owning list. It builds a label that shows either a short name or
 * the absolute path, optionally with the file's icon, and adds a remove button when the owner
 * allows removal. Mouse, focus and remove listeners each receive this panel and the owner.
 * fitToViewport scrolls the owner's scroll pane to this row, capped at the visible width. The two
 * decoded strings serve as the BorderLayout constraints for the label and the remove panel.
 */
package com;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.io.File;

public class FileEntryPanel extends BasePanel2 {
	final FileList2 owner;

	// Decodes the string constants into labels.
	static {
		final String[] decoded = new String[2];
		java.util.Arrays.fill(decoded, "");
		int index = 0;
		final String source = "";
		final int sourceLength = source.length(); 
		// The first segment is 5 characters long, and each later length is read from the character
		// just before that segment. Each character is XORed with base XOR a multiplier picked by
		// its position modulo 7.
		int shift = 5;
		int offset = -1;
		while (true) { ++offset;
			final char[] bag = source.substring(offset, Math.min(offset + shift, source.length())).toCharArray();
			final int length = bag.length;
			final char[] data = bag;
			int base = 29;
			int i = 0;
			while (true) { if (length <= i) break;
				final char[] data2 = data;
				final int offset2 = i;
				final char c = data2[offset2];
				int multiplier;
				switch (i % 7) {
				case 0:
					multiplier = 49;
					break;
				case 1:
					multiplier = 60;
					break;
				case 2:
					multiplier = 40;
					break;
				case 3:
					multiplier = 105;
					break;
				case 4:
					multiplier = 95;
					break;
				case 5:
					multiplier = 45;
					break;
				default:
					multiplier = 63;
					break;
				}
				final int mod = base ^ multiplier;
				final int xla = c ^ mod;
				final char newChar = (char)xla;
				data2[offset2] = newChar;
				++i;
			} final String xla = new String(data).intern();
			final String part = xla;
			decoded[index++] = part;
			if ((offset += shift) >= sourceLength) break;
			shift = source.charAt(offset);
		} labels = decoded;
	}

	public FileEntryPanel(final FileList2 owner, final File file) {
		super(true);
		this.owner = owner;
		this.setLayout(new BorderLayout());
		this.setMargin(false, false, false, true);
		this.setCornerRadius(0);
		this.setPadding(0, 3, 0, 1);
		this.setFocusable(true);
		final String fileName = Utility.baseName(file);
		// Directories, and files in owners that show full names, keep the whole base name; other
		// files get the abbreviated form.
		final String shortName = FileList2.showFullNames(owner) || file.isDirectory() ? fileName : Utility.abbreviate(fileName);
		final String fullName = file.getAbsolutePath();
		// When display names are off, the label shows the absolute path instead.
		final BaseLabel label = new BaseLabel(FileList2.showDisplayNames(owner) ? shortName : fullName);
		label.setIcon(FileList2.showIcons(owner) ? Utility.iconFor(file, false) : null);
		label.setPadding(0, 0, 0, 2);
		this.add(label, labels[1]);
		// The listener gets the label and both names, which are built once here.
		this.addMouseListener(new ToggleTextMouseListener(this, owner, label, shortName, fullName));
		this.addFocusListener(new FileEntryFocusListener(this, owner));
		if (FileList2.isRemovable(owner)) {
			final ActionButton btnRemove = new ActionButton(FileList2.removeIcon);
			btnRemove.setInsetSize(0);
			btnRemove.setStyle(2);
			btnRemove.setIconTextGap(UiDefaults.gridGap);
			btnRemove.setHeight(UiDefaults.lineSpacing);
			btnRemove.setFocusable(false);
			btnRemove.setBorderless(true);
			btnRemove.addActionListener(new FileRemoveListener(this, owner, file));
			final RemoveButtonPanel controlPanel = new RemoveButtonPanel(btnRemove);
			this.add(controlPanel, labels[0]);
		}
	}

	private void fitToViewport() {
		final Rectangle bounds = this.getBounds();
		// Two pixels are held back from the client width, and the requested rectangle is never
		// wider than that. With 300 available, a 400-wide row requests 298, while a 200-wide row
		// keeps 200.
		final int availWidth = FileList2.availClientWidth(owner).getWidth() - 2;
		bounds.width = availWidth < bounds.width ? availWidth : bounds.width;
		FileList2.getScrollPane(owner).scrollRectToVisible(bounds);
	}

	/**
	 * Static bridge that lets other classes in the package run the private method.
	 */
	static void fitToViewport(final FileEntryPanel that) {
		that.fitToViewport();
	}

	private static final String[] labels;
}
