/*
 * Records each key press on an ActionTarget (time, key-down flag, key code), then passes presses
 * on only when the target consumes them. Typed keys always pass on; releases pass on only while
 * the target is active. The otherKeyPressed flag links presses to the next Control release, so a
 * lone Control tap moves focus.
 */
package com;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class LogPanel implements KeyListener {

  final ActionTarget at;
  /**
   * Set when a non-Control key goes down while Control is held; cleared on the next Control
   * release.
   */
  boolean otherKeyPressed;
  int lastKeyCode; 
  
  public LogPanel(ActionTarget at){
    this.at = at;
    otherKeyPressed = false;
    lastKeyCode = 999;
  }
  
  @Override
  public void keyPressed(final KeyEvent e) {
    int keyCode = e.getKeyCode();
    KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
    int m = keyStroke.getModifiers();
    if (keyCode!=KeyEvent.VK_CONTROL && 
        (m&KeyEvent.CTRL_DOWN_MASK)!=0)// Another key pressed while control is held
      otherKeyPressed = true;
    at.lastEventTime = System.currentTimeMillis();
    at.keyDown = true;
    at.keyCode = e.getKeyCode();
    if (at.widget != null && at.widget.getCurrentHost() instanceof Connection3)
      SwingUtilities.invokeLater(new TaskDelegate((Connection3) at.widget.getCurrentHost()));
    
    // The bookkeeping above still runs for presses the target does not consume.
    if (!at.consumes(e))
        return;

    ActionTarget.handlePressed(at, e);
  }

  @Override
  public void keyTyped(KeyEvent e) {
    ActionTarget.handleTyped(at, e);
  }

  @Override
  public void keyReleased(final KeyEvent e) {
    // Press and release of the control key alone: request focus for the window's focus target
    KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
    if (keyStroke.getModifiers()==0 && e.getKeyCode() == KeyEvent.VK_CONTROL) {
      if(!otherKeyPressed)
        at.window.getContentPane().getFocusTarget().requestFocus();
      otherKeyPressed = false;
    }
    if (!at.isActive())
        return;
    at.handleReleased(e);
  }

}
