/*
 * Extends the JSch USocketFactory with calls that open a client SocketChannel to, or bind a
 * ServerSocketChannel on, a socket addressed by a filesystem Path.
 */
package com;

import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;

public interface ChannelFactory extends com.jcraft.jsch.USocketFactory {
	SocketChannel connect(Path fileUri) throws IOException;

	ServerSocketChannel bind(Path fileUri) throws IOException;
	
}
