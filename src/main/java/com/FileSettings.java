package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A file picker of folder buttons ({@link FilePanel}): a folder's button lists its files in the
 * picker's list, in the folder order ({@link FileListAction}; a folder without files says so), with the
 * system's icons and names, with their extensions or not ({@link IconListRenderer}). A press on a file
 * picks it, puts its name in the name field and gives the focus to the approve button, which it also
 * clicks where the picker approves on a click ({@link FileListMouseListener}); Enter in the list moves
 * the focus to the name field ({@link FocusOnEnterListener}). Written from those listeners; nothing of
 * the tree makes it yet.
 */
public class FileSettings extends JPanel {
	private static final long serialVersionUID = 1L;

	final JPanel folders = new JPanel();
	final BaseFileList list = new BaseFileList();
	final InputField nameField = new InputField();
	final JButton approve = new JButton("");
	boolean approveOnClick;
	/** Whether the names are shown with their extensions. */
	boolean nameOption = true;
	File selectedFile;

	public FileSettings() {
		super(new BorderLayout());
		list.setCellRenderer(new IconListRenderer(this));
		list.addMouseListener(new FileListMouseListener(this, list));
		list.addKeyListener(new FocusOnEnterListener(this, nameField));
		approve.setName("approve");
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(nameField, BorderLayout.CENTER);
		bottom.add(approve, BorderLayout.EAST);
		add(folders, BorderLayout.NORTH);
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
	}

	/** Adds the button of a folder, which lists the folder's files. */
	public FilePanel addFolder(File folder) {
		FilePanel button = new FilePanel(folder);
		button.addActionListener(new FileListAction(this, folder, button));
		folders.add(button);
		return button;
	}

	public void setApproveOnClick(boolean approveOnClick) {
		this.approveOnClick = approveOnClick;
	}

	/** The file picked, or null. */
	public File getSelectedFile() {
		return selectedFile;
	}

	void selectFile(File file) {
		selectedFile = file;
		nameField.setText(file.getName());
	}

	Component getApproveComponent() {
		return approve;
	}

	static boolean isApproveOnClick(FileSettings settings) {
		return settings.approveOnClick;
	}

	static boolean getNameOption(FileSettings settings) {
		return settings.nameOption;
	}

	/** Lists the files, which the folder's button asked for. */
	static void showFiles(FileSettings settings, File[] files, FilePanel panel) {
		settings.list.setListData(files);
	}
}
