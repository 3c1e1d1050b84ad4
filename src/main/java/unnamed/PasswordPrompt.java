/*
 * Supplies Swing dialogs for the com.SettingsSource and com.FileDialogProvider interfaces: a
 * password entry box, a two-button warning confirmation, a plain message box, and a multi-field
 * prompt handed to com.InputDialog. The password accepted in isPresent is kept in a field, and
 * getValue returns it later.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import support.GuardException;

public class PasswordPrompt implements com.SettingsSource, com.FileDialogProvider 
{
	String password;

	/**
	 * Returns the text last accepted by isPresent, or null if no prompt has been confirmed yet.
	 */
	@Override
	public String getValue() 
	{
		return password;
	}

	@Override
	public boolean isEnabled(String title) 
	{
		
		// The first button, labels[2], is the default. showOptionDialog returns its index 0, which
		// equals YES_OPTION, so only that button gives true. The second button (1) or closing the
		// dialog (-1) gives false.
		Object[] options = { 
				labels[2], labels[0]
		};
		
		GuardState.current();
		
		int ret=JOptionPane.showOptionDialog
		(
			null, 
			title, 
			labels[1], 
			JOptionPane.DEFAULT_OPTION, 
			JOptionPane.WARNING_MESSAGE, 
			null,     //do not use a custom Icon
			options, //the titles of buttons
			options[0]
		);

		boolean confirmed=ret==JOptionPane.YES_OPTION;
		
		if ( GuardException.state() != 0 )
		{
			GuardState.update("");
		}
		
		return confirmed;
	}
	
	/**
	 * One field instance is reused, so text typed in an earlier prompt is still there when the
	 * next prompt opens.
	 */
	JTextField passwordField=new JPasswordField(20);
	private static final String[] labels;
	static
	{
		String[] decoded=new String[3];
		java.util.Arrays.fill(decoded, "");
		String packed="";
		int count=0;
		int len=2;
		int pos=-1;
		while (true)
		{
			pos++;
			char[] chars=packed.substring(pos, Math.min(pos+len, packed.length())).toCharArray();
			for ( int i=0; i<chars.length; i++ )
			{
				int key;
				switch (i%7)
				{
					case 0:
						key=45;
						break;
					case 1:
						key=120;
						break;
					case 2:
						key=73;
						break;
					case 3:
						key=88;
						break;
					case 4:
						key=94;
						break;
					case 5:
						key=62;
						break;
					default:
						key=25;
						break;
				}
				chars[i]=(char)(chars[i]^(71^key));
			}
			decoded[count++]=new String(chars).intern();
			
			if ( (pos+=len) >= packed.length() )
				break;
			
			len=packed.charAt(pos);
		}
		labels=decoded;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public boolean isValid(String name) 
	{
		return true;
	}

	@Override
	public boolean isPresent(String title) 
	{
		int result=JOptionPane.showConfirmDialog(null, new Object[] { passwordField }, title, JOptionPane.OK_CANCEL_OPTION);

		// On cancel or close, the stored password keeps its previous value.
		if ( result==JOptionPane.OK_OPTION)
		{
			password=passwordField.getText();
			
			return true;
		}

		return false;
	}

	@Override
	public void setValue(String val) 
	{
		JOptionPane.showMessageDialog(null, val);
	}


	@Override
	public String[] promptStrings(Component parent, String title, String msg, String value, String buttonLabels[], boolean buttonFlags[]) 
	{
		return com.InputDialog.promptStrings(parent, title, msg, value, buttonLabels,buttonFlags );
	}

}
