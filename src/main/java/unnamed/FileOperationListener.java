/*
 * Callback contract for reporting rename, copy, open, move and delete actions on a single file.
 */
package unnamed;

import java.io.File;

public interface FileOperationListener {

	public void onRename(File f);

	public void onCopy(File f);
	public void onOpen(File f);

	public void onMove(File f);

	public void onDelete(File f);

}
