package unnamed;

class FocusTask3 implements Runnable
{
	
	final PopupWindow owner;
	
	FocusTask3 ( PopupWindow dispose)
	{
		this.owner=dispose;
	}

	/**
	 * Moves the keyboard focus to the content's focus target.
	 */
	public void run() 
	{
		owner.content.getFocusTarget().requestFocus();
	}
	
}
