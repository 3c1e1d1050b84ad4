/*
 * Deletes the file selected in a FileChooserPanel's tree after a yes/no confirmation, then moves
 * the selection to a neighbouring node. The dialog text and title are keys looked up through
 * Messages.getText, taken from a two-entry table that is decoded once when the class loads.
 */
package com;

import com.dradador.CustomOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

class DeleteFileAction implements ActionListener {
	final FileChooserPanel owner;
	private static final String[] messages;

	// decodes the string table
	static {
		String[] decoded=new String[2];
		java.util.Arrays.fill(decoded, "");
		int count=0;
		String packed="";
		int packedLength="".length();
		char chunkLength='(';
		int pos=-1;
		// Each pass takes a chunk of up to chunkLength chars starting at pos and XORs every char
		// with a key that repeats every 7 positions; the char right after the chunk gives the next
		// chunk's length.
		while(true) {
			pos++;
			char[] chars=packed.substring(pos, Math.min(pos+chunkLength, packed.length())).toCharArray();
			for(int j=0;j<chars.length;j++) {
				int mask;
				switch(j%7) {
				case 0: mask=16; break;
				case 1: mask=78; break;
				case 2: mask=119; break;
				case 3: mask=22; break;
				case 4: mask=36; break;
				case 5: mask=102; break;
				default: mask=26; break;
				}
				chars[j]=(char)(chars[j]^(47^mask));
			}
			decoded[count++]=new String(chars).intern();
			if((pos+=chunkLength)<packedLength) {
				chunkLength=packed.charAt(pos);
				continue;
			}
			break;
		}
		messages=decoded;
	}

	DeleteFileAction(FileChooserPanel e) {
		super();
		this.owner=e;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final File file=owner.tree.getSelectedFile();
		if(file==null) return;
		String txt=Messages.getText(messages[0]);
		final String title=Messages.getText(messages[1]);
		if(JOptionPane.YES_OPTION==CustomOptionPane.showConfirmDialog(owner,txt,title,JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE)) {
			// Parent, index and child count are read before removal, because removing the file
			// changes the parent's children.
			FileNode pn=owner.tree.getSelectedNode().getParent();
			int idx=pn.indexOf(file);
			int sz=pn.getChildCount();
			FileArrays.remove(file);
			owner.tree.removeFile(file);
			// If the file was the only child the parent is selected; otherwise the sibling now at
			// the same index is, or the previous one if the file was last. For example, with sz=3
			// and idx=2 child 1 is selected, and with idx=0 the new child 0 is.
			owner.tree.selectNode(sz==1?pn:idx<sz-1?pn.getChildAt(idx):pn.getChildAt(idx-1));
		}
	}

}
