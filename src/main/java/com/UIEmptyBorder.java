/*
 * A final empty border that is also a UIResource, built from one size for all sides, four separate
 * sides, or an Insets object. Being a UIResource, it can be replaced when the look and feel
 * changes.
 */
package com;

import java.awt.Insets;

import javax.swing.plaf.BorderUIResource;

public final class UIEmptyBorder extends BorderUIResource.EmptyBorderUIResource
{
	public UIEmptyBorder( int size )
	{
		super( size, size, size, size );
	}

	public UIEmptyBorder( int top, int left, int bottom, int right )
	{
		super( top, left, bottom, right );
	}

	public UIEmptyBorder( Insets borderInsets )
	{
		super( borderInsets );
	}
}
