/*
 * Empty package-private class with no fields, methods or explicit constructor.
 */
package com;

class Placeholder2 {
}
