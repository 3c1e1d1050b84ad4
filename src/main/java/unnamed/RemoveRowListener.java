package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class RemoveRowListener implements ActionListener
{   final EntryListPanel table;
    private static final String[] strings;

    // Decodes the string table
    static
    {   String[] pool = new String[2];
        java.util.Arrays.fill(pool, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u0006';
        int pos = -1;
        while (true)
        {   pos++;
            char[] chars = data.substring(pos, Math.min(pos + segmentLength, data.length())).toCharArray();
            for (int j = 0; j < chars.length; j++)
            {   int mask;
                switch (j % 7)
                {   case 0:
                        mask = 76;
                        break;
                    case 1:
                        mask = 59;
                        break;
                    case 2:
                        mask = 114;
                        break;
                    case 3:
                        mask = 108;
                        break;
                    case 4:
                        mask = 25;
                        break;
                    case 5:
                        mask = 49;
                        break;
                    default:
                        mask = 87;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (108 ^ mask));
            }
            pool[count++] = new String(chars).intern();
            if ((pos += segmentLength) < dataLength)
            {   segmentLength = data.charAt(pos);
                continue;
            }
            break;
        }
        strings = pool;
    }

    RemoveRowListener(EntryListPanel table)
    {   this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        int rowIndex = table.table.getSelectedRow();
        if (rowIndex < 0) return;
        var rec = table.listModel.getEntry(rowIndex);

        int result = JOptionPane.showConfirmDialog(table,
                strings[0],
                strings[1],
                JOptionPane.YES_NO_OPTION);
        if (result == JOptionPane.YES_OPTION)
        {
            // User clicked Yes
            if (rec.getName().equals(table.listModel.getCurrentName()))
                table.listModel.setCurrentName("");
            table.removeByName(rec.getName());
        }
    }
}
