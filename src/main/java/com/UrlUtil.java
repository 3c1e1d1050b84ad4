package com;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UrlUtil {
   private static final String[] strings;

   static {
      // Decodes the packed string table, chunk by chunk, in two parts.
      String[] decoded = new String[8];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u0003';
      int pos = -1;
      int key = 31;
      boolean lastPart = false;

      while (true) {
         ++pos;
         char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
         for (int i = 0; i < chars.length; ++i) {
            int mask;
            switch (i % 7) {
            case 0:
               mask = 35;
               break;
            case 1:
               mask = 89;
               break;
            case 2:
               mask = 120;
               break;
            case 3:
               mask = 24;
               break;
            case 4:
               mask = 18;
               break;
            case 5:
               mask = 3;
               break;
            default:
               mask = 45;
               break;
            }

            chars[i] = (char) (chars[i] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
            continue;
         }

         if (lastPart) {
            break;
         }

         packed = "";
         packedLength = packed.length();
         chunkLength = '\u0006';
         pos = -1;
         key = 4;
         lastPart = true;
      }

      strings = decoded;
   }

   public static String normalizeUrl(String url) {
      try {
         return new URI(url).normalize().toASCIIString();
      } catch (URISyntaxException e) {
         return url;
      }
   }

   public static Map<String, List<String>> parseQuery(String url) {
      int[] guard = DebugInfo.getGuard();
      Map map = new HashMap();
      String[] parts = url.split(strings[2]);
      if (parts.length > 1) {
         String[] pairs = parts[1].split("");
         int pairCount = pairs.length;

         for(int i = 0; i < pairCount; ++i) {
            String[] pair = pairs[i].split("");
            String name = decodeParam(pair[0]);
            String value = "";
            if (pair.length > 1) {
               value = decodeParam(pair[1]);
            }

            List values = (List)map.get(name);
            if (values == null) {
               values = new ArrayList();
               map.put(name, values);
            }

            values.add(value);
            if (guard != null) {
               break;
            }
         }
      }

      return map;
   }

   public static String toAsciiUrl(String url) {
      try {
         URL parsed = new URL(url);
         URI uri = new URI(parsed.getProtocol(), parsed.getAuthority(), parsed.getPath(), parsed.getQuery(), parsed.getRef());
         return uri.toASCIIString();
      } catch (Throwable e) {
         return url;
      }
   }

   public static String decodeParam(String value) {
      try {
         return URLDecoder.decode(value, strings[5]);
      } catch (UnsupportedEncodingException e) {
         return value;
      }
   }

   public static void runAsyncSingle(String url) {
      (new Thread(new UrlTask(url))).start();
   }

   public static void runAsyncBatch(String url) {
      (new Thread(new UrlOpener(url))).start();
   }

   public static void runAsyncQueued(String url) {
      (new Thread(new ExternalLauncher(url))).start();
   }

   public static void browseSafely(String url) {
      try {
         browse2(url);
      } catch (Throwable e) {
      }

   }

   public static void browse2(String url) throws URISyntaxException, IOException {
      Desktop.getDesktop().browse(new URI(url));
   }

   public static void openFileSafely(File file) {
      try {
         openFile(file);
      } catch (Throwable e) {
      }

   }

   public static void openFile(File file) throws IOException {
      Desktop.getDesktop().open(file);
   }

   public static void mailToSafely(String address) {
      try {
         mailTo(address);
      } catch (Throwable e) {
      }

   }

   public static void mailTo(String address) throws URISyntaxException, IOException {
      mailWithSubjectBody(address, (String)null, (String)null);
   }

   public static void mailWithSubjectBodySafely(String address, String subject, String body) {
      try {
         mailWithSubjectBody(address, subject, body);
      } catch (Throwable e) {
      }

   }

   public static void mailWithSubjectBody(String address, String subject, String body) throws URISyntaxException, IOException {
      int[] guard = DebugInfo.getGuard();
      URI uri;
      if (!address.startsWith(strings[3])) {
         address = strings[1] + address;
      }

      try {
         if (subject != null && body != null) {
            subject = subject.replaceAll(" ", strings[7]);
            body = body.replaceAll(" ", strings[0]);
            uri = new URI(address + strings[4] + subject + strings[6] + body);
            if (guard == null) {
               Desktop.getDesktop().mail(uri);
               return;
            }
         }

         uri = new URI(address);
      } catch (URISyntaxException e) {
         throw e;
      }

      Desktop.getDesktop().mail(uri);
   }
}
