/*
 * Extends Settings with a support check and name resolution for a CharSource2, plus four non-null
 * KeyBinding styles.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ContextResolver extends Settings {
    boolean supports(CharSource2 v);

    String resolveName(CharSource2 e, String tag);

    @NotNull
    KeyBinding getPrimaryStyle();

    @NotNull
    KeyBinding getSecondaryStyle();

    @NotNull
    KeyBinding getTitleStyle();

    @NotNull
    KeyBinding getBodyStyle();
}
