/*
 * Privileged action that calls setAccessible(true) on the given field, method or constructor and
 * returns null, in the form AccessController.doPrivileged accepts.
 */
package com;

import java.lang.reflect.AccessibleObject;
import java.security.PrivilegedAction;

class PrivilegedAction2 implements PrivilegedAction<Void>
{
    final AccessibleObject target;
    final ReflectiveLazyValue owner;
    
    PrivilegedAction2(final ReflectiveLazyValue owner, final AccessibleObject target) {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public Void run() {
        this.target.setAccessible(true);
        return null;
    }
}
