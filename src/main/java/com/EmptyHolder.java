/*
 * Package-private final class with no members, so it cannot be subclassed.
 */
package com;

final class EmptyHolder {
}
