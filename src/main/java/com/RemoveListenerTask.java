/*
 * On finish, removes its LayoutChild from the shared Dialogs notification containers.
 */
package com;

class RemoveListenerTask extends TaskBase
{
  final LayoutChild target;

  RemoveListenerTask(LayoutChild target)
  {
    this.target = target;
  }

  @Override
  public void finish() {
    Dialogs.notificationContainers.remove(this.target);
  }
}
