package com;

/** How far a settings group got; a group starts at none. */
public enum ScopeLevel {
	none
}
