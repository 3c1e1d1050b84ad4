/*
 * Package-private class declaring no fields, constructors or methods.
 */
package com;

class EmptyMarker2 {
}
