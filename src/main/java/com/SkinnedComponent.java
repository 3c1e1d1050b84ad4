/*
 * Skin backed by a SkinData object, loaded either from an XML resource or passed in directly. Each
 * accessor returns one SkinData property, and createView delegates the style lookup to it. A null
 * delegate makes every accessor throw NullPointerException.
 */
package com;

import java.util.List;

import javax.swing.JComponent;

public class SkinnedComponent extends Skin {

	protected SkinData delegate;

	public SkinnedComponent(final String data) {
		// getClass() resolves the resource relative to the runtime class, so a subclass finds a
		// relative path in its own package. The cast fails if the XML holds another type.
		delegate = (SkinData) XStreamFacade.readXml(getClass().getResource(data));
	}

	public SkinnedComponent(SkinData value) {
		delegate = value;
	}

	public SkinData getDelegate() {
		return delegate;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#getTitle()
	 */
	@Override
	public String getTitle() {
		// Returns the SkinData name, not a separate title field; the other accessors map to
		// SkinData properties in the same way.
		return delegate.getName();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#getIconName()
	 */
	@Override
	public String getIconName() {
		return delegate.getAuthor();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#getTooltip()
	 */
	@Override
	public String getTooltip() {
		return delegate.getVersion();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#getAccelerator()
	 */
	@Override
	public String getAccelerator() {
		return delegate.getHomepage();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#getTags()
	 */
	@Override
	public List<String> getTags() {
		return delegate.getIgnoredComponents();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#getName()
	 */
	@Override
	public String getName() {
		return delegate.getClassName();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.Skin#createView(javax.swing.JComponent, com.ComponentKey)
	 */
	@Override
	public StyleDefinition createView(JComponent owner, ComponentKey namespace) {
		return delegate.findStyle(owner, namespace);
	}

}
