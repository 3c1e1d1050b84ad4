package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

class TreeEditorFrame extends JFrame {
	private JPanel panel;
	private JTree tree;
	private JScrollPane scrollPane;
	private static final String[] labels;
	static {
	    String[] decoded = new String[9];
	    java.util.Arrays.fill(decoded, "");
	    int decodedIdx = 0;
	    String data = "";
	    int dataLen = "".length();
	    int partLen = '\u0004';
	    int pos = -1;
	    int seed = 85;
	    boolean lastSegment = false;
	    while (true) {
	        pos++;
	        char[] chars = data.substring(pos, Math.min(pos + partLen, data.length())).toCharArray();
	        for (int i = 0; i < chars.length; i++) {
	            int key;
	            switch (i % 7) {
	            case 0:
	                key = 0x0D;
	                break;
	            case 1:
	                key = 0x7B;
	                break;
	            case 2:
	                key = 0x34;
	                break;
	            case 3:
	                key = 0x24;
	                break;
	            case 4:
	                key = 0x6F;
	                break;
	            case 5:
	                key = 0x63;
	                break;
	            default:
	                key = 0x30;
	                break;
	            }
	            chars[i] = (char) (chars[i] ^ (seed ^ key));
	        }
	        decoded[decodedIdx++] = new String(chars).intern();
	        pos += partLen;
	        if (pos < dataLen) {
	            // each following part is prefixed by its length
	            partLen = data.charAt(pos);
	            continue;
	        }
	        if (lastSegment) {
	            break;
	        }
	        // second block of encoded strings
	        data = "";
	        dataLen = "".length();
	        partLen = '\u0007';
	        pos = -1;
	        seed = 98;
	        lastSegment = true;
	    }
	    labels = decoded;
	}
	public TreeEditorFrame() 
	{
		//	Set the frame name and size
        this.setTitle(labels[6]);
        this.setSize(300,100);
        this.setBackground(Color.gray);
        
        //	Create a panel and add it to the contect pane
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
       	this.getContentPane().add(panel);

       	//	Create an editable tree
        tree = new JTree();
        tree.setEditable(true);
        tree.setShowsRootHandles(false);
        
        //	Create the combo box
        JComboBox comboBox = new JComboBox();
        comboBox.setMinimumSize(new Dimension(100, 40));                           
        comboBox.addItem(labels[5]);
        comboBox.addItem(labels[0]);
        comboBox.addItem(labels[3]);
        comboBox.addItem(labels[8]);
        comboBox.addItem(labels[1]);
        comboBox.addItem(labels[7]);
        comboBox.addItem(labels[2]);
        tree.setCellEditor(new DefaultCellEditor(comboBox));
        
        //	Add the tree to the scrollpane
        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(tree);
        
        //	Add the scrollpane to the panel so that the tree and combo box
        //	are displayed in the frame (its blank position name is not one that
        //	BorderLayout takes, so the default position is used)
        panel.add(scrollPane);
	}
    public static void main(String [] args)
    {
    	new TreeEditorFrame().setVisible(true);

    }
}
