/*
 * Creates a new subdirectory in the owning window's current directory, named by making a decoded
 * base name unique there, then adds it to the window's file tree and selects it. An error dialog
 * with a decoded message and title follows unless creation succeeded and the control flag is zero.
 */
package com;

import com.dradador.CustomOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

class CacheDirectoryListener implements ActionListener {
    
    final CacheWindow owner;
    
    
    CacheDirectoryListener(CacheWindow owner) {
        this.owner = owner;
    } //end constructor
    
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        // Read first; a nonzero value sends even a successful creation on to the error dialog.
        int flag = FileFilterHolder.getControlFlag();
        
        // With no current directory the action does nothing.
        if (owner.directory != null) {
            String baseName = StringDecoder.decode(CacheDirectoryListener.strings[0]);
            String dirName = FileNames2.uniqueName(owner.directory, baseName);
            File d = new File(owner.directory, dirName);
            // mkdir reports failure by returning false, for example when the parent cannot be
            // written; the tree is touched only on true.
            if (d.mkdir()) {
                    owner.fileTree.addNode(new FileNode(d)); owner.fileTree.selectFile(d);
                    if (flag == 0) {
                        return;
                    }
            }
            // Entry 2 of the table is the message and entry 1 the title.
            CustomOptionPane.showMessageDialog(owner, StringDecoder.decode(CacheDirectoryListener.strings[2]), StringDecoder.decode(CacheDirectoryListener.strings[1]), JOptionPane.ERROR_MESSAGE);
        } //end if
    
    } //end actionPerformed
    /**
     * Three entries read by index; entry 0 is the base name for new folders.
     */
    private static final String[] strings;
    // Decodes the string table; each entry is preceded by its length character
    static {
        String[] obf_strings = new String[3];
        java.util.Arrays.fill(obf_strings, "");
        int obf_si = 0;
        String obf_src = "";
        int obf_len = obf_src.length();
        char obf_chunk = '#';
        int obf_pos = -1;
        while (true) {
            obf_pos++;
            char[] obf_dec = obf_src.substring(obf_pos, Math.min(obf_pos + obf_chunk, obf_src.length())).toCharArray();
            for (int obf_i=0; obf_i < obf_dec.length; obf_i++) {
                int obf_mod;
                switch (obf_i % 7) {
                    case 0: obf_mod = 45; break;
                    case 1: obf_mod = 118; break;
                    case 2: obf_mod = 107; break;
                    case 3: obf_mod = 30; break;
                    case 4: obf_mod = 103; break;
                    case 5: obf_mod = 52; break;
                    default: obf_mod = 117; break;
                }
                obf_dec[obf_i] = (char)(obf_dec[obf_i] ^ (67 ^ obf_mod));
            }
            obf_strings[obf_si++] = new String(obf_dec).intern();
            // Skips past the chunk just read; the character there sets the next chunk's length,
            // and the loop ends once the source is used up.
            if ((obf_pos += obf_chunk) < obf_len) {
                obf_chunk = obf_src.charAt(obf_pos);
                continue;
            }
            break;
        }
        strings = obf_strings;
    } //end static
    
}
