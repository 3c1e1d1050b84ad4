package com;

/** How the layout defaults step through sizes. */
public enum StepMode {
    step
}
