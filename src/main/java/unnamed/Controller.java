package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

import m.GuardException;

/**
 * A tab bar: the tabs ({@link ItemPanel4}) of its items ({@link TrackItem}) in rows, one of them
 * selected; its listeners ({@link TreeActionListener}) hear of each selection, removal, move and
 * release ({@link MouseState}). A tab dragged within the bar moves there, dropped on another bar
 * moves to it, dropped on another main window moves to its bar, and dropped outside every window
 * moves to a new one ({@link ComponentMouseListener}). A bar that a panel owns ({@link #setOwner}: a
 * folder of quick commands, {@link NodeListPanel}) has no tab menu of its own and keeps its tabs. It
 * may lay its tabs out in one row ({@link #setWrapEnabled}). It also holds an obfuscator guard array,
 * which starts unset; the report reads the same either way.
 */
public class Controller extends JPanel {
    private static final long serialVersionUID = 1L;

    private static GuardException[] sharedArray;
    /** Guards of the tab's release and of the bar's height: unset, the normal path. */
    private static String marker;
    private static String flag;
    private static final ViewState viewState = new ViewState();
    private static JWindow dragWindow;
    private static JLabel dragLabel;

    final ArrayList<TrackItem> rows = new ArrayList<>();
    private MigPanel footer;
    private final List<TreeActionListener> listeners = new ArrayList<>();
    private TrackItem selected;
    boolean dragging;
    boolean selecting;
    boolean busy;
    /** The panel whose bar it is, if any; whether its tabs may be dragged; whether its tabs take as many rows as they need. */
    BasePanel owner;
    boolean dragEnabled = true;
    private boolean wrapEnabled = true;

    public Controller() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        addComponentListener(new PanelResizeListener(this));
    }

    public static GuardException[] getSharedArray() {
        return sharedArray;
    }

    public static void setSharedArray(GuardException[] value) {
        sharedArray = value;
    }

    public static String getMarker() {
        return marker;
    }

    public static String getFlag() {
        return flag;
    }

    /** Where the tab being dragged is to go. */
    public static ViewState getViewState() {
        return viewState;
    }

    /** The small window that follows the pointer with the dragged tab's title. */
    public static synchronized Window getDragWindow() {
        if (dragWindow == null) {
            dragWindow = new JWindow();
            dragLabel = new JLabel();
            dragLabel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
            dragWindow.add(dragLabel);
        }
        return dragWindow;
    }

    static void showDragWindow(String title, int x, int y) {
        Window window = getDragWindow();
        dragLabel.setText(title);
        window.pack();
        window.setLocation(x + 12, y + 12);
        window.setVisible(true);
    }

    public ArrayList<TrackItem> getItems() {
        return rows;
    }

    public void addListener(TreeActionListener listener) {
        listeners.add(listener);
    }

    /** Hands the event to the listeners' method of its kind. */
    public void dispatch(MouseState state) {
        for (TreeActionListener listener : new ArrayList<>(listeners)) {
            switch (state.getType()) {
                case MouseState.SELECTED:
                    listener.onNodeSelected(state);
                    break;
                case MouseState.DELETED:
                    listener.onNodeDeleted(state);
                    break;
                case MouseState.RENAMED:
                    listener.onNodeRenamed(state);
                    break;
                case MouseState.MOVED:
                    listener.onNodeMoved(state);
                    break;
                default:
                    listener.onNodeAdded(state);
                    break;
            }
        }
    }

    public void setOwner(BasePanel owner) {
        this.owner = owner;
    }

    public boolean isMenuEnabled() {
        return owner == null;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setWrapEnabled(boolean enabled) {
        wrapEnabled = enabled;
    }

    public FlowLayout getFlowLayout() {
        return (FlowLayout) getLayout();
    }

    public boolean isDropEnabled() {
        return true;
    }

    /** A busy bar takes no dragged tab. */
    public boolean isBusy() {
        return busy;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    public TrackItem getSelectedItem() {
        return selected;
    }

    /** Selects the item: its tab is drawn as selected and the listeners hear of it. */
    public void select(TrackItem item) {
        selected = item;
        for (TrackItem row : rows) {
            row.setSelected(row == item);
            row.getPanel().refreshColors();
        }
        dispatch(new MouseState(item, MouseState.SELECTED));
        if (footer != null) {
            footer.removeAll();
            if (item != null && item.getView() != null) {
                footer.add(item.getView(), "grow");
            }
            footer.revalidate();
            footer.repaint();
        }
    }

    /** The panel below the bar where the selected item's view is shown, made as it is first asked for. */
    public MigPanel getFooter() {
        if (footer == null) {
            footer = new MigPanel();
        }
        return footer;
    }

    /** Selects the item, if there is one. */
    public void selectItem(TrackItem item) {
        if (item != null) {
            select(item);
        }
    }

    /** A new item of the view under the title, its tab last in the bar, selected. */
    public TrackItem addItem(BasePanel view, String title) {
        TrackItem item = new TrackItem(title);
        item.setView(view);
        insertItem(item, rows.size());
        return item;
    }

    /** Puts the item, with a tab of this bar, at the index (within the bar's), and selects it. */
    public void insertItem(TrackItem item, int index) {
        index = Math.max(0, Math.min(index, rows.size()));
        ItemPanel4 panel = new ItemPanel4(this, item);
        item.setController(panel);
        item.setRenderer(this);
        rows.add(index, item);
        add(panel, index);
        reindex();
        select(item);
        relayout();
    }

    /** The first item of that name, or null. */
    public TrackItem find(String name) {
        for (TrackItem row : rows) {
            if (name.equals(row.getName())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Takes the item and its tab out of the bar; the listeners hear of it. Where it was selected,
     * the tab beside it is selected if asked; its references are dropped if asked.
     */
    public void removeItem(TrackItem item, boolean selectNext, boolean dispose) {
        int index = rows.indexOf(item);
        if (index < 0) {
            return;
        }
        rows.remove(index);
        remove(item.getPanel());
        reindex();
        dispatch(new MouseState(item, MouseState.DELETED));
        if (item == selected) {
            selected = null;
            if (selectNext && !rows.isEmpty()) {
                select(rows.get(Math.min(index, rows.size() - 1)));
            }
        }
        if (dispose) {
            item.reset();
        }
        relayout();
    }

    /** The item changed: its tab shows it again, and the bar is laid out again. */
    public void updateItem(TrackItem item) {
        item.attach();
        relayout();
    }

    /** Moves the item from its place to another of the bar. */
    public void placeItem(TrackItem item, int from, int to) {
        if (from == to || !rows.remove(item)) {
            return;
        }
        to = Math.max(0, Math.min(to, rows.size()));
        rows.add(to, item);
        remove(item.getPanel());
        add(item.getPanel(), to);
        reindex();
        dispatch(new MouseState(item, MouseState.MOVED));
        relayout();
    }

    /**
     * Where a tab dropped on this bar goes, counted from 1: before the tab it is over, or after the
     * last; 0 when no dragged tab is over the bar.
     */
    public int getPosition() {
        if (viewState.getRightPanel() != this || !viewState.isShown()) {
            return 0;
        }
        ItemPanel4 over = viewState.getRightHandler();
        int index = over != null ? rows.indexOf(over.getItem()) : -1;
        return index >= 0 ? index + 1 : rows.size() + 1;
    }

    public void updateLayout() {
        revalidate();
        repaint();
    }

    private void reindex() {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setIndex(i);
        }
    }

    public void relayout() {
        updateLayout();
        AppContext.scheduler.execute(new DelayedInvoker(this));
    }

    /** As high as its tabs' rows at its width (one row where it does not wrap). */
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        int width = getWidth();
        if (width <= 0 || !wrapEnabled) {
            return size;
        }
        FlowLayout layout = (FlowLayout) getLayout();
        Insets insets = getInsets();
        int x = insets.left + layout.getHgap();
        int rowHeight = 0;
        int height = insets.top + layout.getVgap();
        for (Component tab : getComponents()) {
            Dimension tabSize = tab.getPreferredSize();
            if (x + tabSize.width > width - insets.right && x > insets.left + layout.getHgap()) {
                height += rowHeight + layout.getVgap();
                x = insets.left + layout.getHgap();
                rowHeight = 0;
            }
            x += tabSize.width + layout.getHgap();
            rowHeight = Math.max(rowHeight, tabSize.height);
        }
        height += rowHeight + layout.getVgap() + insets.bottom;
        return new Dimension(size.width, height);
    }
}
