package unnamed;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import net.miginfocom.swing.MigLayout;

import com.Channel2;

public class DownloadLogDialog extends JDialog
{   private static final long serialVersionUID = 4068263250005547951L;
    Window parentWindow;
    FileBrowserPanel2 project;
    String sourcePath;
    JTextArea logArea;
    JScrollPane scrollPane;
    String targetPath;

    // Maximum number of lines kept in the log area
    final int maxLines = 1000;

    Channel2 channel = null;
    long elapsedMillis;
    long startTime;
    private static final String[] strings;

    // Decodes the string table
    static
    {   String[] pool = new String[13];
        java.util.Arrays.fill(pool, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u0002';
        int pos = -1;
        int key = 75;
        boolean secondPart = false;
        while (true)
        {   pos++;
            char[] chars = data.substring(pos, Math.min(pos + segmentLength, data.length())).toCharArray();
            for (int j = 0; j < chars.length; j++)
            {   int mask;
                switch (j % 7)
                {   case 0:
                        mask = 12;
                        break;
                    case 1:
                        mask = 116;
                        break;
                    case 2:
                        mask = 4;
                        break;
                    case 3:
                        mask = 13;
                        break;
                    case 4:
                        mask = 8;
                        break;
                    case 5:
                        mask = 26;
                        break;
                    default:
                        mask = 85;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            pool[count++] = new String(chars).intern();
            if ((pos += segmentLength) < dataLength)
            {   segmentLength = data.charAt(pos);
                continue;
            }
            if (secondPart) break;
            data = "";
            dataLength = "".length();
            segmentLength = '\b';
            pos = -1;
            key = 49;
            secondPart = true;
        }
        strings = pool;
    }

    DownloadLogDialog(Window parentWindow, FileBrowserPanel2 project, String sourcePath, String targetPath)
    {
        super(parentWindow);
        this.parentWindow = parentWindow;
        this.project = project;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        setTitle(strings[10]);

        var cp = (JPanel) getContentPane();
        cp.setOpaque(false);
        cp.setLayout(new MigLayout(strings[8], strings[4], strings[11]));

        logArea = new JTextArea();
        logArea.setOpaque(false);
        logArea.setEditable(false);
        logArea.setFont(SwingUiSetup.defaultFont);
        TextContextMenu.attach(logArea);
        scrollPane = new JScrollPane(logArea);
        scrollPane.setAutoscrolls(true);
        cp.add(scrollPane, strings[6]);

        setSize(400, 220);
        setLocationRelativeTo(parentWindow);

        setVisible(true);

        // Start processing after dialog is shown

        AppContext.executor.submit(new DialogOpenedTask(this));
    }

    void download()
    {
        var isPrivate = FileBrowserPanel2.getStringPool();
        var other = project.getOtherSource();
        try
        {   other.ensureConnected();
            channel = other.createFile(sourcePath);
            var reader = new BufferedReader(new InputStreamReader(channel.getInputStream(), strings[7]));
            channel.start();
            startTime = System.currentTimeMillis();
            AppContext.executor.submit(new LineReaderTask(this));
            int lineNum = 0;
            String line;
            while ((line = reader.readLine()) != null)
            {   lineNum++;
                appendLog(strings[5] + lineNum + strings[9] + line);
                if (isPrivate != null) break;
                if (isPrivate == null) continue;
            }
            if (line == null)
                elapsedMillis = System.currentTimeMillis() - startTime;
            var response = other.getFileInfo(targetPath);

            appendLog(strings[1] + Helpers.formatSize(response.getSize())
                + strings[3] + (elapsedMillis / (float) 1000) + strings[0]);

            reader.close();
            if (channel.isSuccessful())
            {   channel.finish();
                var root = Helpers.rootOf(targetPath);
                var repoDir = AppContext.getInstance().getSettings().getRepositoryDir();
                var relPath = targetPath.substring(root.length());
                if (File.separator.equals(""))
                    relPath = relPath.replaceAll("",
                        strings[12]);
                var localPath = repoDir + relPath;

                var downloadJob = new DownloadJob(other, project.getLocation(), root, repoDir,
                    targetPath, localPath, true);
                downloadJob.setTotalSize(response.getSize());


                AppContext.executor.submit(new TransferCompletedTask(this));
                AppContext.getInstance().getTransferQueue().add(downloadJob);;
                downloadJob.addCallback(new ResultCallback2(this, other, localPath, repoDir));
            }
        } catch (Exception ex)
        {   appendLog(ex.getMessage());
            appendLog(strings[2]);
            ex.printStackTrace();
        } finally
        {   if (channel != null) channel.disconnect();
        }
    }

    void appendLog(String str)
    {   SwingUtilities.invokeLater(new LogLineTask(this, str));
    }

    // Trim the log if it gets too long
    public void trimLog(JTextArea area)
    {   int lineCount = area.getLineCount() - maxLines;
        if (lineCount > 0)
        {   try
            {   int end = area.getLineEndOffset(lineCount - 1);
                area.replaceRange// Replaces: range from offset 0 to 'end', with empty string
                    ("", 0, end);
            }
            catch (BadLocationException e)
            {   e.printStackTrace();
            }
        }
    }
}
