/*
 * Lays out a Controller list and its footer with MigLayout and registers itself as the list's
 * listener; every node callback is empty. createItem wraps a ConfigEntry3 in a RecordDetailPanel
 * and adds it under a key built from the priority and the owner's description. It then passes the
 * TrackItem to the host's setLayout2. findItem searches the list by record priority.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
* Panel with a list of records and its footer
*/
public class SidePanel extends JPanel implements TreeActionListener
	{
	
	private static final long serialVersionUID = 6008927473341047492L;
SessionPanel2 host;
DataSource model;
Controller list;
MigPanel footer;

/**
* @param en - parent session
*/
SidePanel(SessionPanel2 en)
	{
	host = en;
	setOpaque(false);
	// Labels 0, 3 and 4 are the layout, column and row constraints; labels 1 and 2 place the list
	// and footer.
	setLayout(new MigLayout(labels[0],labels[3],labels[4]));
	model=en.getState();
	list = new Controller();
	add(list,labels[1]);
	footer=list.getFooter();
	add(footer,labels[2]);
	
	list.addListener(this);
	}

public void refresh()
	{
	list.relayout();
	}

public TrackItem findItem(int priority)
	{
	// The scan runs in list order and returns the first view whose record priority matches, or
	// null. Each view is taken to be a RecordDetailPanel.
	ArrayList<TrackItem> it=list.getItems();
	TrackItem r=null;
	for(int i=0; i<it.size(); i++)
		{
		TrackItem j=it.get(i);
		RecordDetailPanel jj=(RecordDetailPanel) j.getView();
		if(jj.getRecord().getPriority()==priority)
			{
			r=j;
			break;
			}
		}
	return r;
	}

public RecordDetailPanel createItem(ConfigEntry3 b)
	{
	
	RecordDetailPanel ec=new RecordDetailPanel(b);
	
	// The key joins the priority and the owner description, e.g. priority 2 and owner Main give
	// 2Main.
	TrackItem   ti=list
			.addItem(ec,
					b.getPriority()+""+
					b.getOwner().getDescription());
	// The host receives the TrackItem before the view is returned.
	host.setLayout2(ti);
	return ec;
	}

public Controller getList()
	{
	return list;
	}

public void setList(Controller list)
	{
	this.list=list;
	}

@Override
public void onNodeSelected(MouseState n)
	{
	
	}

@Override
public void onNodeDeleted(MouseState n)
	{
	}

@Override
public void onNodeRenamed(MouseState n)
	{
	
	}

@Override
public void onNodeAdded(MouseState n)
	{
	}

@Override
public void onNodeMoved(MouseState n)
	{
	}

private static final String[]labels;
static
	{
	String[]out=new String[5];
	java.util.Arrays.fill(out, "");
	// The second decode continues at the index n returned by the first.
	int n=decode("",15,26,out,0);
	decode("",5,37,out,n);
	labels=out;
	}

/**
* Unmasks length-prefixed strings from data into out, starting at index n; returns the next free index
*/
private static int decode(String data,int len,int key,String[]out,int n)
	{
	int pos=0;
	while(true)
		{
		// The first chunk uses len; each later length is the char after the previous chunk.
		char[]chars=data.substring(pos, Math.min(pos+len, data.length())).toCharArray();
		for(int i=0;i<chars.length;i++)
			chars[i]=(char)(chars[i]^(key^mask(i)));
		out[n++]=new String(chars).intern();
		pos+=len;
		if(pos>=data.length())
			return n;
		len=data.charAt(pos++);
		}
	}

private static int mask(int i)
	{
	// Seven fixed mask values repeat by i%7.
	switch(i%7)
		{
		case 0: return 36;
		case 1: return 27;
		case 2: return 55;
		case 3: return 104;
		case 4: return 59;
		case 5: return 96;
		default: return 125;
		}
	}
}
