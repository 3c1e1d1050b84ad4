package com;

/** The keys that the typeahead predictor knows: a character, the editing and moving keys, and the rest. */
public enum Key2 {
    Character, Backspace, Delete, LeftArrow, RightArrow, AltLeftArrow, AltRightArrow, Byte, SqByte, Reset, Other
}
