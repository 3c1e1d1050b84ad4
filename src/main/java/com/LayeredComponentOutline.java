/*
 * Delegates getShape to a shape provider that CellPainter picks each time the component is set,
 * and yields null when there is none.
 */
package com;

import java.awt.Component;
import java.awt.Shape;

public class LayeredComponentOutline extends ComponentShapeHolder {
    /**
     * Must stay without an initializer: the super constructor already calls the overriding
     * setComponent, and an initializer would run afterwards and reset this to null.
     */
    private ShapeProvider cellPainter;
    public LayeredComponentOutline(Component component) {
        super(component);
    }
    @Override
    public void setComponent(Component component) {
        super.setComponent(component);
        this.cellPainter = CellPainter.shapeProviderFor(component);
    }
    @Override
    public Shape getShape() {
        return ((cellPainter != null) ? cellPainter.getShape() : null);
    }
}
