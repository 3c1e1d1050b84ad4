package com;

import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;

public interface ChannelFactory {
	SocketChannel openChannel(Path fileUri) throws IOException;

	ServerSocketChannel openServerChannel(Path fileUri) throws IOException;
	
}
