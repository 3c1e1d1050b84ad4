/*
 * Gives KeyedHandshake a 384-bit level. The constructor sets the inherited className, which
 * configure looks up in the frame's configuration to choose the DataChannel class, and keyBits,
 * which configure passes to the key exchange's setLevel. The key string is built once, when the
 * class loads.
 */
package com;

class Handshake384
extends KeyedHandshake
{
    private static final String defaultClassName;
    
    // decodes the configuration key of the digest class
    static
    {
        char[] rawChars = "".toCharArray();
        final int rawLength = rawChars.length;
        int xorKey = 105;
        int rawPos = 0;
        
        while ( true )
        {
            if ( rawLength <= rawPos )
            {
                String value = new String( rawChars ).intern();
                defaultClassName = value;
                break;
            }
            int mask;
            switch ( rawPos % 7 )
            {
                case 0:
                    mask = 81;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 38;
                    break;
                case 3:
                    mask = 72;
                    break;
                case 4:
                    mask = 78;
                    break;
                case 5:
                    mask = 60;
                    break;
                default:
                    mask = 111;
                    break;
            }
            // Each char is XORed with xorKey ^ mask, and the mask cycles over seven positions;
            // e.g. at position 8, 8 % 7 = 1 selects mask 49, so the char is XORed with 105 ^ 49 =
            // 88.
            rawChars[rawPos] = (char) ( rawChars[rawPos] ^ ( xorKey ^ mask ) );
            rawPos++;
        }
    }
    
    public Handshake384()
    {
        this.className = defaultClassName;
        this.keyBits = 384;
    }
}
