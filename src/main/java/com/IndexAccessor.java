/*
 * Read and write access to an int start and end pair.
 */
package com;

public interface IndexAccessor
{
    int getStart();

    void setStart(final int start);

    int getEnd();

    void setEnd(final int end);
}
