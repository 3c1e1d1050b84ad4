/*
 * Class loader that returns a fixed set of already-loaded classes by name and passes every other
 * name through ClassNameDecoder.decode before normal parent-first loading. Its default parent is
 * the thread's context loader when that loader can load the decoded JsonParser name, and otherwise
 * JsonParser's own loader. defineClassFromBytes defines classes under one protection domain
 * obtained in a privileged action. isForeign reports whether a class's loader sits outside this
 * loader's parent chain.
 */
package com;

import java.security.AccessController;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

public class IsolatedClassLoader extends ClassLoader {

   /**
    * Obtained once in the static block and shared by every class that defineClassFromBytes
    * defines.
    */
   private static ProtectionDomain protectionDomain;

   // classes returned directly instead of being loaded by this loader
   private static Map<String, Class<?>> classCache = new HashMap<>();

   static {
      protectionDomain = (ProtectionDomain)AccessController.doPrivileged(new ProtectionDomainAction());
      // Keys are getName binary names, so a request for one of these names returns the Class
      // object that is already loaded, and code defined here shares those types with the rest of
      // the application.
      for (Class<?> type : new Class<?>[]{JsonParser.class, JsonWriter.class, JsonValue.class, EventHub.class,
            EventType.class, LoaderException.class, LoaderError.class, BeanSupport.class, LogGroup.class,
            ListBinding.class, XmlNode.class, TypeCache.class, EntryMap.class, PropertyEntry.class,
            SettingsAdapter.class, DataEntry.class, ConfigBeanInfo.class, EventJournal.class, DataView.class,
            DataSet.class, OptionsBeanInfo.class, DataRow.class, EntryUpdate.class, PropertyAdapter.class,
            SettingsKey.class, KeyMapping.class, HandlerNode.class, GroupList.class, ValueConverter.class,
            KeyModel.class, ModelNode.class, BeanProperty.class, ItemList.class, ResultRow.class,
            UpdateWatcher.class, PropertyBinding.class, FieldSpec.class, FieldValue.class, GroupHeader.class,
            ModelObject.class, ItemIndex.class, KeyEntry.class, FieldFormat.class, NodeReference.class,
            FieldView.class, QueryParameter.class, KeyGroup.class, KeyFilter.class, EntryGroup.class,
            GroupRecord.class, ColumnUpdate.class, WindowModel.class, FieldOption.class, JobKey.class,
            ModelState.class, ModelBuilder.class}) {
         classCache.put(type.getName(), type);
      }
   }

   public IsolatedClassLoader() {
      super(getDefaultParent());
   }

   public IsolatedClassLoader(ClassLoader parent) {
      super(parent);
   }

   // prefers the context loader when it can see the application's classes
   static ClassLoader getDefaultParent() {
      // The probe loadClass call shows whether the context loader can see the application classes;
      // on ClassNotFoundException control falls through to the fallback.
      ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();

      try {
         if (contextLoader != null) {
            contextLoader.loadClass(ClassNameDecoder.decode(JsonParser.class.getName()));
            return contextLoader;
         }
      } catch (ClassNotFoundException e) {
      }

      return JsonParser.class.getClassLoader();
   }

   @Override
   protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      // Cached names are matched before decoding, so they must equal the name exactly as
      // requested.
      Class<?> cached = classCache.get(name);
      if (cached != null) {
         return cached;
      } else {
         try {
            name = ClassNameDecoder.decode(name);
            // super.loadClass keeps the usual parent-first order, applied to the decoded name.
            return super.loadClass(name, resolve);
         } catch (ClassNotFoundException e) {
            throw e;
         }
      }
   }

   /**
    * Classes defined here get this loader as their defining loader, so their own references are
    * resolved through loadClass above.
    */
   public Class<?> defineClassFromBytes(String name, byte[] bytes, int off, int len) throws ClassFormatError {
      return super.defineClass(name, bytes, off, len, protectionDomain);
   }

   // true when the class comes from a loader outside this loader's parent chain
   public boolean isForeign(Class<?> type) {
      int[] flags = TypeCache.getFlags();
      ClassLoader typeLoader = type.getClassLoader();

      // A null loader is the bootstrap loader, which is never counted as foreign.
      if (typeLoader == null) {
         return false;
      } else {
         // Walks from this loader up through its parents, and a match at any level means the class
         // is visible here.
         for (ClassLoader cl = this; cl != null; cl = cl.getParent()) {
            if (cl == typeLoader) {
               return false;
            }

            if (flags != null) {
               break;
            }
         }

         return true;
      }
   }
}
