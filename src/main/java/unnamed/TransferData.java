/*
 * Declares a data container that can be filled from bytes, raw bytes, files or text and then read
 * or written through streams. The file and text adders, setFile, reset and close declare
 * IOException, so callers must handle failure there.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface TransferData 
{
	public void writeTo(OutputStream writer);

	public OutputStream newOutputStream();

	public void readFrom(InputStream reader);

	public InputStream newInputStream();

	public void setBytes(byte[] abyte);

	public byte[] getBytes();

	public void setRaw(byte[] abyte);

	public byte[] getRaw();

	public void setFile(File file) throws IOException;

	public void addText(String s) throws IOException;

	public void addFiles(File[] f) throws IOException;

	public void addTexts(String[] s) throws IOException;

	public void reset() throws IOException;

	public void addFile(File f) throws IOException;

	public void close() throws IOException;
}
