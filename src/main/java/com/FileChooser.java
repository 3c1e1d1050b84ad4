package com;

/**
 * A chooser that ends with a result: 0 when a choice is accepted, 1 when it is cancelled, -1 when
 * its window is closed and -2 while none is made yet.
 */
public interface FileChooser {
}
