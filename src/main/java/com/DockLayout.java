/*
 * Lays out a container's children along its four edges and its center. Settings such as margin,
 * gap, visibility, title, size and insets, along with the component-to-constraint map, live in
 * this object. Each layoutContainer call builds a fresh DockLayout2 context from this layout and
 * the target and takes every bound and item list from it. It places the top and bottom rows and
 * then the left and right columns, each split into a start-aligned group and an end-aligned group.
 * Last, it gives the single edge components and the center component their precomputed rectangles.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class DockLayout extends LayoutCacheBase implements OptionalHook {


	private boolean visible = true;

	private String title = null;

	/**
	 * Default of one pixel on each side; every row and column item is offset inward from the
	 * context bounds by these values.
	 */
	private Insets margin = new Insets(1,1,1,1);
	/**
	 * Pixels added after each item in a row or column; the trailing gap left after the last item
	 * is subtracted again before group spacing is applied.
	 */
	private int gap = 0;
	private int size = 20;

	private Insets outerInsets = new Insets(0,0,0,0);
	private Insets innerInsets = new Insets(0,0,0,0);

	/**
	 * Each component keeps one entry, so attaching an already registered component replaces its
	 * constraint instead of adding a second one.
	 */
	private Map<Component, String> components =
		new HashMap<Component, String>();


	/**
	 * Replaced at the start of every layoutContainer call and stays null until the first layout.
	 */
	private DockLayout2 context = null;


	public boolean isVisible() {
		return this.visible;
	}


	public void setVisible(boolean visible) {
		this.visible = visible;
	}


	public String getTitle() {
		return this.title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public Insets getMargin() {
		return this.margin;
	}


	public void setMargin(Insets margin) {
		this.margin = margin;
	}


	public int getGap() {
		return this.gap;
	}


	public void setGap(int gap) {
		this.gap = gap;
	}


	public int getSize() {
		return this.size;
	}


	public void setSize(int size) {
		this.size = size;
	}


	public Insets getOuterInsets() {
		return this.outerInsets;
	}


	public void setOuterInsets(Insets insets) {
		this.outerInsets = insets;
	}


	public Insets getInnerInsets() {
		return this.innerInsets;
	}


	public void setInnerInsets(Insets insets) {
		this.innerInsets = insets;
	}


	/**
	 * Returns the map object itself rather than a copy, so edits made through it are edits to this
	 * layout's registrations.
	 */
	public Map<Component, String> getComponents() {
		return this.components;
	}


	public void setComponents(Map<Component, String> components) {
		this.components = components;
	}


	public DockLayout2 getContext() {
		return this.context;
	}


	@Override
	public void attachComponent(Component component, Object constraints) {
		// The cast means a constraint that is not a String throws ClassCastException; a null
		// constraint is stored as a null value.
		this.components.put(component, (String)constraints);
	}


	@Override
	public void detachComponent(Component component) {
		this.components.remove(component);
	}


	@Override
	public Dimension preferredLayoutSize(Container target) {
		// Always reports a 0 by 0 preferred size, whatever the target contains.
		Dimension dim = new Dimension(0, 0);

		return dim;
	}


	@Override
	public void layoutContainer(Container target) {
		// when set, item passes stop after their first component
		boolean b = BorderDemo.isDemoFlagClear();
		// Built anew on every pass, so the bounds, areas and item lists used below reflect the
		// layout and target as they are at this call.
		this.context = new DockLayout2(this, target);

		// The labels are nested so that each labelled break in an end-aligned loop skips exactly
		// the next section: throughBottom skips the bottom row, throughLeft the left column,
		// throughRight the right column, and throughTopComponent only the top component; the other
		// edge components and the center are still placed.
		throughTopComponent: {
			throughRight: {
				throughLeft: {
					throughBottom: {
						// layout top component
						if (this.context.hasTop) {
							int y = this.context.bounds.y + this.margin.top;
							// The row starts after the left area plus the left margin, so top
							// items sit between the columns rather than above them.
							int x = this.context.bounds.x + this.context.leftArea.width +
								this.margin.left;
							int w = 0;
							boolean interrupted = false;

							for (Component component : this.context.topItems) {
								Dimension d = component.getPreferredSize();
								component.setBounds(x + w, y,
									d.width, this.context.topRowSize.height);
								// After the loop w includes one trailing gap past the last item.
								w += d.width + this.gap;
								if (b) {
									interrupted = true;
									break;
								}
							}

							// The end group goes flush right only when the row fits; e.g. row
							// width 100 plus left area 20 plus right area 30 gives 150, less than
							// bounds width 200, so with bounds.x 0 and margin.right 1 x becomes
							// 200 - 30 - 1 = 169.
							boolean bExpand = !interrupted &&
								this.context.topRowSize.width + this.context.leftArea.width +
								this.context.rightArea.width < this.context.bounds.width;
							if (bExpand) {
								x = this.context.bounds.x + this.context.bounds.width -
									this.context.rightArea.width - this.margin.right;
							} else {
								if (w > 0) {
									// Subtracting one gap removes the trailing gap, and spacing
									// separates the start group from the end group; this is
									// skipped when no start item was placed.
									x += w - this.gap + this.context.spacing;
								}

								// Moves x to the right edge of the end group, because that group
								// is laid out leftward from x.
								x += this.context.topRightItemsSize.width - this.margin.right;
							}

							w = 0;

							// End-group items are placed from x toward the left; each width is
							// added before setBounds, so the first item's right edge sits exactly
							// at x and each later one sits a gap further left.
							for (Component component : this.context.topRightItems) {
								Dimension d = component.getPreferredSize();
								w += d.width;
								component.setBounds(x - w, y,
									d.width, this.context.topRowSize.height);
								w += this.gap;
								if (b) {
									break throughBottom;
								}
							}
						}

						// layout bottom component
						if (this.context.hasBottom) {
							// Places the bottom row so its lower edge sits margin.bottom above the
							// bottom of the bounds: y = bounds.y + bounds.height - margin.bottom -
							// row height.
							int y = this.context.bounds.y + this.context.bounds.height -
								this.margin.bottom - this.context.bottomRowSize.height;
							int x = this.context.bounds.x + this.context.leftArea.width +
								this.margin.left;
							int w = 0;
							boolean interrupted = false;

							for (Component component : this.context.bottomLeftItems) {
								Dimension d = component.getPreferredSize();
								component.setBounds(x + w, y, d.width,
									this.context.bottomRowSize.height);
								w += d.width + this.gap;
								if (b) {
									interrupted = true;
									break;
								}
							}

							boolean bExpand = !interrupted &&
								this.context.bottomRowSize.width + this.context.leftArea.width +
								this.context.rightArea.width < this.context.bounds.width;
							if (bExpand) {
								x = this.context.bounds.x + this.context.bounds.width -
									this.context.rightArea.width - this.margin.right;
							} else {
								if (w > 0) {
									x += w - this.gap + this.context.spacing;
								}
								x += this.context.bottomRightSize.width - this.margin.right;
							}

							w = 0;

							for (Component component : this.context.bottomRightItems) {
								Dimension d = component.getPreferredSize();
								w += d.width;
								component.setBounds(x - w, y,
									d.width, this.context.bottomRowSize.height);
								w += this.gap;
								if (b) {
									break throughLeft;
								}
							}
						}
					}

					// layout left component
					if (this.context.hasLeft) {
						// Columns mirror the rows with the axes swapped; each item gets the full
						// column width and its own preferred height, starting below the top area
						// plus the top margin.
						int x = this.context.bounds.x + this.margin.left;
						int y = this.context.bounds.y +
							this.context.topArea.height + this.margin.top;
						int h = 0;
						boolean interrupted = false;

						for (Component component : this.context.leftTopItems) {
							Dimension d = component.getPreferredSize();
							component.setBounds(x, y + h, this.context.leftColumnSize.width, d.height);
							h += d.height + this.gap;
							if (b) {
								interrupted = true;
								break;
							}
						}

						// Vertical version of the row test; e.g. column height 120 plus top area
						// 30 plus bottom area 30 gives 180, less than bounds height 300, so the
						// bottom group starts at bounds.y + 300 - 30 - margin.bottom.
						boolean bExpand = !interrupted &&
							this.context.leftColumnSize.height +
							this.context.topArea.height + this.context.bottomArea.height <
							this.context.bounds.height;
						if (bExpand) {
							y = this.context.bounds.y + this.context.bounds.height -
								this.context.bottomArea.height - this.margin.bottom;
						} else {
							if (h > 0) {
								y += h - this.gap + this.context.spacing;
							}

							y += this.context.leftBottomSize.height - this.margin.bottom;
						}

						h = 0;

						// Bottom-group items stack upward from y, so the first one's lower edge
						// sits at y.
						for (Component component : this.context.leftBottomItems) {
							Dimension d = component.getPreferredSize();
							h += d.height;
							component.setBounds(x, y - h,
								this.context.leftColumnSize.width, d.height);
							h += this.gap;
							if (b) {
								break throughRight;
							}
						}
					}
				}

				// layout right component
				if (this.context.hasRight) {
					// x is chosen so the column's right edge sits margin.right inside the right
					// side of the bounds.
					int x = this.context.bounds.x + this.context.bounds.width -
						this.margin.right - this.context.rightColumnSize.width;
					int y = this.context.bounds.y + this.context.topArea.height +
						this.margin.top;
					int h = 0;
					boolean interrupted = false;

					for (Component component : this.context.rightTopItems) {
						Dimension d = component.getPreferredSize();
						component.setBounds(x, y + h,
							this.context.rightColumnSize.width, d.height);
						h += d.height + this.gap;

						if (b) {
							interrupted = true;
							break;
						}
					}

					boolean bExpand = !interrupted &&
						this.context.rightColumnSize.height +
						this.context.topArea.height + this.context.bottomArea.height <
						this.context.bounds.height;
					if (bExpand) {
						y = this.context.bounds.y + this.context.bounds.height -
							this.context.bottomArea.height - this.margin.bottom;
					} else {
						if (h > 0) {
							y += h - this.gap + this.context.spacing;
						}

						y += this.context.rightBottomSize.height - this.margin.bottom;
					}

					h = 0;

					for (Component component : this.context.rightBottomItems) {
						Dimension d = component.getPreferredSize();
						h += d.height;
						component.setBounds(x, y - h,
							this.context.rightColumnSize.width, d.height);
						h += this.gap;
						if (b) {
							break throughTopComponent;
						}
					}
				}
			}

			// layout top component
			if (this.context.topComponent != null) {
				// The single edge components and the center take rectangles computed by the
				// context; no size is derived here.
				this.context.topComponent.setBounds(this.context.topComponentBounds);
			}
		}

		// layout left component
		if (this.context.leftComponent != null) {
			this.context.leftComponent.setBounds(this.context.leftComponentBounds);
		}

		// layout right component
		if (this.context.rightComponent != null) {
			this.context.rightComponent.setBounds(this.context.rightComponentBounds);
		}

		// layout bottom component
		if (this.context.bottomComponent != null) {
			this.context.bottomComponent.setBounds(this.context.bottomComponentBounds);
		}

		// layout center component
		if (this.context.centerComponent != null) {
			this.context.centerComponent.setBounds(this.context.centerBounds);
		}
	}
}
