/*
 * Holds a replaceable default rule, which starts as the negate rule from Rules.
 */
package com;

import com.icons.FileFilterBase;

public final class DefaultRules {

    public static FileFilterBase defaultRule = Rules.negateRule;
}
