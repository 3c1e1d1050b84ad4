/*
 * Serializable holder that pairs a ScopeLevel with an optional Throwable. XStream writes it under
 * the alias SettingsGroupState, with state as an XML attribute. The no-argument constructor starts
 * at ScopeLevel.none with no error.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

@XStreamAlias("SettingsGroupState")
public class SettingsGroupState implements Serializable {
  @XStreamAsAttribute
  private ScopeLevel state;
  /**
   * Not marked as an attribute, so XStream writes it as a child element; it is null when no error
   * was given.
   */
  private Throwable error;
  
  public SettingsGroupState() {
    this(ScopeLevel.none, null);
  }

  public SettingsGroupState(ScopeLevel state) {
    this(state, null);
  }

  /**
   * The other two constructors delegate here, and both values are set through the setters.
   */
  public SettingsGroupState(ScopeLevel state, Throwable error) {
    setState(state);
    setError(error);
  }

  public ScopeLevel getState() {
    return this.state;
  }

  public void setState(ScopeLevel state) {
    this.state = state;
  }

  public Throwable getError() {
    return this.error;
  }

  public void setError(Throwable error) {
    this.error = error;
  }
}
