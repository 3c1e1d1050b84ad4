package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenFileListener2 implements ActionListener {

    final MainWindow2 context;

    OpenFileListener2(MainWindow2 context) {
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Helpers.open(argument);
    }

    private static final String argument;
    static {
        char[] chars = "".toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int key;
            switch (k % 7) {
            case 0:
                key = 74;
                break;
            case 1:
                key = 5;
                break;
            case 2:
                key = 22;
                break;
            case 3:
                key = 28;
                break;
            case 4:
                key = 49;
                break;
            case 5:
                key = 70;
                break;
            default:
                key = 60;
                break;
            }
            chars[k] = (char) (chars[k] ^ (85 ^ key));
        }
        argument = (new String(chars)).intern();
    }
}
