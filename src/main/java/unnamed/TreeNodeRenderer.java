/*
 * Renders tree cells for FileNode and FileEntry user objects. It fills one shared panel of five
 * labels laid out by MigLayout and returns that same panel for every cell. Text, icon and colour
 * come from the node and from the application registry. The first label gets a fixed width that
 * shrinks with tree depth. Each render also records the horizontal span of every label for its row
 * in cellBounds, and hitsCell later tests a click's x position against those spans.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

/**
 * This class is used for a custom cell renderer for a tree node that
 * uses a JPanel as the cell component.
 * 
 * 
 */
public class TreeNodeRenderer extends DefaultTreeCellRenderer
{
	private static final long serialVersionUID 
		= -5923707606670862567L;

		/**
		 * Two pixels above and below, one pixel at the sides; applied to the shared panel.
		 */
		static Border emptyBorder;

		/**
		 * Source of the four icons, which are fetched once in the static initializer and shared by
		 * all instances.
		 */
		static IconCache iconLoader;

		static ImageIcon closedIcon;

		public static ImageIcon openIcon;

		public static ImageIcon fileIcon;

		public static ImageIcon deletedIcon;

		/**
		 * Reused for every cell, so each label must be rewritten on each render or it keeps the
		 * previous cell's content.
		 */
		JPanel panel;

		JLabel iconLabel;
		
		JLabel detailLabel;
		
		JLabel countLabel;
		
		JLabel dateLabel;
		
		JLabel statusLabel;
		
		/**
		 * Filled once by the static initializer below; its entries name the icons, the MigLayout
		 * constraints and the text that rendering compares against.
		 */
		private static final String labels[];

		static {
			String[] decoded=new String[14];
			java.util.Arrays.fill(decoded, "");
			int count=0;
			
			//first packed block
			String packed="";
			int len=12;
			int pos=-1;
			while (true)
			{
				pos++;
				decoded[count++]=decode(packed.substring(pos, Math.min(pos+len, packed.length())), 17);
				if ( (pos+=len) >= packed.length() )
					break;
				len=packed.charAt(pos);
			}
			
			//second packed block
			packed="";
			len=14;
			pos=-1;
			while (true)
			{
				pos++;
				decoded[count++]=decode(packed.substring(pos, Math.min(pos+len, packed.length())), 59);
				if ( (pos+=len) >= packed.length() )
					break;
				len=packed.charAt(pos);
			}
			labels=decoded;
			
			emptyBorder=BorderFactory.createEmptyBorder(2,1,2,1);
			iconLoader=AppContext.getInstance().getIconCache();
			closedIcon=iconLoader.getIcon(labels[7]);
			openIcon=iconLoader.getIcon(labels[9]);
			fileIcon=iconLoader.getIcon(labels[5]);
			deletedIcon=iconLoader.getIcon(labels[3]);
		}

		private static String decode(String text, int key)
		{
			char[] chars=text.toCharArray();
			for ( int i=0; i<chars.length; i++ )
			{
				int mask;
				switch (i%7)
				{
					case 0:
						mask=2;
						break;
					case 1:
						mask=6;
						break;
					case 2:
						mask=116;
						break;
					case 3:
						mask=23;
						break;
					case 4:
						mask=116;
						break;
					case 5:
						mask=47;
						break;
					default:
						mask=2;
						break;
				}
				chars[i]=(char)(chars[i]^(key^mask));
			}
			return new String(chars).intern();
		}

		
		/**
		 * Width in pixels of the first label for a root-level node; it is reduced by 25 for each
		 * tree level while rendering.
		 */
		int maxWidth=250;
		
		/**
		 * Maps a row index to one [start, end] pixel span per panel label, as measured in that
		 * row's last render.
		 */
		HashMap<Integer,ArrayList<int[]>> cellBounds
			=new HashMap<Integer, ArrayList<int[]>>();
		
		/**
		 * Panel width for a root-level node, reduced by the same amount per level as the first
		 * label.
		 */
		int preferredWidth=650;
		
		
		public TreeNodeRenderer() 
		{
			Config3.getEntries();

			
			
			// The labels are added in the order icon, detail, count, date, status, which is also
			// the order of the spans stored in cellBounds.
			panel=new JPanel();
			
			panel.setOpaque(false);
			
			panel.setLayout(new MigLayout(labels[12],labels[8],""));
			
			iconLabel=new JLabel();

			iconLabel.setOpaque(false);
			
			iconLabel.setText(" ");
			
			panel.add(iconLabel,labels[10]);
			
			
			detailLabel=new JLabel();
			
			detailLabel.setOpaque(false);

			
			panel.add(detailLabel,labels[13]);
			
			countLabel=new JLabel();
			
			countLabel.setOpaque(false);

			
			panel.add(countLabel,labels[11]);
			
			
			dateLabel=new JLabel();
			
			dateLabel.setOpaque(false);

			
			panel.add(dateLabel,labels[0]);
			
			
			statusLabel=new JLabel();
			
			statusLabel.setOpaque(false);

			statusLabel.setBackground(Color.blue);
			
			panel.add(statusLabel,labels[1]);

			panel.setBorder(emptyBorder);
			
			panel.setBackground(Color.yellow);

			if ( GuardException.level()==0 )
			{
				Config3.setEntries(new String[2]);
			}
		}

		public static ImageIcon getNodeIcon(FileNode n,boolean expanded)
		{
			if ( !expanded)
				return openIcon;

			return closedIcon;
		}
		
		/**
		 * Returns deletedIcon for entries whose type is the fallback code and fileIcon for every
		 * other type.
		 */
		public static ImageIcon getFileIcon(FileEntry e)
		{
			if ( e.getType()==ProfileSettings2.fallbackCode)
				return deletedIcon;
			
			if ( e.getType()==ProfileSettings2.defaultInterval)
				return fileIcon;
			
			return fileIcon;
		}

		/** 
		 * Returns a rendered component for a tree cell that can be inserted
		 * into the tree representation.
		 * 
		 * @param tree
		 * @param value
		 * @param sel
		 * @param expanded
		 * @param leaf
		 * @param row
		 * @param hasFocus
		 * 
		 * @return A {@link JPanel} cell instance used to represent the cell 
		 * 	when the tree is displayed.
		 */
		public JPanel getTreeCellRendererComponent(
				JTree tree,
				Object value,
				boolean sel,
				boolean expanded,
				boolean leaf,
				int row,
				boolean hasFocus) 
		{
			Config3.getEntries();
			
			setBackgroundNonSelectionColor(new Color(0,0,0,0));
			
			String text=" ";  

			int leftBound=0;

			int widthAdjust=25;
			
			Color color=Color.black;

			if ( value!=null )
			{
				// Only an exact DefaultMutableTreeNode matches. For any other value the labels
				// keep what the previous render set, and leftBound stays 0.
				if ( value.getClass().equals(DefaultMutableTreeNode.class))
				{
					DefaultMutableTreeNode node=(DefaultMutableTreeNode)value;
					
					Object obj=node.getUserObject();
					
					if ( obj!=null)
					{
						if ( obj.getClass().equals(FileNode.class))
						{
							FileNode fn=(FileNode)obj;
							
							String dirname=fn.getFolder().getName();
							
							if ( dirname.equals(labels[6]))
							{
								text=labels[2];
							}else
							{
								RemoteRecord d=AppContext.getInstance().getRegistry().getRecord(dirname);
	
								text=d.getDisplayName();
								
								if ( Highlighter.isRecordFlagged(d) )
								{
									color=Color.red;
								}
							}
	
							iconLabel.setIcon(TreeNodeRenderer.getNodeIcon(fn,expanded));
							
							// Cleared because the shared labels may still hold a FileEntry's
							// details from an earlier cell.
							detailLabel.setText("");
							
							countLabel.setText("");
	
							dateLabel.setText("");
		
							statusLabel.setText("");
							
							
						}else
						if (obj.getClass().equals(FileEntry.class))
						{
							FileEntry fe=(FileEntry)obj;
							
							iconLabel.setIcon(TreeNodeRenderer.getFileIcon(fe));
							
							// Shown only when the registry has no profile for the entry's absolute
							// path; otherwise the profile's display name replaces it.
							text=fe.getFileName().replace(labels[4], "");
							
							ProfileSettings2 s=AppContext.getInstance().getRegistry().getProfile(fe.getAbsolutePath());
							
							if ( s!=null)
							{
								text=s.getDisplayName();
	
								detailLabel.setText(s.getTitle());
								
								countLabel.setText(s.getRevision()+"");

								dateLabel.setText(s.getAuthor());
			
								statusLabel.setText(s.getName4());
								
								
							}
							
							if ( Highlighter.isSettingsFlagged(s))
							{
								color=Color.red;
							}
						}
					}
					
					iconLabel.setText(text);

					// Example: a node at level 2 gives 250 - 2*25 = 200. Minimum, maximum and
					// preferred sizes are all set to that width so the layout keeps it fixed.
					leftBound=maxWidth-(node.getLevel()*widthAdjust);



					Dimension dm=iconLabel.getPreferredSize();

					dm.setSize(leftBound, dm.getHeight());

					iconLabel.setMaximumSize(dm);
					
					iconLabel.setMinimumSize(dm);

					iconLabel.setPreferredSize(dm);
					 
					// Colour starts as black on every call, so setting it on all five labels also
					// clears red left over from a flagged cell.
					iconLabel.setForeground(color);
					
					detailLabel.setForeground(color);
					
					countLabel.setForeground(color);
					
					dateLabel.setForeground(color);

					statusLabel.setForeground(color);

				}
			}
			
			Component component[]=panel.getComponents();

			String calc=value.hashCode()+"";
			
			ArrayList<int[]> bounds=cellBounds.get(calc);
			
			if ( bounds==null)
			{
				bounds=new ArrayList<int[]>();
			}
			
			bounds.clear();
			
			// Each span runs from the label's x position to x plus icon width, icon gap and
			// rendered text width. The cast assumes the panel holds only JLabels.
			for ( Component item : component)
			{
				JLabel l=(JLabel)item;
				
				int width=0;
				if (l.getIcon() != null)
				{
					width=l.getIcon().getIconWidth() + l.getIconTextGap();
				}
				
				int start=l.getX();
				
				String nm=l.getText();
				if ( nm==null)
					nm="";
				width+=l.getFontMetrics(l.getFont()).stringWidth(nm);

				bounds.add(new int[] { start, width+start});
			}

			cellBounds.put(row, bounds);
			
			// Continuing the level 2 example, adjustedScale is 50 and the panel's preferred width
			// becomes 650 - 50 = 600. A non-matching value leaves leftBound at 0, which gives 400.
			int adjustedScale=(maxWidth-leftBound);
			
			int newSize=preferredWidth-adjustedScale;

			Dimension dm=panel.getPreferredSize();

			dm.setSize(newSize, dm.getHeight());

			panel.setPreferredSize(dm);

			

			return panel;
		}
		
		
		/**
		 * Reports whether x lies inside any span recorded for row, ends included. With spans
		 * [0,120] and [130,180], x = 125 gives false and x = 130 gives true.
		 */
		public boolean hitsCell ( int row, int x )
		{
			String[] resources=Config3.getEntries();
			
			ArrayList<int[]> bounds=cellBounds.get(row);
			
			boolean withinBound=false;
			
			for ( int bnd[] : bounds )
			{
				int start=bnd[0];
				
				int end=bnd[1];

				if ( x>=start && x<=end )
				{
					withinBound=true;
					
					if ( (resources!=null) )
						break;
				}
			}
			
			return withinBound;
		}
		
}
