package com;

/** Holder of an obfuscator guard that a fade's steps read ({@link FadeStepListener}); the fade steps on while it is unset. */
public final class AnimationTimer {
	private static String[] names;

	private AnimationTimer() {
	}

	public static String[] names() {
		return names;
	}
}
