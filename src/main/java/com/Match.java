package com;

import java.util.List;

/** The links that a lookup found in a text. */
public class Match {

    private final List<BoundRef> ranges;

    public Match(List<BoundRef> ranges) {
        this.ranges = ranges;
    }

    public List<BoundRef> getRanges() {
        return ranges;
    }
}
