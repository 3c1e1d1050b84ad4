/*
 * Supplies a fixed default size of 8 on every call.
 */
package com;

final class Defaults {
    static int getDefaultSize() {
        return 8;
    }
}
