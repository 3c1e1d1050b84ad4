/*
 * String-keyed map of Binding2 values backed by a HashMap; putting twice under one key replaces
 * the first value, and getEntry returns null for an absent key.
 */
package com;

import java.util.HashMap;
import java.util.Map;

/**
 * Структура для хранения
 * <p>
 * {@code Binding2} по ключу
 * <p>
 */
public class ObjectRegistry {

   private Map<String, Binding2> entries = new HashMap<String, Binding2>();

   public Binding2 getEntry(String key) {
      return this.entries.get(key);
   }

   public void putEntry(String key, Binding2 factory) {
      this.entries.put(key, factory);
   }

   /**
    * Returns the live map, so changes made through it change the registry.
    */
   public Map<String, Binding2> getEntries() {
      return this.entries;
   }

   public void setEntries(Map<String, Binding2> entries) {
      this.entries = entries;
   }

   public BiMap<String, Binding2> createView() {
      return new BiMap<String, Binding2>(this.entries);
   }
}
