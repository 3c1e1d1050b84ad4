/*
 * Holds one key binding: a command id, a description, and a key code plus modifier mask from which
 * a Swing KeyStroke is built. The stroke is derived only in updateKeyStroke, which the constructor
 * calls. Changing keyCode or modifiers through their setters leaves the stroke stale until
 * updateKeyStroke is called again. Two static arrays, menuItems and guards, are shared by all
 * instances through static accessors.
 */
package unnamed;

import javax.swing.KeyStroke;

import guard.GuardException;

public class KeyBinding
{
    int commandId;
    String description;
    int modifiers;
    int keyCode;
    KeyStroke keyStroke;
    private static GuardException[] menuItems;
    
    static
    {
        if ( getMenuItems() != null)
        {
            KeyBinding.setMenuItems( new GuardException[1] );
        }
    }
    
    public KeyBinding(int commandId2, String description2, int modifiers2, int keyCode2)
    {
        this.commandId = commandId2;
        this.description = description2;
        this.modifiers = modifiers2;
        this.keyCode = keyCode2;
        // Without this call keyStroke would stay null for a new binding.
        updateKeyStroke();
    }
    
    public void updateKeyStroke()
    {
        keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers);
    }
    
    public int getModifiers()
    {
        return modifiers;
    }
    
    public void setModifiers(int modifiers2)
    {
        this.modifiers = modifiers2;
    }
    
    public int getKeyCode()
    {
        return keyCode;
    }
    
    public void setKeyCode(int keyCode2)
    {
        this.keyCode = keyCode2;
    }
    
    public int getCommandId()
    {
        return commandId;
    }
    
    public void setCommandId(int commandId2)
    {
        this.commandId = commandId2;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public void setDescription(String description2)
    {
        this.description = description2;
    }
    
    public KeyStroke getKeyStroke()
    {
        return keyStroke;
    }
    
    public void setKeyStroke(KeyStroke keyStroke2)
    {
        // Replaces the stroke only; keyCode and modifiers keep their old values, so those getters
        // can then disagree with getKeyStroke.
        keyStroke = keyStroke2;
    }
    
    public static void setMenuItems(GuardException[] menuItems2)
    {
        menuItems = menuItems2;
    }
    
    public static GuardException[] getMenuItems()
    {
        return menuItems;
    }

    private static support.GuardException[] guards;

    /** A second obfuscator guard, of the shortcut texts; it starts unset (null), their normal path. */
    public static support.GuardException[] getGuards()
    {
        return guards;
    }

    public static void setGuards(support.GuardException[] guards2)
    {
        guards = guards2;
    }
    
}
