package com.briletix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

import com.ActionButton;
import com.LayerComponent;
import com.TrackPainter;

/**
 * The user interface of a root pane that draws its window's decoration: a title bar with the
 * window's icon and title, which moves the window and maximizes or restores it on a double click,
 * and buttons that minimize, maximize or restore, and close the window.
 */
public class RootPaneUi extends BasicRootPaneUI {

	// the window buttons' art is missing: blank placeholders
	public static Icon maximizeIcon = blankIcon();
	public static Icon maximizeRolloverIcon = blankIcon();
	public static Icon restoreIcon = blankIcon();
	public static Icon restoreRolloverIcon = blankIcon();

	boolean enabled = true;
	int dragOffset;
	int maxWidth = Integer.MAX_VALUE;
	int windowState;
	JComponent contentPane;
	Component repaintTarget;
	String defaultTitle = "";

	private JRootPane rootPane;
	private Window window;
	private JComponent title;
	private LayerComponent layer;
	private ActionButton minimizeButton;
	private ActionButton maximizeButton;
	private LayoutManager savedLayout;
	private WindowStateTracker stateTracker;
	private RootPaneFocusListener focusListener;
	private PanelChangeListener iconListener;
	private RevalidatingChangeListener titleListener;

	public static ComponentUI createUI(JComponent c) {
		return new RootPaneUi();
	}

	private static Icon blankIcon() {
		return new ImageIcon(new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB));
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		rootPane = (JRootPane) c;
		if (isDecorated()) {
			installDecoration();
		}
	}

	@Override
	public void uninstallUI(JComponent c) {
		uninstallDecoration();
		super.uninstallUI(c);
		rootPane = null;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		if ("windowDecorationStyle".equals(e.getPropertyName())) {
			uninstallDecoration();
			if (isDecorated()) {
				installDecoration();
			}
		} else if ("ancestor".equals(e.getPropertyName()) && title != null) {
			uninstallWindowListeners();
			installWindowListeners();
		}
	}

	private void installDecoration() {
		minimizeButton = new ActionButton(blankIcon());
		minimizeButton.addActionListener(new PanelActionListener(this));
		maximizeButton = new StateIconButton(this, maximizeIcon);
		maximizeButton.addActionListener(new ToggleClickListener(this));
		ActionButton closeButton = new ActionButton(blankIcon());
		closeButton.addActionListener(new PanelDelegateListener(this));
		layer = new GuardedPanelComponent(this, minimizeButton, maximizeButton, closeButton);

		TitleLabel label = new TitleLabel(this);
		label.addComponentListener(new ResizeAlignListener(this, label));
		JPanel titlePanel = new JPanel(new BorderLayout(4, 0));
		titlePanel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		titlePanel.add(new OwnerIconProvider(this), BorderLayout.WEST);
		titlePanel.add(label, BorderLayout.CENTER);
		// the title bar is at least as high as the buttons that stand on it
		titlePanel.add(Box.createVerticalStrut(layer.getPreferredSize().height), BorderLayout.EAST);
		DragHandler dragHandler = new DragHandler(this);
		titlePanel.addMouseListener(dragHandler);
		titlePanel.addMouseMotionListener(dragHandler);
		title = titlePanel;
		contentPane = titlePanel;

		rootPane.add(title);
		rootPane.add(layer);
		savedLayout = rootPane.getLayout();
		rootPane.setLayout(new RootPaneLayout());
		rootPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		repaintTarget = rootPane;
		installWindowListeners();
	}

	private void uninstallDecoration() {
		if (title == null) {
			return;
		}
		uninstallWindowListeners();
		rootPane.remove(title);
		rootPane.remove(layer);
		rootPane.setLayout(savedLayout);
		rootPane.setBorder(null);
		title = null;
		layer = null;
	}

	private void installWindowListeners() {
		window = SwingUtilities.getWindowAncestor(rootPane);
		if (window == null) {
			return;
		}
		stateTracker = new WindowStateTracker(this);
		focusListener = new RootPaneFocusListener(this);
		iconListener = new PanelChangeListener(this);
		titleListener = new RevalidatingChangeListener(this);
		window.addWindowStateListener(stateTracker);
		window.addWindowFocusListener(focusListener);
		window.addPropertyChangeListener("iconImage", iconListener);
		window.addPropertyChangeListener("title", titleListener);
		windowState = window instanceof Frame ? ((Frame) window).getExtendedState() : Frame.NORMAL;
		refreshState();
	}

	private void uninstallWindowListeners() {
		if (window == null) {
			return;
		}
		window.removeWindowStateListener(stateTracker);
		window.removeWindowFocusListener(focusListener);
		window.removePropertyChangeListener("iconImage", iconListener);
		window.removePropertyChangeListener("title", titleListener);
		window = null;
	}

	boolean isDecorated() {
		return rootPane != null && rootPane.getWindowDecorationStyle() != JRootPane.NONE;
	}

	/** Only a resizable frame can be maximized. */
	boolean canToggle() {
		return window instanceof Frame && ((Frame) window).isResizable();
	}

	boolean isMaximized() {
		return (windowState & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH;
	}

	/** Maximizes the frame to the screen less its task bars. */
	void maximize() {
		Frame frame = (Frame) window;
		frame.setMaximizedBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		frame.setExtendedState(frame.getExtendedState() | Frame.MAXIMIZED_BOTH);
	}

	void restore() {
		Frame frame = (Frame) window;
		frame.setExtendedState(frame.getExtendedState() & ~Frame.MAXIMIZED_BOTH);
	}

	/** Minimizes the frame. */
	void performAction() {
		Frame frame = (Frame) window;
		frame.setExtendedState(frame.getExtendedState() | Frame.ICONIFIED);
	}

	/** Closes the window as its own close button would. */
	void delegateAction() {
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
	}

	/** Shows the buttons that the window allows, and paints the title bar again. */
	void refreshState() {
		minimizeButton.setVisible(isPrimaryLayerOption());
		maximizeButton.setVisible(isSecondaryLayerOption());
		layer.update();
		title.revalidate();
		title.repaint();
	}

	void refreshWindowState() {
		refreshState();
		rootPane.revalidate();
	}

	Icon getTitleIcon() {
		List<Image> images = window != null ? window.getIconImages() : List.of();
		return images.isEmpty() ? null : new ImageIcon(images.get(0).getScaledInstance(16, 16, Image.SCALE_SMOOTH));
	}

	String getTitleText() {
		if (window instanceof Frame) {
			return ((Frame) window).getTitle();
		}
		return window instanceof Dialog ? ((Dialog) window).getTitle() : null;
	}

	LayerComponent getLayerComponent() {
		return layer;
	}

	JComponent getTitleComponent() {
		return title;
	}

	/** The root pane has no status component of its own. */
	JComponent getStatusComponent() {
		return null;
	}

	boolean isLayerEnabled() {
		return isDecorated();
	}

	/** Whether the minimize button is shown: for frames. */
	boolean isPrimaryLayerOption() {
		return window instanceof Frame;
	}

	/** Whether the maximize button is shown. */
	boolean isSecondaryLayerOption() {
		return canToggle();
	}

	/** Whether the close button is shown: always. */
	boolean isTertiaryLayerOption() {
		return true;
	}

	boolean isTitleVisible() {
		return isDecorated();
	}

	boolean isMenuBarVisible() {
		return true;
	}

	boolean isStatusEnabled() {
		return isDecorated();
	}

	boolean isStatusVisible() {
		return true;
	}

	boolean isStatusSuppressed() {
		return isMaximized();
	}

	/** No painter draws a frame around the root pane. */
	TrackPainter getTrackPainter(JRootPane root) {
		return null;
	}

	int getLayerOffset() {
		return 0;
	}

	boolean isLayerOffsetEnabled() {
		return false;
	}
}
