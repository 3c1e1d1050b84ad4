package com;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Finds a text in the characters a search hands it one by one, run by run and row by row. A
 * found text does not run over the end of a row.
 */
public class Flags {

    private final String pattern;
    private final boolean ignoreCase;
    private final MatchIndex result = new MatchIndex();
    /** The last characters seen, each with the run it belongs to and its index there. */
    private final Deque<Object[]> window = new ArrayDeque<>();
    private TextStep step;

    public Flags(String pattern, boolean ignoreCase) {
        this.pattern = ignoreCase ? pattern.toLowerCase() : pattern;
        this.ignoreCase = ignoreCase;
    }

    /** Takes the character at the index of the run that starts at column x of row y. */
    public void accept(int x, int y, CharSlice chars, int index) {
        if (step == null || step.text != chars || step.y != y) {
            if (step != null && step.y != y) {
                window.clear();
            }
            step = new TextStep(chars, x, y);
        }
        window.addLast(new Object[] {step, index});
        if (window.size() > pattern.length()) {
            window.removeFirst();
        }
        if (window.size() == pattern.length() && matches()) {
            ArrayList<TextStep> steps = new ArrayList<>();
            for (Object[] seen : window) {
                if (!steps.contains(seen[0])) {
                    steps.add((TextStep) seen[0]);
                }
            }
            result.addEntry(steps, (Integer) window.getFirst()[1], (Integer) window.getLast()[1]);
        }
    }

    private boolean matches() {
        int i = 0;
        for (Object[] seen : window) {
            char c = ((TextStep) seen[0]).text.charAt((Integer) seen[1]);
            if ((ignoreCase ? Character.toLowerCase(c) : c) != pattern.charAt(i++)) {
                return false;
            }
        }
        return true;
    }

    public MatchIndex getResult() {
        return result;
    }
}
