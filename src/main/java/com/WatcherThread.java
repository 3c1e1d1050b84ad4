/*
 * Polls a Connection3 every 90 milliseconds and, once both the last event and the last text change
 * are more than 300 milliseconds old, decides whether the editor's last line should be committed.
 * A commit copies the line, the line count and the overscan into the monitor and clears the editor
 * target's pending and active states. After an Enter key press, while the monitor is not yet
 * marked reported, it may also log and apply the pending input before marking it reported. All
 * state lives in the monitor's fields, which this thread reads and writes directly.
 */
package com;

import unnamed.Logger2;
import unnamed.SimilarityMetric;

class WatcherThread extends Thread {

    final Connection3 monitor;
    private static final String[] strings;

    WatcherThread(Connection3 recorder)
    {
        monitor = recorder;
    }

    @Override
    public void run() {
        // Read once before the loop, so whether it is null decides, for the thread's whole life,
        // whether an interrupt stops the thread and whether pausing is honored.
        String dirty = Connection2.getDIRTY();
        while (true) {
            try {
                Thread.sleep(90);
            } catch (InterruptedException e) {
                // When the value is null, the interrupt is swallowed and polling goes on.
                if (dirty != null) {
                    return;
                }
            }

            if (monitor.paused && dirty != null) {
                continue;
            }

            // A zero or negative time means no event has been recorded yet, so nothing is checked.
            if (monitor.lastEventTime > 0) {

                long timeSinceEvent = System.currentTimeMillis() - monitor.lastEventTime;
                int elCount = Connection3.getLineCount(monitor);
                int offset = Connection3.getEditor(monitor).getLineOverscan();

                long timeSinceTextChanged = System.currentTimeMillis() - monitor.lastTextChangeTime;
                long timeSinceKeyPressed = System.currentTimeMillis() - monitor.lastKeyPressTime;

                // For example, an event 350 ms ago and a text change 320 ms ago pass both checks;
                // the committed flag stops repeat commits until something clears it.
                if (timeSinceEvent > 300 && timeSinceTextChanged > 300 && !monitor.committed) {

                    int lastLine = elCount - 1;
                    Element current = Connection3.getEditor(monitor).getLine(lastLine);
                    Element previous = Connection3.getEditor(monitor).getLine(lastLine - 1);

                    // An empty last line never commits.
                    if(!current.getText().equals("")) {
                        ActionTarget model = monitor.getDocument().getEditor();
                        String currentText = current.getText();
                        boolean commit = false;
                        String trimmedFocused = currentText.trim();
                        String elementText = monitor.committedText.trim();
                        double contains = new SimilarityMetric().similarity(trimmedFocused, elementText);

                        // Commits when the line is more than half similar to the last committed
                        // text, or when nothing has been committed yet.
                        if (contains > 0.5 || monitor.committedText.equals(""))
                        {
                            commit = true;
                        }
                        int c = 0;

                        c = model.keyCode;

                        if (monitor.inputText != null)
                        {
                            // Input starting with this table entry forces a commit, whatever the
                            // similarity.
                            if (monitor.inputText.trim().startsWith(strings[1]))
                            {
                                commit = true;
                            }
                        }
                        if (commit) {
                            monitor.currentLine = currentText;
                            monitor.committedLineCount = elCount;
                            monitor.committedOffset = offset;

                            monitor.committed = true;

                            long operTime = System.currentTimeMillis() - model.lastEventTime;
                            model.setPending(false);
                            model.setActive(false);

                            if (!monitor.reported) {
                                double b = new SimilarityMetric().similarity(current.getText(), monitor.committedText.trim());

                                // key code 10 is Enter
                                if (c == 10) {
                                    // The absolute line index is the overscan plus the last
                                    // visible line, so an overscan of 40 and a last line of 9 give
                                    // 49.
                                    int line = Connection3.getEditor(monitor).getLineOverscan() + lastLine;
                                    String previousText = previous.getText();
                                    if (monitor.inputText.startsWith(strings[3])) {
                                        previousText.toLowerCase();
                                        if (line - monitor.lastLineIndex == 1) {
                                            Logger2.log(strings[4]);
                                            monitor.applyInput(monitor.inputText);
                                        }
                                        else if (line - monitor.lastLineIndex > 1) {
                                            Logger2.log(strings[2]);
                                        }
                                    }
                                    if (dirty == null) {
                                        Logger2.log(strings[0]);
                                    }
                                    // Set only on the Enter path, so commits made after other key
                                    // codes leave later commits eligible for reporting.
                                    monitor.reported = true;
                                }
                            }
                            // The committed line becomes the reference text for the next
                            // similarity test.
                            monitor.lastInput = monitor.inputText;
                            monitor.committedText = monitor.currentLine;
                            monitor.previousInput = monitor.inputText;
                        }
                    }
                }
            }
        }
    }

    static {
        // Decodes the packed string table: first block keyed with 53, second with 42.
        String[] result = new String[5];
        // Prefilled so that any slot no chunk reaches holds an empty string rather than null.
        java.util.Arrays.fill(result, "");
        int count = 0;
        String input = "";
        int length = input.length();
        int chunkLength = 9;
        int seed = -1;
        int key = 53;
        boolean lastBlock = false;
        while (true) {
            seed++;
            // Each chunk starts one past the current position, and the character right after a
            // chunk gives the next chunk's length.
            String fragment = input.substring(seed, Math.min(seed + chunkLength, input.length()));
            char[] chars = fragment.toCharArray();
            for(int i = 0; i < chars.length; i++) {
                int mask;
                switch(i % 7) {
                    case 0: mask = 54;
                        break;
                    case 1: mask = 48;
                        break;
                    case 2: mask = 103;
                        break;
                    case 3: mask = 53;
                        break;
                    case 4: mask = 62;
                        break;
                    case 5: mask = 127;
                        break;
                    default: mask = 105;
                }
                chars[i] = (char)(chars[i] ^ (key ^ mask));
            }
            result[count++] = new String(chars).intern();
            // Moves the position onto that length character for the next read.
            seed += chunkLength;
            if (seed < length) {
                chunkLength = input.charAt(seed);
                continue;
            }
            // Once the first input is used up, the loop switches to the second input with a new
            // key and starting chunk length, and it stops when that input runs out too.
            if (lastBlock) {
                break;
            }
            input = "";
            length = input.length();
            chunkLength = 3;
            seed = -1;
            key = 42;
            lastBlock = true;
        }
        strings = result;
    }
}
