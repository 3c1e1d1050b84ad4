/*
 * Decodes an image stream with ImageDecoder into frames, each an image with its delay, kept in a
 * map keyed by frame index from zero. startAnimation, called by the constructor after a full
 * decode, runs PollingTask on a daemon thread when there is more than one frame. The icon paints
 * and sizes itself from the frame at the current index. The package-private static and instance
 * accessors let other classes read the frames, advance or reset the index, check the stop flag and
 * reach the observer.
 */
package com;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

// Icon that cycles through the decoded frames of an image on a daemon thread

public class MultiFrameIcon implements Icon {


	private final  Map<Integer, Flags2> frames;
	private int status = 0;
	private int frameCount = 0;
	/**
	 * Stays -1 unless decoding returns STATUS_OK, so the size and image getters need a successful
	 * decode with at least one frame.
	 */
	private int frameIndex = -1;
	private boolean stopRequested = false;
	private Thread thread;
	
	private Refreshable observer;

    public MultiFrameIcon(Class cls, String filename) throws IOException {
    	// getResource resolves filename relative to the package of cls, or from the root when it
    	// starts with a slash.
    	this(new BufferedInputStream(cls.getResource(filename).openStream()));
    }
    
    public MultiFrameIcon(String filename) throws FileNotFoundException {
        this(new BufferedInputStream(new FileInputStream(filename)));
    }

    public MultiFrameIcon(BufferedInputStream stream) {
        int flag = Flags2.getFlag();
        frames = new HashMap<Integer, Flags2>();
        ImageDecoder d = new ImageDecoder();
        status = d.decode(stream);
        if (status == ImageDecoder.STATUS_OK) { // no errors
            frameCount = d.getFrameCount();
            frameIndex = 0;
            for (int i = 0; i < frameCount; i++) {
                frames.put(i, new Flags2(d.getImage(i), d.getDelay(i)));
                // When Flags2.getFlag() returned 0, only the first frame is stored and no
                // animation starts.
                if (flag == 0) {
                    return;
                }
            }

            startAnimation();
        }
    }
    public void startAnimation() {
        // A single frame needs no cycling, so no thread is created; as a daemon, the thread does
        // not keep the JVM running.
        if (frameCount > 1) {
            frameIndex = 0;

            thread = new Thread(new PollingTask(this));
            thread.setDaemon(true);
            thread.start();

        }
    }


    public void stopAnimation() {
        if (thread != null && thread.isAlive()) {
            // Only raises the flag that isStopRequested reports: the thread is not interrupted or
            // joined, and nothing in this class clears the flag.
            stopRequested = true;
        }
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (frameCount > 0) {
            g.drawImage(frames.get(frameIndex).image, x, y, c);
        }
    }


    @Override
    public int getIconWidth() {
        return frames.get(frameIndex).image.getWidth();
    }

    @Override
    public int getIconHeight() {
        return frames.get(frameIndex).image.getHeight();
    }

    public BufferedImage getCurrentImage() {
        return frames.get(frameIndex).image;
    }

    public int getStatus() {
        return status;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public Map<Integer, Flags2> getFrames() {
        return frames;
    }

	public Refreshable getObserver() {
		return observer;
	}

	public void setObserver(Refreshable observer) {
		this.observer = observer;
	}

    static boolean isStopRequested(MultiFrameIcon icon) {
        return icon.stopRequested;
    }

    static int frameIndexOf(MultiFrameIcon icon) {
        return icon.frameIndex;
    }

    static Map framesOf(MultiFrameIcon icon) {
        return icon.frames;
    }

    static int frameCountOf(MultiFrameIcon icon) {
        return icon.frameCount;
    }

    static int setFrameIndex(MultiFrameIcon icon, int frameIndex) {
        icon.frameIndex = frameIndex;
        return frameIndex;
    }

    static int nextFrameIndex(MultiFrameIcon icon) {
        // Post-increment: returns the index from before the advance, so with frameIndex 3 it
        // returns 3 and leaves 4.
        return icon.frameIndex++;
    }

    static Refreshable observerOf(MultiFrameIcon icon) {
        return icon.observer;
    }

    boolean isStopRequested() {
        return stopRequested;
    }

    int frameIndexOf() {
        return frameIndex;
    }

    Map<Integer, Flags2> framesOf() {
        return frames;
    }

    int frameCountOf() {
        return frameCount;
    }

    void setFrameIndex(int index) {
        frameIndex = index;
    }

    void nextFrameIndex() {
        frameIndex++;
    }

    Refreshable observerOf() {
        return observer;
    }
}
