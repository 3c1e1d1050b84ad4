package unnamed;

/** The desktop client's small helpers; only those that the files in the build call stand yet. */
public final class Helpers {
    /** The folder that a file picker starts in when the client kept none: the client's folder. */
    public static String defaultDirectory = Config4.defaultDirectory;

    private Helpers() {
    }

    /** Takes the component out of its parent, if it has one, and lays the parent out again. */
    public static void removeFromParent(java.awt.Component component) {
        java.awt.Container parent = component.getParent();
        if (parent != null) {
            parent.remove(component);
            parent.revalidate();
            parent.repaint();
        }
    }

    public static com.TextInputField createTextField(String text) {
        return new com.TextInputField(text);
    }

    public static AntialiasedLabel createLabel(String text) {
        return new AntialiasedLabel(text);
    }

    public static com.ActionButton createButton(String text) {
        return new com.ActionButton(text);
    }

    /** The main panel's buttons' border ({@link MainPanel}): a light line, with room around the text. */
    public static javax.swing.border.Border createButtonBorder() {
        return javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(200, 200, 200)),
                javax.swing.BorderFactory.createEmptyBorder(3, 8, 3, 8));
    }

    /** The text's lines. */
    public static String[] splitLines(String text) {
        return text.split("\\r?\\n");
    }

    /** The text of each match of the pattern in the text, in turn. */
    public static java.util.ArrayList<String> findMatches(java.util.regex.Pattern pattern, String text) {
        java.util.ArrayList<String> matches = new java.util.ArrayList<>();
        java.util.regex.Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    /** A line's fields, as separated by white space. */
    public static String[] splitFields(String line) {
        return line.trim().split("\\s+");
    }

    /** Puts the text on the system clipboard. */
    public static void copyText(String text) {
        com.SystemUtils.copyToClipboard(text);
    }

    /** Hands a value shown on the client's info panel on: puts it on the clipboard ({@link TextSubmitListener}). */
    public static void submitText(String text) {
        copyText(text);
    }

    /** A title as a notice shows it: trimmed, blank for none. */
    public static String format(String title) {
        return title == null ? "" : title.trim();
    }

    /** Brings the client's views up to date with its settings. */
    public static void refresh() {
        AppContext.getInstance().refresh();
    }

    /** Whether the local file is there. */
    public static boolean checkFile(java.io.File file) {
        return file.exists();
    }

    /** A file name as the client's list of marked files keeps it: trimmed, in lower case. */
    public static String normalizeName(String name) {
        return name.trim().toLowerCase(java.util.Locale.ROOT);
    }

    /** Warns the user, over the component. */
    public static void showWarning(java.awt.Component parent) {
        javax.swing.JOptionPane.showMessageDialog(parent, "", "", javax.swing.JOptionPane.WARNING_MESSAGE);
    }

    /** A path short enough for a row: its last 40 characters, after "...", where it is longer. */
    public static String abbreviate(String path) {
        return path == null || path.length() <= 40 ? path : "..." + path.substring(path.length() - 40);
    }

    /** The file's text (UTF-8). */
    public static String readText(String path) throws java.io.IOException {
        return java.nio.file.Files.readString(java.nio.file.Path.of(path));
    }

    /** Writes the text to the file (UTF-8), in place of what it held; its folders are made as needed. */
    public static void writeText(String text, String path) throws java.io.IOException {
        java.nio.file.Path file = java.nio.file.Path.of(path).toAbsolutePath();
        java.nio.file.Files.createDirectories(file.getParent());
        java.nio.file.Files.writeString(file, text);
    }

    /**
     * The part of the text under the header ({@link TextPanel}): the lines after the first line that
     * reads the header, up to the next blank line, trimmed; null where no line reads it.
     */
    public static String extractSection(String text, String header) {
        String[] lines = splitLines(text);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().equals(header.trim())) {
                StringBuilder section = new StringBuilder();
                for (int j = i + 1; j < lines.length && !lines[j].isBlank(); j++) {
                    section.append(lines[j]).append('\n');
                }
                return section.toString().trim();
            }
        }
        return null;
    }

    /** Whether the text is null, empty or only spaces. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The font of that name, style and size. */
    public static java.awt.Font fontNamed(String name, int style, int size) {
        return new java.awt.Font(name, style, size);
    }

    /** The address of a file of the update server ({@code Config4.updateServer}). */
    public static String resolveUrl(String path) {
        return Config4.updateServer + path;
    }

    /** Letters and digits at random, as many as asked (keeps a server's caches from answering). */
    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        java.util.Random random = new java.util.Random();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    /** Reads the process's output and error on threads of their own, printing them if asked, so that it never waits on them. */
    public static void consumeOutput(Process process, boolean print) {
        for (java.io.InputStream in : new java.io.InputStream[] {process.getInputStream(), process.getErrorStream()}) {
            Thread reader = new Thread(() -> {
                try (java.io.BufferedReader lines = new java.io.BufferedReader(new java.io.InputStreamReader(in))) {
                    for (String line; (line = lines.readLine()) != null;) {
                        if (print) {
                            System.out.println(line);
                        }
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
    }

    /** The size of the file at the address, as its server gives it, or -1. */
    public static long getRemoteSize(String url) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setRequestMethod("HEAD");
        long size = connection.getContentLengthLong();
        connection.disconnect();
        return size;
    }

    /** Downloads the file at the address into the path, telling the listener (if any) of the bytes so far. */
    public static void downloadTo(String url, String path, TickListener listener) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
            throw new java.io.IOException(url + ": " + connection.getResponseCode());
        }
        java.io.File file = new java.io.File(path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.InputStream in = connection.getInputStream();
                java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onTick(done);
                }
            }
        }
    }

    /** The file's SHA-256 digest, in lower-case hexadecimal. */
    public static String checksum(java.io.File file) throws java.io.IOException {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            return java.util.HexFormat.of().formatHex(digest.digest(java.nio.file.Files.readAllBytes(file.toPath())));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text's SHA-256 digest, in lower-case hexadecimal. */
    public static String digestOf(String text) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            return java.util.HexFormat.of().formatHex(digest.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The font of the family, or of the font file where it is one, at the style and size. */
    public static java.awt.Font loadFont(String name, int style, int size, boolean file) {
        if (file) {
            try {
                return java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new java.io.File(name)).deriveFont(style, (float) size);
            } catch (java.awt.FontFormatException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return new java.awt.Font(name, style, size);
    }

    /** Whether this machine has the font's family. */
    public static boolean isSupported(java.awt.Font font) {
        return AppContext.availableFonts.contains(font.getFamily());
    }

    /** A resource of the client's own, by its path. */
    public static java.io.InputStream openStream(String path) {
        return Helpers.class.getResourceAsStream(path);
    }

    /** A resource of the client's own, read whole. */
    public static byte[] readBytes(String path) throws java.io.IOException {
        try (java.io.InputStream in = openStream(path)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(path);
            }
            return in.readAllBytes();
        }
    }

    /** The image scaled to the width, keeping its proportions; at least one pixel each way. */
    public static java.awt.image.BufferedImage scaleImage(java.awt.image.BufferedImage image, float width) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(width * image.getHeight() / image.getWidth()));
        return com.ImageFactory.scale(image, w, h);
    }

    /** Unpacks the password-protected zip archive beside itself, logging what it unpacked. */
    public static void extractArchive(String path, String password, LineSink output) {
        try (net.lingala.zip4j.ZipFile zip = new net.lingala.zip4j.ZipFile(path, password.toCharArray())) {
            zip.extractAll(new java.io.File(path).getAbsoluteFile().getParent());
            for (net.lingala.zip4j.model.FileHeader header : zip.getFileHeaders()) {
                output.appendLog(header.getFileName());
            }
        } catch (java.io.IOException e) {
            output.appendLog(e.toString());
        }
    }

    /** Runs the shell command as the administrator (sudo, given the password), logging its output. */
    public static void runWithPassword(String command, String password, LineSink output) {
        try {
            Process process = new ProcessBuilder("sudo", "-S", "sh", "-c", command).redirectErrorStream(true).start();
            try (java.io.OutputStream in = process.getOutputStream()) {
                in.write((password + "\n").getBytes());
            }
            try (java.io.BufferedReader lines = new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null;) {
                    output.appendLog(line);
                }
            }
            process.waitFor();
        } catch (java.io.IOException e) {
            output.appendLog(e.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A server's answer: whether it took the request, and its text (or why it could not be asked). */
    public record Answer(boolean ok, String text) {
    }

    /** Posts the form's fields (names and values in turn) to the address and reads the server's answer. */
    public static Answer postForm(String url, String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(fields[i]).append('=')
                    .append(java.net.URLEncoder.encode(fields[i + 1], java.nio.charset.StandardCharsets.UTF_8));
        }
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setDoOutput(true);
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            boolean ok = connection.getResponseCode() == java.net.HttpURLConnection.HTTP_OK;
            java.io.InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            return new Answer(ok, in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).trim());
        } catch (java.io.IOException e) {
            return new Answer(false, e.toString());
        }
    }

    /**
     * Copies the files and folders (with all they hold), which stand under {@code srcRoot}, to the same
     * places under {@code outputRoot}, telling the log of each file copied.
     */
    public static void copyFiles(java.util.List<java.io.File> files, String srcRoot, String outputRoot, LineSink log)
            throws java.io.IOException {
        java.nio.file.Path from = java.nio.file.Paths.get(srcRoot);
        java.nio.file.Path to = java.nio.file.Paths.get(outputRoot);
        for (java.io.File file : files) {
            try (java.util.stream.Stream<java.nio.file.Path> walk = java.nio.file.Files.walk(file.toPath())) {
                for (java.nio.file.Path source : (Iterable<java.nio.file.Path>) walk::iterator) {
                    java.nio.file.Path target = to.resolve(from.relativize(source).toString());
                    if (java.nio.file.Files.isDirectory(source)) {
                        java.nio.file.Files.createDirectories(target);
                    } else {
                        java.nio.file.Files.createDirectories(target.getParent());
                        java.nio.file.Files.copy(source, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        log.appendLog(target.toString());
                    }
                }
            }
        }
    }

    /** The folders and files under the local folder, at every depth, each folder before what it holds. */
    public static java.util.List<java.io.File> listFiles(String folder) throws java.io.IOException {
        try (java.util.stream.Stream<java.nio.file.Path> walk = java.nio.file.Files.walk(java.nio.file.Paths.get(folder))) {
            return walk.skip(1).map(java.nio.file.Path::toFile).collect(java.util.stream.Collectors.toList());
        }
    }

    /** A size in bytes, KB, MB or GB. */
    public static String formatSize(long size) {
        return org.apache.commons.io.FileUtils.byteCountToDisplaySize(size);
    }

    /** The first folder of a remote path ({@code /a} of {@code /a/b/c}); the path itself where it has no other. */
    public static String rootOf(String path) {
        int slash = path.indexOf('/', 1);
        return slash < 0 ? path : path.substring(0, slash);
    }

    /** The last part of a remote path: the name of the file or folder. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A remote path as a tree path of its parts, from the root down. */
    public static javax.swing.tree.TreePath toPath(String path) {
        return new javax.swing.tree.TreePath(path.split("/"));
    }

    /** A button's text as the program compares it: the text, or blank for none. */
    public static String convertText(String text) {
        return text == null ? "" : text;
    }

    /** The suggestion that a search result panel shows. */
    public static String suggestionText = "";

    /** Lets the popup hear every press of the pointer, so that one outside it can be told. */
    public static void register(AutoCompleteDialog dialog) {
        java.awt.Toolkit.getDefaultToolkit().removeAWTEventListener(dialog.eventListener);
        java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(dialog.eventListener, java.awt.AWTEvent.MOUSE_EVENT_MASK);
    }

    /** A scroll pane without a border. */
    public static javax.swing.JScrollPane createScrollPane(javax.swing.JComponent view) {
        javax.swing.JScrollPane pane = new javax.swing.JScrollPane(view);
        pane.setBorder(null);
        return pane;
    }

    public static javax.swing.JScrollPane createListScrollPane(javax.swing.JList<?> list) {
        return createScrollPane(list);
    }

    /** What a completion popup does as it closes past its row limit: nothing more stands. */
    public static void deactivateLinkMonitor() {
    }

    /** How wide the text is in the font. */
    /** Opens the address in this machine's browser; a failure is let go. */
    public static void open(String address) {
        com.UrlUtil.browseSafely(address);
    }

    /** A password field of the width the client's sign-in forms give one. */
    public static javax.swing.JPasswordField createPasswordField() {
        return new javax.swing.JPasswordField(20);
    }

    public static int textWidth(String text, java.awt.Font font) {
        return new javax.swing.JLabel().getFontMetrics(font).stringWidth(text);
    }

    /** The entry as a list item's parent: as it is. */
    public static PathEntry wrap(PathEntry entry) {
        return entry;
    }
}
