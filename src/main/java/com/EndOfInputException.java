package com;

import java.io.IOException;

/** Thrown when a terminal's character source has no more characters. */
public class EndOfInputException extends IOException {

    public EndOfInputException() {
        super("end of input");
    }
}
