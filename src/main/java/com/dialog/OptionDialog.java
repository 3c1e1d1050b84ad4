package com.dialog;

import com.InputModifiers;
import com.ActionButton;
import com.BaseLabel;
import com.BasePanel2;
import com.CollectionUtils;
import com.ComponentRegistry;
import com.ImageViewer;
import com.MouseUtils;
import com.Messages;
import com.RowLayout;
import com.TableLayout;
import com.dradador.CustomOptionPaneUI;
import com.briletix.BaseDialog;
import support.GuardException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.util.List;

import javax.swing.ImageIcon;

public class OptionDialog extends BaseDialog {
  private final Component owner;
  private int result;
  private final BasePanel2 mainPanel;
  private final BasePanel2 messagePanel;
  private final BasePanel2 detailPanel;
  private final BasePanel2 buttonPanel;
  private ActionButton okButton;
  private ActionButton cancelButton;
  private ActionButton noButton;
  private ActionButton helpButton;
  private Component message = null;
  private static String[] stringCache;
  private static final String[] strings;

  // Decodes the dialog's strings from two encoded blocks, then loads the icons
  static {
    String[] decoded = new String[15];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    setStringCache((String[]) null);
    String encoded = "";
    int encodedLength = ""
        .length();
    char chunkLength = '\u0004';
    int pos = -1;
    int key = 65;
    boolean secondBlock = false;
    while (true) {
      pos++;
      char[] chars = encoded.substring(pos, Math.min(pos + chunkLength, encoded.length())).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 66;
            break;
          case 1:
            mask = 45;
            break;
          case 2:
            mask = 12;
            break;
          case 3:
            mask = 16;
            break;
          case 4:
            mask = 23;
            break;
          case 5:
            mask = 39;
            break;
          default:
            mask = 20;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      if ((pos += chunkLength) < encodedLength) {
        chunkLength = encoded.charAt(pos);
        continue;
      }
      if (secondBlock) {
        break;
      }
      encoded = "";
      encodedLength = ""
          .length();
      chunkLength = '\u0018';
      pos = -1;
      key = 99;
      secondBlock = true;
    }
    strings = decoded;
    iconQuestion = new ImageIcon(OptionDialog.class.getResource(strings[10]));
    iconWarning = new ImageIcon(OptionDialog.class.getResource(strings[12]));
    iconInfo = new ImageIcon(OptionDialog.class.getResource(strings[8]));
    iconError = new ImageIcon(OptionDialog.class.getResource(strings[5]));
  }

  public static final ImageIcon iconQuestion;

  public OptionDialog(Component owner, Object content,
               Object message, String title, int mode, int icon) {
    super(InputModifiers.windowOf(owner), title);
    final String[] cache = getStringCache();

    setIconImages(getIconImages(icon));
    setLayout(new BorderLayout());
    this.owner = owner;
    mainPanel = new BasePanel2(new BorderLayout(15, 15));
    mainPanel.setPadding(15, 15, 8, 15);
    add(mainPanel, strings[1]);
    final ImageIcon icon1 = getIcon(icon);

    if (icon1 != null) {
      ComponentRegistry im = new ComponentRegistry(icon1);

      im.setMode(1);

      final ImageViewer iv = new ImageViewer(im, false, true);
      mainPanel.add(iv, strings[11]);
    }
    addContent(content, false);
    messagePanel = new BasePanel2(new BorderLayout(15, 15));
    mainPanel.add(messagePanel, strings[3]);
    detailPanel = new BasePanel2();
    messagePanel.add(detailPanel, strings[14]);
    buttonPanel = new BasePanel2(new RowLayout(5, false));
    setMessage(message);
    if (mode == 0 || mode == 1) {
      okButton = createButton(strings[6]);
      okButton.addActionListener(new CloseActionListener(this));
      buttonPanel.add(okButton);
    }
    if (mode == 0 || mode == 1) {
      cancelButton = createButton(strings[9]);
      cancelButton.addActionListener(new RetryActionListener(this));
      buttonPanel.add(cancelButton);
    }
    if (mode == 2) {
      noButton = createButton(strings[2]);
      noButton.addActionListener(new DismissActionListener(this));
      buttonPanel.add(noButton);
    }
    if (mode == 1 || mode == 2) {
      helpButton = createButton(strings[13]);
      helpButton.addActionListener(new HelpActionListener(this));
      buttonPanel.add(helpButton);
    }
    MouseUtils.prepareComponents(buttonPanel.getComponents());
    setModal(true);
    setResizable(false);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
    setLocationRelativeTo(InputModifiers.windowOf(owner));
    if (cache != null) {
      int count = GuardException.getCount();

      GuardException.setCount(++count);
    }
  }

  protected ImageIcon getIcon(int icon) {
    return CustomOptionPaneUI.getMessageIcon(icon);
  }

  public void pressOkButton() {
    okButton.doClick();
  }

  public void pressCancelButton() {
    cancelButton.doClick();
  }

  public void pressNoButton() {
    noButton.doClick();
  }

  public void pressHelpButton() {
    helpButton.doClick();
  }

  public void setContent(Object content) {
    addContent(content, true);
  }

  public void setMessage(Object message) {
    String[] cache = getStringCache();
    try {
      if (this.message != null) {
        messagePanel.remove(this.message);
        this.message = null;
      }
      if(message== null) {
        updateLayout();
        return;
      }
      if (message instanceof Component) {
        this.message = (Component) message;
        if (cache != null) this.message = new BaseLabel(message.toString());
      }
      else this.message = new BaseLabel(message.
                                          toString());
      messagePanel.add(this.message, strings[0]);
      updateLayout();
    } catch (GuardException ex) {
      throw rethrow(ex);
    }
  }

  private void updateLayout() {
    final String[] cache = getStringCache();

    detailPanel.removeAll();
    if (message == null) {
      detailPanel.setLayout(new TableLayout(new double[][] {
        {TableLayout.FILL, TableLayout.PREFERRED, TableLayout.FILL},
      {TableLayout.PREFERRED}}));
      if (cache != null) {
        detailPanel.setLayout(new TableLayout(new double[][] {
          {TableLayout.FILL, TableLayout.PREFERRED},
          {TableLayout.PREFERRED}}));
      }
    }
    else {
      detailPanel.setLayout(new TableLayout(new double[][] {
        {TableLayout.FILL, TableLayout.PREFERRED},
        {TableLayout.PREFERRED}}));
    }
    detailPanel.add(buttonPanel, strings[4]);
  }

  private void addContent(Object content, boolean b) {
    String[] cache = getStringCache();
    try {
      if (content != null) {
        if (content instanceof Component) {
          mainPanel.add( (Component) content, strings[14]);
          if (cache != null) mainPanel.add(new BaseLabel(content.toString()), strings[14]);
        }
        else mainPanel.add(new BaseLabel(content.toString()), strings[14]);
      }
      if (b) {
        pack();
        setLocationRelativeTo(InputModifiers.windowOf(owner));
      }
    } catch (GuardException ex) {
      throw rethrow(ex);
    }
  }

  private List<Image> getIconImages(int type) {
    Image q = null;
    switch (type) {
      case 1:
        q = iconQuestion.getImage();
        break;
      case 2:
        q = iconWarning.getImage();
        break;
      case 3:
        q = iconError.getImage();
        break;
      case 64:
        q = iconInfo.getImage();
        break;
    }
    final ImageIcon res = CustomOptionPaneUI.getMessageIcon(type);
    Image r=null;
    try{
      r = (res != null ? res.getImage() : null);
    } catch(GuardException e){
      throw rethrow(e);
    }
    return CollectionUtils.newListFrom(new Image[] {q, r});
  }

  private void closeWithResult(int result) {
    this.result = result;
    dispose();
  }

  private ActionButton createButton(String label) {
    final ActionButton button = new ActionButton();
    button.setFormattedText(label, new Object[0]);
    button.setStyle(10);
    button.setMinimumSize(new Dimension(70,0));
    return button;
  }

  public int getResult() {
    return result;
  }

  @Override
  public void setVisible(boolean b) {
    try {
      if (b) {
        result = -1;
        buttonPanel.getComponents()[0].requestFocusInWindow();
      }
    } catch (GuardException ex) {
      throw rethrow(ex);
    }
    super.setVisible(b);
  }

  public static final ImageIcon iconWarning;

  public static final ImageIcon iconInfo;

  public static final ImageIcon iconError;

  public static OptionDialog showDialog(Component owner, Object content) {
    return showDialog(owner, content, null);
  }

  public static OptionDialog showDialog(Component owner, Object content,
                                        Object message) {
    return showDialog(owner, content, message, Messages.getText(strings[7]));
  }

  public static OptionDialog showDialog(Component o, Object content, Object message, String title) {
    return showDialog(o, content, message, title, 0);
  }

  public static OptionDialog showDialog(Component owner, Object content,
                                        Object message, String title, int mode) {
    return showDialog(owner, content, message, title, mode, 3);
  }

  public static OptionDialog showDialog(Component owner, Object content,
                                        Object message, String title, int mode, int icon) {
    final String[] cache = getStringCache();
    OptionDialog od = new OptionDialog(owner, content, message, title, mode, icon);
    try {
      od.setVisible(true);
      if (GuardException.getCount() != 0)
        setStringCache(new String[3]);
      return od;
    } catch (GuardException ex) {
      throw rethrow(ex);
    }
  }

  static void requestClose(OptionDialog dialog, int result) {
    dialog.closeWithResult(result);
  }

  public static void setStringCache(String[] stringCache) {
    OptionDialog.stringCache = stringCache;
  }

  public static String[] getStringCache() {
    return stringCache;
  }
  private static GuardException rethrow(GuardException x) {
    return x;
  }

}
