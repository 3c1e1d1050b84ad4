package com;

/** Where a view's part stands; the defaults put it at the component's side. */
public enum Placement {
	componentSide
}
