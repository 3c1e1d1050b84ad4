/*
 * Callback that applies settings from an XmlValueNode to an AWT Component.
 */
package com;

import java.awt.Component;

public interface ComponentConfigurer
{
    void configure(Component component, XmlValueNode valuenode);
}
