/*
 * A final class that declares no fields or methods.
 */
package com;

public final class Utils
{
}
