package com;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A panel with an icon and text, plus an arrow button whose icon follows the set position.
 */
public class IconTextButton extends BasePanel2 implements Logger3 {

    private static final String[] strings;

    static {
        String[] decoded = new String[12];
        java.util.Arrays.fill(decoded, "");
        int count = decode("", '\u0014', 97, decoded, 0);
        decode("", '\u0003', 11, decoded, count);
        strings = decoded;
    }

    public static final ImageIcon upIcon = new ImageIcon(BorderDemo.class.getResource(strings[1]));
    public static final ImageIcon leftIcon = new ImageIcon(BorderDemo.class.getResource(strings[7]));
    public static final ImageIcon rightIcon = new ImageIcon(BorderDemo.class.getResource(strings[9]));
    public static final ImageIcon downIcon = new ImageIcon(BorderDemo.class.getResource(strings[5]));

    protected String label;
    protected BoundedPanel position;
    protected final BasePanel2 buttonPanel;
    protected final BaseLabel iconLabel;
    protected final BasePanel2 arrowPanel;
    protected final ActionButton arrowButton;

    public IconTextButton() {
        this("");
    }

    public IconTextButton(String text) {
        this(Messages.getText(strings[10]), text);
    }

    public IconTextButton(String label, String text) {
        this(label, null, text);
    }

    public IconTextButton(Icon icon) {
        this(icon, "");
    }

    public IconTextButton(Icon icon, String text) {
        this(Messages.getText(strings[2]), icon, text);
    }

    public IconTextButton(String label, Icon icon) {
        this(label, icon, "");
    }

    public IconTextButton(String label, Icon icon, String text) {
        super(true);
        this.label = label;
        align(0);
        setDecorated(false);
        setMargin(false, false, false, false);
        buttonPanel = new BasePanel2(strings[8]);
        add(buttonPanel, strings[11]);
        iconLabel = new BaseLabel(text, icon);
        iconLabel.setStyleName(strings[0]);
        buttonPanel.add(iconLabel, strings[6]);
        arrowPanel = new BasePanel2(strings[3], new RowLayout(0,false));
        buttonPanel.add(arrowPanel, strings[4]);
        arrowButton = new ActionButton();
        arrowButton.setIconTextGap(0);
        arrowButton.setInsetSize(0);
        arrowButton.setFocusable(false);
        arrowButton.setBorderSides(false, true, false, false);
        arrowPanel.add(arrowButton);

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(Icon icon) {
        iconLabel.setIcon(icon);
    }

    public Icon getIcon() {
        return iconLabel.getIcon();
    }

    public BoundedPanel getPosition() {
        return position;
    }

    public void setPosition(BoundedPanel position) {
        this.position = position;
        setMargin(position.equals(BoundedPanel.bottom),
                position.equals(BoundedPanel.right),
                position.equals(BoundedPanel.top),
                position.equals(BoundedPanel.left));
        arrowButton.setIcon(iconFor(position));
    }

    public void setBorderStyle(ThemePanel style) {
        buttonPanel.setTheme(style);
    }

    public ThemePanel getBorderStyle() {
        return buttonPanel.getTheme();
    }

    public BasePanel2 getButtonPanel() {
        return buttonPanel;
    }

    public BaseLabel getIconLabel() {
        return iconLabel;
    }

    public BasePanel2 getArrowPanel() {
        return arrowPanel;
    }

    public void configureArrow(ActionButton button) {
        button.setInsetSize(0);
        button.setBorderSides(false, true, false, false);
        if (button.getText() == null || button.getText().trim().length() == 0) {
            button.setIconTextGap(0);
        }
        arrowPanel.add(button, 0);
        arrowPanel.revalidate();
        arrowPanel.repaint();
    }

    public ActionButton getArrowButton() {
        return arrowButton;
    }

    public String getText() {
        return iconLabel.getText();
    }

    public void setText(String text) {
        iconLabel.setText(text);
    }

    protected Icon iconFor(BoundedPanel point) {
        if (point.equals(BoundedPanel.top)) {
            return upIcon;
        } else if (point.equals(BoundedPanel.left)) {
            return leftIcon;
        } else if (point.equals(BoundedPanel.right)) {
            return rightIcon;
        } else if (point.equals(BoundedPanel.bottom)) {
            return downIcon;
        }
        return null;
    }

//  Messages

    @Override
    public void showMessage(String message, Object...params) {
        Messages.show(this, message, params);
    }

    @Override
    public void log(Object...params) {
        Messages.log(this, params);
    }

    @Override
    public void logWithLevel(String level, Object...params) {
        Messages.showWithLevel(this, level, params);
    }

    @Override
    public void refresh() {
        Messages.refresh(this);
    }

    @Override
    public boolean isEnabledState() {
        return Messages.isEnabled(this);
    }

    @Override
    public void bind(ComponentHandler handler) {
        Messages.bind(this, handler);
    }

    @Override
    public void update() {
        Messages.update(this);
    }

    // Splits the packed text into length-prefixed segments and unmasks each character.
    private static int decode(String packed, int firstLength, int key, String[] target, int index) {
        int position = -1;
        int length = firstLength;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + length, packed.length())).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int mask;
                switch (n % 7) {
                    case 0:
                        mask = 21;
                        break;
                    case 1:
                        mask = 16;
                        break;
                    case 2:
                        mask = 58;
                        break;
                    case 3:
                        mask = 84;
                        break;
                    case 4:
                        mask = 31;
                        break;
                    case 5:
                        mask = 4;
                        break;
                    default:
                        mask = 115;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
            }
            target[index++] = new String(chars).intern();
            position += length;
            if (position >= packed.length()) {
                return index;
            }
            length = packed.charAt(position);
        }
    }
}
