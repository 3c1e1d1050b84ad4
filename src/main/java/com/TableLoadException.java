/*
 * TableException subtype that only passes a message and optional cause along.
 */
package com;

public class TableLoadException extends TableException {
    public TableLoadException(String s) {
    	super(s);
    }

    public TableLoadException(String s, Throwable throwable) {
    	super(s, throwable);
    }
}
