package com;

/** Which components of a row grow to fill it: none, the first, the middle, the last, the first and last, or all. */
public enum FillMode {
    none, fillFirst, fillMiddle, fillLast, fillFirstAndLast, fillAll
}
