package com;

/** Told that a text view's model changed ({@link ActionTarget5.Model}). */
interface Task2 {
	void modelChanged();
}
