/*
 * Registers, once per run, which binding class serves each component type, after initialising the
 * PreferenceStore.
 */
package com;

import com.support.TreeComponent;

public class ProviderRegistry {
   protected static boolean registered = false;

   public static synchronized void registerAll() {
      // The flag is set before the work starts, so a reentrant call made by the same thread during
      // init returns at once.
      if (!registered) {
         registered = true;
         PreferenceStore.init();
         ComponentPluginRegistry.registerPlugin(FontHost.class, ListModelBinding.class);
         ComponentPluginRegistry.registerPlugin(TreeComponent.class, TreeSelectionBinding.class);
         ComponentPluginRegistry.registerPlugin(DatePickerField.class, DateValueBinding.class);
         ComponentPluginRegistry.registerPlugin(LayoutConfig.class, ToggleSelectedBinding.class);
         ComponentPluginRegistry.registerPlugin(ItemSelectionModel.class, CommaListBinding.class);
         ComponentPluginRegistry.registerPlugin(ModelSource.class, ChangeListenerBinding.class);
      }

   }
}
