package com;

/**
 * The owner of an {@code OffsetHolder}; it stands in no file, and the files in the build use only
 * its name.
 */
class TaskHolder {
}
