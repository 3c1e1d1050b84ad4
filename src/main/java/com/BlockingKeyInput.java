package com;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Performs keyboard input using blocking instead of a Runnable
 * callback method.
 */
@Deprecated(forRemoval = true)
final class BlockingKeyInput implements LineInput, KeyListener {
    private final Object lock = new Object();
    final private EventSink terminal;
    private StringBuffer buffer;
    private boolean echoing;

    /**
     * Constructor saving the calling terminal.
     */
    public BlockingKeyInput(EventSink t) {
        terminal = t;
        echoing = true;
    }

    /**
     * Reads a line without echoing the typed characters.
     *
     * @param prompt the prompt string.
     * @return the String entered by the user.
     */
    @Override
    public String readLine(String prompt) {
        echoing = false;
        String answer = readLine(prompt, null);
        echoing = true;
        return answer;
    }

    /**
     * Method to perform the input using blocking.
     */
    @Override
    public String readLine(String prompt, String initial) {
        String answer;
        synchronized (lock) {
            // Display the prompt.
            terminal.writeName(prompt);
            // Start with an empty keyboard buffer.
            buffer = new StringBuffer();
            // If there is a initial value for the input, use it.
            if (initial != null) {
                buffer.append(initial);
                // Echo the default value.
                terminal.writeName(initial);
            }

            try {
                // Wait to get the notification that input is complete.
                lock.wait();
            } catch (
                    InterruptedException e) {
                e.printStackTrace();
            }

            answer = buffer.toString();
            buffer = null;
            return answer;
        }
    }

    /**
     * Writes the text to the terminal.
     *
     * @param text the text to print.
     */
    @Override
    public void printLine(String text) {
        terminal.writeName(text);
        terminal.close();
    }

    /**
     * Add a character to the StringBuffer.
     *
     * @param e the key typed on the keyboard.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        if (buffer == null) return;

        // If the type character is not a control key...
        char key = e.getKeyChar();
        if (Character.getType(key) != 15) {
            // Echo it on the screen.
            if (echoing) terminal.writeString(Character.toString(key));
            // Add the character to the buffer.
            buffer.append(key);
        }
    }

    /**
     * Add a handler for controls such as Enter (0x0a) and Backspace (0x08).
     *
     * @param e the key pressed on the keyboard.
     */
    @Override
    public void keyPressed(KeyEvent e) {
        var state = ActionTarget.tokens();
        if (buffer == null) return;

        var done = false;
        // Handle the control keys here.
        synchronized (lock) {
            // See if the key pressed was a control character.
            switch (e.getKeyCode()) {
                // If this is the BackSpace key...
                case '\b':
                    if (buffer.length() > 0) {
                        terminal.beginObject();
                        terminal.writeUnsigned(0);
                        buffer.deleteCharAt(buffer.length() - 1);
                        if (state == null) {
                            terminal.close();
                            done = true;
                        }
                    }
                    break;

                // If this is the Enter key...
                case '\n':
                    terminal.close();
                    done = true;
                    break;
            }

            // If the input is complete...
            if (done) {
                // Notify the input routine that it is completed.
                lock.notifyAll();
            }
        }
    }

    /**
     * Ignore this event.
     */
    @Override
    public void keyReleased(KeyEvent e) {
    }
}
