/*
 * PrivilegedAction whose run returns the ProtectionDomain of the IsolatedClassLoader class.
 */
package com;

import java.security.PrivilegedAction;

class ProtectionDomainAction implements PrivilegedAction<Object> {
    public ProtectionDomainAction() {
    }

    @Override
    public Object run() {
        return IsolatedClassLoader.class.getProtectionDomain();
    }
}
