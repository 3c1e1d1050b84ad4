/*
 * Plain field holder for a slot: owning JSch session, index, flags, label and key.
 */
package com;

abstract class AbstractSlot {
    com.jcraft.jsch.Session owner;
    int index;
    int flags;
    String label;
    String key;
}
