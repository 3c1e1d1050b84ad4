/*
 * Holds an enabled flag (default true) and a count (default 10). clone copies both fields into a
 * new instance, load sets them from a JsonObject, and save writes them into a new one. The JSON
 * names come from a key table built in the static initializer.
 */
package unnamed;

import com.JsonObject;

public class Settings2
{
    private static final String[] keys;
    boolean enabled = true;
    int count = 10;

    @Override
    public Settings2 clone()
    {
        // Builds the copy with new Settings2 rather than super.clone, so only the two fields are
        // copied.
        Settings2 clone = new Settings2();
        clone.count = this.count;
        clone.enabled = this.enabled;
        return clone;
    }

    public void load(JsonObject json)
    {
        // load reads keys[1] and keys[2], and save writes keys[0] and keys[3]. These are separate
        // table entries.
        enabled = json.getBoolean(keys[1]);
        count = json.getInt(keys[2]);
    }

    public JsonObject save()
    {
        JsonObject json = new JsonObject();
        json.put(keys[0], enabled);
        json.put(keys[3], count);
        return json;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
    
    public void setEnabled(boolean value)
    {
        this.enabled = value;
    }
    
    public int getCount()
    {
        return count;
    }
    
    public void setCount(int value)
    {
        this.count = value;
    }
    static
    {
        // decodes the obfuscated key table
        String[] X = new String[4];
        // Fills four slots in two passes. The first pass XORs each chunk with 7 ^ mask and stores
        // it via the default branch. When its string runs out, the loop switches to a second
        // encoded string with a first chunk length of 13, and from then on uses 25 ^ mask and case
        // 0.
        java.util.Arrays.fill(X, "");
        int Y = 0;
        String ENCODED = "";
        int LEN = ENCODED.length();
        char DELIM = 14;
        int OFFSET = -1;
    EncodedLoop:
        while (true)
        {
            int K = 7;
            OFFSET++;
            String encodedChunk = ENCODED.substring(OFFSET, Math.min(OFFSET + DELIM, ENCODED.length()));
            int XOR = -1;
            while (true)
            {
                char[] chunkArray = encodedChunk.toCharArray();
                for (int I = 0; chunkArray.length > I; I++)
                {
                    int mask;
                    switch (I % 7)
                    {
                    case 0:
                        mask = 104;
                        break;
                    case 1:
                        mask = 114;
                        break;
                    case 2:
                        mask = 122;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 115;
                        break;
                    case 5:
                        mask = 80;
                        break;
                    default:
                        mask = 35;
                        break;
                    }
                    chunkArray[I] = (char) (chunkArray[I] ^ (K ^ mask));
                }
                String chunk = new String(chunkArray).intern();
                switch (XOR)
                {
                case 0:
                    X[Y++] = chunk;
                    // After each chunk, the char just past it gives the next chunk length. Past
                    // the end of the second string, the table is published as keys and the outer
                    // loop ends.
                    if ((OFFSET += DELIM) < LEN)
                    {
                        DELIM = ENCODED.charAt(OFFSET);
                        break;
                    }

                    keys = X;
                    break EncodedLoop;
                default:
                    X[Y++] = chunk;
                    if ((OFFSET += DELIM) < LEN)
                    {
                        DELIM = ENCODED.charAt(OFFSET);
                        continue EncodedLoop;
                    }
                    ENCODED = "";
                    LEN = ENCODED.length();
                    DELIM = '\r';
                    OFFSET = -1;
                    break;
                }

                K = 25;
                OFFSET++;
                encodedChunk = ENCODED.substring(OFFSET, Math.min(OFFSET + DELIM, ENCODED.length()));
                XOR = 0;
            }
        }
    }
}
