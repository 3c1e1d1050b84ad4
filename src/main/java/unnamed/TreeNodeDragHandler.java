package unnamed;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

class TreeNodeDragHandler
  implements DragSourceListener, DragGestureListener
{
  JTree tree;
  DragSource dragSource;
  DragGestureRecognizer recognizer;
  TreePathTransferable selection;
  DefaultMutableTreeNode draggedNode;

  public TreeNodeDragHandler(JTree jTree, int actions)
  {
    this.tree = jTree;
    this.dragSource = new DragSource();
    this.recognizer = this.dragSource.createDefaultDragGestureRecognizer(this.tree, actions, this);
  }

  public void dragGestureRecognized(DragGestureEvent dragGestureEvent)
  {
    TreePath path = this.tree.getSelectionPath();
    if ((path == null) || (path.getPathCount() <= 1))
    {
      return;
    }
    this.draggedNode = ((DefaultMutableTreeNode)path.getLastPathComponent());
    this.selection = new TreePathTransferable(path);
    this.dragSource.startDrag(dragGestureEvent, DragSource.DefaultMoveNoDrop, this.selection, this);
  }

  public void dragEnter(DragSourceDragEvent dragSourceDragEvent)
  {
  }

  public void dragExit(DragSourceEvent dragSourceEvent)
  {
  }

  public void dragOver(DragSourceDragEvent dragSourceDragEvent)
  {
  }

  public void dropActionChanged(DragSourceDragEvent dragSourceDragEvent)
  {
    System.out.println(messages[0] + dragSourceDragEvent.getDropAction());
    System.out.println(messages[2] + dragSourceDragEvent.getTargetActions());
    System.out.println(messages[1] + dragSourceDragEvent.getUserAction());
  }

  public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent)
  {
    System.out.println(messages[3] + dragSourceDropEvent.getDropAction());
    if ((dragSourceDropEvent.getDropSuccess()) && (dragSourceDropEvent.getDropAction() == DnDConstants.ACTION_MOVE))
    {
      ((DefaultTreeModel)this.tree.getModel()).removeNodeFromParent(this.draggedNode);
    }
  }

  private static final String[] messages;

  static {
    String[] decoded = new String[4];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\b';
    int position = -1;
    int key = 49;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int mask;
        switch (k % 7) {
        case 0:
          mask = 50;
          break;
        case 1:
          mask = 103;
          break;
        case 2:
          mask = 109;
          break;
        case 3:
          mask = 36;
          break;
        case 4:
          mask = 113;
          break;
        case 5:
          mask = 30;
          break;
        default:
          mask = 106;
          break;
        }
        chars[k] = (char) (chars[k] ^ (key ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        messages = decoded;
        break;
      }
      // first packed block done, continue with the second one
      packed = "";
      packedLength = "".length();
      chunkLength = '\u000f';
      position = -1;
      key = 119;
      secondPart = true;
    }
  }
}
