package com;

/** When a found link is drawn in its link style. */
public enum SearchContext2 {
    always, hover, never
}
