/*
 * Runnable whose run asks the held JProgressBar to repaint; it also keeps the ProgressBarAnimator
 * passed at construction.
 */
package com;

import javax.swing.JProgressBar;

class ProgressRepainter implements Runnable {

  final JProgressBar jp;
  final ProgressBarAnimator pbar;
  ProgressRepainter(ProgressBarAnimator pbar, JProgressBar jp) {
    this.pbar=pbar;
    this.jp=jp;
  }

  @Override
  public void run() {
    jp.repaint();
  }

}
