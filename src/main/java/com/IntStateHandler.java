package com;

/**
 * Declares mode, reset, selection, and per-index size, offset and count queries, all keyed by int
 * positions or indices.
 */
public interface IntStateHandler {

	void setMode(int m);
	
	void reset();
	
	int indexOf(int position);
	
	int getSize(int index);
	
	int getOffset(int index);
	
	int getCount(int position);
    
	void select(int position);
	
	void deselect(int position);
}
