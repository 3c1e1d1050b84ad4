package com;

/** Where a plugin's descriptor stands in its load. */
public enum LoadState {
    detected, loading, loaded, failed
}
