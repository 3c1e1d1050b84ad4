/*
 * Converts between a JSON array of list records and in-memory ItemList3 lists of TaggedDocument
 * items, and merges remotely received lists into the categories kept in the settings.
 * applyRemoteState feeds the output of parseTracks and the current settings categories into
 * mergeWithLocal, which combines them, drops lists marked deleted and hands the remainder to
 * reconcileItems to rebuild each list's items and combine per-section histories. serializeTracks
 * writes lists back out as JSON records. Every JSON field name and the log prefix come from
 * stringTable, which the static initializer fills once before any method can read it. Flags read
 * from NoteTreePanel at the start of each method decide whether the loops continue past their
 * first step.
 */
package unnamed;

import com.JsonArray;
import com.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class PlaylistSync {

    /**
     * Sixteen key strings indexed by fixed position; the methods below use them as JSON field
     * names and, at index 14, as a log prefix.
     */
    private static final String[] stringTable;

    // Decodes the obfuscated string table.
    static {
        // Slots that the decoding loop never reaches keep the empty string rather than null.
        String[] table = new String[16];
        java.util.Arrays.fill(table, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        // Length of the first chunk; each later length is read from the character that follows the
        // chunk just decoded.
        char chunkLength = '\r';
        int position = -1;
        decode:
        while (true) {
            int key = 33;
            position++;
            // Math.min clamps the chunk so a final chunk shorter than chunkLength does not run
            // past the end of the source.
            String chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        String decoded = new String(chars).intern();
                        // Pass -1 handles the first source; when it runs out, the code switches to
                        // a second source with key 122 and pass 0, and the pass 0 branch is the
                        // one that publishes the table and leaves the initializer.
                        switch (pass) {
                            case 0:
                                table[count++] = decoded;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    break;
                                }
                                stringTable = table;
                                break decode;
                            default:
                                table[count++] = decoded;
                                if ((position += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(position);
                                    continue decode;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\b';
                                position = -1;
                                break;
                        }
                        key = 122;
                        position++;
                        chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
                        pass = 0;
                        break;
                    }
                    int mask;
                    // The mask cycles through seven values by character position, so equal
                    // characters at different positions are transformed differently.
                    switch (index % 7) {
                        case 0:
                            mask = 8;
                            break;
                        case 1:
                            mask = 58;
                            break;
                        case 2:
                            mask = 105;
                            break;
                        case 3:
                            mask = 14;
                            break;
                        case 4:
                            mask = 96;
                            break;
                        case 5:
                            mask = 44;
                            break;
                        default:
                            mask = 81;
                            break;
                    }
                    // Each character is XORed with the pass key combined with the position mask,
                    // in place in the chunk's char array.
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                }
            }
        }
    }

    /**
     * The local categories are read before setCategories replaces them, so the merge sees the
     * state that existed before this call.
     */
    public static void applyRemoteState(JsonArray records) {
        ArrayList<ItemList3> parsedLists = parseTracks(records);
        ArrayList<ItemList3> localLists = AppContext.getInstance().getSettings().getCategories();
        ArrayList<ItemList3> merged = mergeWithLocal(parsedLists, localLists);

        AppContext.getInstance().getSettings().setCategories(merged);
    }

    /**
     * Highlighter.mergeLists combines both sides, then lists reported by Highlighter.isListDeleted
     * are removed and their names logged. When NoteTreePanel.isLive() is true and the merged
     * result has at least one list, the unfiltered merge is returned at the first iteration and
     * item reconciliation does not run.
     */
    private static ArrayList<ItemList3> mergeWithLocal(ArrayList<ItemList3> parsedLists, ArrayList<ItemList3> localLists) {
        boolean live = NoteTreePanel.isLive();

        ArrayList<ItemList3> merged = Highlighter.mergeLists(parsedLists, localLists, new ItemList3());
        ArrayList<ItemList3> kept = new ArrayList<>();

        for (ItemList3 list : merged) {
            boolean deleted = Highlighter.isListDeleted(list);
            if (live) {
                return merged;
            }

            check:
            {
                if (!deleted) {
                    kept.add(list);
                    if (!live) {
                        break check;
                    }
                }
                // Reached for lists that are deleted; they are logged and left out of kept.
                Logger2.log(PlaylistSync.stringTable[14] + list.getName());
            }

            if (live) {
                break;
            }
        }

        // Reconciliation runs against the filtered lists, so items whose folder belonged to a
        // dropped list find no parent when the lists are refilled.
        merged = kept;
        reconcileItems(merged, parsedLists, localLists);
        return merged;
    }

    /**
     * Indexes parsed and local items by id, asks Highlighter.mergeItems for the combined item set,
     * clears every target list and refills it from that set by folder id, sorts each list, then
     * merges the section histories of items that exist on both sides. The walk described in the
     * comments below is the path taken when getCheckFlag() returns true; the loops test that flag
     * to decide whether to keep going.
     */
    static void reconcileItems(
            ArrayList<ItemList3> targetLists,
            ArrayList<ItemList3> parsedLists,
            ArrayList<ItemList3> localLists
    ) {
        // Read once; each loop below checks this value to decide whether to continue.
        boolean testMode = NoteTreePanel.getCheckFlag();
        HashSet<String> sharedIds = new HashSet<>();
        HashMap<String, TaggedDocument> parsedItems = new HashMap<>();
        HashMap<String, TaggedDocument> localItems = new HashMap<>();
        ArrayList<TaggedDocument> uniqueItems = new ArrayList<>();
        Iterator listIterator = parsedLists.iterator();
        Iterator itemIterator;

        // Index the parsed items by id.
        collectParsed:
        while (true) {
            // Every item of every parsed list is stored by id; if two lists hold the same id, the
            // later item replaces the earlier one in the map.
            if (listIterator.hasNext()) {
                itemIterator = ((ItemList3) listIterator.next()).getItems().iterator();
                if (!testMode) {
                    break;
                }

                while (itemIterator.hasNext()) {
                    TaggedDocument item = (TaggedDocument) itemIterator.next();
                    parsedItems.put(item.getId(), item);
                    if (!testMode) {
                        continue collectParsed;
                    }

                    if (!testMode) {
                        break;
                    }
                }

                if (testMode) {
                    continue;
                }
            }

            itemIterator = localLists.iterator();
            break;
        }

        Iterator localListIterator = itemIterator;

        // Index the local items and collect those missing from the parsed data.
        collectLocal:
        while (true) {
            // Local items are indexed the same way; an id also seen in the parsed data goes into
            // sharedIds, and an id unknown to the parsed data puts the local item into
            // uniqueItems.
            boolean hasNext = localListIterator.hasNext();
            Iterator localItemIterator;
            scanLocal:
            while (true) {
                if (hasNext) {
                    localItemIterator = ((ItemList3) localListIterator.next()).getItems().iterator();
                    if (!testMode) {
                        break;
                    }

                    while (localItemIterator.hasNext()) {
                        TaggedDocument item = (TaggedDocument) localItemIterator.next();
                        localItems.put(item.getId(), item);
                        hasNext = parsedItems.containsKey(item.getId());
                        if (!testMode) {
                            continue scanLocal;
                        }

                        if (hasNext) {
                            sharedIds.add(item.getId());
                            if (!testMode) {
                                uniqueItems.add(item);
                            }
                        } else {
                            uniqueItems.add(item);
                        }

                        if (!testMode) {
                            break;
                        }
                    }

                    if (testMode) {
                        continue collectLocal;
                    }
                }

                localItemIterator = parsedLists.iterator();
                break;
            }

            Iterator parsedListIterator = localItemIterator;

            // Collect the parsed items missing from the local data.
            checkParsed:
            while (true) {
                // Parsed items whose id is absent locally are appended to uniqueItems. Example:
                // parsed ids {a, b} and local ids {b, c} give sharedIds {b} and uniqueItems [c,
                // a].
                boolean found = parsedListIterator.hasNext();
                Iterator scanIterator;
                scanParsed:
                while (true) {
                    if (found) {
                        scanIterator = ((ItemList3) parsedListIterator.next()).getItems().iterator();
                        if (!testMode) {
                            break;
                        }

                        while (scanIterator.hasNext()) {
                            TaggedDocument item = (TaggedDocument) scanIterator.next();
                            found = localItems.containsKey(item.getId());
                            if (!testMode) {
                                continue scanParsed;
                            }

                            if (!found) {
                                uniqueItems.add(item);
                            }

                            if (!testMode) {
                                break;
                            }
                        }

                        if (testMode) {
                            continue checkParsed;
                        }
                    }

                    scanIterator = parsedItems.keySet().iterator();
                    break;
                }

                Iterator keys = scanIterator;

                while (true) {
                    if (keys.hasNext()) {
                        TaggedDocument parsedItem = parsedItems.get(keys.next());
                        if (!testMode) {
                            break;
                        }

                        if (testMode) {
                            continue;
                        }
                    }

                    keys = localItems.keySet().iterator();
                    break;
                }

                while (keys.hasNext()) {
                    if (localItems.get(keys.next()) != null) {
                    }

                    if (!testMode) {
                        break;
                    }
                }

                // The merged set returned here replaces the contents of the target lists; the maps
                // and sets above are its only inputs besides the two list collections.
                ArrayList<TaggedDocument> mergedItems = Highlighter.mergeItems(parsedLists, localLists, new TaggedDocument(), parsedItems, localItems, sharedIds, uniqueItems);
                for (TaggedDocument item : mergedItems) {
                    if (!testMode) {
                        break;
                    }
                }

                // Maps each target list id to its list so merged items can be reattached by folder
                // id; a repeated list id keeps the last list.
                HashMap<String, ItemList3> listsById = new HashMap<>();
                Iterator iterator = targetLists.iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        ItemList3 list = (ItemList3) iterator.next();
                        listsById.put(list.getId(), list);
                        if (!testMode) {
                            break;
                        }

                        if (testMode) {
                            continue;
                        }
                    }

                    iterator = targetLists.iterator();
                    break;
                }

                // Every target list is emptied before refilling; otherwise merged items would be
                // appended beside the items the lists already held.
                while (true) {
                    if (iterator.hasNext()) {
                        ((ItemList3) iterator.next()).getItems().clear();
                        if (!testMode) {
                            break;
                        }

                        if (testMode) {
                            continue;
                        }
                    }

                    iterator = mergedItems.iterator();
                    break;
                }

                TaggedDocument item = null;
                Object owner = null;
                boolean merging;

                // Put every merged item back into its list, then sort the lists.
                while (true) {
                    if (iterator.hasNext()) {
                        item = (TaggedDocument) iterator.next();
                        // The parent is looked up by the item's folder id; items with no matching
                        // target list and items Highlighter.isItemDeleted reports are not added
                        // anywhere.
                        ItemList3 parent = listsById.get(item.getFolderId());
                        owner = parent;
                        if (!testMode) {
                            merging = true;
                            break;
                        }

                        if (owner != null && !Highlighter.isItemDeleted(item)) {
                            parent.getItems().add(item);
                        }

                        if (testMode) {
                            continue;
                        }
                    }

                    // Sorting happens only after all items are placed, so each list ends up
                    // ordered by its items' sort keys.
                    iterator = targetLists.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Highlighter.sortByOrder(((ItemList3) iterator.next()).getItems());
                            if (!testMode) {
                                merging = false;
                                break;
                            }

                            if (testMode) {
                                continue;
                            }
                        }

                        iterator = mergedItems.iterator();
                        merging = false;
                        break;
                    }
                    break;
                }

                // Merge the section histories of items present on both sides.
                while (true) {
                    // owner holds the parsed item with the same id as the current merged item (set
                    // further down), and the local counterpart is fetched by id; both must exist
                    // before the sections are merged.
                    if (merging) {
                        TaggedDocument parsedItem = (TaggedDocument) owner;
                        Object localEntry = localItems.get(item.getId());
                        TaggedDocument localItem = (TaggedDocument) localEntry;
                        mergeSections:
                        while (parsedItem != null & localEntry != null) {
                            int section = 0;
                            do {
                                if (section >= TaggedDocument.sectionCount) {
                                    break;
                                }

                                // Section keys are 1-based strings, so with sectionCount 3 the
                                // keys visited are "1", "2" and "3".
                                String key = "" + (section + 1);
                                ItemHistory history = parsedItem.getSection(key);
                                ItemHistory localHistory = localItem.getSection(key);
                                localEntry = history;
                                if (!testMode) {
                                    continue mergeSections;
                                }

                                // When both sides have a history for the section,
                                // ItemRecords.mergeItemLists combines them and the result is
                                // stored in the parsed item's history; when either side lacks one,
                                // nothing is written.
                                if (localEntry != null && localHistory != null) {
                                    history.setItems(
                                            ItemRecords.mergeItemLists(history.getItems(),
                                                    localHistory.getItems())
                                    );
                                } else if (history == null) {
                                    ItemHistory chosen = localHistory;
                                } else if (localHistory == null) {
                                    ItemHistory chosen = history;
                                }

                                section++;
                            } while (testMode);
                            break;
                        }

                        if (!testMode) {
                            return;
                        }

                        merging = false;
                        continue;
                    }

                    // The history merge ends once every merged item has been visited.
                    if (!iterator.hasNext()) {
                        return;
                    }

                    // owner is looked up in parsedItems, so merged items that exist only locally
                    // are never history-merged.
                    item = (TaggedDocument) iterator.next();
                    owner = parsedItems.get(item.getId());
                    merging = true;
                }
            }
        }
    }

    /**
     * Creates one ItemList3 per record in array order with its name, id and order, then one
     * TaggedDocument per item record carrying text, title, active flag, the owning list's id as
     * folder id, its own id, an order and its section histories. The lists are sorted by order
     * before being returned; the items within a list stay in record order. An empty array yields
     * an empty list.
     */
    public static ArrayList<ItemList3> parseTracks(JsonArray records) {
        ArrayList<ItemList3> lists = new ArrayList<>();
        int[] listOrders = null;
        boolean live = NoteTreePanel.isLive();
        boolean generateListOrders = false;
        // Only the first record is checked: if it lacks the order key, generated orders are used
        // for all lists, even those that carry an order.
        if (records.size() > 0 && !records.getObject(0).containsKey(PlaylistSync.stringTable[15])) {
            generateListOrders = true;
            listOrders = Highlighter.createOrders(records.size());
        }

        int index = 0;

        nextList:
        while (true) {
            // position starts each list at index; it is reused inside the loop, and the jump back
            // to nextList restores it.
            int position = index;
            readLists:
            while (position < records.size()) {
                ItemList3 itemList = new ItemList3();
                lists.add(itemList);
                JsonObject listRecord = records.getObject(index);
                Highlighter.readListFields(itemList, listRecord);
                itemList.setName(listRecord.getString(PlaylistSync.stringTable[10]));
                String listId = listRecord.getString(PlaylistSync.stringTable[8]);
                itemList.setId(listId);
                if (live) {
                    return lists;
                }

                int order;
                if (generateListOrders) {
                    order = listOrders[index];
                    if (live) {
                        order = listRecord.getInt(PlaylistSync.stringTable[15]);
                    }
                } else {
                    order = listRecord.getInt(PlaylistSync.stringTable[15]);
                }

                itemList.setSortKey(order);
                JsonArray itemRecords = listRecord.getArray(PlaylistSync.stringTable[9]);
                int[] itemOrders = null;
                boolean generateItemOrders = false;
                // Generated orders replace the item orders when the first item lacks the order key
                // or has order 0. Example: a first item with order 0 makes every item in that list
                // take a generated order, even items with their own values.
                if (itemRecords.size() > 0) {
                    JsonObject firstRecord = itemRecords.getObject(0);
                    checkOrder:
                    {
                        if (!firstRecord.containsKey(PlaylistSync.stringTable[15])) {
                            generateItemOrders = true;
                            if (!live) {
                                break checkOrder;
                            }
                        }

                        if (firstRecord.getInt(PlaylistSync.stringTable[15]) == 0) {
                            generateItemOrders = true;
                        }
                    }

                    if (generateItemOrders) {
                        itemOrders = Highlighter.createOrders(itemRecords.size());
                    }
                }

                int itemIndex = 0;
                while (itemIndex < itemRecords.size()) {
                    JsonObject itemRecord = itemRecords.getObject(itemIndex);
                    String text = itemRecord.getString(PlaylistSync.stringTable[2]);
                    String name = itemRecord.getString(PlaylistSync.stringTable[10]);
                    String itemId = itemRecord.getString(PlaylistSync.stringTable[8]);
                    // An item is active unless its record carries the active key with a false
                    // value.
                    boolean enabled = true;
                    // position is reused here as a flag for whether the active key is present; the
                    // jump back to nextList resets it afterwards.
                    position = itemRecord.containsKey(PlaylistSync.stringTable[4]) ? 1 : 0;
                    if (live) {
                        continue readLists;
                    }

                    if (position != 0) {
                        enabled = itemRecord.getBoolean(PlaylistSync.stringTable[4]);
                    }

                    TaggedDocument item = new TaggedDocument();
                    Highlighter.readItemFields(item, itemRecord);
                    item.setText(text);
                    item.setTitle(name);
                    item.setActive(enabled);
                    item.setFolderId(listId);
                    item.setId(itemId);
                    int itemOrder;
                    if (generateItemOrders) {
                        itemOrder = itemOrders[itemIndex];
                        if (live) {
                            itemOrder = itemRecord.getInt(PlaylistSync.stringTable[15]);
                        }
                    } else {
                        itemOrder = itemRecord.getInt(PlaylistSync.stringTable[15]);
                    }

                    item.setSortKey(itemOrder);
                    addItem:
                    {
                        if (itemRecord.containsKey(PlaylistSync.stringTable[0])) {
                            Iterator iterator = itemRecord.getObject(PlaylistSync.stringTable[0]).entrySet().iterator();
                            nextSection:
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                readSection:
                                while (hasNext) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    String sectionKey = (String) entry.getKey();
                                    JsonArray entries = (JsonArray) entry.getValue();
                                    // Section keys come straight from the record's map keys, and
                                    // getSection returns the history that entries are appended to.
                                    ItemHistory history = item.getSection(sectionKey);
                                    if (live) {
                                        break addItem;
                                    }

                                    int entryIndex = 0;
                                    while (entryIndex < entries.size()) {
                                        JsonObject entryRecord = (JsonObject) entries.get(entryIndex);
                                        ListItem listItem = ItemRecords.recordToItem(entryRecord);
                                        // Entries whose title is blank after conversion are
                                        // dropped.
                                        hasNext = Helpers.isBlank(listItem.getTitle());
                                        if (live) {
                                            continue readSection;
                                        }

                                        if (!hasNext) {
                                            if (!entryRecord.containsKey(PlaylistSync.stringTable[12])) {
                                                // Entries without a timestamp are dated back from
                                                // AppContext.startTime by one minute per list index,
                                                // so every such entry in the list at index 2 gets
                                                // startTime minus 120000 ms.
                                                listItem.setTimestamp(AppContext.startTime - index * 60 * 1000);
                                            }

                                            history.getItems().add(listItem);
                                        }

                                        entryIndex++;
                                        if (live) {
                                            break;
                                        }
                                    }

                                    if (live) {
                                        break;
                                    }
                                    continue nextSection;
                                }
                                break;
                            }
                        }

                        // The item joins its list only after its section histories have been
                        // filled.
                        itemList.getItems().add(item);
                    }

                    itemIndex++;
                    if (live) {
                        break;
                    }
                }

                index++;
                if (live) {
                    break;
                }
                continue nextList;
            }

            // The lists are ordered by their sort keys here, whether those keys were read from the
            // records or generated.
            Highlighter.sortByOrder(lists);
            return lists;
        }
    }

    /**
     * Writes each list as an object with name, id, sort key and list fields, plus an array of item
     * records holding title, text, id, active flag, item fields and a sections object. That object
     * maps each section key "1" through sectionCount to an array of entry records. When
     * getCheckFlag() returns false, the array is returned before any list record is added.
     */
    public static JsonArray serializeTracks(ArrayList<ItemList3> lists) {
        boolean testMode = NoteTreePanel.getCheckFlag();
        JsonArray records = new JsonArray();
        int index = 0;

        nextList:
        while (true) {
            int position = index;
            JsonArray result;
            writeLists:
            while (position < lists.size()) {
                ItemList3 itemList = lists.get(index);
                ArrayList items = itemList.getItems();
                JsonObject listRecord = new JsonObject();
                listRecord.put(PlaylistSync.stringTable[7], itemList.getName());
                listRecord.put(PlaylistSync.stringTable[3], itemList.getId());
                // The sort key is boxed so the JSON object stores it as a number.
                listRecord.put(PlaylistSync.stringTable[1], Integer.valueOf(itemList.getSortKey()));
                Highlighter.writeListFields(itemList, listRecord);
                JsonArray itemRecords = new JsonArray();
                listRecord.put(PlaylistSync.stringTable[13], itemRecords);
                writeList:
                while (true) {
                    result = records;
                    if (!testMode) {
                        return result;
                    }

                    result.add(listRecord);
                    int itemIndex = 0;
                    while (itemIndex < items.size()) {
                        TaggedDocument item = (TaggedDocument) items.get(itemIndex);
                        JsonObject itemRecord = new JsonObject();
                        itemRecords.add(itemRecord);
                        itemRecord.put(PlaylistSync.stringTable[10], item.getTitle());
                        itemRecord.put(PlaylistSync.stringTable[5], item.getText());
                        itemRecord.put(PlaylistSync.stringTable[8], item.getId());
                        itemRecord.put(PlaylistSync.stringTable[6], Boolean.valueOf(item.isActive()));
                        Highlighter.writeItemFields(item, itemRecord);
                        JsonObject sections = new JsonObject();
                        itemRecord.put(PlaylistSync.stringTable[11], sections);
                        position = 0;
                        if (!testMode) {
                            continue writeLists;
                        }

                        // Sections are written with the same 1-based string keys that
                        // reconcileItems reads; a section whose history is null is left out of the
                        // object.
                        int section = position;
                        while (section < TaggedDocument.sectionCount) {
                            String key = "" + (section + 1);
                            ItemHistory history = item.getSection(key);
                            if (!testMode) {
                                continue writeList;
                            }

                            writeSection:
                            {
                                if (history != null) {
                                    JsonArray entries = new JsonArray();
                                    for (ListItem listItem : history.getItems()) {
                                        entries.add(ItemRecords.itemToRecord(listItem));
                                        if (!testMode) {
                                            break writeSection;
                                        }

                                        if (!testMode) {
                                            break;
                                        }
                                    }

                                    sections.put(key, entries);
                                }

                                section++;
                            }

                            if (!testMode) {
                                break;
                            }
                        }

                        itemIndex++;
                        if (!testMode) {
                            break;
                        }
                    }

                    index++;
                    if (!testMode) {
                        break;
                    }
                    continue nextList;
                }
                break;
            }

            // Reached once every list has been written.
            result = records;
            return result;
        }
    }

}
