/*
 * Empty public class with no fields or methods, so only its type is available.
 */
package com;

public class ReservedMarker {
}
