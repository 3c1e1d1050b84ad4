package com;

abstract class KeyedHandshake
extends ProtocolStep
{
    byte[] keyU;
    byte[] keyD;
    
    byte[] nonceA;
    private PacketBuffer writer;
    private BlockEncoder streamWriter;
    
    private SecretCodec keyExchange;
    private int state;
    
    byte[] seed;
    protected String className;
    protected int keyBits;
    byte[] keyE;
    
    private static final String[] strings;
    
    // decodes the string table: chunks of the first source use key 56, those of the second key 10
    static
    {
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        char blockSize = '\u000f';
        int offset = -1;
        outer:
        while ( true )
        {
            int xorKey = 56;
            offset += 1;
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
                            mask = 21;
                            break;
                        case 1:
                            mask = 1;
                            break;
                        case 2:
                            mask = 8;
                            break;
                        case 3:
                            mask = 76;
                            break;
                        case 4:
                            mask = 70;
                            break;
                        case 5:
                            mask = 45;
                            break;
                        default:
                            mask = 4;
                            break;
                    }
                    rawChars[rawPos] = (char) ( rawChars[rawPos] ^ ( xorKey ^ mask ) );
                }
                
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
                    if ( offset < encodedLength )
                    {
                        blockSize = encoded.charAt( offset );
                        continue outer;
                    }
                    encoded = "";
                    encodedLength = encoded.length();
                    
                    blockSize = ' ';
                    offset = -1 ;
                }
                
                xorKey = 10;
                offset += 1;
                encodedChunk = encoded.substring( offset, Math.min(offset + blockSize, encoded.length()));
                state = 0;
            }
        }
        strings = decoded;
    }
    
    public KeyedHandshake()
    {
        
    }

    @Override
    public void configure( AppFrame frame, byte[] nonceA, byte[] keyU, byte[] keyD, byte[] keyE ) throws Exception
    {
        this.nonceA = nonceA;
        this.keyU = keyU;
        this.keyD = keyD;
        this.keyE = keyE;
        
        try
        {
            channel = Class.forName( ClassNameDecoder.decode( frame.getConfig(className) ) ).asSubclass( DataChannel.class ).getDeclaredConstructor().newInstance();
            channel.open();
        }
        catch ( Exception e )
        {
            throw new AppException( e.toString(), e );
        }
        
        writer = new PacketBuffer();
        streamWriter = new BlockEncoder( writer );
        
        streamWriter.resetPosition();
        writer.writeByte( (byte) 30 );
        
        try
        {
            keyExchange = Class.forName( ClassNameDecoder.decode( frame.getConfig(strings[0]) ) ).asSubclass( SecretCodec.class ).getDeclaredConstructor().newInstance();
            keyExchange.setLevel( keyBits );
            seed = keyExchange.generateKey();
            writer.writeSizedBytes( seed );
        }
        catch ( Exception e )
        {
            throw new AppException( e.toString(), e );
        }
        
        if ( nonceA == null ) return;
        
        frame.sendPacket( streamWriter );
        
        if ( frame.getLogger().isEnabled(1) )
        {
            frame.getLogger().log(1, strings[3]);
            frame.getLogger().log(1, strings[2]);
        }
        
        state = 31;
    }
    
    @Override
    public boolean process( PacketBuffer reader ) throws Exception
    {
        switch ( state )
        {
            case 31:
                
                reader.readInt();
                reader.readByte();
                
                int length = reader.readByte();
                if ( length != 31 )
                {
                    if ( !host.getLogger().isEnabled(3) )
                        return false;
                    
                    host.getLogger().log( 3, strings[1] + length );
                    return false;
                }
                
                hostKey = reader.readLargeBytes();
                byte[] codeword = reader.readLargeBytes();
                byte[][] endpoints = Codec.splitPoint(codeword);
                if ( !keyExchange.verify( endpoints[0], endpoints[1] ) )
                {
                    return false;
                }
                
                this.secret = keyExchange.encrypt( endpoints[0], endpoints[1] );
                this.secret = normalizeSecret( this.secret );
                
                byte[] signature = reader.readLargeBytes();
                
                writer.reset();
                writer.writeSizedBytes( keyU );
                writer.writeSizedBytes( nonceA );
                writer.writeSizedBytes( keyE );
                writer.writeSizedBytes( keyD );
                writer.writeSizedBytes( hostKey );
                writer.writeSizedBytes( seed );
                writer.writeSizedBytes( codeword );
                writer.writeBigInteger( this.secret );
                
                byte[] data = new byte[ writer.remaining() ];
                writer.readBytes( data );
                this.channel.write( data, 0, data.length );
                
                this.digest = this.channel.read();
                
                // big-endian length of the name at the start of the host key
                int offset = 0;
                int size = (hostKey[offset++] << 24) & 0xff << 24 | (hostKey[offset++] << 16) & 0xff << 16 | (hostKey[offset++] << 8) & 0xff << 8 | (hostKey[offset++]) & 0xff << 0; 
                boolean result = verifySignature( StringCodec.decode( hostKey, offset, size ), hostKey, offset + size, signature );
                
                state = 0;
                return result;
            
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
