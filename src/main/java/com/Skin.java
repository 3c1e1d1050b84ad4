package com;

import java.util.List;

import javax.swing.JComponent;

/**
 * A skin: its description (title, icon name, tooltip, accelerator, the tags of the components it
 * leaves alone, its class's name) and the style it gives a component of a kind. It stands in no
 * file; {@code SkinnedComponent} is one, read from its XML description ({@code SkinData}).
 */
public abstract class Skin {

	public abstract String getTitle();

	public abstract String getIconName();

	public abstract String getTooltip();

	public abstract String getAccelerator();

	public abstract List<String> getTags();

	public abstract String getName();

	public abstract StyleDefinition createView(JComponent owner, ComponentKey namespace);
}
