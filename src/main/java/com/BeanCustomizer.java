/*
 * Declares one callback that customizes using a CheckBox and a Date.
 */
package com;

import java.util.Date;

public interface BeanCustomizer {
  void customize(CheckBox lo, Date date);
}
