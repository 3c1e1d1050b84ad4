package com;

import java.awt.Dimension;
import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * ThumbnailTask
 * <div>
 * Loads the icons of a {@link FileEntry2} on a shared background thread.
 * A normal icon is always loaded; a high-quality icon is loaded as well when
 * the task was created with {@code highQuality}.
 * </div>
 * <div>
 * Pending tasks are kept per entry in {@code instances}, guarded by
 * {@code lock}, so that they can be cancelled with
 * {@link #clearItem(FileEntry2)}. Once the icons are loaded, the result is
 * handed to the UI thread via SwingUtilities.invokeLater.
 * </div>
 */

public class ThumbnailTask implements Runnable {
    protected static final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
    protected static final Map<FileEntry2, ThumbnailTask> instances = new WeakHashMap<>();
    protected static final Object lock = new Object();
    private final FileList settings;
    private final FileEntry2 item;
    private final boolean highQuality;
    private boolean cancelled;
    
    public ThumbnailTask(FileList settings, FileEntry2 item, boolean highQuality) {
        this.settings = settings;
        this.item = item;
        this.highQuality = highQuality;
        this.cancelled = false;
    }
    
    public FileList getSettings() { return settings; }
    public FileEntry2 getItem() { return item; }
    public boolean isHighQuality() { return highQuality; }
    public boolean isCancelled() { return this.cancelled; }
    public void cancel() { this.cancelled = true; }
    
    @Override
    public void run() {
        // every exit path releases the entry
        if(cancelled) {
            release();
            return;
        }
        File file = item.getFile();
        boolean showHidden = settings.isShowHidden();
        loadIcon(file, showHidden);
        if(cancelled) {
            release();
            return;
        }

        // UI notification via invokeLater
        SwingUtilities.invokeLater(new ExecutorTask(this));
        if(cancelled) {
            release();
            return;
        }

        release();
    }
    
    private void release() {
        synchronized(lock) {
            // only the task still registered for the entry resets its state
            ThumbnailTask atTask = instances.get(item);
            if(atTask == this) {
                synchronized(item.getLock()) {
                    item.setLoading(false);
                    item.setHighQuality(false);
                }
                
                instances.remove(item);
            }
        }
    }
    
    private void loadIcon(File file, boolean hidden) {
        ImageIcon icon;
        
        int state = FileList.getState();
        ThumbnailFilter tf = settings.getItemFilter();
        if(tf != null && tf.accept(file)) {
            Dimension dim = new Dimension(50, 50);
            // an icon already set on the entry is reused instead of loading a thumbnail
            icon = item.getIcon() != null? item.getIcon(): tf.loadThumbnail(file, dim, hidden);
            if(icon == null) loadImage(file, hidden);
            else {
                publish(icon);
                if(state == 0)
                    loadImage(file, hidden);
            }
            if(state != 0) return;
        }
        loadImage(file, hidden);
    }
    
    private void loadImage(File file, boolean hidden) {
        ImageIcon icon;
        
        int state = FileList.getState();
        String name = FileArrays.namePart(file.getName(), false).toLowerCase();
        if(hidden && Rules.namesInOrder.contains(name)) {
            icon = item.getIcon() != null? item.getIcon() : ImageFactory.createIcon(
                    file.getAbsolutePath(), 50);
            if(icon == null) loadFallback(file);
            else {                        
                publish(icon);
                if(state == 0)
                    loadFallback(file);
            }
            if(state != 0) return;
        }
        loadFallback(file);
    }
    
    private void publish(ImageIcon icon) {
        if(cancelled) return;
        
        // the item lock is held only while the icon is set; the high-quality icon is derived outside of it
        synchronized(item.getLock()) {
            if(item.isIconWanted()) item.setIcon(icon);
        }
        if(cancelled) return;
        if(highQuality) {
            ImageIcon hqIcon = ImageFactory.grayscale(icon);
            if(cancelled) return;
            
            if(item.isHighQualityWanted())
                item.setHighQualityIcon(hqIcon);
        }
    }
    
    private void loadFallback(File file) {
        if(cancelled) return;
        
        // fallback to the file-type icons
        ImageIcon icon = FileArrays.getIcon(file, true, true);
        if(cancelled) return;
        
        if(item.isIconWanted()) item.setIcon(icon);
        
        if(cancelled) return;
        
        if(highQuality) {
            ImageIcon hqIcon = FileArrays.getIcon(file, true, false);
            if(cancelled) return;
            
            if(item.isHighQualityWanted()) {
                item.setHighQualityIcon(hqIcon);
            }
        }
    }
    
    public static void submit(FileList settings, FileEntry2 item, boolean highQuality) {
        // mark the entry as loading before the task is queued
        synchronized(item.getLock()) {
            item.setLoading(true);
            item.setHighQuality(highQuality);
        }
        synchronized(lock) {
            ThumbnailTask task = new ThumbnailTask(settings, item, highQuality);
            instances.put(item, task);
            executor.submit(task);
        }
    }
    
    public static void clearItem(FileEntry2 item) {
        synchronized(lock) {
            ThumbnailTask task = instances.get(item);
            if(task != null) {
                task.cancel();
            }
            // reset the entry's icons and flags under its lock
            synchronized(item.getLock()) {
                item.setIcon((ImageIcon) null);
                item.setLoading(false);
                item.setHighQualityIcon(null);
                item.setHighQuality(false);
            }
        }
    }
    
    // Accessors
    static FileEntry2 itemOf(ThumbnailTask task) { return task.item; }
	static FileList settingsOf(ThumbnailTask task) { return task.settings; }
}
