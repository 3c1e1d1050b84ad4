/*
 * Lays out a Controller list and its footer with MigLayout and registers itself as the list's
 * listener, but every node callback is empty. createItem wraps Settings in an EntryListPanel2,
 * adds it under a key built from the settings, and passes the new TrackItem to the host's
 * setLayout2. findItem searches the list by view key.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
* Panel with a list of entries and its footer
*/
public class ResultPanel extends JPanel implements TreeActionListener
	{
	
	private static final long serialVersionUID = 6008927473341047492L;
SessionPanel3 host;
DataSource model;
String sessionName;
Controller list;
MigPanel footer;

/**
* @param en - parent session
*/
ResultPanel(SessionPanel3 en)
	{
	host = en;
	setOpaque(false);
	// MigLayout takes layout, column and row constraints here from decoded labels 1 to 3.
	setLayout(new MigLayout(labels[1],labels[2],labels[3]));
	sessionName=en.getSessionName();
	model=en.getSession();
	list = new Controller();
	add(list,labels[0]);
	footer=list.getFooter();
	add(footer,labels[4]);
	
	list.addListener(this);
	}

public void refresh()
	{
	list.relayout();
	}

public TrackItem findItem(String url)
	{
	// Items are scanned in list order, and the first view whose key equals url wins. Each view is
	// taken to be an EntryListPanel2.
	ArrayList<TrackItem> it=list.getItems();
	TrackItem r=null;
	for(int i=0; i<it.size(); i++)
		{
		TrackItem j=it.get(i);
		EntryListPanel2 jj=(EntryListPanel2) j.getView();
		if(jj.getKey().equals(url))
			{
			r=j;
			break;
			}
		}
	// r is null when no key matches.
	return r;
	}

public EntryListPanel2 createItem(Settings b)
	{
	// k is read once, and only its null test is used, in the SMALL_GAP branch.
	String k=SessionPanel3.currentKey();
	EntryListPanel2 ec=new EntryListPanel2(b);
	String s="";
	// A SMALL_GAP key is the title followed by the height; with no current key the item is added
	// and returned at once.
	if(b.getCount()==Settings.SMALL_GAP)
		{
		s=b.getTitle()+""+b.getHeight();
		if(k==null)
			{
			TrackItem ti=list
					.addItem(ec,s);
			host.setLayout2(ti);
			return ec;
			}
		
		}
	// A LARGE_GAP key is the width followed by the path, e.g. width 300 and path /a give 300/a;
	// other counts keep s as it stands.
	if(b.getCount()==Settings.LARGE_GAP)
		s=b.getWidth()+""+b.getPath();
	TrackItem   ti=list
			.addItem(ec,s);
	// Both paths hand the new TrackItem to the host before returning the view.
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
	// The second decode writes after the first, at the returned index n.
	int n=decode("",39,124,out,0);
	decode("",5,108,out,n);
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
		case 0: return 83;
		case 1: return 93;
		case 2: return 97;
		case 3: return 106;
		case 4: return 86;
		case 5: return 119;
		default: return 83;
		}
	}
}
