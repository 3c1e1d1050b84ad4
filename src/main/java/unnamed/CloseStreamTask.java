package unnamed;

import java.io.IOException;

/**
 * Closes the owner's socket, ignoring any error.
 * 
 * 
 */
class CloseStreamTask implements Runnable
{
	final Connection2 owner;
	
	CloseStreamTask ( Connection2 c )
	{
		this.owner=c;
	}
	
	public void run()
	{
		try
		{
			owner.inputSocket.close();
			
		}catch (IOException e)
		{
			
		}				
	}
}
