/*
 * Encodes and decodes a list datagram with an 18-byte header: type, flags, session id, payload
 * size, request id, and the entry count as a short at 16. The entries follow as ints from offset
 * 18, and then a trailer. The encoding constructor writes three page ids, maxId-2 to maxId, each
 * followed by its count from the stats map. The decoding constructor reads six ints from that
 * trailer region into ping, level, rank, score, lives and kills. Both walk the entries in a loop
 * that alternates a bound check with one read or write, and both consult the shared cache in
 * Packet2.
 */
package unnamed;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.HashMap;

import support.GuardException;

public class EntryListPacket extends Packet2 {

    byte[] buffer = null;

    int requestId;
    int ping;
    int rank;
    int lives;
    int level;
    int score;
    int kills;

    ArrayList<Integer> entries;

    public EntryListPacket(long ignored,
            ArrayList entries, int requestId,
            HashMap<Integer, PageStats> currentPageStats,
            int maxId, int sessionId, int payloadSize) {
        GuardException[] guard = Packet2.getCache();
        this.payloadSize = payloadSize;
        this.sessionId = sessionId;
        this.entries = entries;
        this.requestId = requestId;
        // pos is 10 plus 4 per entry, and with the 8-byte shift used on every write the trailer
        // starts at pos+8. The buffer is pos+33 bytes, one more than the trailer's end at pos+32;
        // with two entries, pos is 18, the entries go at 18 and 22, the trailer fills 26 to 49 and
        // the buffer is 51 bytes.
        int pos = 10 + 4 * entries.size();
        this.buffer = new byte[pos + 24 + 9];
        this.flags = ProtocolCodes.ENTRY_LIST;
        ByteUtils2.writeShort(this.type, this.buffer, 0);
        ByteUtils2.writeShort(this.flags, this.buffer, 2);
        IntBytes.writeInt(sessionId, this.buffer, 4);
        IntBytes.writeInt(payloadSize, this.buffer, 8);
        IntBytes.writeInt(requestId, this.buffer, 12);
        ByteUtils2.writeShort((short) entries.size(), this.buffer, 16);

        int i = 0;
        boolean checkBound;
        // With the cache set, the shared counter is incremented and the first pass writes entry 0
        // without a bound check; with the cache null, every write is preceded by one.
        if (guard != null) {
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setCounter(counter);
            checkBound = false;
        } else {
            checkBound = true;
        }

        while (true) {
            Object key;
            if (checkBound) {
                if (i < entries.size()) {
                    checkBound = false;
                    continue;
                }
                // trailer: the last three page ids, each followed by its count
                i = maxId - 2;
                IntBytes.writeInt(i, this.buffer, pos + 8);
                PageStats stats = currentPageStats.get(i);
                // An id missing from the stats map is written with a count of zero.
                int count = 0;
                key = stats;
                // Only with the cache null is the trailer completed and the datagram built; the
                // constructor returns from inside the loop.
                if (guard == null) {
                    if (key != null) {
                        count = stats.getCount();
                    }

                    IntBytes.writeInt(count, this.buffer, pos + 4 + 8);
                    int prevId = maxId - 1;
                    IntBytes.writeInt(prevId, this.buffer, pos + 8 + 8);
                    PageStats prevStats = currentPageStats.get(prevId);
                    int prevCount = 0;
                    if (prevStats != null) {
                        prevCount = prevStats.getCount();
                    }

                    IntBytes.writeInt(prevCount, this.buffer, pos + 12 + 8);
                    int lastId = maxId;
                    IntBytes.writeInt(lastId, this.buffer, pos + 16 + 8);
                    PageStats lastStats = currentPageStats.get(lastId);
                    int lastCount = 0;
                    if (lastStats != null) {
                        lastCount = lastStats.getCount();
                    }

                    IntBytes.writeInt(lastCount, this.buffer, pos + 20 + 8);
                    this.datagram = new DatagramPacket(this.buffer, this.buffer.length);
                    return;
                }
            } else {
                key = entries.get(i);
            }

            // Entry i lands at offset 18+4i.
            IntBytes.writeInt(((Integer) key).intValue(), this.buffer, 10 + 4 * i + 8);
            i++;
            checkBound = true;
        }
    }

    public ArrayList getEntries() {
        return this.entries;
    }

    /**
     * Reads the header, then entryCount ints from offset 18, then the six trailer ints; it decodes
     * the array in place and keeps the received datagram.
     */
    public EntryListPacket(DatagramPacket datagram) {
        this.datagram = datagram;
        this.buffer = datagram.getData();
        GuardException[] guard = Packet2.getCache();
        this.type = ByteUtils2.readShort(this.buffer, 0);
        this.flags = ByteUtils2.readShort(this.buffer, 2);
        this.sessionId = IntBytes.readInt(this.buffer, 4);
        this.payloadSize = IntBytes.readInt(this.buffer, 8);
        this.requestId = IntBytes.readInt(this.buffer, 12);
        short entryCount = ByteUtils2.readShort(this.buffer, 16);
        this.entries = new ArrayList();
        int i = 0;
        boolean checkBound;
        if (guard != null) {
            checkBound = false;
        } else {
            checkBound = true;
        }

        while (true) {
            int toff;
            if (checkBound) {
                if (i < entryCount) {
                    checkBound = false;
                    continue;
                }
                // toff sits 4 below the last entry's base, so toff+12 falls at 18+4n, just after
                // the entries; with two entries, toff is 14, ping is read at 26, level at 30 and
                // kills at 46.
                toff = 10 + 4 * entryCount - 4;

                this.ping = IntBytes.readInt(this.buffer, toff + 4 + 8);
                this.level = IntBytes.readInt(this.buffer, toff + 8 + 8);
                this.rank = IntBytes.readInt(this.buffer, toff + 12 + 8);
                this.score = IntBytes.readInt(this.buffer, toff + 16 + 8);
                this.lives = IntBytes.readInt(this.buffer, toff + 20 + 8);
                this.kills = IntBytes.readInt(this.buffer, toff + 24 + 8);

                // With the cache null, a nonzero shared counter installs a new five-slot cache in
                // Packet2, which changes the loop path that later list packets of both kinds take.
                if (guard == null) {
                    try {
                        if (GuardException.getCounter() != 0) {
                            Packet2.setCache(new GuardException[5]);
                        }

                        return;
                    } catch (GuardException ex) {
                        throw wrapException(ex);
                    }
                }
            } else {
                toff = 10 + 4 * i;
            }

            int entry = IntBytes.readInt(this.buffer, toff + 8);
            this.entries.add(entry);
            i++;
            checkBound = true;
        }
    }

    public int getRequestId() {
        return this.requestId;
    }

    public int getPing() {
        return this.ping;
    }

    public int getLives() {
        return this.lives;
    }

    public int getLevel() {
        return this.level;
    }

    public int getScore() {
        return this.score;
    }

    public int getKills() {
        return this.kills;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Returns its argument unchanged, so the catch rethrows the same exception.
     */
    private static GuardException wrapException(GuardException ex) {
        return ex;
    }
}
