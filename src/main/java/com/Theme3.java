package com;

/** The program's colour themes; the about window shows the united one. */
public enum Theme3 {
	united
}
