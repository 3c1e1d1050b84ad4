package com;

/** How the shell moves the cursor by word: unknown moves it a character, words moves it a word. */
public enum EditorState {
    Unknown, Words
}
