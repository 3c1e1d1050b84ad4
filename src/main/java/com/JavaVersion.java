/*
 * Reports the running JVM's feature release number, such as 17, via Runtime.version().
 */
package com;

final class JavaVersion
{
    static int javaFeatureVersion() {
        return Runtime.version().feature();
    }
}
