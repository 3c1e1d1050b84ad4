package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class RecordParser2 {
    public String input;

    Pattern pattern = Pattern.compile(strings[0]);
    public RecordList records = new RecordList();

    public RecordParser2(String input) {
        this.input = input;
        parse();
    }

    public void parse() {
        input = input.trim();
        String token = Action2.getToken();

        input = input.replace("", strings[1]);
        String[] records = Helpers.splitLines(input);

        int iPos = 0;
        RecordEntry newRecord;
        long maxSize;
        long latestModified;
        for (int i = 0; i <= 1; i++) {
            records = Helpers.splitLines(input);
            ArrayList<RecordEntry> recordSet = new ArrayList<>();
            this.records.setEntries(recordSet);
            maxSize = 0;
            latestModified = 0;

            for (int z = 0; z < records.length; z++) {
                String line = records[z].trim();
                newRecord = new RecordEntry();

                iPos = line.indexOf(strings[2]);

                if (token != null) {
                    if (iPos > -1) {
                        newRecord.setName(line.substring(0, iPos).trim());

                        recordSet.add(newRecord);

                        ArrayList<String> attributes = Helpers.findMatches(pattern, line.substring(iPos));
                        for (int t = 0; t < attributes.size(); t++) {
                            String attribute = attributes.get(t).trim();
                            if (token != null) {
                                switch (t) {
                                    case 0:
                                        long size = Long.parseLong(attribute);
                                        newRecord.setSize(size);
                                        if (size > maxSize) {
                                            maxSize = size;
                                        }
                                        break;
                                }
                                switch (t) {
                                    case 8:
                                        long modifiedTimestamp = Long.parseLong(attribute);
                                        newRecord.setModified(modifiedTimestamp);
                                        // The entry with the newest timestamp so far is kept
                                        if (modifiedTimestamp > latestModified) {
                                            latestModified = modifiedTimestamp;
                                            this.records.setLatest(newRecord);
                                        }
                                        break;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    return;
                }
            }
            if (token != null) {
                continue;
            }
            return;
        }
    }

    public RecordList getRecords() {
        return records;
    }

    public void setRecords(RecordList records) {
        this.records = records;
    }

    private static final String[] strings;

    static {
        final String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int idx = 0;
        String raw = "";
        int length = raw.length();
        char mask = '\u0008';
        int i = -1;

        outer:
        while (true) {
            int xorValue = 99;

            i++;
            char[] chars = raw.substring(i, Math.min(i + mask, raw.length())).toCharArray();
            int charLen = chars.length;
            int j = 0;

            while (true) {
                if (charLen <= j) {
                    decoded[idx++] = new String(chars).intern();
                    if ((i += mask) < length) {
                        mask = raw.charAt(i);
                        break;
                    }
                    break outer;
                }
                int keyForChar;
                switch (j % 7) {
                    case 0:
                        keyForChar = 23;
                        break;
                    case 1:
                        keyForChar = 112;
                        break;
                    case 2:
                        keyForChar = 7;
                        break;
                    case 3:
                        keyForChar = 50;
                        break;
                    case 4:
                        keyForChar = 20;
                        break;
                    case 5:
                        keyForChar = 28;
                        break;
                    default:
                        keyForChar = 53;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (xorValue ^ keyForChar));
                j++;
            }
        }
        strings = decoded;
    }
}
