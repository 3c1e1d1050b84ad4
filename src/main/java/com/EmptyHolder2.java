/*
 * Final class with no members or behaviour of its own.
 */
package com;

public final class EmptyHolder2 {
}
