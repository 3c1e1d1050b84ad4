/*
 * Copies the check box's selected state into the shared application settings each time the box
 * fires an action, then saves those settings at once.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class CheckBoxToggleAction
  implements ActionListener
{
  public void actionPerformed(ActionEvent event)
  {
    boolean checked = this.checkBox.isSelected();
    AppContext.getInstance().getSettings().setSelected(checked);
    AppContext.getInstance().saveSettings();
  }

  CheckBoxToggleAction(CharsetSettingsPanel paramCharsetSettingsPanel, JCheckBox paramCheckBox)
  {
    this.owner = paramCharsetSettingsPanel;
    this.checkBox = paramCheckBox;
  }

  final JCheckBox checkBox;
  final CharsetSettingsPanel owner;
}
