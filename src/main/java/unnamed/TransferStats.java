/*
 * Holds four counts read from a block of text: total, sent, and a start and end offset. The
 * constructor parses the text at once, so bad input fails at construction. parse chooses one of
 * two fixed layouts by whether the first line contains HEADER_MARKER, and the setters only
 * overwrite the parsed values.
 */
package unnamed;

public class TransferStats {
    public String line;

    long total;
    long sent;
    long startOffset;
    long endOffset;

    private static final String HEADER_MARKER;

    static {
        // Decode the header marker from its encrypted form
        char[] chars = "".toCharArray();
        int key = 112;
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 64;
                    break;
                case 1:
                    mask = 6;
                    break;
                case 2:
                    mask = 20;
                    break;
                case 3:
                    mask = 35;
                    break;
                case 4:
                    mask = 60;
                    break;
                case 5:
                    mask = 119;
                    break;
                default:
                    mask = 45;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        HEADER_MARKER = new String(chars).intern();
    }

    public TransferStats(String line) {
        this.line = line;
        parse();
    }

    public void parse() {
        String name = Action2.getToken();
        this.line = this.line.trim();
        // Blank input leaves all counts at 0.
        if (this.line.equals("")) {
            return;
        }
        String[] lines = Helpers.splitLines(this.line);
        if (lines[0].contains(HEADER_MARKER)) {
            String[] parts = Helpers.splitFields(lines[1]);
            this.total = Long.parseLong(parts[1]);
            long sent = Long.parseLong(parts[6]);
            this.sent = this.total - sent;
            parts = Helpers.splitFields(lines[2]);
            this.startOffset = Long.parseLong(parts[1]);
            this.endOffset = Long.parseLong(parts[2]);
            // The marker values stand only when Action2.getToken() returned non-null; otherwise
            // the plain layout below overwrites them.
            if (name != null) {
                return;
            }
        }
        this.total = Long.parseLong(Helpers.splitFields(lines[1])[1]);
        this.sent = Long.parseLong(Helpers.splitFields(lines[2])[2]);
        String[] token = Helpers.splitFields(lines[3]);
        this.startOffset = Long.parseLong(token[1]);
        this.endOffset = Long.parseLong(token[2]);
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getSent() {
        return this.sent;
    }

    public void setSent(long sent) {
        this.sent = sent;
    }

    public long getStartOffset() {
        return this.startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getEndOffset() {
        return this.endOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }
}
