/*
 * Empty interface without members; implementing it only marks a type.
 */
package com;

public interface Marker3 {
}
