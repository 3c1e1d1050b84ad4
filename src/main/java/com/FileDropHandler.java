package com;

import java.io.File;
import java.util.List;

/**
 * Handler to enable DND (drop) events for Tree objects
 */
class FileDropHandler extends FileTransferHandler {
    final FileTree owner;

    FileDropHandler(FileTree owner){
        this.owner = owner;
    }

    @Override
    public boolean isDropEnabled() {
        return owner.isEnabled();
    }

    /**
     * Invoked with files that have been dropped
     */
    @Override
    public boolean importFiles(List<File> files) {
        if (files.size() > 0){
            owner.showFile(files.get(0), true);
            return true;
        }
        return false;
    }
}
