/*
 * Contract for objects whose title string can be read and replaced.
 */
package com;

public interface Titled {
	 public String getTitle();
	 public void setTitle(String title);
}
