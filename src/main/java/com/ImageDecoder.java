package com;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

/**
 * Reads the frames of an image, an animated GIF above all, with the delay of each; frames are
 * drawn over the ones before them, as a GIF player shows them.
 */
class ImageDecoder {
    /** The status of a decode that read every frame. */
    static final int STATUS_OK = 0;
    static final int STATUS_FORMAT_ERROR = 1;

    private final List<BufferedImage> images = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    /** Reads all the frames; 0 when that worked, 1 when the stream is no readable image. */
    int decode(BufferedInputStream stream) {
        try (ImageInputStream input = ImageIO.createImageInputStream(stream)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            if (!readers.hasNext()) {
                return STATUS_FORMAT_ERROR;
            }
            ImageReader reader = readers.next();
            reader.setInput(input);
            BufferedImage canvas = null;
            for (int i = 0; ; i++) {
                BufferedImage frame;
                try {
                    frame = reader.read(i);
                } catch (IndexOutOfBoundsException end) {
                    break;
                }
                Node metadata = tree(reader.getImageMetadata(i));
                int x = attribute(metadata, "ImageDescriptor", "imageLeftPosition");
                int y = attribute(metadata, "ImageDescriptor", "imageTopPosition");
                if (canvas == null) {
                    canvas = new BufferedImage(Math.max(reader.getWidth(0), frame.getWidth() + x),
                            Math.max(reader.getHeight(0), frame.getHeight() + y), BufferedImage.TYPE_INT_ARGB);
                }
                canvas.getGraphics().drawImage(frame, x, y, null);
                BufferedImage copy = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_ARGB);
                copy.getGraphics().drawImage(canvas, 0, 0, null);
                images.add(copy);
                delays.add(attribute(metadata, "GraphicControlExtension", "delayTime") * 10);
            }
            reader.dispose();
            return images.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
        } catch (IOException e) {
            return STATUS_FORMAT_ERROR;
        }
    }

    private static Node tree(IIOMetadata metadata) {
        return metadata == null || metadata.getNativeMetadataFormatName() == null ? null
                : metadata.getAsTree(metadata.getNativeMetadataFormatName());
    }

    /** An integer attribute of a child node of the GIF metadata; 0 when there is none. */
    private static int attribute(Node root, String child, String name) {
        for (Node node = root == null ? null : root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (child.equals(node.getNodeName()) && node.getAttributes().getNamedItem(name) != null) {
                return Integer.parseInt(node.getAttributes().getNamedItem(name).getNodeValue());
            }
        }
        return 0;
    }

    int getFrameCount() {
        return images.size();
    }

    BufferedImage getImage(int index) {
        return images.get(index);
    }

    int getDelay(int index) {
        return delays.get(index);
    }
}
