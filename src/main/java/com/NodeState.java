package com;

/** Where the loading of a node's children stands. */
public enum NodeState {
	waiting, loading, loaded, failed
}
