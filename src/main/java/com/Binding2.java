package com;

/** A factory that the object registry keeps by key; its callers read no member of it. */
public class Binding2 {
}
