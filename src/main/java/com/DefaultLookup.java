package com;

/** The default {@link Resolver2}: it knows no names, so every name resolves to {@link Resolver2#EMPTY}. */
class DefaultLookup implements Resolver2 {

    @Override
    public ResolvedType resolve(String name) {
        return EMPTY;
    }
}
