package com;

/** How a padded layout sizes its component: filling the space, aligned at its preferred size, or by custom bounds. */
public enum FillAlign {
    fill, align, custom
}
