/*
 * Runs a two-round key exchange whose sizes come from configuration, then hashes a transcript and
 * checks the host's signature. configure must run first: it builds the digest channel and the
 * helper by reflection from configured class names, checks the three sizes, sends a type-34 packet
 * and leaves state at 31. process then advances on each incoming packet. At 31 it reads two
 * values, feeds them to the helper and sends the helper's key in a type-32 packet. At 33 it
 * derives the secret, writes the transcript to the channel, stores the digest and verifies the
 * signature; writer and streamWriter are reused for every packet built here.
 */
package com;

abstract class SizedHandshake
extends ProtocolStep
{
    /**
     * Stored by configure; the transcript writes them in the order keyY, keyV, keyG, keyB, which
     * differs from the parameter order.
     */
    byte[] keyV;
    byte[] keyY;
    /**
     * The configured preferred size; it sits between lowerBound and upperBound in both the type-34
     * packet and the transcript.
     */
    int value;
    
    byte[] keyB;
    private PacketBuffer writer;
    private BlockEncoder streamWriter;
    int upperBound;
    /**
     * extra and params hold the two values read from message 31; result is the helper's answer to
     * them, sent back in the type-32 packet.
     */
    private byte[] extra;
    /**
     * 0 before configure or after a finished exchange, 31 while waiting for message 31, and 33
     * while waiting for message 33.
     */
    private int state;
    
    int lowerBound;
    /**
     * Opened in configure only when the sizes pass; process uses it without a null check, so it
     * relies on a successful configure.
     */
    KeyValueStore helper;
    private byte[] result;
    byte[] keyG;
    private byte[] params;

    protected String className;
    
    private static final String[] strings;
    
    // decodes the string table: chunks of the first source use key 65, those of the second key 87
    static
    {
        String[] decoded = new String[14];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        // Length of the first chunk; each later chunk's length is the char stored just before that
        // chunk.
        char blockSize = '\u001c';
        int offset = -1;
        outer:
        while ( true )
        {
            int xorKey = 65;
            offset += 1;
            // Math.min clips the final chunk at the end of the string.
            String encodedChunk = encoded.substring( offset, Math.min(offset + blockSize, encoded.length()));
            int state = -1 ;
            while ( true )
            {
                char[] rawChars = encodedChunk.toCharArray();
                for ( int rawPos = 0; rawPos < rawChars.length; rawPos++ )
                {
                    int mask;
                    switch ( rawPos % 7 )
                    {
                        case 0:
                            mask = 86;
                            break;
                        case 1:
                            mask = 77;
                            break;
                        case 2:
                            mask = 20;
                            break;
                        case 3:
                            mask = 33;
                            break;
                        case 4:
                            mask = 122;
                            break;
                        case 5:
                            mask = 101;
                            break;
                        default:
                            mask = 127;
                            break;
                    }
                    // E.g. at position 7, 7 % 7 = 0 gives mask 86, so with key 65 the char is
                    // XORed with 65 ^ 86 = 23.
                    rawChars[rawPos] = (char) ( rawChars[rawPos] ^ ( xorKey ^ mask ) );
                }
                
                // index grows by one per chunk, so both sources together must hold at most 14
                // chunks.
                decoded[index++] = new String( rawChars ).intern();
                
                offset += blockSize;
                if ( state == 0 )
                {
                    if ( offset >= encodedLength )
                        break outer;
                    blockSize = encoded.charAt( offset );
                }
                else
                {
                    // The first source keeps going through the outer loop; once it runs out,
                    // decoding moves to the second source with a first-chunk length of 27.
                    if ( offset < encodedLength )
                    {
                        blockSize = encoded.charAt( offset );
                        continue outer;
                    }
                    encoded = "";
                    encodedLength = encoded.length();
                    
                    blockSize = '\u001b';
                    offset = -1 ;
                }
                
                xorKey = 87;
                offset += 1;
                encodedChunk = encoded.substring( offset, Math.min(offset + blockSize, encoded.length()));
                state = 0;
            }
        }
        strings = decoded;
    }
    
    public SizedHandshake()
    {

    }
    
    // a size must be a multiple of 1024 between 1024 and 8192
    static boolean isInvalidSize( int size )
    {
        // E.g. 2048 passes, 1536 fails because 1536 % 1024 = 512, and 9216 fails because it is
        // above 8192.
        return size < 1024 || size > 8192 || size % 1024 != 0;
    }
    
    @Override
    public void configure( AppFrame frame, byte[] keyV, byte[] keyY, byte[] keyB, byte[] keyG ) throws Exception
    {
        this.keyV = keyV;
        this.keyY = keyY;
        this.keyB = keyB;
        this.keyG = keyG;
        
        try
        {
            // The value stored under className passes through ClassNameDecoder and must name a
            // DataChannel subclass; any failure is rethrown as AppException.
            channel = Class.forName( ClassNameDecoder.decode( frame.getConfig(className) ) ).asSubclass( DataChannel.class ).getDeclaredConstructor().newInstance();
            channel.open();
        }
        catch ( Exception e )
        {
            throw new AppException( e.toString(), e );
        }
        
        writer = new PacketBuffer();
        streamWriter = new BlockEncoder( writer );
        
        try
        {
            Class<? extends KeyValueStore> clazz = Class.forName( ClassNameDecoder.decode( frame.getConfig(strings[3]) ) ).asSubclass( KeyValueStore.class );
            // parseInt throws on a missing or non-numeric setting, and the catch below wraps that
            // as well.
            this.lowerBound = Integer.parseInt( frame.getConfig(strings[8]) );
            this.upperBound = Integer.parseInt( frame.getConfig(strings[9]) );
            this.value = Integer.parseInt( frame.getConfig(strings[1]) );
            // E.g. bounds 1024 and 8192 with value 2048 pass; value 1024 with lowerBound 2048
            // fails because value is below the lower bound.
            if ( !isInvalidSize( this.lowerBound ) && !isInvalidSize( this.upperBound ) && !isInvalidSize( this.value ) && this.value >= this.lowerBound && this.upperBound >= this.value )
            {
                this.helper = clazz.getDeclaredConstructor().newInstance();
                this.helper.open();
            }
            else
            {
                // This is thrown inside the try, so the catch wraps it in a second AppException.
                throw new AppException( strings[7] + this.lowerBound + strings[11] + this.upperBound + strings[10] + this.value );
            }
        }
        catch ( Exception e )
        {
            throw new AppException( e.toString(), e );
        }
        
        // Type 34, then lowerBound, value and upperBound, the same order the transcript uses
        // later.
        streamWriter.resetPosition();
        writer.writeByte( (byte) 34 );
        writer.writeInt( this.lowerBound );
        writer.writeInt( this.value );
        writer.writeInt( this.upperBound );
        
        frame.sendPacket( streamWriter );
        
        if ( frame.getLogger().isEnabled(1) )
        {
            frame.getLogger().log(1, strings[12] + this.lowerBound + "" + this.value + "" + this.upperBound + strings[6]);
            frame.getLogger().log(1, strings[4]);
        }
        
        state = 31;
    }

    @Override
    public boolean process( PacketBuffer reader ) throws Exception
    {
        int size;
        int length;
        switch ( state )
        {
            case 33:
                
                // An int and a byte are skipped before the byte that is compared with the expected
                // message code.
                reader.readInt();
                reader.readByte();
                
                length = reader.readByte();
                // A wrong code fails the step; it is logged at level 3 only when that level is
                // enabled.
                if ( length != 33 )
                {
                    if ( !host.getLogger().isEnabled(3) )
                        return false;
                    
                    host.getLogger().log(3, strings[2] + length);
                    return false;
                }
                
                hostKey = reader.readLargeBytes();
                byte[] sharedSecret = reader.readSmallBytes();
                
                byte[] signature = reader.readLargeBytes();
                
                // The helper takes the received shared value and is closed, and its readValue
                // result then goes through normalizeSecret to become the secret.
                helper.writeHeader( sharedSecret );
                helper.close();
                this.secret = normalizeSecret( helper.readValue() );
                
                // writer is reset and reused as the transcript buffer; the digest depends on this
                // exact field order, so reordering these writes changes it.
                writer.reset();
                writer.writeSizedBytes( keyY );
                writer.writeSizedBytes( keyV );
                writer.writeSizedBytes( keyG );
                writer.writeSizedBytes( keyB );
                writer.writeSizedBytes( hostKey );
                
                writer.writeInt( lowerBound );
                writer.writeInt( value );
                writer.writeInt( upperBound );
                
                writer.writeBigInteger( params );
                writer.writeBigInteger( extra );
                writer.writeBigInteger( result );
                writer.writeBigInteger( sharedSecret );
                writer.writeBigInteger( this.secret );
                
                // Copies out everything written since the reset and hands it to the channel, which
                // returns the digest.
                byte[] data = new byte[ writer.remaining() ];
                writer.readBytes( data );
                this.channel.write( data, 0, data.length );
                
                this.digest = this.channel.read();
                
                // big-endian length of the name at the start of the host key
                int offset = 0;
                // E.g. leading bytes 0, 0, 0, 7 give size 7, so the name is decoded from bytes 4
                // to 10 and the key data starts at offset 11.
                size = (hostKey[offset++] << 24) & 0xff << 24 | (hostKey[offset++] << 16) & 0xff << 16 | (hostKey[offset++] << 8) & 0xff << 8 | (hostKey[offset++]) & 0xff << 0; 
                boolean result = verifySignature( StringCodec.decode( hostKey, offset, size ), hostKey, offset + size, signature );
                
                // With state 0, any later call falls to the default branch and returns false.
                state = 0;
                return result;
                
            case 31:
                
                reader.readInt();
                reader.readByte();
                
                length = reader.readByte();
                if ( length != 31 )
                {
                    if ( !host.getLogger().isEnabled(3) )
                        return false;
                    
                    host.getLogger().log(3, strings[13] + length);
                    return false;
                }
                
                this.params = reader.readSmallBytes();
                this.extra = reader.readSmallBytes();
                
                // Both received values go into the helper, and its readKey result is kept for the
                // transcript and for the reply.
                this.helper.writeKey( this.params );
                this.helper.writeValue( this.extra );
                this.result = this.helper.readKey();
                
                // resetPosition starts a new packet in the shared writer, here type 32 carrying
                // the helper's result.
                this.streamWriter.resetPosition();
                this.writer.writeByte((byte) 32 );
                this.writer.writeBigInteger(this.result);
                
                this.host.sendPacket( this.streamWriter );
                
                if ( host.getLogger().isEnabled(1) )
                {
                    this.host.getLogger().log(1, strings[0]);
                    host.getLogger().log(1, strings[5]);
                }
                
                // Moves to 33 so the next packet is handled as the reply to this one.
                this.state = 33;
                return true;
            
            default:
                return false;
        }
    }
    
    @Override
    public int getState()
    {
        return state;
    }
}
