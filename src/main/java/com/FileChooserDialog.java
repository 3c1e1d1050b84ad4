/*
 * Modal file-chooser dialog that wraps a FileChooserPanel with OK and Cancel buttons. Each time it
 * is shown, result is reset to -2 and the button and window listeners are left to set it. The
 * static showDialog reads a result of 0 as acceptance and returns the panel's file, otherwise
 * null. OK is enabled only while the panel reports a file. The static block first unmasks twelve
 * strings, which are used as the default title, layout positions, button texts, property names and
 * icon resource paths; only then are the icons loaded.
 */
package com;

import com.icons.FileFilterBase;
import com.briletix.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.io.File;

import javax.swing.ImageIcon;

import guard.GuardException;

public class FileChooserDialog extends BaseDialog implements FileChooser {
   /**
    * Loaded from class resources whose paths come from the unmasked strings.
    */
   protected static final ImageIcon windowIcon;
   protected static final ImageIcon fileIcon;
   protected static final ImageIcon okIcon;
   protected static final ImageIcon cancelIcon;
   protected FileChooserPanel browserPanel;
   protected ActionButton okButton;
   protected ActionButton cancelButton;
   /**
    * -2 means no choice has been recorded yet.
    */
   protected int result;
   private static final String[] strings;

   public FileChooserDialog(Window owner) {
      this(owner, (String)null);
   }

   public FileChooserDialog(Window owner, String title) {
      // A null title falls back to the unmasked default title.
      super(owner, title != null ? title : strings[6]);
      this.result = -2;
      int settingsVersionWhenLoaded = ChooserSettings.getSettingsVersion();
      this.setIconImage(windowIcon.getImage());
      EventBinder.bind(this.getRootPane(), KeyBindings.dialogKey);
      this.getContentPane().setLayout(new BorderLayout(0, 0));
      this.browserPanel = new FileChooserPanel();
      this.getContentPane().add(this.browserPanel, strings[3]);
      EventBinder.bind(this.getRootPane(), new LayoutFilter(this));
      BasePanel2 rootPanel = new BasePanel2();
      rootPanel.setPadding(0, 3, 3, 3);
      rootPanel.setLayout(new BorderLayout(0, 0));
      this.getContentPane().add(rootPanel, strings[0]);
      this.okButton = new ActionButton("", okIcon);
      this.okButton.setFormattedText(strings[4], new Object[0]);
      this.okButton.bindShortcut(this.getRootPane(), KeyBindings.okKey);
      this.okButton.setStyleEnabled(UiDefaults.dragging);
      this.okButton.setTint(UiDefaults.greenTint);
      // OK starts disabled; setOkEnabled below enables it if the panel already holds a file.
      this.okButton.setEnabled(false);
      this.okButton.addActionListener(new CloseButtonListener(this));
      this.cancelButton = new ActionButton("", cancelIcon);
      this.cancelButton.setFormattedText(strings[11], new Object[0]);
      this.cancelButton.bindShortcut(this.getRootPane(), KeyBindings.cancelKey);
      this.cancelButton.setStyleEnabled(UiDefaults.dragging);
      this.cancelButton.setTint(UiDefaults.redTint);
      this.cancelButton.addActionListener(new CloseListener(this));
      rootPanel.add(new ButtonBar(4, new Component[]{this.okButton, this.cancelButton}), strings[7]);
      MouseUtils.prepareComponents(new Component[]{this.okButton, this.cancelButton});
      ResizeSync resizeSync = new ResizeSync(this, rootPanel);
      // One ResizeSync instance listens to both buttons, under a separate property name for each.
      this.okButton.addPropertyChangeListener(strings[1], resizeSync);
      this.cancelButton.addPropertyChangeListener(strings[2], resizeSync);
      this.browserPanel.setSelectionListener(new SelectionListener2(this));
      // Runs after the selection listener is installed, so the initial state and later changes
      // both reach the OK button.
      this.setOkEnabled(this.browserPanel.getFile());
      this.addWindowListener(new WindowClosedHandler(this));
      // Being modal makes setVisible(true) block until the dialog closes, so the callers can read
      // result right after it returns.
      this.setModal(true);
      this.pack();
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      if (GuardException.getState() == 0) {
         ++settingsVersionWhenLoaded;
         ChooserSettings.setSettingsVersion(settingsVersionWhenLoaded);
      }

   }

   /**
    * A null file disables OK; any non-null file enables it.
    */
   protected void setOkEnabled(File f) {
		 this.okButton.setEnabled(f != null);
   }

   public FileFilterBase getSelection() {
			 return this.browserPanel.getSelection();
   }

   public void setSelection(FileFilterBase selection) {
			 this.browserPanel.setSelection(selection);
   }

   public int getResult() {
			 return this.result;
   }

   public File getSelectedFile() {
			 return this.browserPanel.getFile();
   }

   public void setSelectedFile(File file) {
			 this.browserPanel.setFile(file);
   }

   public void setFileFilter(FileFilterBase filter) {
			 this.browserPanel.setFileFilter(filter);
   }

   public void addFileFilter(FileFilterBase filter) {
			 this.browserPanel.addFileFilter(filter);
   }

   public int showAndGetResult() {
      this.setVisible(true);
      return this.getResult();
   }

   @Override
   public void setVisible(boolean visible) {
      // Resetting on every show stops an answer from an earlier showing from leaking; the dialog
      // is centred relative to its owner.
      if (visible) {
         this.result = -2;
         this.setLocationRelativeTo(this.getOwner());
      }

      super.setVisible(visible);
   }

   public static File showDialog(Window owner) {
      return showDialog(owner, (String)null, (File)null);
   }

   public static File showDialog(Window owner, String title) {
      return showDialog(owner, title, (File)null);
   }

   public static File showDialog(Window owner, File selectedFile) {
      return showDialog(owner, (String)null, selectedFile);
   }

   /**
    * Builds a new dialog per call; only result 0 yields the selected file, and every other result
    * yields null.
    */
   public static File showDialog(Window owner, String title, File selectedFile) {
      FileChooserDialog dlg = new FileChooserDialog(owner, title);

      try {
         // A null file keeps the panel's own initial selection.
         if (selectedFile != null) {
            dlg.setSelectedFile(selectedFile);
         }
      } catch (GuardException e) {
         throw e;
      }

      dlg.setVisible(true);
      if (dlg.getResult() == 0) {
				 return dlg.getSelectedFile();
      } else {
         return null;
      }
   }

   static {
      // two packed literals of length-prefixed masked entries, each with its own key
      String[] decoded = new String[12];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 5;
      int pos = -1;
      int key = 65;
      boolean secondPart = false;

      // Entries from both packed literals are appended in order to one array; the first literal
      // uses key 65 and a first entry length of 5, so its char 0 is XORed with 65 ^ 124 = 61.
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 124;
               break;
            case 1:
               mask = 28;
               break;
            case 2:
               mask = 26;
               break;
            case 3:
               mask = 6;
               break;
            case 4:
               mask = 106;
               break;
            case 5:
               mask = 77;
               break;
            default:
               mask = 93;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
            continue;
         }
         // Once the first literal is exhausted, the loop switches to the second (key 64, first
         // length 18); secondPart ends the loop after that one.
         if (secondPart) {
            break;
         }
         packed = "";
         packedLength = packed.length();
         chunkLength = 18;
         pos = -1;
         key = 64;
         secondPart = true;
      }

      strings = decoded;
      // The icons need the unmasked resource paths, so they are created only after strings is
      // assigned.
      windowIcon = new ImageIcon(FileChooserDialog.class.getResource(strings[9]));
      fileIcon = new ImageIcon(FileChooserDialog.class.getResource(strings[10]));
      okIcon = new ImageIcon(FileChooserDialog.class.getResource(strings[8]));
      cancelIcon = new ImageIcon(FileChooserDialog.class.getResource(strings[5]));
   }
}
