/*
 * Modal, non-resizable dialog that hosts a ColorChooserPanel with alpha shown and reports its
 * outcome through the panel's active field. Every constructor funnels into the three-argument one,
 * which takes the owner window from the given component and falls back to a default title when the
 * title is null. setVisible resets the active field before each showing, and DialogWindowListener
 * sets it to -1 on close. showDialog therefore returns the outcome of the latest showing only,
 * once the modal setVisible call has returned.
 */
package com.briravik;

import com.InputModifiers;
import com.FileChooser;
import com.briletix.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;

public class ColorDialog extends BaseDialog implements FileChooser {
	public static final ImageIcon icon;

	private final ColorChooserPanel chooserPanel;

	//	Strings
	private static final String[] strings;

	static {
		String[] s = new String[3];
		java.util.Arrays.fill(s, "");
		int index = 0;
		String v = "";
		int n = v.length();
		char len = 23;
		int pos = -1;
		while(true) {
			char[] buffer = v.substring(++pos, Math.min(pos + len, v.length())).toCharArray();
			for(int j = 0; j < buffer.length; j++) {
				int key;
				switch(j % 7) {
					case 0: key = 125;break;
					case 1: key = 12;break;
					case 2: key = 46;break;
					case 3: key = 113;break;
					case 4: key = 81;break;
					case 5: key = 64;break;
					default: key = 71;break;
				}
				buffer[j] ^= 35 ^ key;
			}
			s[index++] = new String(buffer).intern();
			if((pos += len) >= n)
				break;
			len = v.charAt(pos);
		}
		strings = s;
		icon = new ImageIcon(ColorDialog.class.getResource(strings[0]));
	}

	//	Constructors
	public ColorDialog() {
		this(new ColorChooserPanel());
	}

	public ColorDialog(Component component) {
		this(new ColorChooserPanel(), component);
	}

	public ColorDialog(String title) {
		this(new ColorChooserPanel(), title);
	}

	public ColorDialog(Component component, String title) {
		this(new ColorChooserPanel(), component, title);
	}

	public ColorDialog(ColorChooserPanel chooserPanel) {
		this(chooserPanel, null, null);
	}

	public ColorDialog(ColorChooserPanel chooserPanel, Component component) {
		this(chooserPanel, component, null);
	}

	public ColorDialog(ColorChooserPanel chooserPanel, String title) {
		this(chooserPanel, null, title);
	}

	public ColorDialog(ColorChooserPanel chooserPanel, Component component, String title) {
		// The owner window comes from InputModifiers.windowOf on the component; a null component
		// is passed through as is.
		super(InputModifiers.windowOf(component), title != null ? title : strings[1]);
		setIconImage(icon.getImage());
		setLayout(new BorderLayout(0, 0));
		this.chooserPanel = chooserPanel;
		// The panel is made non-opaque so the dialog's background shows behind it.
		this.chooserPanel.setOpaque(false);
		this.chooserPanel.setAlphaVisible(true);
		getContentPane().add(this.chooserPanel, strings[2]);

		addWindowListener(new DialogWindowListener(this));
		// The panel's select, accept and reset actions reach the dialog through this listener.
		this.chooserPanel.addColorListener(new DialogEventListener(this));
		setResizable(false);
		setModal(true);
		// pack runs after the content, layout and resizable flag are set, so the size it computes
		// matches the final contents.
		pack();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	//	Methods		
	public int getResult() {
		// The panel's active field doubles as the result code: it holds what the panel's actions
		// left there, or -1 once the window has closed.
		return this.chooserPanel.getActiveField();
	}

	public int showDialog() {
		// Because the dialog is modal, this call blocks until the dialog is hidden, so the result
		// read next is final.
		this.setVisible(true);
		return getResult();
	}

	public Color getColor() {
		return this.chooserPanel.getColor();
	}

	public void setColor(Color c) {
		this.chooserPanel.setColor(c);
	}

	public void setVisible(boolean visible) {
		if(visible) {
			// Clears any result from a previous showing and centres on the owner before the modal
			// call starts.
			this.chooserPanel.resetActiveField();
			this.setLocationRelativeTo(this.getOwner());
		}

		super.setVisible(visible);
	}

	static ColorChooserPanel chooserPanelOf(ColorDialog dialog) {
		return dialog.chooserPanel;
	}
}
