/*
 * Declares an empty package-private class, with unused-declaration warnings suppressed.
 */
package com;

@SuppressWarnings("UnusedDeclaration")
class EmptyHolder3 {
}
