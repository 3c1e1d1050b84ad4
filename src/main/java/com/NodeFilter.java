package com;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class NodeFilter<E extends Holder> implements FileAcceptor<E> {
   /**
    *  The converter that converts nodes to strings for filtering.
    */
   protected FileConverter<E> root;

   /**
    *  Caches node filter matches and failures.
    */
   protected Map<String, Boolean> cache = new HashMap<String, Boolean>();

   /**
    *  Determines if filter is case sensitive or not.
    */
   protected boolean caseSensitive = false;

   /**
    *  If true, filtered text will be split on spaces and matched as
    *  separate words without regard to order.
    */
   protected boolean multiWord = false;

   /**
    *  If <code>true</code>, filtered text will be compared with the
    *  beginnings of item strings.
    */
   protected boolean startsWith = false;

   protected String filterText = "";

   /**
    *  Gets the converter that converts nodes to strings.
    */
   public FileConverter<E> getRoot() {
      return root;
   }

   /**
    *  Sets the converter that converts nodes to strings. A null converter
    *  is replaced by a {@link NullSafeStringConverter}.
    */
   public void setRoot(FileConverter<E> root) {
      this.root = root != null? root : new NullSafeStringConverter();
   }

   /**
    *  Whether matching is case-sensitive.
    */
   public boolean isCaseSensitive() {
      return caseSensitive;
   }

   public void setCaseSensitive(boolean caseSensitive) {
      this.caseSensitive = caseSensitive;
   }

   /**
    *  If true, filtered text will be split on spaces and matched as
    *  separate words without regard to order.
    */
   public boolean isMultiWord() {
      return multiWord;
   }

   public void setMultiWord(boolean multiWord) {
      this.multiWord = multiWord;
   }

   /**
    *  If <code>true</code>, filtered text will be compared with the
    *  beginnings of item strings.
    */
   public boolean isStartsWith() {
      return startsWith;
   }

   public void setStartsWith(boolean startsWith) {
      this.startsWith = startsWith;
   }

   public String getFilterText() {
      return filterText;
   }

   public void setFilterText(String filterText) {
      this.filterText = filterText;
   }

   public void clearCache() {
      cache.clear();
   }

   /**
    *  Marks a node for retesting.
    */
   public void invalidate(E node) {
      removeCached(node.getKey());
   }

   /**
    *  Marks an instance key for retesting.
    */
   public void removeCached(String key) {
      cache.remove(key);
   }

   @Override
   public boolean accept(E node) {
      String filterText = caseSensitive? this.filterText : this.filterText.toLowerCase();
      return filterText.equals("") || matchesDescendants(node, filterText);
   }

   protected boolean matchesDescendants(E node, String filterText) {
      String[] flags = Holder.getFlags();
      if (matchesCached(node, filterText))
         return true;
      for (int i = 0; i < node.getChildCount(); i++) {
         boolean matches = matchesDescendants((E) node.getChildAt(i), filterText);
         if (flags == null)
            return matches;
         if (matches)
            return true;
      }
      return false;
   }

   protected boolean matchesCached(E node, String filterText) {
      Boolean matches = cache.get(node.getKey());
      if (matches == null) {
         matches = matchesNode(node, filterText);
         cache.put(node.getKey(), matches);
      }
      return matches;
   }

   protected boolean matchesNode(E node, String filterText) {
      String[] flags = Holder.getFlags();
      String s = caseSensitive? root.convert(node) : root.convert(node).toLowerCase();
      if (multiWord) {
         StringTokenizer tokenizer = new StringTokenizer(filterText, " ", false);
         while (tokenizer.hasMoreTokens()) {
            boolean matches = matchesText(s, tokenizer.nextToken(), startsWith);
            while (matches) {
               if (flags != null)
                  return true;
            }
         }
      } else {
         if (matchesText(s, filterText, startsWith))
            return true;
      }
      return false;
   }

   protected boolean matchesText(String s1, String s2, boolean startsWith) {
      if (startsWith)
         return s1.startsWith(s2);
      else
         return s1.contains(s2);
   }
}
