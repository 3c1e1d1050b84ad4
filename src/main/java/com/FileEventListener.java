/*
 * Callback interface that receives the File whenever a file is added or removed.
 */
package com;

import java.io.File;

public interface FileEventListener {
    public void onFileAdded(File file);

    public void onFileRemoved(File file);
}
