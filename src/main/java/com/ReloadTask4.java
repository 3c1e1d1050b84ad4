/*
 * Writes a java.util.Date as a JSON object holding its broken-down local fields plus the epoch
 * millisecond time. The key names come from a nine-slot string table that is filled once, at class
 * load. write sends JSON null for a null value. Otherwise it builds a JsonObject, reading table
 * slots in a fixed, non-sequential order, and passes that object to the writer.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

public class ReloadTask4 implements ObjectWriter {

   private static final java.lang.String[] keys;
   // Decodes the obfuscated string table
   static {
      // Slots start as empty strings, so any slot the loop never fills is still non-null.
      java.lang.String[] constants=new java.lang.String[9];
      java.util.Arrays.fill(constants, "");
      int idx=0;
      java.lang.String constant="";
      int constantLen="".length();
      int len=4;
      int constantIdx=-1;
      // Each pass cuts a segment of len chars just after constantIdx, transforms it and stores it
      // in the next slot; the char right after a segment sets the next segment's length.
      outer:
      while(true) {
         int flag=40;
         java.lang.String keyConstant=constant.substring(++constantIdx, Math.min(constantIdx+len, constant.length()));
         int state=-1;
         while(true) {
            char[] chars=keyConstant.toCharArray();
            for(int j=0;j<chars.length;j++) {
               int salt;
               // The per-character key combines the position modulo 7 with the current flag, so
               // one input char maps differently by position and by phase.
               switch(j%7) {
                  case 0:
                     salt=17;
                     break;
                  case 1:
                     salt=52;
                     break;
                  case 2:
                     salt=117;
                     break;
                  case 3:
                     salt=2;
                     break;
                  case 4:
                     salt=4;
                     break;
                  case 5:
                     salt=68;
                     break;
                  default:
                     salt=121;
                     break;
               }
               chars[j]=(char)(chars[j]^(flag^salt));
            }
            java.lang.String decoded=new java.lang.String(chars).intern();
            // In state -1 (flag 40), running out of input resets the cursor variables and switches
            // to state 0 with flag 21; in state 0, running out of input ends the outer loop.
            switch(state){
               case 0:
                  constants[idx++]=decoded;
                  if((constantIdx+=len)<constantLen) {
                     len=constant.charAt(constantIdx);
                     break;
                  }
                  break outer;
               default:
                  constants[idx++]=decoded;
                  if((constantIdx+=len)<constantLen) {
                     len=constant.charAt(constantIdx);
                     continue outer;
                  }
                  constant="";
                  constantLen="".length();
                  len=4;
                  constantIdx=-1;
                  break;
            }
            flag=21;
            keyConstant=constant.substring(++constantIdx, Math.min(constantIdx+len, constant.length()));
            state=0;
         }
      }
      keys=constants;
   }

   @Override
   public void write(JsonWriter writer, Object object, Object unused,
         Type type, int flags) throws IOException {
      // Null is written directly, before the cast, so null never raises an exception here.
      if (object == null) {
         writer.out.writeNull();
         return;
      }
      // Any non-Date value throws ClassCastException at this cast.
      Date datetime = (Date) object;
      JsonObject obj = new JsonObject();

      // These deprecated getters report fields in the JVM default time zone; month is zero-based
      // and year counts from 1900, and the values are stored unchanged.
      obj.put(keys[5],  datetime.getDate());
      obj.put(keys[6],  datetime.getDay());
      obj.put(keys[4], datetime.getHours());
      obj.put(keys[2],  datetime.getMinutes());
      obj.put(keys[1], datetime.getMonth());
      obj.put(keys[3], datetime.getSeconds());
      // getTime is zone-independent epoch milliseconds, so readers keep the exact instant even if
      // the local fields are ambiguous.
      obj.put(keys[7], datetime.getTime());
      obj.put(keys[8], datetime.getTimezoneOffset());
      obj.put(keys[0], datetime.getYear());

      writer.writeObject(obj);
   }
}
