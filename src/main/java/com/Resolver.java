/*
 * Declares four ways to turn a ResolveContext into a Resolution: center, start, all and end.
 */
package com;

public interface Resolver extends Marker {
    Resolution resolveCenter(ResolveContext context);

    Resolution resolveStart(ResolveContext context);

    Resolution resolveAll(ResolveContext context);

    Resolution resolveEnd(ResolveContext context);
}
