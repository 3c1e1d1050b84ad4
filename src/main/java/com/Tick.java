package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/** One place where the searched text was found: the runs it spans, from a start index in the first to an end index in the last. */
public class Tick {

    private final ArrayList<TextStep> steps;
    private final int start;
    private final int end;
    private final int index;
    /** The first row of the text searched, from which {@link #getRange} counts. */
    private final int top;

    public Tick(ArrayList<TextStep> steps, int start, int end, int index, int top) {
        this.steps = steps;
        this.start = start;
        this.end = end;
        this.index = index;
        this.top = top;
    }

    /** Its first and last rows, counted from the first row searched (the top of the history). */
    public Range getRange() {
        return new Range(getStart().y - top, getEnd().y - top);
    }

    /** A run of rows. */
    public static final class Range {
        public final int start;
        public final int end;

        Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /** Its number among the places found, from 1. */
    public int getIndex() {
        return index;
    }

    /** The column and row of its first character. */
    @NotNull
    public IntPoint2 getStart() {
        TextStep first = steps.get(0);
        return new IntPoint2(first.x + start, first.y);
    }

    /** The column and row of its last character. */
    @NotNull
    public IntPoint2 getEnd() {
        TextStep last = steps.get(steps.size() - 1);
        return new IntPoint2(last.x + end, last.y);
    }
}
