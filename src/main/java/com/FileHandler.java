/*
 * EventListener callback that is handed one File to process.
 */
package com;

import java.io.File;
import java.util.EventListener;

public interface FileHandler extends EventListener {

    void handleFile(File file);
}
