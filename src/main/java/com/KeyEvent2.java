package com;

/** A key typed into the terminal, as the typeahead predictor takes it: its kind and, for a character, the character. */
public class KeyEvent2 {
    public final Key2 key;
    private final Character character;

    public KeyEvent2(Key2 key, Character character) {
        this.key = key;
        this.character = character;
    }

    public Character getCharacter() {
        return character;
    }
}
