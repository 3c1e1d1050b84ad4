/*
 * On finish, drops the controller from the shared dialog list, unregisters its window, then hands
 * this task back to the controller.
 */
package com;

class RemoveFromListTask extends TaskBase
{
  final ActionController item;
  final ScreenWindowRegistry callback;

  RemoveFromListTask(ActionController item, ScreenWindowRegistry callback)
  {
    this.item = item;
    this.callback = callback;
  }

  @Override
  public void finish() {
    Dialogs.dialogWindows.remove(this.item);
    this.callback.unregister(this.item.getWindow());
    this.item.handleTask(this);
  }
}
