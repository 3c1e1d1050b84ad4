/*
 * Declares an empty package-private class with no fields or methods and no supertype besides
 * Object.
 */
package com;

class SendException {}
