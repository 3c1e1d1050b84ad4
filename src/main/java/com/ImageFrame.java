package com;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import com.briletix.PopupDialog;

/**
 * A window that shows an image. When it closes ({@link WindowCloseHandler}), a changed image is
 * stored under its key in its folder, the image is let go, and its resource, dialog and session are
 * released.
 */
public class ImageFrame extends JFrame {
	/** Writes the frame's image as a PNG file named by a key, in a folder. */
	public class ImageStore {
		private final File folder;

		ImageStore(File folder) {
			this.folder = folder;
		}

		public void store(String key) {
			try {
				ImageIO.write(image, "png", new File(folder, key + ".png"));
			} catch (IOException e) {
				ErrorReporter.report(ImageFrame.this, e);
			}
		}
	}

	final ImageStore imageStore;
	private BufferedImage image;
	private final String imageKey;
	private boolean changed;
	private AutoCloseable resource;
	private PopupDialog dialog;
	private SessionState session;

	public ImageFrame(BufferedImage image, String imageKey, File folder, AutoCloseable resource) {
		this.image = image;
		this.imageKey = imageKey;
		this.imageStore = new ImageStore(folder);
		this.resource = resource;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		add(new JScrollPane(new JLabel(new ImageIcon(image))));
		addWindowListener(new WindowCloseHandler(this));
		pack();
	}

	/** Marks the image changed, so that it is stored when the window closes. */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	static BufferedImage getImage(ImageFrame frame) {
		return frame.image;
	}

	static void setImage(ImageFrame frame, BufferedImage image) {
		frame.image = image;
	}

	static boolean isChanged(ImageFrame frame) {
		return frame.changed;
	}

	static String getImageKey(ImageFrame frame) {
		return frame.imageKey;
	}

	static AutoCloseable getResource(ImageFrame frame) {
		return frame.resource;
	}

	static void setDialog(ImageFrame frame, PopupDialog dialog) {
		if (frame.dialog != null && dialog == null) {
			frame.dialog.dispose();
		}
		frame.dialog = dialog;
	}

	static void setSession(ImageFrame frame, SessionState session) {
		frame.session = session;
	}
}
