/*
 * Applies tooltip definitions from a configuration node to a component and records each installed
 * tooltip per component, so a later configure call can remove them first. The weak map lets an
 * entry go once its component is otherwise unreachable.
 */
package com;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

import support.GuardException;

public class TooltipManager implements ComponentConfigurer {
	protected final Map<Component, List<FadeAnimator2>> tooltips = new WeakHashMap<>();

	@Override
	public void configure(Component component, XmlValueNode attribute) {
		GuardException[] guards = Messages.getGuards();
		boolean isJComponent = component instanceof JComponent;
		// Reconfiguring first clears the standard tooltip text, then uninstalls and forgets every
		// previously added tooltip.
		if (this.tooltips.containsKey(component)) {
			if (isJComponent) {
				((JComponent) component).setToolTipText(null);

			}

			FocusUtil.uninstall(component, this.tooltips.get(component));
			this.tooltips.get(component).clear();
		}

		// A null node or one with no children leaves the component with no tooltips.
		if (attribute != null && attribute.getChildren() != null && attribute.getChildren().size() > 0) {
			Iterator iterator = attribute.getChildren().iterator();

			do {
				if (!iterator.hasNext()) {
					return;
				}
				ToolTip tooltip = (ToolTip) iterator.next();
				// With guards null, a swing-anchored child only sets the standard tooltip text,
				// and is skipped entirely on a non-JComponent.
				if (tooltip.getAnchor().equals(Alignment.swing)) {
					if (!isJComponent) {
						continue;
					}
					((JComponent) component).setToolTipText(tooltip.getText());
					if (guards == null) {
						continue;
					}
				}

				// An indexed child installs with its layout at that index; other children install
				// with text alone.
				if (tooltip.getIndex() != null) {
					this.addTooltip(FocusUtil.installAt(component, tooltip.getText(), tooltip.getLayout(),
							tooltip.getIndex()));
					if (guards == null) {
						continue;
					}
				}

				this.addTooltip(FocusUtil.install(component, tooltip.getText()));
			} while (guards == null);
		}
	}

	/**
	 * The map key is the animator's own component; its list is created on first use.
	 */
	protected void addTooltip(FadeAnimator2 fadeAnimator) {
		Component component = fadeAnimator.getComponent();
		if (!this.tooltips.containsKey(component)) {
			this.tooltips.put(component, new ArrayList());
		}

		this.tooltips.get(component).add(fadeAnimator);
	}

}
