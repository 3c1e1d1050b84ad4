package com;

class SwitchMaps {
    static final int[] moveMode = new int[EditorState.values().length];

    static {
        moveMode[EditorState.Unknown.ordinal()] = 1;
        moveMode[EditorState.Words.ordinal()] = 2;
    }
}
