package com;

/** Which way a tool tip fades. */
public enum Transition {
    fadeIn, fadeOut
}
