/*
 * Final class with no members, holding no state or behavior.
 */
package com;

public final class Placeholder {
    
    
}
