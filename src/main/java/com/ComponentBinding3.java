package com;

import java.io.Serializable;

import javax.swing.JComponent;

public abstract class ComponentBinding3<C extends JComponent, V extends Serializable>
{
   protected ComponentBinding2 binding;
   private ModelSyncListener syncListener;

   public ComponentBinding3(final JComponent Component, final String Group, final String Key,
      final Object DefaultValue, final boolean Autostart, final boolean Listening)
   {
      this(new ComponentBinding2(Component, Group, Key, DefaultValue, Autostart, Listening));
   }


   public ComponentBinding3(final ComponentBinding2 Binding)
   {
      binding = Binding;

      if (Binding.isEnabled())
      {
         try
         {
            updateComponent(); // push to component
         }
         catch (Throwable e)
         {
            if (PreferenceStore.isDebugEnabled())
               ErrorReporter.report
               (
                  this, messages[1] + Binding.getName()
                  + messages[5] + Binding.getDescription()
                  + messages[2], e
               );
         }
      }

      try
      {
         attachListener(getComponent());
      }
      catch (Throwable e)
      {
         if (PreferenceStore.isDebugEnabled())
            ErrorReporter.report
            (
               this, messages[0] + Binding.getName()
               + messages[4] + Binding.getDescription()
               + messages[3], e
            );
      }

      if (Binding.isVisible())
         PreferenceStore.addListener(getGroup(), getKey(), syncListener = new ModelSyncListener(this));
   }


   public ComponentBinding2 getBinding()
   {
      return binding;
   }


   public C getComponent()
   {
      return (C)binding.getComponent();
   }


   public String getGroup()
   {
      return binding.getName();
   }


   public String getKey()
   {
      return binding.getDescription();
   }


   public V getValue()
   {
      return (V)binding.getValue();
   }


   protected abstract void pushToComponent(final C component);
   protected abstract void pullFromComponent(final C component);
   protected abstract void attachListener(final C component);
   protected abstract void detachListener(final C component);

   protected boolean updatingComponent = false,
      updatingModel = false;

   // push to component
   public final void updateComponent()
   {
      if (!updatingComponent && !updatingModel)
      {
         updatingComponent = true;

         try
         {
            pushToComponent(getComponent());
         }
         finally
         {
            updatingComponent = false;
         }
      }
   }

   // pull from component
   public final void syncNow()
   {
      syncToModel(true); // force = true
   }

   public final void syncToModel(boolean force)
   {
      if (force && !PreferenceStore.isEnabled())
         return;

      if (!updatingComponent && !updatingModel)
      {
         updatingModel = true; // lock here

         try
         {
            pullFromComponent(getComponent());
         }
         finally
         {
            updatingModel = false;
         }
      }
   }

   public final void dispose()
   {
      detachListener(getComponent());
      PreferenceStore.removeListener(getGroup(), getKey(), syncListener);

      binding = null; // unlink
   }

   protected V loadValue()
   {
      return PreferenceStore.get(getGroup(), getKey(), getValue());
   }


   protected void storeValue(V Value)
   {
      PreferenceStore.put(getGroup(), getKey(), Value);
   }


   private static final String[] messages;

   static
   {
      final String[] decoded = new String[6];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = 'K';
      int pos = -1;

      outer:
      while (true)
      {
         int key = 60;
         pos++;
         String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
         int stage = -1;

         while (true)
         {
            final char[] chars = chunk.toCharArray();

            for (int n = 0; n < chars.length; n++)
            {
               final int mask;

               switch (n % 7)
               {
                  case 0:
                     mask = 91;
                     break;
                  case 1:
                     mask = 93;
                     break;
                  case 2:
                     mask = 107;
                     break;
                  case 3:
                     mask = 64;
                     break;
                  case 4:
                     mask = 122;
                     break;
                  case 5:
                     mask = 111;
                     break;
                  default:
                     mask = 31;
                     break;
               }

               chars[n] = (char)(chars[n] ^ (key ^ mask));
            }

            final String text = new String(chars).intern();

            switch (stage)
            {
               case 0:
                  decoded[count++] = text;

                  if ((pos += chunkLength) < dataLength)
                  {
                     chunkLength = data.charAt(pos);
                     break;
                  }

                  messages = decoded;
                  break outer;
               default:
                  decoded[count++] = text;

                  if ((pos += chunkLength) < dataLength)
                  {
                     chunkLength = data.charAt(pos);
                     continue outer;
                  }

                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u000b';
                  pos = -1;
                  break;
            }

            key = 61;
            pos++;
            chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
            stage = 0;
         }
      }
   }
}
