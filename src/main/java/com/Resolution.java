package com;

/** What a {@link Resolver} answers; nothing in the program resolves one yet. */
public class Resolution {
}
