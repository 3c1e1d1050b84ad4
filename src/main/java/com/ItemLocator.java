/*
 * Contract for the menu actions found for a mouse event; neither argument nor result is null.
 */
package com;

import java.awt.event.MouseEvent;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemLocator {

	@NotNull
	List<MenuAction2> findItemsAt(@NotNull MouseEvent mouseEvent);
}
