/*
 * Contract for an object that exposes a component, a header, visibility, horizontal state and
 * orientation; both setters return the component type C.
 */
package com;

import java.awt.Component;
import java.awt.ComponentOrientation;

public interface ComponentOrientable<C extends Component> extends Marker {

   C getComponent();

   boolean isVisible();

   C getHeader();

   boolean isHorizontal();

   C setVisibleComponent(boolean visible);

   ComponentOrientation getOrientation();

   C setOrientation(ComponentOrientation orientation);
}
