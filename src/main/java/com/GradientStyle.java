package com;

/** How the look and feel fills backgrounds: plain, or with a gradient. */
public enum GradientStyle {
	simple, gradient
}
