package com;

abstract class AbstractSlot {
    ActionHost owner;
    int index;
    int flags;
    String label;
    String key;
}
