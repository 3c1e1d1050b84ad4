package unnamed;

/**
 * Copies a folder of the file browser's tree into another folder of the tree that it was dropped on
 * ({@link FileTreeTransferHandler}), through the tree's session, as {@link CopyTask} does.
 */
class FileCopyTask2 extends CopyTask {
	FileCopyTask2(FileTreeTransferHandler owner, FileTree tree, FileNode source, FileNode target) {
		super(owner, tree.getTransferManager(), source, target, com.FileArrays.namePart(source.getName(), false), tree);
	}
}
