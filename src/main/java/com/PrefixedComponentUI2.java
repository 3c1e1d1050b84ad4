/*
 * Reuses BorderedUi and only supplies its own property prefix from a static constant; createUI
 * gives each component a new instance.
 */
package com;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PrefixedComponentUI2 extends BorderedUi {

    public static ComponentUI createUI(JComponent jComponent){
       return new PrefixedComponentUI2();
    }

    @Override
    protected String getPropertyPrefix() {
        return propertyPrefix;
    }

    private static final String propertyPrefix =new String(new char[]{}).intern();

}
