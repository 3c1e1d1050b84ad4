package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Set;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import support.GuardException;

public class ShortcutKeys {
    private static final String[] labels;

    // decodes the string table
    static {
        String[] decoded = new String[9];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0011';
        int pos = -1;
        outer: while (true) {
            int key = 42;
            pos++;
            String part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
            int stage = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int charCount = chars.length;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        String value = new String(chars).intern();
                        switch (stage) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += partLength) < packedLength) {
                                    partLength = packed.charAt(pos);
                                    break;
                                }
                                labels = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((pos += partLength) < packedLength) {
                                    partLength = packed.charAt(pos);
                                    continue outer;
                                }
                                packed = "";
                                packedLength = "".length();
                                partLength = '\u0003';
                                pos = -1;
                                break;
                        }
                        key = 76;
                        pos++;
                        part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
                        stage = 0;
                        break;
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 38;
                            break;
                        case 1:
                            mask = 44;
                            break;
                        case 2:
                            mask = 79;
                            break;
                        case 3:
                            mask = 51;
                            break;
                        case 4:
                            mask = 81;
                            break;
                        case 5:
                            mask = 46;
                            break;
                        default:
                            mask = 110;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                }
            }
        }
    }

    public static void installTextShortcuts() {
        KeyBinding.getGuards();
        InputMap inputMap = (InputMap)UIManager.get(labels[5]);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.META_DOWN_MASK), labels[0]);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.META_DOWN_MASK), labels[3]);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.META_DOWN_MASK), labels[6]);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.META_DOWN_MASK), labels[2]);

        if (GuardException.getFlag() != 0) {
            KeyBinding.setGuards(new GuardException[2]);
        }
    }

    public static KeyBinding findByStroke(KeyStroke keyStroke) {
        HashMap bindings = AppContext.getInstance().getSettings().getBindings();
        KeyBinding found = null;
        for (Integer cmd : (Set<Integer>) bindings.keySet()) {
            KeyBinding binding = (KeyBinding)bindings.get(cmd.intValue());
            if (binding.getKeyStroke().equals(keyStroke)) {
                found = binding;
                break;
            }
        }

        return found;
    }

    public static JMenuItem createMenuItem(int cmd, Action action) {
        JMenuItem item = new JMenuItem(action);
        KeyBinding kb = AppContext.getInstance().getSettings().getBindings().get(cmd);
        if (kb != null) {
            item.setAccelerator(kb.getKeyStroke());
        }

        return item;
    }

    public static String buildKeyText(KeyStroke ks) {
        GuardException[] guards = KeyBinding.getGuards();
        String modifiers = null;
        String key = KeyEvent.getKeyText(ks.getKeyCode());
        if (Helpers.isBlank(key)) {
            key = keyCodeName(ks.getKeyCode());
        }

        modifiers = modifiersText(ks.getModifiers());
        if (!Helpers.isBlank(modifiers)) {
            String text = modifiers + labels[7] + key;
            if (!modifiers.contains(key) || key.length() <= 1) {
                return text;
            }
            if (guards == null) {
                return modifiers;
            }
        }

        return key;
    }

    public static String buildKeyTextNoRepeat(KeyStroke ks) {
        GuardException[] guards = KeyBinding.getGuards();
        String modifiers = null;
        String key = KeyEvent.getKeyText(ks.getKeyCode());
        if (Helpers.isBlank(key)) {
            key = keyCodeName(ks.getKeyCode());
        }

        modifiers = modifiersText(ks.getModifiers());
        if (!Helpers.isBlank(modifiers)) {
            String text = modifiers + labels[7] + key;
            if (!modifiers.endsWith(key) || key.length() <= 0) {
                return text;
            }
            if (guards == null) {
                return modifiers;
            }
        }

        return key;
    }

    static String modifiersText(int modifiers) {
        GuardException[] guards = KeyBinding.getGuards();
        String txt = "";
        StringBuilder b = new StringBuilder();
        if ((modifiers & 128) != 0) {
            txt = KeyEvent.getKeyText(17);
            b.append(txt + labels[1]);
        }

        if ((modifiers & 512) != 0) {
            txt = KeyEvent.getKeyText(18);
            b.append(txt + labels[7]);
        }

        if ((modifiers & 64) != 0) {
            txt = KeyEvent.getKeyText(16);
            b.append(txt + labels[7]);
        }

        if ((modifiers & 256) != 0) {
            txt = KeyEvent.getKeyText(157);
            b.append(txt + labels[7]);
        }

        if ((modifiers & 1024) != 0) {
            txt = KeyEvent.getKeyText(1024);
            b.append(txt + labels[7]);
        }

        if ((modifiers & 2048) != 0) {
            txt = KeyEvent.getKeyText(2048);
            b.append(txt + labels[7]);
        }

        if ((modifiers & 4096) != 0) {
            txt = KeyEvent.getKeyText(4096);
            b.append(txt + labels[7]);
        }

        txt = b.toString();
        if (txt.endsWith(labels[7])) {
            txt = txt.substring(0, txt.length() - labels[7].length());
        }

        if (guards != null) {
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setCounter(counter);
        }

        return txt;
    }

    public static String keyCodeName(int keyCode) {
        GuardException[] guards = KeyBinding.getGuards();
        // public static final
        int constantModifiers = 25;
        Field[] fields = KeyEvent.class.getDeclaredFields();
        int index = 0;
        while (index < fields.length) {
            try {
                if (fields[index].getModifiers() == constantModifiers
                        && fields[index].getType() == int.class
                        && fields[index].getName().startsWith(labels[8])
                        && fields[index].getInt(KeyEvent.class) == keyCode) {
                    return fields[index].getName().substring(3);
                }
            } catch (IllegalAccessException e) {
                // inaccessible field: skip it
            }
            index++;
            if (guards != null) {
                break;
            }
        }

        return labels[4];
    }

}
