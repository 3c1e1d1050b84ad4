/*
 * Predicts the effect of keystrokes on a single text line before the screen confirms them.
 * handleKey turns each key into a queued event that holds its own copied cursor state, and
 * applyActions redraws the leading run of flagged events onto the screen. sync compares the
 * screen's real cursor with the queue, drops events up to and including the one that matches,
 * samples their timing, and redraws what remains. Every public method except setListener holds the
 * screen lock and releases it in finally, and a stale screen triggers reset. Key-gap timing and
 * median latency decide whether prediction pauses (idle) and the cursorAtEnd value given to new
 * events.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LineEditor {

    private static final Logger log = LoggerFactory.getLogger(LineEditor.class);
    /**
     * Six entries are filled once in the static block; entries 0, 3 and 4 feed debug logs and
     * entries 1, 2 and 5 feed exception messages.
     */
    private static final String[] messages;

    static {
        // Decodes the obfuscated message table: two packed strings of length-prefixed chunks.
        String[] strings1 = new String[6];
        java.util.Arrays.fill(strings1, "");
        int index = 0;
        String string = "";
        int length = string.length();
        int amount = 8;
        int position = -1;
        int key = 121;
        boolean secondPart = false;
        while (true) {
            position++;
            String substring = string.substring(position, Math.min(position + amount, string.length()));
            char[] chars = substring.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 17;
                        break;
                    case 1:
                        mask = 8;
                        break;
                    case 2:
                        mask = 98;
                        break;
                    case 3:
                        mask = 58;
                        break;
                    case 4:
                        mask = 121;
                        break;
                    case 5:
                        mask = 57;
                        break;
                    default:
                        mask = 31;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }
            strings1[index++] = new String(chars).intern();

            position += amount;
            if (position < length) {
                amount = string.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            string = "";
            length = string.length();
            amount = 11;
            position = -1;
            key = 109;
            secondPart = true;
        }
        messages = strings1;
    }

    /**
     * Upper bound on the fast-key threshold: 1,500 ms is 1,500,000,000 ns.
     */
    public static final long delayNanos = TimeUnit.MILLISECONDS.toNanos(1_500L);

    private final Screen screen;

    /**
     * Pending predicted events, oldest first; each one's source is the cursor state expected after
     * it is applied.
     */
    private final List<TimedEvent> actions = new ArrayList<>();
    /**
     * Timings of events that sync confirmed; handleKey and updateTiming read it only once it holds
     * at least two samples.
     */
    private final TimingHistory sampler = new TimingHistory();

    /**
     * Set by updateTiming and passed to each new event as its last constructor argument.
     */
    private boolean cursorAtEnd = false;

    /**
     * Read by sync before it takes the lock, hence volatile; it is set when no queued event
     * matches the cursor and cleared only by a slow key in handleKey.
     */
    private volatile boolean idle = false;

    private long lastTime;
    /**
     * Lowest cursor position seen since the last reset; null until the first key or sync after a
     * reset.
     */
    private Integer mark = null;
    /**
     * Becomes true once sync confirms a CharEvent and stays so until reset.
     */
    private boolean typed = false;
    @Nullable
    private TimedEvent last = null;
    @Nullable
    private LifecycleListener listener;

    public LineEditor(@NotNull Screen visual) {
        this.screen = visual;
    }

    /**
     * Called when the screen's cursor may have changed; it reconciles the queue with that cursor
     * and does nothing while idle.
     */
    public void sync() {
        if (! this.screen.isActive() || this.idle) {
            return;
        }
        this.screen.lock();
        try {
            if (this.screen.isStale()) {
                this.reset();
                return;
            }

            var cursor = this.screen.getCursor();
            if (! this.actions.isEmpty()) {
                // While events are pending, each sync lowers the mark and calls listener.start
                // again.
                var index = cursor.position;
                this.setMark(index);

                if (null != this.listener) {
                    this.listener.start();
                }
            }

            // If we've seen this cursor before, there's no need to bother the screen buffer or any other logic.
            if (this.last != null && cursor.equals(this.last.source)) {
                return;
            }

            // Otherwise, it's time to unpack all the events around this one.
            var batch = new ArrayList<TimedEvent>();
            // Unmatched leading events count as confirmed along with the match; for example, with
            // queue [a, b, c] and the cursor equal to b.source, batch becomes [a, b], the queue
            // becomes [c] and last is b.
            while (! this.actions.isEmpty()
                    && ! cursor.equals(this.actions.get(0).source)) {
                batch.add(this.actions.remove(0));
            }

            // Every queued event has now been moved to batch, and the batch is dropped without
            // sampling.
            if (this.actions.isEmpty()) {
                // No queued event matched the cursor.
                this.idle = true;
                this.reset();
                return;
            }

            this.last = this.actions.remove(0);
            batch.add(this.last);

            for (var action : batch) {
                this.sampler.recordSample(action);

                if (action instanceof CharEvent) {
                    this.typed = true;
                }
            }
            // Redraws the events still queued after the confirmed ones were removed.
            this.applyActions();
        } finally {
            this.screen.unlock();
        }
    }

    public void handleKey(@NotNull KeyEvent2 keyEvent) {
        if (! this.screen.isActive()) {
            return;
        }
        this.screen.lock();
        try {
            if (this.screen.isStale()) {
                this.reset();
                return;
            }

            var cursor = this.screen.getCursor();

            // The gap is measured from the previous handleKey call, including calls that ended
            // early while idle.
            var timePrior = this.lastTime;
            this.lastTime = System.nanoTime();

            var threshold = delayNanos;

            // With two or more samples the threshold becomes min(max sample, 1.5 s); for example,
            // with a max of 200 ms, a key 150 ms after the last one counts as fast.
            if (TimingHistory.sizeOf(this.sampler) >= 2) {
                threshold = Math.min(this.sampler.max(), delayNanos);
            }

            boolean arrivedFast = System.nanoTime() - timePrior < threshold;
            if (arrivedFast) {
                // Keys arriving faster than the threshold are not predicted while idle.
                if (this.idle) {
                    return;
                }
            } else {
                this.idle = false;
            }

            this.updateTiming(arrivedFast);

            var index = cursor.position;
            this.setMark(index);

            // start fires only when the queue goes from empty to non-empty here; reset is where
            // stop fires.
            if (this.actions.isEmpty() && null != this.listener) {
                this.listener.start();
            }

            var nextEvent = this.createAction(cursor, keyEvent);
            this.actions.add(nextEvent);
            this.applyActions();
            log.debug(messages[0] + keyEvent.key + messages[4]);
        } finally {
            this.screen.unlock();
        }
    }

    public void undo() {
        if (! this.screen.isActive()) {
            return;
        }
        this.screen.lock();
        try {
            this.reset();
        } finally {
            this.screen.unlock();
        }
    }

    /**
     * Returns a 1-based column: the position of the last flagged event, or the screen cursor if
     * there is none, plus one; for example, a committed run ending at position 4 returns 5.
     */
    public int getCursor() {
        this.screen.lock();
        try {
            if (this.screen.isStale() && ! this.actions.isEmpty()) {
                this.reset();
            }

            var committable = this.getCommitted();
            var pos = committable.isEmpty()
                    ? this.screen.getCursor().position
                    : committable.get(committable.size() - 1).source.position;

            return pos + 1;
        } finally {
            this.screen.unlock();
        }
    }

    public void abandon() {
        this.screen.lock();
        try {
            // With an empty queue nothing is reset, so the listener does not get stop.
            if (this.actions.isEmpty()) {
                return;
            }

            log.debug(messages[3]);
            this.reset();
        } finally {
            this.screen.unlock();
        }
    }

    public void setListener(@NotNull LifecycleListener listener) {
        this.listener = listener;
    }

    @Nullable
    private TimedEvent peekLast() {
        if (this.actions.isEmpty())
            return null;

        int index = this.actions.size() - 1;
        return this.actions.get(index);
    }

    // Leading run of queued events whose flag is set.
    @NotNull
    private List<@NotNull TimedEvent> getCommitted() {
        int committed = -1;
        for (var i = 0; i < this.actions.size(); ++i) {
            var event = this.actions.get(i);
            if (! event.repeat) {
                break;
            }
            committed = i;
        }
        if (committed >= 0) {
            var result = this.actions.subList(0, 1 + committed);
            return result;
        }

        return Collections.emptyList();
    }

    private void setMark(int index) {
        if (this.mark == null) {
            this.mark = index;
            return;
        }
        this.mark = Math.min(this.mark, index);
    }

    /**
     * Clears the drawn prediction, the queue, mark, last and typed; idle, sampler and cursorAtEnd
     * are left as they are.
     */
    private void reset() {
        this.screen.clear();
        this.actions.clear();
        this.mark = null;
        this.last = null;
        this.typed = false;
        if (this.listener != null) {
            this.listener.stop();
        }
    }

    /**
     * inactive screen clears the flag; with fewer than two samples it is unchanged; a median at or
     * above the screen threshold sets it; a median below half the threshold with a slow key clears
     * it; otherwise it stays. For example, with a threshold of 100 and a median of 70 nothing
     * changes.
     */
    private void updateTiming(boolean arrivedFast) {
        if (! this.screen.isActive()) {
            this.cursorAtEnd = false;
            return;
        }

        if (TimingHistory.sizeOf(this.sampler) < 2)
            return;

        var typicalLatency = this.sampler.median();
        if (typicalLatency >= this.screen.getLatencyThreshold()) {
            this.cursorAtEnd = true;
            return;
        }

        if (typicalLatency < 0.5 * this.screen.getLatencyThreshold() && ! arrivedFast) {
            this.cursorAtEnd = false;
            return;
        }
    }

    /**
     * The screen is cleared and rebuilt from the committed run every time, so redrawing after any
     * queue change keeps the screen consistent with it.
     */
    private void applyActions() {
        var events = this.getCommitted();

        this.screen.clear();
        for (var action : events) {
            var origin = action.source.position;

            if (action instanceof CharEvent) {
                var charEvent = (CharEvent) action;
                // The source position is already past the inserted char, so the char goes at
                // origin - 1.
                this.screen.putChar(charEvent.character, origin - 1);
                this.screen.moveCursor(origin);
                continue;
            }

            if (action instanceof IntEvent) {
                var iv = (IntEvent) action;
                this.screen.moveCursor(origin);
                this.screen.deleteChars(origin, iv.value);
                continue;
            }

            if (action instanceof CountEvent) {
                this.screen.moveCursor(origin);
                continue;
            }

            if (action instanceof FlagEvent) {
                this.screen.deleteChars(origin, 1);
                continue;
            }

            // Any event type not handled above, appearing in the committed run, aborts the redraw
            // before flush.
            throw new IllegalStateException(messages[1]);
        }
        this.screen.flush();
    }

    @NotNull
    private TimedEvent createAction(@NotNull TextCursor cursor, @NotNull KeyEvent2 keyEvent) {
        // Once the last queued event is a DefaultEvent, every later key also becomes one until the
        // queue is emptied.
        if (this.peekLast() instanceof DefaultEvent) {
            return new DefaultEvent();
        }

        var previous = this.peekLast();
        // The working state is copied from the newest queued event, or from the screen cursor, so
        // that queued events keep their own state.
        var working = (previous != null)
                ? previous.source.copy()
                : cursor.copy();

        switch (keyEvent.key) {
            case Character: {
                // Typing at or beyond the screen width is not predicted.
                if (working.position >= this.screen.getWidth()) {
                    return new DefaultEvent();
                }

                boolean rightPadding = this.actions.stream().anyMatch(event -> event instanceof CharEvent);

                var ch = keyEvent.getCharacter();
                if (ch == null) {
                    throw new IllegalStateException(messages[5]);
                }

                {
                    var desired = working.position;
                    var actual = working.text.length();

                    // A cursor past the end of the text is padded with spaces first; for example,
                    // with text "ab" at position 4 the text becomes "ab  x" and the position
                    // becomes 5.
                    if (actual < desired) {
                        var needed = desired - actual;
                        var pad = " ".repeat(needed);
                        working.text.append(pad);
                    }
                }

                working.text.insert(working.position, ch);
                working.position += 1;

                {
                    // Text pushed past the width by the insert is cut off at the width.
                    var cap = this.screen.getWidth();
                    if (working.text.length() > cap) {
                        working.text.delete(cap, working.text.length());
                    }
                }

                boolean cap = false;
                // The flag can only be set after a CharEvent was confirmed or while one is queued.
                if (this.typed || rightPadding) {
                    cap |= this.cursorAtEnd;
                }
                return new CharEvent(working, ch, cap);
            }

            case Backspace: {
                if (working.position == 0) {
                    return new DefaultEvent();
                }

                working.position -= 1;
                // At or past the end of the text only the cursor moves back, and nothing is
                // deleted.
                if (working.position < working.text.length()) {
                    working.text.deleteCharAt(working.position);
                }

                var cap = this.mark != null && this.mark <= working.position && this.cursorAtEnd;
                return new IntEvent(working, 1, cap);
            }

            case Delete: {
                var position = working.position;

                // Steps back over a word; for example, from position 7 to 4 gives a count of 3 and
                // deletes [4, 7) from the text.
                working.step(false, this.screen.getWordSeparators());
                if (working.position < 0) {
                    return new DefaultEvent();
                }

                var count = position - working.position;

                if (working.position < working.text.length()) {
                    working.text.delete(working.position, Math.min(position, working.text.length()));
                }

                var cap = this.mark != null && this.mark <= working.position && this.cursorAtEnd;
                return new IntEvent(working, count, cap);
            }

            case LeftArrow:
            case RightArrow: {

                var delta = (keyEvent.key == Key2.RightArrow)
                        ? 1
                        : -1;
                working.position += delta;

                var firstPosition = 0;
                // Allowed positions run from 0 to max(length + 1, width) - 1; for example, length
                // 5 and width 80 allow up to 79.
                var lastPosition = Math.max(working.text.length() + 1, this.screen.getWidth());

                if (working.position < firstPosition
                        || working.position >= lastPosition) {
                    return new DefaultEvent();
                }

                var cap = this.mark != null && this.mark <= working.position && working.position <= working.text.length() && this.cursorAtEnd;
                return new CountEvent(working, delta, cap);
            }

            case AltLeftArrow:
            case AltRightArrow: {
                var beforeMove = working.position;

                working.step(keyEvent.key == Key2.AltRightArrow, this.screen.getWordSeparators());
                // Uses the same bounds as the single-step arrows, but delta is the size of the
                // word jump.
                if (working.position < 0 || working.position >= Math.max(working.text.length() + 1, this.screen.getWidth())) {
                    return new DefaultEvent();
                } else {
                    var delta = working.position - beforeMove;
                    var cap = this.mark != null && this.mark <= working.position && working.position <= working.text.length() && this.cursorAtEnd;
                    return new CountEvent(working, delta, cap);
                }
            }

            case Byte: {

                // When the text fills the width, delta targets the last column, yet the position
                // is set to the full length; for example, width 10, length 10 and position 3 give
                // delta 6 and position 10.
                var beforeText = working.text.length();
                if (beforeText == this.screen.getWidth()) {
                    beforeText -= 1;
                }

                var delta = beforeText - working.position;
                working.position = working.text.length();

                return new CountEvent(working, delta, this.cursorAtEnd);
            }

            case SqByte: {
                // Jumps to the mark, the lowest cursor position seen since the last reset.
                var delta = this.mark - working.position;
                working.position = this.mark;

                return new CountEvent(working, delta, this.cursorAtEnd);
            }

            case Reset: {
                // Removes the char under the cursor if there is one; the cursor does not move.
                if (working.position < working.text.length()) {
                    working.text.deleteCharAt(working.position);
                }

                return new FlagEvent(working, this.cursorAtEnd);
            }

            case Other:
                return new DefaultEvent();

            default:
                throw new IllegalStateException(messages[2]);
        }
    }
}
