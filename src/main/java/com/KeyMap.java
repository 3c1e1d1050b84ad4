package com;

/** The type of a constructor's extra argument that only tells two constructors apart; it is always null. */
class KeyMap {
}
