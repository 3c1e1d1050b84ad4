package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;

import support.GuardException;

/**
* Specialization of {@link ConnectionInfo} for socket connections.
* For a Socket based connection and a specific set of
* socket extensions.
*/
public class ConnectionSocket extends ConnectionInfo implements Cloneable {

	private Hashtable handlers = new Hashtable();
	private int replyCode;
	boolean resolveHosts= true;
	Transformer filter=null;

	public ConnectionSocket(ConnectionInfo owner_init,String host,int port) throws UnknownHostException {
		super(owner_init,host,port);
		this.version=5;
		setHandler( 0, new SocketStreamFactory() ) ;
	}

	/** Socket connection to host
	*/
	public ConnectionSocket(String host,int port) throws UnknownHostException {
		this(null,host,port);
	}

	/** Socket connection to a host address
	*/
	public ConnectionSocket(ConnectionInfo owner_init,InetAddress dest,int port ) {
		super(owner_init,dest,port);
		this.version=5;
		setHandler( 0, new SocketStreamFactory() ) ;
	}

	/** Socket connection to a host address
	*/
	public ConnectionSocket(InetAddress dest,int port) {
		this(null,dest,port);
	}

	/** Sets whether host names are resolved before a session is created.
	@return previous value
	*/
	public boolean setResolveHosts(boolean resolveHosts) {
		boolean old=this.resolveHosts;
		this.resolveHosts=resolveHosts;
		return old;
	}

	/** Returns the true if this is resolving host addresses.
	*/
	public boolean isResolveHosts() {
		return resolveHosts;
	}

	/** Registers the handler for a method id, or removes it when the handler is null.
	@param index the method id
	@param handler the handler
	@return false for an id outside 0..255 or when nothing was removed
	*/
	public boolean setHandler(int index,SocketResponder handler) {
		if ( index<0 || index >255 ) return false;
		if ( handler == null ) {
			if ( handlers.remove(new Integer(index))==null) return false;
		} else {
			handlers.put(new Integer(index),handler);
		}
		return true;
	}

	/**
	* Retrieves the SocketResponder for a given protocol ID.
	* @param index the protocol id
	*/
	public SocketResponder getHandler(int index) {
		Object ret= handlers.get(new Integer(index));
		if (ret==null) return null;
		return (SocketResponder) ret;
	}

	/** Copies this connection with copies of the handler table and entries.
	*/
	@Override
	public Object clone() {
		ConnectionSocket source=new ConnectionSocket(this.address,this.port);
		source.handlers=(Hashtable)handlers.clone();
		source.entries=(ItemList2) entries.clone();
		source.resolveHosts=this.resolveHosts;
		source.owner=this.owner;
		return source;
	}

	/** Copies this connection sharing the handler table and entries.
	*/
	@Override
	protected ConnectionInfo duplicate() {
		ConnectionSocket source=new ConnectionSocket(this.address,this.port);
		source.handlers=handlers;
		source.entries=entries;
		source.owner=this.owner;
		source.resolveHosts=this.resolveHosts;
		return source;
	}

	@Override
	protected void connect() throws ErrorCodeException {
		super.connect();
		int mode=NetMessage.getMode();
		Socket sock=this.socket;
		try {
			byte count=(byte)handlers.size();
			byte[] data=new byte[2+count];
			data[0]=(byte)version;
			data[1]=count;
			int off=2;
			Enumeration e=handlers.keys();
			// with a zero mode the first key is taken before the first check
			boolean check=mode!=0;
			while ( !check || e.hasMoreElements() ) {
				data[off++] = (byte)((Integer)e.nextElement()).intValue();
				check=true;
			}
			outputStream.write(data); outputStream.flush();
			int read=inputStream.read();
			replyCode=inputStream.read();
			if (read < 0 || replyCode<0 ) {
				abort();
				throw new ErrorCodeException( 196608, errorMessages[1] );
			} else {
				if ( replyCode == 255 ) {
					sock.close();
					throw new ErrorCodeException( 262144 );
				}
			}
			SocketResponder handler = getHandler(replyCode);
			if ( handler==null ) throw new ErrorCodeException( 393216, errorMessages[0] );
			Object[] ios;
			if ((ios = handler.streamsFor(replyCode,sock)) == null) throw new ErrorCodeException( 327680 );
			inputStream = (InputStream) ios[0];
			outputStream = (OutputStream) ios[1];
			if ( ios.length > 2 ) filter = (Transformer) ios[2];
		} catch ( ErrorCodeException fe ) {throw fe; } catch ( UnknownHostException e ) {
			throw new ErrorCodeException( 131072 );
		} catch ( SocketException e ) {
			throw new ErrorCodeException( 131072 );
		} catch ( IOException e ) {
			throw new ErrorCodeException( 196608, e+"" );
		}
		if ( GuardException.getState() != 0 ) NetMessage.setMode(mode+1);
	}

	@Override
	protected NetMessage createSession(int command,InetAddress host,int port) {
		return new PortReply(command,host,port);
	}

	@Override
	protected NetMessage createSessionByHost(int command,String destHost,int port) throws UnknownHostException {
		if ( resolveHosts ) return createSession( command, InetAddress.getByName(destHost), port );
		return new PortReply(command,destHost,port);
	}

	@Override
	protected NetMessage createSessionFromStream(InputStream inputStream) throws ErrorCodeException, IOException {
		return new PortReply(inputStream);
	}

	private static final String[] errorMessages;
	static {
		String[] decoded = new String[2];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '$';
		int offset = -1;
		// length-prefixed chunks, each xor-masked
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int mask;
				switch (pos % 7) {
					case 0:
						mask = 75;
						break;
					case 1:
						mask = 83;
						break;
					case 2:
						mask = 9;
						break;
					case 3:
						mask = 21;
						break;
					case 4:
						mask = 94;
						break;
					case 5:
						mask = 125;
						break;
					default:
						mask = 125;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ (80 ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			break;
		}
		errorMessages = decoded;
	}
}
