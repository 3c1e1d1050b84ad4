package com;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;

import support.GuardException;

public class CarouselView extends JComponent {
    private final int gap = 20;
    private int imageHeight = 200;
    private final int shadowSize = 3;
    private final float reflectionRatio = 0.7f;
    private final int shadowAlpha = 125;
    private final Color grayColor = new Color(128, 128, 128);
    private final Color whiteColor = new Color(255, 255, 255);
    private final Color grayTransparent = new Color(128, 128, 128, 0);
    private final Color whiteTransparent = new Color(255, 255, 255, 0);
    private int maxIconWidth = 0;
    private int maxIconHeight = 0;
    private final List<ImageIcon> icons = new ArrayList<ImageIcon>();
    private final List<BufferedImage> reflectionImages = new ArrayList<BufferedImage>();
    private final List<String> captions = new ArrayList<String>();
    private int spread = 4;
    private boolean autoScroll = true;
    private int selectedIndex = -1;
    private int previousIndex = -1;
    private float animationProgress = 0.0f;
    private Ticker animator = null;
    private DebugInfo scrollPane;
    private static final String[] strings;

    static {
        // Decodes the packed string table: two packed sources, each split into
        // length-prefixed chunks and XOR-masked with its own key.
        String[] decoded = new String[9];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0002';
        int offset = -1;
        int key = 22;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 34;
                        break;
                    case 1:
                        mask = 119;
                        break;
                    case 2:
                        mask = 31;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 90;
                        break;
                    case 5:
                        mask = 65;
                        break;
                    default:
                        mask = 86;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (key == 111) {
                strings = decoded;
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0003';
            offset = -1;
            key = 111;
        }
    }

    public CarouselView() {
        GuardException[] guards = GuardStore.getGuards();
        MouseUtils.install(this);
        setFocusable(true);
        setFont(new JLabel().getFont().deriveFont(Font.BOLD));
        TabStripMouseListener tabStripMouseListener = new TabStripMouseListener(this);
        addMouseListener(tabStripMouseListener);
        addMouseWheelListener(tabStripMouseListener);
        addKeyListener(new KeyNavigationAdapter(this));
        if (guards != null) {
            GuardException.setDepth(GuardException.getDepth() + 1);
        }
    }

    public List<ImageIcon> getIcons() {
        return this.icons;
    }

    public int getSpread() {
        return this.spread;
    }

    public void setSpread(int i) {
        this.spread = i;
    }

    public DebugInfo getScrollPane() {
        return ensureScrollPane(true);
    }

    public DebugInfo ensureScrollPane(boolean z) {
        if (this.scrollPane == null) {
            this.scrollPane = new ColumnHeaderViewport(this, this, z);
            this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            this.scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            InputMap inputMap = this.scrollPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            inputMap.put(KeyStroke.getKeyStroke(strings[0]), strings[1]);
            inputMap.put(KeyStroke.getKeyStroke(strings[3]), strings[4]);
            inputMap.put(KeyStroke.getKeyStroke(strings[8]), strings[4]);
            inputMap.put(KeyStroke.getKeyStroke(strings[5]), strings[4]);
        }
        return this.scrollPane;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public void setImageHeight(int i) {
        this.imageHeight = i;
    }

    public boolean isAutoScroll() {
        return this.autoScroll;
    }

    public void setAutoScroll(boolean z) {
        this.autoScroll = z;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int i) {
        try {
            if (this.selectedIndex != i) {
                this.previousIndex = this.selectedIndex;
                this.selectedIndex = i;
                repaint();
                if (this.autoScroll) {
                    Rectangle iconBounds = getIconBounds(i);
                    MouseUtils.scrollTo(getScrollPane(), (iconBounds.x + (iconBounds.width / 2)) - (getVisibleRect().width / 2), iconBounds.y);
                }
                startAnimation();
            }
        } catch (GuardException e) {
            throw wrapException(e);
        }
    }

    private void startAnimation() {
        try {
            if (this.animator != null) {
                if (this.animator.isRunning()) {
                    this.animator.stop();
                }
            }
        } catch (GuardException e) {
            throw wrapException(e);
        }
        this.animationProgress = 0.0f;
        this.animator = new Ticker(strings[2], UiDefaults.frameDelay, new FadeActionListener2(this));
        this.animator.start();
    }

    public Rectangle getIconBounds(int i) {
        int iconWidth = this.icons.get(i).getIconWidth();
        int iconHeight = this.icons.get(i).getIconHeight();
        Dimension preferredSize = getPreferredSize();
        int width = getWidth() > preferredSize.width ? (getWidth() - preferredSize.width) / 2 : 0;
        int centerX = width + 20 + ((this.maxIconWidth + 20) * i) + (this.maxIconWidth / 2);
        int centerY = ((getHeight() / 2) - 10) - (iconHeight / 2);
        return new Rectangle(centerX - (iconWidth / 2), centerY - (iconHeight / 2), iconWidth, iconHeight);
    }

    public void addIcon(ImageIcon imageIcon) {
        insertIcon(this.icons.size(), imageIcon);
    }

    public void insertIcon(int i, ImageIcon imageIcon) {
        try {
            ImageIcon scaled = ImageFactory.scale(imageIcon, this.imageHeight);
            int iconWidth = scaled.getIconWidth();
            int iconHeight = scaled.getIconHeight();
            BufferedImage reflection = ImageFactory.create(iconWidth, iconHeight, BufferedImage.TYPE_INT_ARGB_PRE);
            Graphics2D graphics = reflection.createGraphics();
            AlphaPainter.applyRenderingHints(graphics);
            graphics.drawImage(scaled.getImage(), 0, 0, null);
            graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_IN));
            graphics.setPaint(new GradientPaint(0.0f, iconHeight * 0.3f, new Color(0, 0, 0, 0), 0.0f, iconHeight, new Color(0, 0, 0, 125)));
            graphics.fillRect(0, 0, iconWidth, iconHeight);
            graphics.dispose();
            this.icons.add(i, scaled);
            List<String> list = this.captions;
            StringBuilder sb = new StringBuilder();
            sb.append(imageIcon.getIconWidth());
            sb.append(strings[7]);
            sb.append(imageIcon.getIconHeight());
            sb.append(strings[6]);
            list.add(i, sb.toString());
            this.reflectionImages.add(i, reflection);
        } catch (Throwable e) {
        }
        updateMaxSize();
        refreshLayout();
    }

    public void removeIcon(ImageIcon imageIcon) {
        try {
            if (this.icons.contains(imageIcon)) {
                removeIconAt(this.icons.indexOf(imageIcon));
            }
        } catch (GuardException e) {
            throw wrapException(e);
        }
    }

    public void removeIconAt(int i) {
        boolean wasSelected;
        try {
            if (i < 0 || i >= this.icons.size()) {
                return;
            }
            wasSelected = getSelectedIndex() == i;
        } catch (GuardException e) {
            throw wrapException(e);
        }
        this.icons.remove(i);
        this.captions.remove(i);
        this.reflectionImages.remove(i).flush();
        updateMaxSize();
        refreshLayout();
        if (wasSelected && this.icons.size() > 0) {
            setSelectedIndex(i < this.icons.size() ? i : i - 1);
        }
    }

    private void refreshLayout() {
        try {
            if (getParent() instanceof JComponent) {
                ((JComponent) getParent()).revalidate();
            }
        } catch (GuardException e) {
            throw wrapException(e);
        }
        repaint();
    }

    private void updateMaxSize() {
        GuardException[] guards = GuardStore.getGuards();
        Iterator<ImageIcon> iterator = this.icons.iterator();
        while (iterator.hasNext()) {
            ImageIcon next = iterator.next();
            this.maxIconWidth = Math.max(this.maxIconWidth, next.getIconWidth());
            this.maxIconHeight = Math.max(this.maxIconHeight, next.getIconHeight());
            if (guards != null) {
                return;
            }
        }
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        GuardException[] guards = GuardStore.getGuards();
        int height = getHeight();
        int width = getWidth();
        Graphics2D graphics2D = (Graphics2D) graphics;
        Object savedHints = AlphaPainter.applyRenderingHints(graphics2D);
        graphics2D.setPaint(new GradientPaint(0.0f, 0.0f, Color.black, 0.0f, height, Color.darkGray));
        graphics2D.fillRect(0, 0, width, height);
        Rectangle visibleRect = getVisibleRect();
        Dimension preferredSize = getPreferredSize();
        Composite composite = graphics2D.getComposite();
        int i = 0;
        while (i < this.icons.size()) {
            if (guards != null) {
                return;
            }
            if (getIconBounds(i).intersects(visibleRect) || guards != null) {
                ImageIcon imageIcon = this.icons.get(i);
                BufferedImage image = ImageFactory.fromIcon(imageIcon);
                int iconWidth = imageIcon.getIconWidth();
                int iconHeight = imageIcon.getIconHeight();
                int offsetX = getWidth() > preferredSize.width ? (getWidth() - preferredSize.width) / 2 : 0;
                int centerX = offsetX + 20 + ((this.maxIconWidth + 20) * i) + (this.maxIconWidth / 2);
                int iconCenterY = ((height / 2) - 10) - (iconHeight / 2);
                int reflectionCenterY = ((height / 2) + 10) + (iconHeight / 2);
                float highlight = 0.0f;
                if (this.selectedIndex == i) {
                    highlight = 0.0f + (this.animationProgress * 0.4f);
                } else if (this.previousIndex == i) {
                    highlight = 0.0f + (0.4f - (this.animationProgress * 0.4f));
                }
                graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f + highlight));
                graphics2D.drawImage(image, centerX - (iconWidth / 2), iconCenterY - (iconHeight / 2), null);
                if (this.selectedIndex == i) {
                    graphics2D.setPaint(Color.WHITE);
                } else {
                    graphics2D.setPaint(Color.GRAY);
                }
                Area area = new Area(new RoundRectangle2D.Double((centerX - (iconWidth / 2)) - 3, (iconCenterY - (iconHeight / 2)) - 3, iconWidth + 6, iconHeight + 6, 6.0d, 6.0d));
                area.subtract(new Area(new Rectangle(centerX - (iconWidth / 2), iconCenterY - (iconHeight / 2), iconWidth, iconHeight)));
                graphics2D.fill(area);
                graphics2D.setComposite(composite);
                if (this.selectedIndex == i || this.previousIndex == i) {
                    float captionAlpha = this.selectedIndex == i ? this.animationProgress : 1.0f - this.animationProgress;
                    graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, captionAlpha));
                    graphics2D.setPaint(Color.WHITE);
                    String str = this.captions.get(i);
                    Point offset = CellPainter.centerOffset(graphics2D.getFontMetrics(), str);
                    graphics2D.drawString(str, centerX + offset.x, getHeight() / 2 + 10 + offset.y);
                    graphics2D.setComposite(composite);
                }
                int frameWidth = iconWidth + 6;
                int frameHeight = iconHeight + 6;
                int reflectionOffset = 0;
                if (this.selectedIndex == i) {
                    reflectionOffset = 0 + Math.round(this.animationProgress * 20.0f);
                } else if (this.previousIndex == i) {
                    reflectionOffset = 0 + (20 - Math.round(this.animationProgress * 20.0f));
                }
                if (this.reflectionImages.get(i) != null) {
                    graphics2D.drawImage(this.reflectionImages.get(i), centerX - (iconWidth / 2), reflectionCenterY + (iconHeight / 2) + reflectionOffset, iconWidth, -iconHeight, null);
                }
                Area reflectionFrame = new Area(new RoundRectangle2D.Double(centerX - (frameWidth / 2), (reflectionCenterY - (frameHeight / 2)) + reflectionOffset, frameWidth, frameHeight, 6.0d, 6.0d));
                reflectionFrame.subtract(new Area(new Rectangle(centerX - (frameWidth / 2) + 3, ((reflectionCenterY - (frameHeight / 2)) + reflectionOffset) + 3, frameWidth - 6, frameHeight - 6)));
                graphics2D.setPaint(new GradientPaint(0.0f, (reflectionCenterY - (iconHeight / 2)) + reflectionOffset, this.selectedIndex == i ? this.whiteColor : this.grayColor, 0.0f, reflectionCenterY - (iconHeight / 2) + reflectionOffset + (iconHeight * 0.7f), this.selectedIndex == i ? this.whiteTransparent : this.grayTransparent));
                graphics2D.fill(reflectionFrame);
            }
            i++;
            if (guards != null) {
                break;
            }
        }
        AlphaPainter.restoreRenderingHints(graphics2D, savedHints);
    }

    @Override // javax.swing.JComponent
    public Dimension getPreferredSize() {
        return new Dimension((this.icons.size() * this.maxIconWidth) + ((this.icons.size() + 1) * 20), 60 + (this.maxIconHeight * 2));
    }

    static List iconsOf(CarouselView view) {
        return view.icons;
    }

    static int spreadOf(CarouselView view) {
        return view.spread;
    }

    static int maxIconWidthOf(CarouselView view) {
        return view.maxIconWidth;
    }

    static float animationProgressOf(CarouselView view) {
        return view.animationProgress;
    }

    static float addAnimationProgress(CarouselView view, float delta) {
        return view.animationProgress += delta;
    }

    static float setAnimationProgress(CarouselView view, float progress) {
        view.animationProgress = progress;
        return progress;
    }

    static Ticker animatorOf(CarouselView view) {
        return view.animator;
    }

    private static GuardException wrapException(GuardException guardException) {
        return guardException;
    }
}
