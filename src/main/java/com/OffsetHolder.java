/*
 * Mutable holder for three float offsets, tied to the TaskHolder that owns it.
 */
package com;

class OffsetHolder {
    float offsetX, offsetY, offsetZ;
    final TaskHolder owner;

    OffsetHolder(TaskHolder owner) {
        super();
        this.owner = owner;
    }
}
