/*
 * Tallies node events by row into a caller-owned array: rows 3, 4, 5 and 6 each bump their own
 * slot, and other rows are ignored. Exceptions are rethrown to the outer catch and printed.
 */
package unnamed;

/**
* Class for counting nodes
*/
class TypeCounter implements NodeEventListener
{
final int []counts;
TypeCounter(int r[])
	{
	counts=r;
	}

/* (non-Javadoc)
 * @see unnamed.NodeEventListener#handle(unnamed.StateChangeEvent)
 */
@Override
public void 
handle(StateChangeEvent e)
	{
	try{
	try{
	if(e.getRow()==3)
	counts[3]++;
		}catch(Exception ee)
	{throw ee;
	}try{if(e.getRow()==5)
	counts[5]++;
		}catch(Exception ee)
	{throw ee;
	}try{if(e.getRow()==6)
	counts[6]++;
		}catch(Exception ee)
	{throw ee;
	}try{if(e.getRow()==4)
	counts[4]++;
		}catch(Exception ee)
	{throw ee;
	}
	}catch(Exception fe)
	{fe.printStackTrace();
	}
	}
}
