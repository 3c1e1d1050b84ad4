/*
 * Factory contract for building AWT mouse, key and focus adapters, each of which relays one kind
 * of event to the handler or callback passed in. Each method produces the adapter for a single
 * event type: press, drag, release, click, move, wheel, enter, exit, key press/type/release, focus
 * gain or loss. The variants that take a mouse source or hotkey data build adapters bound to that
 * extra input as well as the handler.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

public interface AdapterFactory extends Marker {
	MouseAdapter newPressAdapter(MouseHandler2 mouseHandler2);
	/**
	 * Drag takes a mouse source in every form, while move and wheel each come in one form without
	 * it and one with it.
	 */
	MouseAdapter newDragAdapter(MouseSource mouseSource, MouseHandler2 mouseHandler2);
	MouseAdapter newReleaseAdapter(MouseHandler2 mouseHandler2);
	MouseAdapter newClickAdapter(MouseHandler2 mouseHandler2);
	MouseAdapter newMoveAdapter(MouseHandler2 mouseHandler2);
	MouseAdapter newMoveAdapterFor(MouseSource mouseSource, MouseHandler2 mouseHandler2);
	MouseAdapter newWheelAdapter(MouseHandler2 mouseHandler2);
	MouseAdapter newWheelAdapterFor(MouseSource mouseSource, MouseHandler2 mouseHandler2);
	MouseAdapter newEnterAdapter(MouseHandler2 mouseHandler2);
	MouseAdapter newExitAdapter(MouseHandler2 mouseHandler2);
	KeyAdapter newKeyPressAdapter(KeyHandler2 keyHandler2);
	KeyAdapter newKeyTypeAdapterFor(HotkeyData hotkeyData, KeyHandler2 keyHandler2);
	KeyAdapter newKeyTypeAdapter(KeyHandler2 keyHandler2);
	KeyAdapter newKeyReleaseAdapterFor(HotkeyData hotkeyData, KeyHandler2 keyHandler2);
	KeyAdapter newKeyReleaseAdapter(KeyHandler2 keyHandler2);
	KeyAdapter newKeyPressAdapterFor(HotkeyData hotkeyData, KeyHandler2 keyHandler2);
	FocusAdapter newFocusGainAdapter(FocusCallback focusCallback);
	FocusAdapter newFocusLossAdapter(FocusCallback focusCallback);
}
