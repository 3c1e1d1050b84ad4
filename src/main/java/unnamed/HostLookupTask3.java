/*
 * Resolves host names and stores each address's long value, from ItemList2.toLong, into the
 * caller's args array, on a new thread or the caller's. An unknown host ends the lookup silently,
 * leaving the remaining slots as they were.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostLookupTask3 implements Runnable {
	
	Object[] args;

	String host;
	String otherHost;

	HostLookupTask3(Object[] args) {
		this.args = args;
		
		host = null;
		otherHost = null;
	}

	HostLookupTask3(Object[] args, String host, String otherHost) {
		this.args = args;
		this.host = host;
		this.otherHost = otherHost;
	}

	public final void start3()
	{
		execute(true);
	}

	public final void execute(boolean async)
	{
		int flag = NetMessage.getMode();

		if (async)
		{
			// Async starts a new thread, and the caller also runs the lookup itself when getMode
			// returns zero.
			new Thread(this).start();

			if (flag!=0)
			{
				return;
			}
		}

		run();
	}

	public void run() 
	{
		int flag = NetMessage.getMode();

		try 
		{
			// With no host given, args[0] is resolved, the address goes to args[1] and its long
			// value to args[2] and args[3].
			if (host == null)
			{
				InetAddress address =
				InetAddress.getByName((String)args[0]);
				
				args[1] = address;
				
				Number n = new Long(ItemList2.toLong(address));
				
				args[3] = n;
				args[2] = n;
				
				if (flag!=0)
				{
					return;
				}				
			}
			
			InetAddress address  = InetAddress.getByName(host);
			InetAddress address2 = InetAddress.getByName(otherHost);

			args[2] = new Long(ItemList2.toLong(address));
			args[3] = new Long(ItemList2.toLong(address2));

		} catch (UnknownHostException e1) 
		{
			// ignored
		}
	}

}
