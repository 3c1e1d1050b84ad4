package com;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * A {@link LabelModel} is a data-model that holds the data used for UI rendering.
 */

public class LabelModel<C extends Component> {

	protected transient List<StyleApplier> listeners = new ArrayList<>(1);
	protected String text;
	protected Icon icon;
	protected String description;
	protected Color foreground;
	protected Color background;
	protected boolean enabled;
	protected boolean selected;
	protected C component;
	
	/**
	 * Creates a new label using the provided text and description. 
	 * @param text the text
	 * @param description the description for this model
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, String description, C component) {
		this(text, null, description, null, component);
	}
	
	/**
	 * Creates a new label using the provided text and icon. 
	 * @param text the text
	 * @param icon the icon for this model
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, Icon icon, C component) {
		this(text, icon, null, null, component);
	}
	
	/**
	 * Creates a new label using the provided text, icon and description. 
	 * @param text the text
	 * @param icon the icon for this model
	 * @param description the description for this model
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, Icon icon, String description, C component) {
		this(text, icon, description, null, component);
	}
	
	/**
	 * Creates a new label using the provided text, icon, description and background color. 
	 * @param text the text
	 * @param icon the icon for this model
	 * @param description the description for this model
	 * @param background the background color for this model
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, Icon icon, String description, Color background, C component) {
		this(text, icon, description, background, true, component);
	}
	
	/**
	 * Creates a new label using the provided text, icon, description, background color and flag that indicates if it should be enabled or not. 
	 * @param text the text
	 * @param icon the icon for this model
	 * @param description the description for this model
	 * @param background the background color for this model
	 * @param enabled if the model should be enabled or not
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, Icon icon, String description, Color background, boolean enabled, C component) {
		this(text, icon, description, background, enabled, true, component);
	}
	
	/**
	 * Creates a new label using the provided text, icon, description, background color and state flags, with a black foreground color. 
	 * @param text the text
	 * @param icon the icon for this model
	 * @param description the description for this model
	 * @param background the background color for this model
	 * @param enabled if the model should be enabled or not
	 * @param selected if the model should be selected or not
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, Icon icon, String description, Color background, boolean enabled, boolean selected, C component) {
		this(text, icon, description, Color.BLACK, background, enabled, selected, component);
	}
	
	/**
	 * Creates a new label using all properties required for rendering. 
	 * @param text the text
	 * @param icon the icon for this model
	 * @param description the description for this model
	 * @param foreground the foreground color for this model
	 * @param background the background color for this model
	 * @param enabled if the model should be enabled or not
	 * @param selected if the model should be selected or not
	 * @param component the component that should be altered by this model
	 */
	public LabelModel(String text, Icon icon, String description, Color foreground, Color background, boolean enabled, boolean selected, C component) {
		this.text = text;
		this.icon = icon;
		this.description = description;
		this.foreground = foreground;
		this.background = background;
		this.enabled = enabled;
		this.selected = selected;
		this.component = component;
	}

	/**
	 * Returns the text that should be rendered by the view.
	 * @return the text
	 */
	public String getText() {
		return this.text;
	}
	
	/**
	 * Set the text that should be rendered by the view.
	 * @param text the new text
	 */
	public void setText(String text) {
		this.text = text;
		this.fireChanged();
	}
	
	/**
	 * Returns the icon that should be rendered by the view.
	 * @return the icon
	 */
	public Icon getIcon() {
		return this.icon;
	}
	
	/**
	 * Sets the icon that should be rendered by the view
	 * (the {@link Icon} can be everything that implements {@link Icon}).
	 * @param icon the new icon
	 */
	public void setIcon(Icon icon) {
		this.icon = icon;
		this.fireChanged();
	}
	
	/**
	 * Returns the description of this model.
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * Returns the label that should be rendered by the view:
	 * the description if one is set, otherwise the text normalized by {@link TextUtil#normalize(String)}.
	 * @return the label
	 */
	public String getLabel() {
		return this.description != null ? this.description : TextUtil.normalize(this.text);
	}
	
	/**
	 * Sets the description of this model.
	 * @param description the new description
	 */
	public void setDescription(String description) {
		this.description = description;
		this.fireChanged();
	}
	
	/**
	 * Returns the color that should be rendered as foreground color.
	 * @return the foreground color
	 */
	public Color getForeground() {
		return this.foreground;
	}
	
	/**
	 * Sets the color that should be rendered as foreground color.
	 * @param foreground the new foreground color
	 */
	public void setForeground(Color foreground) {
		this.foreground = foreground;
		this.fireChanged();
	}
	
	/**
	 * Returns the color that should be rendered as background color.
	 * @return the background color
	 */
	public Color getBackground() {
		return this.background;
	}
	
	/**
	 * Sets the color that should be rendered as background color.
	 * @param background the new background color
	 */
	public void setBackground(Color background) {
		Color oldBg = this.background;
		this.background = background;
		this.fireColorChanged(oldBg, background);
	}
	
	/**
	 * Returns the enabled state that should be set as enabled value.
	 * @return the enabled state value
	 */
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * Sets the enabled state that should be set as enabled value.
	 * @param enabled the new enabled state
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		this.fireChanged();
	}
	
	/**
	 * Returns the selected state that should be set as selected value.
	 * @return the selected state value
	 */
	public boolean isSelected() {
		return this.selected;
	}
	
	/**
	 * Sets the selected state that should be set as selected value.
	 * @param selected the new selected state
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Returns the component that will be rendered if the model is applied 
	 * @return the component that should be rendered by this model
	 */
	public C getComponent() {
		return this.component;
	}
	
	/**
	 * Sets the component that will be rendered if the model is applied 
	 * @param component the component that should be rendered by this model
	 */
	public void setComponent(C component) {
		Component old = this.component;
		this.component = component;
		this.fireComponentChanged(old, component);
	}
	
	/**
	 * Returns a copy of the listener list of this model.
	 * @return a copy of the listener list
	 */
	public List<StyleApplier> getListeners() {
		return CollectionUtils.copyOf(this.listeners);
	}
	
	/**
	 * Appends a listener to the listener list of this model.
	 * @param listener the listener
	 */
	public void addListener(StyleApplier listener) {
		this.listeners.add(listener);
	}
	
	/**
	 * Removes a listener from the listener list of this model.
	 * @param listener the listener
	 */
	public void removeListener(StyleApplier listener) {
		this.listeners.remove(listener);
	}
	
	/**
	 * Calls {@link StyleApplier#apply} on the registered {@link StyleApplier} instances. 
	 */
	public void fireChanged()  {
		int flag = ActionHandler.pendingFlag();
		for (StyleApplier listener : CollectionUtils.copyOf(this.listeners)) {
			listener.apply(this);
			if ((flag != 0)) break;
		}
	}
	
	public void fireColorChanged(Color old, Color current) {
		int flag = ActionHandler.pendingFlag();
		for (StyleApplier listener : CollectionUtils.copyOf(this.listeners)) {
			listener.applyColors(this, old, current);
			if ((flag != 0)) break;
		}
	}
	
	public void fireComponentChanged(Component old, Component current) {
		int flag = ActionHandler.pendingFlag();
		for (StyleApplier listener : CollectionUtils.copyOf(this.listeners)) {
			listener.applyComponents(this, old, current);
			if ((flag != 0)) break;
		}
	}
}
