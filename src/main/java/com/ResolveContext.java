package com;

/** What a {@link Resolver} is asked about; nothing in the program asks one yet. */
public class ResolveContext {
}
