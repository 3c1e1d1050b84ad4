/*
 * Gives KeyedHandshake a 521-bit level. The constructor sets the inherited className, which
 * configure looks up in the frame's configuration to choose the DataChannel class, and keyBits,
 * which configure passes to the key exchange's setLevel. The key string is built once, when the
 * class loads.
 */
package com;

class Handshake521
extends KeyedHandshake
{
    private static final String defaultClassName;
    
    // decodes the configuration key of the digest class
    static
    {
        char[] rawChars = "".toCharArray();
        final int rawLength = rawChars.length;
        int xorKey = 95;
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
                    mask = 17;
                    break;
                case 1:
                    mask = 76;
                    break;
                case 2:
                    mask = 69;
                    break;
                case 3:
                    mask = 111;
                    break;
                case 4:
                    mask = 73;
                    break;
                case 5:
                    mask = 83;
                    break;
                default:
                    mask = 92;
                    break;
            }
            // Each char is XORed with xorKey ^ mask, and the mask cycles over seven positions;
            // e.g. at position 8, 8 % 7 = 1 selects mask 76, so the char is XORed with 95 ^ 76 =
            // 19.
            rawChars[rawPos] = (char) ( rawChars[rawPos] ^ ( xorKey ^ mask ) );
            rawPos++;
        }
    }
    
    public Handshake521()
    {
        this.className = defaultClassName;
        this.keyBits = 521;
    }
}
