package unnamed;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import net.miginfocom.swing.MigLayout;

import com.Channel2;

public class ImportLogDialog extends JDialog implements LineSink
{    private static final long serialVersionUID = 4068263250005547951L;
    Window parentWindow;
    FileBrowserPanel2 project;
    String sourceName;
    JTextArea logArea;
    JScrollPane scrollPane;
    String outputName;

    // Maximum number of lines kept in the log area
    final int maxLines = 1000;

    Channel2 channel = null;
    private static final String[] strings;

    // Decodes the string table
    static
    {    String[] pool = new String[5];
        java.util.Arrays.fill(pool, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u000e';
        int pos = -1;
        int key = 99;
        boolean secondPart = false;
        while (true)
        {    pos++;
            char[] chars = data.substring(pos, Math.min(pos + segmentLength, data.length())).toCharArray();
            for (int j = 0; j < chars.length; j++)
            {    int mask;
                switch (j % 7)
                {    case 0:
                        mask = 4;
                        break;
                    case 1:
                        mask = 125;
                        break;
                    case 2:
                        mask = 124;
                        break;
                    case 3:
                        mask = 96;
                        break;
                    case 4:
                        mask = 57;
                        break;
                    case 5:
                        mask = 77;
                        break;
                    default:
                        mask = 22;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            pool[count++] = new String(chars).intern();
            if ((pos += segmentLength) < dataLength)
            {    segmentLength = data.charAt(pos);
                continue;
            }
            if (secondPart) break;
            data = "";
            dataLength = "".length();
            segmentLength = '\u0006';
            pos = -1;
            key = 95;
            secondPart = true;
        }
        strings = pool;
    }

    public ImportLogDialog(Window parentWindow, FileBrowserPanel2 project)
    {    super(parentWindow);
        this.parentWindow = parentWindow;
        this.project = project;
        this.sourceName = sourceName;
        this.outputName = outputName;
        setTitle(strings[3]);

        var cp = (JPanel) getContentPane();
        cp.setOpaque(false);
        cp.setLayout(new MigLayout(strings[0], strings[2], strings[4]));

        logArea = new JTextArea();
        logArea.setOpaque(false);
        logArea.setEditable(false);
        TextContextMenu.attach(logArea);
        scrollPane = new JScrollPane(logArea);
        scrollPane.setAutoscrolls(true);
        cp.add(scrollPane, strings[1]);

        setSize(400, 220);
        setLocationRelativeTo(parentWindow);

        setVisible(true);
    }

    public void importFiles(List<File> files, String srcRoot, String dstRoot, String outputRoot)
    {
        try
        {
            Helpers.copyFiles(files, srcRoot, outputRoot, this);
            File out = new File(outputRoot);
            var downloadJob = project.createTransfer(out, out.getParent(), dstRoot, false);
            var other = project.getOtherSource();
            downloadJob.addCallback(new ImportCompletedListener(this, outputRoot, dstRoot, out, other, downloadJob));

        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void appendLog(String str)
    {
        appendLogAsync(str);
    }

    // Thread-safe way to append log text (can be called from background threads)
    void appendLogAsync(String str)
    {
        SwingUtilities.invokeLater(new LogAppender(this, str));
    }

    // Trim the log if it gets too long
    public void trimLog(JTextArea area)
    {
        int lineCount = area.getLineCount() - maxLines;
        if (lineCount > 0)
        {
            try
            {
                int end = area.getLineEndOffset(lineCount - 1);
                area.replaceRange// Replaces: range from offset 0 to 'end', with empty string
                        ("", 0, end);
            } catch (BadLocationException e)
            {
                e.printStackTrace();
            }
        }
    }
}
