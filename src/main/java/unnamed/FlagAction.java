/*
 * Clears the owner's flagD when given a non-null value whose ActionType name passes the check
 * below. The type must be set first, or getType() returns null and the call fails.
 */
package unnamed;

class FlagAction extends Action2 {
	final SessionController owner;
	
	FlagAction(SessionController owner){
		this.owner = owner;
		this.setLabel(StringTable2.textFour);
		
	}

	@Override
	public void execute() {
		if(this.value == null){
			return;
		}
		if(!this.getType().getName().equals("")){
			owner.flagD = false;
		}
		
	}

}
