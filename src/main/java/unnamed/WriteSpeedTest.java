package unnamed;

import support.GuardException;

public class WriteSpeedTest extends ServerLink {

    static volatile boolean writerDone;
    static volatile boolean ready;
    static volatile int status;
    static volatile long startTime;
    static volatile long endTime;
    private static final String[] encodedStrings;

    static void run() throws Exception {
        boolean v = ServerLink.isQuiet();
        try {
            int BUFFER_SIZE = 128;
            reset(encodedStrings[3]);
            connect();

            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();

            byte[] writeBuffer = new byte[1000];
            byte[] readBuffer = new byte[writeBuffer.length];

            connection.clearReceiveTimeout();
            connection.setReceiveThreshold(BUFFER_SIZE);

            Thread readTask = new Thread(new ReadBufferTask(readBuffer));
            writerDone = false;
            ready = false;
            status = -666;
            readTask.start();

            while (!ready) {
                Thread.sleep(10);

                if (!v) {
                    GuardException.setCount(GuardException.getCount() + 1);
                    break;
                }
            }

            // First pass: sixteen 8-byte writes, the reader has to be busy before each one
            int iterations = 0;
            int state;
            while (true) {
                if (iterations < 16) {
                    sleepMillis(10 * 8);
                    state = writerDone ? 1 : 0;

                    if (!v) {
                        break;
                    }

                    if (state == 0) {
                        fail(encodedStrings[2] + status + encodedStrings[8]);
                    }

                    outStream.write(writeBuffer, 0, 8);
                    iterations++;
                    if (v) {
                        continue;
                    }
                }

                startTime = System.currentTimeMillis();
                Thread.sleep(100);
                state = 2000;
                break;
            }

            // Wait (5 ms steps) until the reader has finished
            int counter = state;
            int remaining;
            while (true) {
                if (--counter > 0) {
                    remaining = writerDone ? 1 : 0;

                    if (!v) {
                        break;
                    }

                    if (remaining != 0) {
                        Thread.sleep(5);
                        if (v) {
                            continue;
                        }
                    }
                }
                remaining = counter;
                break;
            }

            if (remaining <= 0) {
                fail(encodedStrings[11]);
            }

            if (status != BUFFER_SIZE) {
                fail(encodedStrings[5] + status);
            }

            int duration_1 = (int) (endTime - startTime);

            if (duration_1 > 30) {
                fail(encodedStrings[9] + 30 + encodedStrings[1] + duration_1 + encodedStrings[10]);
            }

            readTask = new Thread(new ReadTask2(readBuffer));
            writerDone = false;
            ready = false;
            status = -666;
            readTask.start();

            while (true) {
                if (!ready) {
                    Thread.sleep(10);
                    if (!v) {
                        break;
                    }
                    if (v) {
                        continue;
                    }
                }
                counter = 0;
                break;
            }

            // Second pass: eight 8-byte writes
            while (true) {
                if (counter < 8) {
                    sleepMillis(10 * 8);
                    state = writerDone ? 1 : 0;

                    if (!v) {
                        break;
                    }

                    if (state == 0) {
                        fail(encodedStrings[14] + status + encodedStrings[6]);
                    }

                    outStream.write(writeBuffer, 0, 8);
                    counter++;

                    if (v) {
                        continue;
                    }
                }

                startTime = System.currentTimeMillis();
                Thread.sleep(100);
                state = 200;
                break;
            }

            int timeout = state;
            while (true) {
                if (--timeout > 0) {
                    remaining = writerDone ? 1 : 0;

                    if (!v) {
                        break;
                    }

                    if (remaining != 0) {
                        Thread.sleep(5);
                        if (v) {
                            continue;
                        }
                    }
                }
                remaining = timeout;
                break;
            }

            if (remaining <= 0)
                fail(encodedStrings[4]);

            if (status != 64)
                fail(encodedStrings[7] + status);

            int duration_2 = (int) (endTime - startTime);

            if (duration_2 > 30)
                fail(encodedStrings[0] + 30 + encodedStrings[12] + duration_2 + encodedStrings[13]);

            newline();

        } finally {
            disconnect();
        }
    }

    // Builds the string table when the class is loaded
    static {
        String[] strings = new String[15];
        java.util.Arrays.fill(strings, "");
        int index = 0;
        String data = "";
        int length = "".length();
        char step = ' ';
        int pos = -1;
        decode:
        while (true) {
            int key = 100;
            pos++;
            String chunk = data.substring(pos, Math.min(pos + step, data.length()));
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int i = 0;
                while (true) {
                    if (chars.length <= i) {
                        String value = new String(chars).intern();
                        switch (mode) {
                            case 0:
                                strings[index++] = value;
                                if ((pos += step) < length) {
                                    step = data.charAt(pos);
                                    break;
                                }
                                encodedStrings = strings;
                                status = 0;
                                break decode;
                            default:
                                strings[index++] = value;
                                if ((pos += step) < length) {
                                    step = data.charAt(pos);
                                    continue decode;
                                }
                                data = "";
                                length = "".length();
                                step = '\u0005';
                                pos = -1;
                                break;
                        }
                        key = 49;
                        pos++;
                        chunk = data.substring(pos, Math.min(pos + step, data.length()));
                        mode = 0;
                        break;
                    }
                    int x;
                    switch (i % 7) {
                        case 0:
                            x = 44;
                            break;
                        case 1:
                            x = 8;
                            break;
                        case 2:
                            x = 118;
                            break;
                        case 3:
                            x = 28;
                            break;
                        case 4:
                            x = 120;
                            break;
                        case 5:
                            x = 112;
                            break;
                        default:
                            x = 4;
                            break;
                    }
                    chars[i] = (char) (chars[i] ^ (key ^ x));
                    i++;
                }
            }
        }
    }
}
