package com;

/** What a {@link Resolver2} finds for a name. */
public interface ResolvedType {
}
