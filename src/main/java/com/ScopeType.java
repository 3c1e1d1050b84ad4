package com;

/** How a class's property names are turned into JSON names; the default leaves the choice to the writer. */
public enum ScopeType {
    NeverUseThisValueExceptDefaultValue
}
