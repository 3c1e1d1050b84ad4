/*
 * Event listener callback that receives a list of File objects.
 */
package com;

import java.io.File;
import java.util.EventListener;
import java.util.List;

public interface FileDropListener extends EventListener {
	void onFilesDropped(List<File> files);
}
