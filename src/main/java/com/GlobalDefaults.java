/*
 * Public mutable defaults: a flag set true and a shared FileNodeFilter predicate.
 */
package com;

public final class GlobalDefaults
{
    public static boolean enabled;
    public static FileAcceptor<FileNode> defaultPredicate;
    
    static {
        GlobalDefaults.enabled = true;
        GlobalDefaults.defaultPredicate = new FileNodeFilter();
    }
}
