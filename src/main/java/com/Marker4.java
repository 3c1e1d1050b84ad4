/*
 * Public class with no members and no behaviour.
 */
package com;

public class Marker4 {
}
