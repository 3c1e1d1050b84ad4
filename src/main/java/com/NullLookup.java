package com;

/** The {@link ResolvedType} that stands for nothing found. */
class NullLookup implements ResolvedType {
}
