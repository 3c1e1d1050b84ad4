package com;

/** When a found link is underlined: always, while the pointer is over it, or never. */
public enum SearchContext2 {
    always, hover, never
}
