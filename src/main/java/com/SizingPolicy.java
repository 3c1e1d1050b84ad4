package com;

/** The kinds of interval of a nine-patch: stretched columns and rows, and the content's extent across and down. */
public enum SizingPolicy {
    horizontalStretch, verticalStretch, horizontalContent, verticalContent
}
