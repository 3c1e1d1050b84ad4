package com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;

/**
 * The SFTP channel of an {@link ActionHost}, as the file browser's {@code TransferManager} names it
 * ({@code com.Connection2} there, which in the build is the terminal reader's connection): the SSH
 * core's SFTP channel, answering with the program's own entries ({@link ComparableItem}) and
 * attributes ({@link FileHeader}); a failed request throws the server's status as a {@link CodedException}.
 */
public class Connection4 extends Connection6 {
	Connection4(ChannelSftp channel) {
		super(channel);
	}

	/** A request on the SFTP channel. */
	private interface Request<T> {
		T on(ChannelSftp sftp) throws SftpException;
	}

	/** Runs the request; a refusal throws the server's status as a {@link CodedException}. */
	private <T> T request(Request<T> request) throws CodedException {
		try {
			return request.on((ChannelSftp) channel);
		} catch (SftpException e) {
			throw new CodedException(e.id, e.getMessage());
		}
	}

	public Vector<ComparableItem> list(String path) throws CodedException {
		Vector<ComparableItem> items = new Vector<ComparableItem>();
		for (Object entry : request(sftp -> sftp.ls(path))) {
			ChannelSftp.LsEntry item = (ChannelSftp.LsEntry) entry;
			items.add(new ComparableItem(item.getFilename(), item.getLongname(), header(item.getAttrs())));
		}
		return items;
	}

	public FileHeader stat(String path) throws CodedException {
		return header(request(sftp -> sftp.stat(path)));
	}

	/** The attributes of each path that can be read, following links; a path that cannot is left out. */
	public HashMap<String, FileHeader> statAll(ArrayList<String> paths) {
		HashMap<String, FileHeader> headers = new HashMap<String, FileHeader>();
		for (String path : paths) {
			try {
				headers.put(path, stat(path));
			} catch (CodedException e) {
				// a dangling link
			}
		}
		return headers;
	}

	public void rename(String from, String to) throws CodedException {
		request(sftp -> {
			sftp.rename(from, to);
			return null;
		});
	}

	public void makeDirectory(String path) throws CodedException {
		request(sftp -> {
			sftp.mkdir(path);
			return null;
		});
	}

	public void setAttribute(int permissions, String path) throws CodedException {
		request(sftp -> {
			sftp.chmod(permissions, path);
			return null;
		});
	}

	public void removeDirectory(String path) throws CodedException {
		request(sftp -> {
			sftp.rmdir(path);
			return null;
		});
	}

	public void removeFile(String path) throws CodedException {
		request(sftp -> {
			sftp.rm(path);
			return null;
		});
	}

	public String getCurrentDirectory() throws CodedException {
		return request(ChannelSftp::pwd);
	}

	/** Copies the remote file to the local one, in the SSH core's mode (0 overwrites). */
	public void transfer(String localPath, String remotePath, SftpProgressMonitor monitor, int mode) throws CodedException {
		request(sftp -> {
			sftp.get(remotePath, localPath, monitor, mode);
			return null;
		});
	}

	/** Copies the local file to the remote one, overwriting it. */
	public void upload(String localPath, String remotePath, SftpProgressMonitor monitor) throws CodedException {
		request(sftp -> {
			sftp.put(localPath, remotePath, monitor, ChannelSftp.OVERWRITE);
			return null;
		});
	}

	/** The attributes in the program's own form, read as the SFTP packet that carries them. */
	private static FileHeader header(SftpATTRS attributes) {
		int flags = attributes.getFlags() & (FileHeader.SIZE | FileHeader.UID_GID | FileHeader.PERMISSIONS | FileHeader.TIMES);
		PacketBuffer fields = new PacketBuffer(64);
		fields.writeInt(flags);
		if ((flags & FileHeader.SIZE) != 0) {
			fields.writeLong(attributes.getSize());
		}
		if ((flags & FileHeader.UID_GID) != 0) {
			fields.writeInt(attributes.getUId());
			fields.writeInt(attributes.getGId());
		}
		if ((flags & FileHeader.PERMISSIONS) != 0) {
			fields.writeInt(attributes.getPermissions());
		}
		if ((flags & FileHeader.TIMES) != 0) {
			fields.writeInt(attributes.getATime());
			fields.writeInt(attributes.getMTime());
		}
		return FileHeader.read(fields);
	}
}
