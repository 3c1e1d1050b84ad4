/*
 * Task that drives a LayoutChild's lifecycle: reset clears its active flag, and start and finish
 * bracket it.
 */
package com;

class LifecycleTask extends TaskBase
{
  final LayoutChild target;

  LifecycleTask(LayoutChild target)
  {
    this.target = target;
  }

  @Override
  public void reset() {
    this.target.active = false;
  }

  @Override
  public void start() {
    LayoutChild.begin(this.target);
  }

  @Override
  public void finish() {
    int guard = ActionController.guardState();

    LayoutChild.end(this.target);

    // An active target gets finishActive; finishInactive runs for an inactive target, or also
    // after finishActive when guard is nonzero.
    if (this.target.active) {
      this.target.finishActive();
      if (guard == 0) {
        return;
      }
    }
    this.target.finishInactive();
  }
}
