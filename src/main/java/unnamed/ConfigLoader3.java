package unnamed;

import java.io.File;

import support.GuardException;

public class ConfigLoader3 {
    private static final String[] strings;

    static {
        final String[] decoded = new String[13];
        java.util.Arrays.fill(decoded, "");
        int idx = 0;
        String raw = "";
        int length = raw.length();
        char mask = '\u0007';
        int i = -1;

        outer:
        while (true) {
            int xorValue = 46;
            i++;
            String segment = raw.substring(i, Math.min(i + mask, raw.length()));
            int step = -1;

            while (true) {
                char[] chars = segment.toCharArray();
                int charLen = chars.length;
                int j = 0;

                while (true) {
                    if (charLen <= j) {
                        String decodedStr = new String(chars).intern();
                        switch (step) {
                            case 0:
                                decoded[idx++] = decodedStr;
                                if ((i += mask) < length) {
                                    mask = raw.charAt(i);
                                    break;
                                }
                                break outer;
                            default:
                                decoded[idx++] = decodedStr;
                                if ((i += mask) < length) {
                                    mask = raw.charAt(i);
                                    continue outer;
                                }
                                raw = "";
                                length = raw.length();
                                mask = '\u0003';
                                i = -1;
                                break;
                        }
                        // Second part is decoded with another key
                        xorValue = 8;
                        i++;
                        segment = raw.substring(i, Math.min(i + mask, raw.length()));
                        step = 0;
                        break;
                    }
                    int keyForChar;
                    switch (j % 7) {
                        case 0:
                            keyForChar = 72;
                            break;
                        case 1:
                            keyForChar = 11;
                            break;
                        case 2:
                            keyForChar = 67;
                            break;
                        case 3:
                            keyForChar = 63;
                            break;
                        case 4:
                            keyForChar = 50;
                            break;
                        case 5:
                            keyForChar = 54;
                            break;
                        default:
                            keyForChar = 123;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (xorValue ^ keyForChar));
                    j++;
                }
            }
        }
        strings = decoded;
        client = null;
    }

    public static void main(String[] args) throws Exception {
        ensureClient();
        com.KeyValue entry = client.lookup(strings[4]);
        String key = entry.key;
        String[] parts = key.split(strings[5]);
        String val = entry.value;
        String[] valParts = val.split(strings[9]);
        int labelMode = LabelFormatter.getMode();

        LabelFormatter formatter = new LabelFormatter();
        formatter.setPrefix(parts[1]);

        if (!valParts[0].equals("")) {
            formatter.setTitle(valParts[0]);
        } else {
            formatter.setTitle("");
        }

        if (!valParts[1].equals("")) {
            formatter.setSuffix(valParts[1]);
        } else {
            formatter.setSuffix("");
        }

        if (formatter.getSuffix().equals(formatter.getTitle())) {
            formatter.setSuffix("");
        }

        if (!parts[5].equals("")) {
            formatter.setName(parts[5]);
        } else {
            formatter.setName("");
        }

        if (GuardException.getState() != 0) {
            labelMode++;
            LabelFormatter.setMode(labelMode);
        }
    }

    static com.DatabaseReader client;
    static synchronized void ensureClient() {
        // Open the database
        if (client == null) {
            String dbPath = Config4.baseDir + File.separator + strings[8];
            try {
                client = new com.DatabaseReader(dbPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static LabelFormatter load(String code) {
        ensureClient();

        LabelFormatter formatter = new LabelFormatter();
        com.KeyValue entry = client.lookup(code);
        String[] parts = entry.key.split(strings[9]);
        int mode = LabelFormatter.getDefaultCode();
        String[] valParts;
        valParts = entry.value.split(strings[9]);
        formatter.setPrefix(parts[1]);

        if (!valParts[0].equals("")) {
            formatter.setTitle(valParts[0]);
        } else {
            formatter.setTitle("");
            if (mode != 0) {
                GuardException.setCounter(GuardException.getCounter() + 1);
            }
        }
        if (!valParts[1].equals("")) {
            formatter.setSuffix(valParts[1]);
        } else {
            formatter.setSuffix("");
        }
        if (formatter.getSuffix().equals(formatter.getTitle())) {
            formatter.setSuffix("");
        }
        if (!parts[5].equals("")) {
            formatter.setName(parts[5]);
        } else {
            formatter.setName("");
        }

        return formatter;
    }

    public static LabelFormatter fetch(String code) {
        LabelFormatter formatter = new LabelFormatter();
        int mode = LabelFormatter.getDefaultCode();
        com.JsonObject request = null;
        com.JsonObject response = null;
        int status = 0;
        com.JsonObject json = null;
        for (int i = 0; i < 2; i++) {
            try {
                request = new com.JsonObject();
                request.put(strings[1], strings[3]);
                request.put(strings[6], code);
                response = Downloader.exchange(request
                        , Config4.endpoint, AppContext.httpClient);
                json = response;
                status = json.getInt(strings[10]);
                if (status != 1) {
                    break;
                }
                if (!json.containsKey(strings[0])) {
                    return formatter;
                }

                String prefix = json.getString(strings[2]);
                String suffix = Helpers.convertText(json.getString(strings[7]));
                String title = json.getString(strings[12]);

                formatter.setPrefix(prefix);
                formatter.setSuffix(suffix);
                formatter.setTitle(title);
                formatter.setName(json.getString(strings[11]));
                break;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                if (mode == 0) {
                    continue;
                }
            }
            break;
        }

        return formatter;
    }
}
