package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import com.JsonArray;
import com.JsonObject;
import support.GuardException;

public class ProfileSettings2 extends RecordBase {
    public static int defaultInterval;
    static String alphabet;
    public static int fallbackCode;
    public static int defaultType;
    public static int statePaused;
    public static int stateDone;
    long lastModified;
    String name2;
    String title;
    int revision;
    String author;
    String note;
    String directory = Config4.defaultDirectory;
    String filePath;
    String extension;
    boolean visible;
    String label = "";
    boolean active;
    boolean locked = false;
    boolean autoSave = true;
    private static final String[] strings;
    int type = defaultType;
    int interval = defaultInterval;
    int width;
    int height;
    String comment = "";
    ArrayList<ItemRecord2> items = new ArrayList<>();
    String format = strings[28];
    int index = 0;
    int retries = 2;
    String source;
    String owner;
    boolean synced = true;
    RecordBase parent;
    boolean flagged = false;

    public JsonObject toMap() {
        String factor = getCurrentDir();

        if (name == null) {
            name = Highlighter.createName();
        }
        JsonObject map = new JsonObject();

        map.put(strings[70], name);
        map.put(strings[39], name2);
        map.put(strings[65], title);
        map.put(strings[1], revision);
        map.put(strings[42], author);
        map.put(strings[46], note);
        map.put(strings[29], visible);
        map.put(strings[44], type);
        map.put(strings[47], extension);
        map.put(strings[25], label);
        map.put(strings[21], active);
        map.put(strings[0], autoSave);
        map.put(strings[2], interval);
        map.put(strings[66], width);
        map.put(strings[60], height);
        map.put(strings[17], locked);
        map.put(strings[15], comment);
        map.put(strings[61], format);
        map.put(strings[3], index);
        map.put(strings[41], retries);
        map.put(strings[6], source);
        map.put(strings[10], owner);
        map.put(strings[57], synced);
        map.put(strings[64], flagged);

        if (tags != null && tags.contains(strings[33])) ;

        JsonArray list = new JsonArray();
        map.put(strings[7], list);
        HashSet<String> seen = new HashSet<>();

        collect:
        {
            for (ItemRecord2 item : items) {
                JsonObject obj = new JsonObject();

                obj.put(strings[36], item.getId());
                obj.put(strings[11], item.getName());
                obj.put(strings[37], item.getLevel());
                obj.put(strings[16], item.getPath());
                obj.put(strings[49], item.getVersion());
                obj.put(strings[43], item.getValue());
                obj.put(strings[12], item.getOrder());
                String key = item.getName() + "" + item.getLevel() + "" + item.getPath() + strings[26]
                        + "" + item.getValue() + "" + item.getOrder();
                if (factor == null) {
                    break collect;
                }
                // Entries with an identical key are written only once.
                if (!seen.contains(key)) {
                    list.add(obj);
                    seen.add(key);
                }
            }

            if (tags != null && tags.contains(strings[27])) ;
        }

        JsonObject obj = new JsonObject();
        map.put(strings[4], obj);
        Highlighter.writeTo(this, map);

        return map;
    }

    public void load() throws Exception {
        directory = new File(filePath).getParent();
        lastModified = new File(filePath).lastModified();
        JsonObject container = JsonObject.parse(readFile(filePath));
        applyMap(container);
    }

    public void save() throws Exception {
        writeFile(true);
    }

    public void writeFile(boolean b) throws Exception {
        JsonObject map = toMap();

        ConfigCache.writeCacheEntry(filePath, strings[20] + name, map);
        File file = new File(filePath);

        try {
            if (b) {
                lastModified = file.lastModified();
                AppContext.getInstance().getRefresher().refresh();
            }

        } catch (Exception e) {
            throw e;
        }
    }

    public void applyMap(JsonObject container) {
        String factor = getCurrentDir();

        name2 = container.getString(strings[69]);
        title = container.getString(strings[13]);
        revision = container.getInt(strings[49]);
        author = container.getString(strings[40]);
        note = container.getString(strings[5]);

        try {
            name = container.getString(strings[36]);

            if (container.containsKey(strings[18])) {
                visible = container.getBoolean(strings[18]);
            }
        } catch (Exception e) {
            throw e;
        }

        container.getJsonObject(strings[8]);

        try {
            boolean hasLabel = container.containsKey(strings[52]);
            if (hasLabel) {
                label = container.getString(strings[52]);
            }
            // Without the guard value the alternate key is read as well.
            if ((!hasLabel || factor == null) && container.containsKey(strings[38])) {
                label = container.getString(strings[50]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[19])) {
                type = container.getInt(strings[19]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[32])) {
                extension = container.getString(strings[32]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[58])) {
                active = container.getBoolean(strings[58]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[68])) {
                autoSave = container.getBoolean(strings[68]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[35])) {
                interval = container.getInt(strings[35]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[9])) {
                width = container.getInt(strings[9]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[62])) {
                height = container.getInt(strings[62]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[35])) {
                locked = container.getBoolean(strings[53]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[48])) {
                comment = container.getString(strings[48]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[54])) {
                format = container.getString(strings[54]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[63])) {
                index = container.getInt(strings[63]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[55])) {
                retries = container.getInt(strings[55]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[30])) {
                synced = container.getBoolean(strings[30]);
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            if (container.containsKey(strings[56])) {
                flagged = container.getBoolean(strings[56]);
            }
        } catch (Exception e) {
            throw e;
        }

        source = container.getString(strings[59]);
        owner = container.getString(strings[23]);

        readItems:
        {
            if (container.containsKey(strings[24])) {
                JsonArray list = container.getJsonArray(strings[24]);

                for (int idx = 0; idx < list.size(); idx++) {
                    JsonObject map = list.getJsonObject(idx);
                    ItemRecord2 item = new ItemRecord2();

                    try {
                        item.setId(map.getInt(strings[36]));
                        item.setLevel(map.getInt(strings[45]));
                        item.setName(map.getString(strings[67]));
                        item.setPath(map.getString(strings[22]));
                        item.setVersion(map.getInt(strings[49]));
                        item.setValue(map.getString(strings[14]));
                        item.setOrder(map.getInt(strings[51]));
                        items.add(item);
                    } catch (Exception e) {
                        throw e;
                    }

                    if (factor == null) {
                        break readItems;
                    }
                }

                if (tags != null && tags.contains(strings[27])) ;
            }

            Highlighter.readFrom(this, container);
        }

        if (tags != null && tags.contains(strings[27])) ;

        if (GuardException.getState() != 0) {
            setCurrentDir("");
        }
    }

    private static String randomString(int count) {

        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String factor = getCurrentDir();

        for (int loop = 0; loop < count; ++loop) {
            int number = random.nextInt(alphabet.length());
            sb.append(alphabet.charAt(number));

            if (factor == null) {
                break;
            }
        }
        return sb.toString();
    }

    public static String readFile(String fileName) throws Exception {
        FileInputStream fis = null;
        DataInputStream dis = null;
        String result = null;

        try {
            File f = new File(fileName);
            byte[] buffer = new byte[(int) f.length()];
            fis = new FileInputStream(f);
            dis = new DataInputStream(fis);
            dis.readFully(buffer);
            result = new String(buffer, strings[31]);
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {
                    if (dis != null) {
                        dis.close();
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNote() {
        return note;
    }

    public String getDecodedNote() {
        String result = "";

        try {
            if (note == null || note.trim().equals("")) {
                return result;
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            result = DesCrypto.decrypt(note);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The name that the sessions' tree shows: its name, or its title where it has none. */
    public String getDisplayName() {
        return name == null || name.isBlank() ? title : name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName4() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isAutoSave() {
        return autoSave;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<ItemRecord2> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemRecord2> items) {
        this.items = items;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ItemRecord2 findItem(int index) {
        ItemRecord2 result = null;

        for (ItemRecord2 it : items) {
            if (it.getId() == index) {
                result = it;
                return result;
            }
        }

        return result;
    }

    public void sortItems() {
        sortByOrder(items);
    }

    public static void sortByOrder(ArrayList<ItemRecord2> items) {
        Collections.sort(items, new CollatorComparator6());
    }

    public RecordBase getParent2() {
        return parent;
    }

    public void setParent(RecordBase parent) {
        this.parent = parent;
    }

    @Override
    public RecordBase copy() {
        return new ProfileSettings2();
    }

    public boolean isDirty() {
        return this.flagged;
    }

    public void setDirty(boolean flagged) {
        this.flagged = flagged;
    }

    private static String currentDir;

    public static void setCurrentDir(String arg) {
        currentDir = arg;
    }

    public static String getCurrentDir() {
        return currentDir;
    }

    // Decodes the string table and sets the static defaults.
    static {
        final String[] result = new String[71];
        java.util.Arrays.fill(result, "");
        int resultIndex = 0;
        String scrambled = "";
        int scrambledLen = scrambled.length();
        char ch = '\u0010';
        int i = -1;
        setCurrentDir("");

        outer:
        while (true) {
            int key = 101;
            i++;
            String chunk = scrambled.substring(i, Math.min(i + ch, scrambled.length()));
            int type = -1;

            while (true) {
                char[] charArr = chunk.toCharArray();
                int loop = 0;
                int size = charArr.length;

                while (size > loop) {
                    charArr[loop] = (char) (charArr[loop] ^ (key ^ (loop % 7 == 0 ? 4 : loop % 7 == 1 ? 109 : loop % 7 == 2 ? 36 : loop % 7 == 3 ? 31 : loop % 7 == 4 ? 102 : loop % 7 == 5 ? 68 : 98)));
                    loop++;
                }

                String decoded = new String(charArr).intern();

                switch (type) {
                    case 0:
                        result[resultIndex++] = decoded;
                        i += ch;

                        if (i < scrambledLen) {
                            ch = scrambled.charAt(i);
                            break;
                        }

                        strings = result;
                        defaultInterval = 100;
                        fallbackCode = 101;
                        alphabet = strings[34];
                        defaultType = 1;
                        statePaused = 2;
                        stateDone = 3;
                        break outer;
                    default:
                        result[resultIndex++] = decoded;
                        i += ch;

                        if (i < scrambledLen) {
                            ch = scrambled.charAt(i);
                            continue outer;
                        }

                        scrambled = "";
                        scrambledLen = scrambled.length();
                        ch = '\u000b';
                        i = -1;
                        break;
                }

                key = 55;
                i++;
                chunk = scrambled.substring(i, Math.min(i + ch, scrambled.length()));
                type = 0;
            }
        }
    }
}
