/*
 * Something that writes its text into any Appendable, which may throw IOException.
 */
package com;

import java.io.IOException;

public interface TextSource {
   void appendTo(Appendable appendable) throws IOException;
}
