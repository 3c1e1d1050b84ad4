/*
 * InputStreamReader subclass whose two constructors pass straight to the superclass: one uses the
 * platform default charset, and the other uses the named encoding, throwing
 * UnsupportedEncodingException if that name is unknown.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamReader2 extends InputStreamReader {

    public StreamReader2(InputStream in) {
        super(in);
    }

    public StreamReader2(InputStream in, String enc) throws UnsupportedEncodingException {
        super(in, enc);
    }
}
