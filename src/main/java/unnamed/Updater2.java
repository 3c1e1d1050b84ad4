/*
 * Checks a remote version record and, when it reports a newer build, downloads the matching file
 * into the update directory, checks its checksum, asks the user to confirm and then runs a
 * per-platform install step. The static initializer fills a string table and derives the
 * platform-specific download URL and file names that every later step reads. fetchVersionInfo must
 * succeed before runUpdate or downloadAndInstall use versionInfo, and downloadFile reports
 * progress back through onTick. The boolean fields (checking, busy, installing, updateAvailable,
 * versionLoaded, downloadOk) are the state a LogDialog reads through the getters after
 * callback.updateButtons is called.
 */
package unnamed;

import com.SecureRandomSource;
import java.awt.Component;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import org.apache.commons.io.FileUtils;

public class Updater2 implements TickListener{
    /**
     * Path of a marker file whose presence is set by setLockFile and tested by lockFileExists.
     */
    static String lockPath;
    /**
     * File names inside the update directory: localFileName is used for a normal update and
     * patchFileName when the running version is below the reported minimum.
     */
    static String localFileName;
    static String patchFileName;
    static String installerPath;
    static String payloadName;
    static String launcherName;
    /**
     * Compared against the version record's latest and minimum values to decide whether to update
     * and which file to fetch.
     */
    public static int currentVersion;
    public static String prefix;
    public static String text;
    boolean checking = false;
    boolean busy = false;
    static String downloadUrl;
    VersionInfo versionInfo;
    SecureRandomSource monitor = new SecureRandomSource();
    /**
     * Progress pair: expectedSize is the remote size fetched before each download and
     * downloadedBytes is updated by onTick while it runs.
     */
    long expectedSize;
    long downloadedBytes;
    boolean updateAvailable = false;
    String currentFile ;
    String statusMessage;
    boolean downloadOk = false;
    boolean installing = false;
    /**
     * True when the file chosen was patchFileName rather than localFileName, so openFile and
     * openFileWithLog open the same file that was downloaded.
     */
    boolean useSecondary = false;
    boolean versionLoaded;
    /**
     * Dialog told to refresh its buttons whenever the check state changes; may be null, and each
     * use is guarded.
     */
    LogDialog callback;
    RemoteClient downloader;
    public static String baseUrl;
    Component parent;
    private static final String[] STRINGS;

    static {
        // The table is filled with empty strings first, so any index that unpack does not reach
        // holds "" rather than null.
        String[] table = new String[71];
        java.util.Arrays.fill(table, "");
        // The first call returns how many entries it wrote, and the second call continues from
        // that index so both sections share one table.
        int count = unpack("", 3, 75, table, 0);
        unpack("", 7, 16, table, count);
        STRINGS = table;
        lockPath = STRINGS[68];
        installerPath = STRINGS[27];
        payloadName = STRINGS[26];
        launcherName = STRINGS[18];
        currentVersion = 276;
        prefix = "";
        text = "" + prefix;
        baseUrl = Helpers.resolveUrl(STRINGS[62]);
        String archSuffix = "";
        // The first matching architecture wins; if none match, the suffix stays empty and the URL
        // is built without it.
        if (Platform.is64Bit()) {
            archSuffix = STRINGS[14];
        } else if (Platform.is32Bit()) {
            archSuffix = STRINGS[20];
        } else if (Platform.isArm()) {
            archSuffix = STRINGS[58];
        }
        // If none of the three operating systems match, downloadUrl, patchFileName and
        // localFileName remain null.
        if (Platform.isWindows()) {
            downloadUrl = baseUrl + STRINGS[60] + archSuffix + STRINGS[11];
            patchFileName = STRINGS[55];
            localFileName = STRINGS[7];
        } else if (Platform.isMac()) {
            downloadUrl = baseUrl + STRINGS[12] + archSuffix + STRINGS[24];
            patchFileName = STRINGS[3];
            localFileName = STRINGS[30];
        } else if (Platform.isLinux()) {
            // Linux shares the URL ending used for Mac and differs only in the middle part and the
            // file names.
            downloadUrl = baseUrl + STRINGS[17] + archSuffix + STRINGS[24];
            patchFileName = STRINGS[56];
            localFileName = STRINGS[46];
        }
    }

    // Reads length-prefixed, XOR-masked entries from the packed text into the table
    private static int unpack(String packed, int firstLength, int key, String[] table, int count) {
        // Each entry's length comes from the single char that follows the previous entry; only the
        // first length is passed in. For example, with firstLength 3, chars 0 to 2 form one entry,
        // and if the char at 3 has the value 5, the next entry is chars 4 to 8.
        int length = firstLength;
        int pos = 0;
        while (true) {
            // Math.min trims the final entry when a length runs past the end of the text.
            char[] chars = packed.substring(pos, Math.min(pos + length, packed.length())).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                // Each char is combined with the key and a per-position value that repeats every 7
                // chars, so position 7 uses the same value as position 0.
                chars[n] = (char) (chars[n] ^ (key ^ mask(n % 7)));
            }
            // Interning makes equal entries share one String instance.
            table[count++] = new String(chars).intern();
            pos += length;
            // The loop ends only here, once the read position reaches or passes the end of the
            // text.
            if (pos >= packed.length()) {
                return count;
            }
            length = packed.charAt(pos);
            pos++;
        }
    }

    /**
     * Positions 0 to 5 each get their own value and every other position gets the default one;
     * unpack only passes 0 to 6.
     */
    private static int mask(int position) {
        switch (position) {
            case 0:
                return 37;
            case 1:
                return 62;
            case 2:
                return 49;
            case 3:
                return 119;
            case 4:
                return 84;
            case 5:
                return 78;
            default:
                return 121;
        }
    }

    public static void relaunchAndExit() {
        // Settings are saved only when an application context exists, so this can be called before
        // one is created.
        if(AppContext.getInstance() != null) {
            AppContext.getInstance().saveSettings();
        }
        File dir = new File(installerPath);
        try {
            // Runs a command in the installer's parent directory with the installer's own name as
            // its argument.
            Process p = Runtime.getRuntime().exec(new String[]{STRINGS[8], STRINGS[9] ,dir.getName()}, null, dir.getParentFile());
            // The child's output is consumed so the process cannot stall on a full pipe.
            Helpers.consumeOutput(p, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Exits even when the command failed to start, since the IOException is only printed.
        System.exit(0);
    }

    public static void applyUpdate() {
        String tmp = System.getProperty(STRINGS[5]);
        File appFile = new File(STRINGS[42]);
        if(appFile.exists()){

        }

        // The old copy in the update directory is deleted first, so the copy below starts from an
        // empty target.
        appFile = new File(Config4.updateDir + File.separator + payloadName);
        appFile.delete();

        // Copies the payload from the working directory; copy errors are only printed, so the
        // command below still runs.
        Updater2.copyFile(new File(payloadName), appFile);
        try {
            // The last argument joins the copied file's name, a fixed string and the value of a
            // system property into one argument.
            ProcessBuilder pb = new ProcessBuilder(new String[]{STRINGS[28], STRINGS[51], "" + appFile.getName() + STRINGS[50] + tmp + ""});
            pb.directory(appFile.getParentFile());
            Process p = pb.start();
            Helpers.consumeOutput(p, false);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The lock marker is cleared before shutdown, so lockFileExists reports false afterwards.
        setLockFile(false);
        AppContext.getInstance().shutdown();
    }

    static void launchInstaller() {

        File dir = new File(installerPath);
        try {
            // Same launch as relaunchAndExit but with a different command and no exit, so the
            // caller keeps running.
            Process p = Runtime.getRuntime().exec(new String[]{STRINGS[28], STRINGS[51], dir.getName()}, null , dir.getParentFile());
            Helpers.consumeOutput(p, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchVersionInfo() {
        statusMessage = null;
        // updateAvailable starts true and is set to the real comparison only after a record is
        // parsed.
        updateAvailable = true;
        checking = true;
        versionLoaded = false;
        if(callback != null) {
            callback.updateButtons();
        }
        String verInfo = null;
        // Up to three attempts. A null body only logs and moves on at once, while an exception
        // sets statusMessage with the attempt number and waits 3 seconds.
        for (int retry = 0; retry < 3; retry++) {
            try {
                // A random 5-char suffix is appended, so each attempt requests a different URL.
                String fullUrl = downloadUrl + STRINGS[52] + Helpers.randomString(5);
                byte[] ver = downloader.download(fullUrl);
                if (ver == null) {
                    Logger2.log(STRINGS[19]);
                    continue;
                }
                verInfo = new String(ver, STRINGS[59]);
                versionInfo = new VersionInfo(verInfo);
                versionLoaded = true;
                // For example, with currentVersion 276 and a latest version of 280 this is true;
                // with 276 it is false.
                updateAvailable = currentVersion < versionInfo.getLatestVersion();
                if(callback != null) {
                    callback.updateButtons();
                }
                break;
            } catch (Exception e) {
                if(callback != null) {
                    callback.updateButtons();
                }
                e.printStackTrace();
                statusMessage = STRINGS[48] + (retry+1);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
        }
        checking = false;
        if(callback != null) {
            callback.updateButtons();
        }
    }

    /**
     * Creating the marker when it already exists is skipped. The return value is the argument
     * itself, not whether the file operation worked.
     */
    public static boolean setLockFile(boolean isLocked) {
        File lockFile = new File(lockPath);
        if(isLocked) {
            if(!lockFile.exists()) {
                try {
                    lockFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            lockFile.delete();
        }
        return  isLocked;
    }

    public static boolean lockFileExists() {
        File lockFile = new File(lockPath);
        return lockFile.exists();
    }

    public static void clearDirectory() {
        // listFiles returns null when the directory is missing or unreadable, hence the guard;
        // File.delete does not remove subdirectories that still have entries.
        File[] files = new File(Config4.updateDir).listFiles();
        if(files != null) {
            for(File f : files){
                f.delete();
            }
        }
    }

    /**
     * Opens the downloaded file with the desktop's default handler and then shuts the application
     * down, even if opening failed.
     */
    public void openFile() {
        installing = true;
        String fullPath = Config4.updateDir + File.separator + localFileName;
        if(useSecondary) {
            fullPath = Config4.updateDir + File.separator + patchFileName;
        }
        try {
            Desktop.getDesktop().open(new File(fullPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppContext.getInstance().shutdown();
    }

    /**
     * Like openFile but logs whether the file exists and does not shut down; runUpdate calls
     * shutdown itself after this.
     */
    public void openFileWithLog() {
        installing = true;
        String fullPath = Config4.updateDir + File.separator + localFileName;
        if(useSecondary) {
            fullPath = Config4.updateDir + File.separator + patchFileName;
        }
        Logger2.log(STRINGS[13] + new File(fullPath).exists() + " " + fullPath);
        try {
            Desktop.getDesktop().open(new File(fullPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void downloadAndInstall(LineSink output, Component parent) {
        installing = true;
        String newFilePath = "";

        // Below the minimum version, a different file is fetched and useSecondary is set, just as
        // in runUpdate.
        if(currentVersion < versionInfo.getMinimumVersion()) {
            newFilePath = STRINGS[45];
            Logger2.log(STRINGS[29] + currentVersion + " " + versionInfo.getMinimumVersion());
            useSecondary = true;
        } else {
            newFilePath = STRINGS[67];
            Logger2.log(STRINGS[37] + currentVersion + " " + versionInfo.getMinimumVersion());
            useSecondary = false;
        }

        File archive = new File(Config4.downloadDir + File.separator + newFilePath);
        try {
            // Download errors are only printed; the exists check below decides whether to go on.
            Helpers.downloadTo(STRINGS[16] + newFilePath, archive.getAbsolutePath(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(archive.exists()) {
            JPanel twoColumns = new JPanel();
            JLabel label =  new JLabel(STRINGS[41]);
            JPasswordField pwd = new JPasswordField(10);
            twoColumns.add(label);
            twoColumns.add(pwd);
            String[] options = new String[]{STRINGS[53], STRINGS[39]};
            // Registers a listener built from this updater and the password field before the modal
            // dialog opens.
            AppContext.events.register(new PasswordListener(this, pwd));
            int option = JOptionPane.showConfirmDialog(null, twoColumns, STRINGS[49], JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            // The archive is extracted with the typed password only on OK; Cancel or closing the
            // dialog leaves it untouched.
            if(option == JOptionPane.OK_OPTION) {
                char[] passChars = pwd.getPassword();
                String pass = new String(passChars);
                Helpers.extractArchive(archive.getAbsolutePath(), pass, output);
            }
        } else {
            output.appendLog(STRINGS[64] + newFilePath + STRINGS[2]);
        }
        installing = false;
    }

    /**
     * Requires downloader to be set, since fetchVersionInfo calls it. Each path that reaches the
     * end resets busy, checking and installing and sets updateAvailable back to true.
     */
    public void runUpdate(LineSink output, Component parent) {
        this.parent = parent;
        installing = true;
        expectedSize = 0;
        downloadedBytes = 0;
        String newFilePath = "";
        currentFile = newFilePath;
        statusMessage = null;
        // This blocking call can take up to three attempts with waits, so this method runs for at
        // least as long.
        fetchVersionInfo();
        if(!versionLoaded) { //Shouldn't update, problem downloading version info.
            busy = false;
            statusMessage = STRINGS[10];
            checking = false;
            installing = false;
            updateAvailable = true;
            return;
        }

        // For example, current 276, minimum 270 and latest 280 gives an update from the normal
        // file; a minimum of 278 would select the patch file instead.
        updateAvailable = currentVersion < versionInfo.getLatestVersion();
        boolean doInstall = false;
        File archive = null;
        if(updateAvailable) {
            busy = true;

            doInstall = true;
            if(currentVersion < versionInfo.getMinimumVersion()) {
                archive = new File(Config4.updateDir + File.separator + patchFileName);
                downloadOk = downloadFile(STRINGS[32], archive);
                Logger2.log(STRINGS[34]);
                useSecondary = true;
            }  else {
                archive = new File(Config4.updateDir + File.separator + localFileName);
                downloadOk = downloadFile(STRINGS[40], archive);
                Logger2.log(STRINGS[6]);
                useSecondary = false;
            }
        }
        // doInstall guards against a downloadOk value left over from an earlier run when no update
        // is needed now.
        if(doInstall && downloadOk) {
            updateAvailable = false;
            int option = JOptionPane.showConfirmDialog(callback, STRINGS[33], STRINGS[31], JOptionPane.YES_NO_OPTION);
            if(option == JOptionPane.YES_OPTION) {
                if(useSecondary) {
                    // Both Windows branches mark the lock file before relaunchAndExit, which ends
                    // the process.
                    if(Platform.isWindows()){
                        Updater2.setLockFile(true);
                        relaunchAndExit();
                    } else if(Platform.isMac()) {
                        openFile();
                    } else if(Platform.isLinux()) {
                        openFileWithLog();
                    }
                    // Reached after openFile or openFileWithLog, so shutdown runs even on
                    // platforms where those methods do not call it.
                    AppContext.getInstance().shutdown();
                } else if(Platform.isWindows()) {
                    Updater2.setLockFile(true);
                    relaunchAndExit();
                } else if(Platform.isMac()) {
                    AppContext.getInstance().prepareInstall();
                    String pass = promptPassword();
                    if(pass != null) {
                        String tmpDir = STRINGS[65];
                        // Runs a command with the typed password, passing the downloaded file and
                        // a target path.
                        Helpers.runWithPassword(STRINGS[44] + archive.getAbsolutePath() + " " + tmpDir, pass, output);
                        Logger2.log(STRINGS[66]);
                        long tmpSize = archive.length();
                        long remoteSize = 0;
                        File remoteFile = new File(tmpDir);
                        if(remoteFile.exists())
                            remoteSize = remoteFile.length();

                        // Matching lengths of the downloaded file and the target are taken as a
                        // finished step, and the process exits; otherwise control falls through to
                        // the state reset.
                        boolean equalSizes = tmpSize == remoteSize;
                        Logger2.log(STRINGS[36] + equalSizes + " " + tmpSize + " " + remoteSize);
                        if(equalSizes) {
                            Logger2.log(STRINGS[47]);
                            System.exit(0);
                        }
                    }
                } else if(Platform.isLinux()) {
                    AppContext.getInstance().prepareInstall();
                    String pass = promptPassword();
                    if(pass != null) {
                        String tmpDir = STRINGS[22];
                        Helpers.runWithPassword(STRINGS[4] + archive.getAbsolutePath() + " " + tmpDir, pass, output);
                        Logger2.log(STRINGS[69]);
                        long tmpSize = archive.length();
                        long remoteSize = 0;
                        File remoteFile = new File(tmpDir);
                        if(remoteFile.exists())
                            remoteSize = remoteFile.length();

                        boolean equalSizes = tmpSize == remoteSize;
                        Logger2.log(STRINGS[25] + equalSizes + " " + tmpSize + " " + remoteSize);
                        if(equalSizes) {
                            Logger2.log(STRINGS[63]);
                            System.exit(0);
                        }
                    }
                }
            }
        }
        busy = false;

        checking = false;
        installing = false;
        updateAvailable = true;
    }

    /**
     * Returns the typed text only when the first button is pressed; the second button, or closing
     * the dialog (result -1), returns null.
     */
    String promptPassword() {
        String pass = null;
        JPanel twoColumns = new JPanel();
        JLabel label =  new JLabel(STRINGS[70]);
        JPasswordField pwd = new JPasswordField(10);
        twoColumns.add(label);
        twoColumns.add(pwd);
        String[] options = new String[]{STRINGS[1], STRINGS[15]};
        AppContext.events.register(new PasswordOptionListener(this, pwd));
        // options[1] is the default button, so pressing Enter without choosing returns null.
        int option = JOptionPane.showOptionDialog(parent, twoColumns, STRINGS[23],
                JOptionPane.YES_NO_CANCEL_OPTION,  JOptionPane.PLAIN_MESSAGE, null, options, options[1]);
        if(option == 0) {
            char[] passChars = pwd.getPassword();
            pass = new String(passChars);
        }
        return pass;
    }

    /**
     * Converts both paths to File objects and delegates to the static copyFile, which prints copy
     * errors instead of throwing them.
     */
    void copyFile(String sourceFile, String targetFile) {
        copyFile(new File(sourceFile), new File(targetFile));
    }

    public void cleanup() {
        if(useSecondary) {

        }
    }

    /**
     * Makes two attempts. Success needs a non-empty file whose checksum equals the entry's name;
     * otherwise statusMessage records the reason and the attempt number. Only an exception causes
     * the 500 ms wait.
     */
    private boolean downloadFile(String path, File dest) {
        int tries = 0;
        boolean complete = false;
        try {
            while(tries < 2) {
                try {
                    StringBundle info = versionInfo.getEntry(path);
                    // The entry's value is the base address, and a random suffix makes each
                    // attempt's URL different.
                    String endpoint = info.getValue() + STRINGS[0] + Helpers.randomString(5);
                    // The size is stored before the transfer so progress can be shown as
                    // downloadedBytes over expectedSize.
                    expectedSize = Helpers.getRemoteSize(endpoint);
                    currentFile = path;
                    // Passing this makes onTick receive the byte count as the download runs.
                    Helpers.downloadTo(endpoint, dest.getAbsolutePath(), this);
                    boolean exists = dest.exists();
                    if (exists && dest.length() > 0) {
                        String fileDigest = Helpers.checksum(dest);
                        if(info.getName().equals(fileDigest)) {
                            complete = true;
                            Logger2.log(STRINGS[35] + dest.getAbsolutePath());
                            break;
                        } else {
                            statusMessage = STRINGS[54] + path +  " " + (tries+1);
                            Logger2.log(STRINGS[38] + dest.getAbsolutePath() + " " + fileDigest + STRINGS[61] + info.getName());
                        }
                    }
                    else {
                        statusMessage = STRINGS[21] + path +  " " + (tries+1);
                        Logger2.log(STRINGS[57] + dest.getAbsolutePath() + " " + dest.exists() + "" + dest.length());
                    }
                } catch (Exception e) {
                    statusMessage = STRINGS[43] + path +  " " + (tries+1);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                tries++;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return complete;

    }

    public static void reset(){

    }

    public boolean getBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean getUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public boolean getChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public void onTick(long bytesDownloaded){
       downloadedBytes = bytesDownloaded;
    }

    public String getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(String currentFile) {
        this.currentFile = currentFile;
    }

    public long getExpectedSize() {
        return expectedSize;
    }

    public void setExpectedSize(long expectedSize) {
        this.expectedSize = expectedSize;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public boolean getInstalling() {
        return installing;
    }

    public void setInstalling(boolean installing) {
        this.installing = installing;
    }

    public boolean getDownloadOk() {
        return downloadOk;
    }

    public void setDownloadOk(boolean downloadOk) {
        this.downloadOk = downloadOk;
    }

    public boolean getVersionLoaded() {
        return versionLoaded;
    }

    public void setVersionLoaded(boolean versionLoaded) {
        this.versionLoaded = versionLoaded;
    }

    public static void copyFile(File sourceFile, File destFile) {

        try {
            FileUtils.copyFile(sourceFile, destFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the whole source from position 0 into the target and closes both channels; returns
     * false if any of these steps throws.
     */
    public static boolean transferChannel(FileChannel from, FileChannel to) {
        try {
            to.transferFrom(from, 0, from.size());

            from.close();
            to.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public static boolean ensureDirectory(File f) {
       // True when the directory already exists or mkdirs created it with any missing parents;
       // false if creation failed.
       return f.exists() || f.mkdirs();
    }

    public LogDialog getCallback() {
        return callback;
    }

    public void setCallback(LogDialog callback) {
        this.callback = callback;
    }

    public RemoteClient getDownloader() {
        return downloader;
    }

    public void setDownloader(RemoteClient downloader) {
        // Must be set before fetchVersionInfo or runUpdate, which call it without a null check.
        this.downloader = downloader;
    }
}
