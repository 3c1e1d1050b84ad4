package com;

/** What a window keeps of the session it was opened in; its callers name only the class. */
public class SessionState {
}
