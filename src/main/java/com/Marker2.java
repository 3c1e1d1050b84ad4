/*
 * Interface with no members, usable only as a type tag.
 */
package com;

public interface Marker2 {
}
