package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file to send over ZMODEM, or the folder that received files go into. */
public interface Resource {

    boolean exists();

    boolean isDirectory();

    String getName();

    long getSize();

    Resource resolve(String name);

    InputStream openInput() throws IOException;

    OutputStream openAppend(boolean append) throws IOException;
}
