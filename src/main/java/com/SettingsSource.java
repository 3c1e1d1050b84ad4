/*
 * Declares a named setting with a readable, settable string value and three checks on a given
 * string.
 */
package com;

public abstract interface SettingsSource
{
  public abstract String getName();

  public abstract String getValue();

  public abstract boolean isPresent(String value);

  public abstract boolean isValid(String value);

  public abstract boolean isEnabled(String value);

  public abstract void setValue(String value);
}
