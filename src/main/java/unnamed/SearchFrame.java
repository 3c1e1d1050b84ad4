package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class SearchFrame extends JFrame {
  private static final long serialVersionUID = 3443228291771078171L;
  String pattern;
  ItemList entries;
  boolean reverseOrder;
  ItemTableModel2 model;
  protected ServerTable table;
  JScrollPane scrollPane;
  protected JTextField searchField;
  private static final String[] labels;

  static {
    String[] decoded = new String[6];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u0004';
    int position = -1;
    int key = 86;
    boolean lastSource = false;
    while (true) {
      position++;
      char[] chars = source.substring(position, Math.min(position + chunkLength, source.length())).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 41;
            break;
          case 1:
            mask = 56;
            break;
          case 2:
            mask = 13;
            break;
          case 3:
            mask = 111;
            break;
          case 4:
            mask = 79;
            break;
          case 5:
            mask = 2;
            break;
          default:
            mask = 52;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < sourceLength) {
        chunkLength = source.charAt(position);
        continue;
      }
      if (lastSource)
        break;
      source = "";
      sourceLength = "".length();
      chunkLength = '\u000b';
      position = -1;
      key = 44;
      lastSource = true;
    }
    labels = decoded;
  }

  public static void main(String[] args) {
    SwingUiSetup.invokeOnEventThread();
    new SearchFrame();
  }

  SearchFrame() {
    reverseOrder = true;
    pattern = labels[2];
    entries = null;
    loadEntries();
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JPanel panel = (JPanel) getContentPane();
    panel.setLayout(new MigLayout());
    searchField = new JTextField("");
    TextContextMenu.attach(searchField);
    panel.add(searchField, labels[5]);
    searchField.getDocument().addDocumentListener(new DocumentChangeListener(this));
    model = new ItemTableModel2();
    table = new ServerTable(model);
    scrollPane = new JScrollPane(table);
    scrollPane.setOpaque(false);
    scrollPane.getViewport().setOpaque(false);
    panel.add(scrollPane, labels[3]);
    setSize(600, 400);
    setLocationRelativeTo(null);
    setVisible(true);
    refresh();
  }

  void loadEntries() {
    boolean testMode = DataModel.isTestMode();
    entries = new ItemList();
    try {
      BufferedReader reader = new BufferedReader(new FileReader(new File(labels[1])));
      int count = 0;
      String line;
      while ((line = reader.readLine()) != null) {
        if (!testMode)
          return;
        if (line.startsWith("") && line.endsWith("")) {
        }
        count++;
        ListItem item = new ListItem("", line.substring(0));
        entries.getItems().add(item);
        if (!testMode)
          break;
      }
      System.out.println((new StringBuilder()).append(labels[0]).append(count).toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void refresh() {
    Logger2.log((new StringBuilder()).append(labels[4]).append(System.currentTimeMillis()).toString());
    model.clear();
    boolean live = DataModel.isLive();
    ArrayList items = entries.getItems();
    String query = searchField.getText().trim();
    ArrayList tokens = new ArrayList();
    Matcher matcher = Pattern.compile(pattern).matcher(query);
    String prefix = query;
    while (matcher.find()) {
      String token = matcher.group();
      tokens.add(token);
      if (live) {
        prefix = token;
        break;
      }
    }
    int space = query.indexOf(" ");
    if (space > -1)
      prefix = query.substring(0, space);
    HashSet seen = new HashSet();
    Object source;
    Iterator itemIterator = items.iterator();
    while (true) {
      if (!itemIterator.hasNext()) {
        source = items.clone();
        break;
      }
      ListItem item = (ListItem) itemIterator.next();
      if (live) {
        source = item;
        break;
      }
      item.setWeight(countMatches(item.getTitle(), tokens));
    }
    ArrayList ordered = (ArrayList) source;
    sortEntries(ordered);
    ArrayList unique = new ArrayList();
    for (Iterator iterator = items.iterator(); iterator.hasNext();) {
      ListItem item = (ListItem) iterator.next();
      String title = item.getTitle();
      if (!seen.contains(title) && title.startsWith(query)) {
        unique.add(item);
        seen.add(title);
      }
      if (live)
        break;
    }

    ArrayList matching = new ArrayList();
    Iterator orderedIterator = ordered.iterator();
    boolean startsWith = false;
    boolean checked;
    while (true) {
      if (!orderedIterator.hasNext()) {
        orderedIterator = matching.iterator();
        checked = false;
        break;
      }
      ListItem item = (ListItem) orderedIterator.next();
      startsWith = item.getTitle().startsWith(prefix);
      if (live) {
        checked = true;
        break;
      }
      if (startsWith)
        matching.add(0, item);
    }
    // move the entries starting with the prefix to the front
    while (true) {
      if (!checked) {
        startsWith = orderedIterator.hasNext();
        checked = true;
        continue;
      }
      if (startsWith) {
        ListItem item = (ListItem) orderedIterator.next();
        ordered.remove(item);
        ordered.add(0, item);
        if (!live) {
          checked = false;
          continue;
        }
      } else {
        items = ordered;
      }
      break;
    }

    boolean filtered = !query.equals("");
    if (reverseOrder) {
      ArrayList reversed = new ArrayList();
      int j = 0;
      while (true) {
        if (j < items.size()) {
          reversed.add((ListItem) items.get(items.size() - 1 - j));
          j++;
          if (live)
            break;
          continue;
        }
        items = reversed;
        break;
      }
    }
    int k = 0;
    while (k < items.size()) {
      ListItem item = (ListItem) items.get(items.size() - k - 1);
      if (live)
        return;
      boolean visible = !filtered || item.getWeight() != 0;
      if (visible)
        model.addRow(item);
      k++;
      if (live)
        break;
    }
    model.fireTableDataChanged();
  }

  int countMatches(String title, ArrayList<String> words) {
    boolean testMode = DataModel.isTestMode();
    ArrayList tokens = new ArrayList();
    Matcher matcher = Pattern.compile(pattern).matcher(title);
    int count = 0;
    while (matcher.find()) {
      boolean added = tokens.add(matcher.group());
      if (!testMode) {
        count = added ? 1 : 0;
        break;
      }
    }
    HashSet checkedWords = new HashSet();
    HashSet countedTokens = new HashSet();
    for (String word : words) {
      boolean checked = checkedWords.contains(word);
      if (!testMode)
        return checked ? 1 : 0;
      if (!checked) {
        // each word counts at most one token that was not counted before
        for (Iterator iterator = tokens.iterator(); iterator.hasNext();) {
          String token = (String) iterator.next();
          if (token.contains(word) && !countedTokens.contains(token)) {
            count++;
            countedTokens.add(token);
            break;
          }
        }
        checkedWords.add(word);
      }
    }
    return count;
  }

  void sortEntries(ArrayList<ListItem> list) {
    Collections.sort(list, new PositionComparator(this));
  }
}
