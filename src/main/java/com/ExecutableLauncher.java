/*
 * When run, builds the path of a launch file, writes a config file through RegistryConfigWriter
 * using the values captured at construction, starts a process on that path and queues a
 * FileDeleter task for the config file on AppContext.tasks. The path is built from the given
 * directory when it exists and is a directory, and otherwise from the code source location of
 * RegistryConfigWriter. Fixed string pieces come from the ns table, which the static block fills
 * once. Any exception in run is printed and goes no further.
 */
package com;

import java.io.File;
import java.net.URI;

import support.GuardException;
import unnamed.AppContext;

class ExecutableLauncher implements Runnable {

    final File directory;
    final String name, suffix, prefix, source, target;
    final int firstValue, secondValue, thirdValue, fourthValue;
    final File[] files;
    final boolean flag;

    /**
     * Arguments are stored under different field names: displayName goes to name, name goes to
     * suffix and suffix goes to prefix. Callers must pass arguments in parameter order, not in
     * field order.
     */
    ExecutableLauncher(File directory, String displayName, String name, String suffix, String source, String target,
                       int firstValue, int secondValue,
                       int thirdValue, int fourthValue, File[] files, boolean flag) {

        this.directory = directory;
        this.name = displayName;
        // When RegistryConfigWriter reports that it is disabled, the GuardException counter goes
        // up by one for each launcher built. The field assignments run in either case.
        if(!RegistryConfigWriter.isEnabled()) {
            GuardException.setCount(GuardException.getCount() + 1);
        }
        this.suffix = name;
        this.prefix = suffix;
        this.source = source;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.files = files;
        this.flag = flag;
    }

    @Override
    public void run() {
        final File applicationExecutableLaunchFile;
        try {
            if (directory.exists() && directory.isDirectory()) {
                // ns[2] is used as a regular expression, and every match of it is removed from the
                // display name.
                final String cleanedName = name.replaceAll(ns[2], "");
                // The parts are joined directly with no separator added: directory, cleaned name,
                // prefix, suffix (only when it is non-empty), and ns[4].
                final File source = new File(directory + "" +
                        cleanedName + "" + prefix + (suffix.equals("") ? "" : ("" + suffix)) + ns[4]);
                applicationExecutableLaunchFile = source;
            } else {
                // Without a usable directory, resolve the file against the location of the code source
                applicationExecutableLaunchFile = new File(new URI(RegistryConfigWriter.class.getProtectionDomain().getCodeSource().getLocation().toURI() + "" + prefix + ns[0] + ns[3]));
            }

            // The config file is given the launch file's absolute path. The returned File is kept
            // so it can be passed to the deleter after the launch.
            final File desktopConfigLaunchFile = RegistryConfigWriter.createConfigFile(source, prefix, target, applicationExecutableLaunchFile.getAbsolutePath(), suffix, firstValue, secondValue, thirdValue, fourthValue, files, flag);

            // Passing an array to exec keeps the path as one argument after the program named by
            // ns[1], even if the path contains spaces.
            String[] params = {ns[1], applicationExecutableLaunchFile.getAbsolutePath()};
            Runtime.getRuntime().exec(params);

            // Runtime.exec returns once the process has started, so the deletion task is queued
            // without waiting for the process to finish.
            AppContext.tasks.submit(new FileDeleter(this, desktopConfigLaunchFile));

        } catch (Exception e) {
            // If anything fails earlier, such as a bad URI or a failed exec, the submit line is
            // skipped and no deletion is queued.
            e.printStackTrace();
        }
    }

    /**
     * Five strings built once at class load by the block below and read by index in run.
     */
    private static final String[] ns;

    static {
        // The chars of each chunk are XORed with key XOR a salt that cycles every seven positions.
        // The first chunk length is preset, and each later length is read from the character just
        // after the previous chunk. Slots are pre-filled so that none stays null.
        String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int length = source.length();
        int chunkLength = 14;
        int index = -1;
        int key = 86;
        boolean lastSource = false;
        while (true) {
            index++;
            char[] chars = source.substring(index, Math.min(index + chunkLength, source.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int salt;
                switch (i % 7) {
                    case 0:
                        salt = 108;
                        break;
                    case 1:
                        salt = 126;
                        break;
                    case 2:
                        salt = 59;
                        break;
                    case 3:
                        salt = 18;
                        break;
                    case 4:
                        salt = 41;
                        break;
                    case 5:
                        salt = 48;
                        break;
                    default:
                        salt = 114;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ salt));
            }
            decoded[count++] = new String(chars).intern();
            // Here index points just past the chunk, where the next length is stored; the index++
            // at the top of the loop then skips that length character.
            if ((index += chunkLength) < length) {
                chunkLength = source.charAt(index);
                continue;
            }
            if (lastSource) {
                break;
            }
            // The remaining strings come from a second source with another key
            source = "";
            length = source.length();
            // The second source starts again from the beginning with its own first chunk length
            // and key; lastSource makes the loop stop after this source is used up.
            chunkLength = 4;
            index = -1;
            key = 2;
            lastSource = true;
        }
        ns = decoded;
    }


}
