/*
 * Callback for plugin type T that receives named boolean flags and options, file entries and
 * plugin values.
 */
package com;

import java.util.List;

public interface Listener<T extends Plugin> {
   void setFlag(String name, boolean enabled);

   void setOption(String name, boolean enabled);

   void setItems(List<FileEntry<T>> entries);

   void setValues(List<T> values);
}
