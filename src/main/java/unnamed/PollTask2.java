package unnamed;

class PollTask2 implements Runnable 
{
	final Connector owner;
	
	PollTask2 ( Connector o )
	{
		owner=o;
	}
	
	/**
	 * Polls through the owner at most every 30 seconds while it is active, and syncs its quick commands.
	 */
	public void run() {

		try {
			
			if ( !owner.isActive() )
				return;
			
			Profile fs=AppContext.getInstance().getProfile();
	
			if ( ( System.currentTimeMillis() - fs.getLastPollTime() ) > 30000 )
			{
				try
				{
					owner.poll(owner.pollTarget);
					owner.syncCommands();
				}
				catch (Exception e)
				{
					
				}
				
				//update session poll time
				AppContext.getInstance().getProfile().setLastPollTime(System.currentTimeMillis());
			}		


		} 
		
		catch (Exception err)
		{
			throw PollTask2.<RuntimeException>rethrow(err);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
