/*
 * Reacts to a focus change by storing the new and previous focus owners as weak references in
 * HoverBinder, logging the change when Rules.initialized is set, and then walking the registered
 * bindings. When WeakComponentFlag.getGuard() returns null, each active policy of a non-null
 * component is checked against the old and the new focus owner. If either belongs to that
 * component, the policy is told through setFocused whether focus entered it. The Boolean stored
 * with the policy caches the last value sent, so an unchanged state is not sent again, and it is
 * written back under HoverBinder.bindingsLock.
 */
package com;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

class FocusTracker3 implements FocusChangeListener {
    
    @Override
    public void onFocusChanged(Component oldComp, Component newComp) {
        // Weak references let a removed component be garbage collected even though it was the last
        // focus owner.
        HoverBinder.focused = new WeakReference<>(newComp);
        int[] guard = WeakComponentFlag.getGuard();
        HoverBinder.unfocused = new WeakReference<>(oldComp);
        
        String f = null;
        String u = null;
        if(Rules.initialized) {
            f = oldComp != null ? oldComp.getClass().getName() : null;
            u = newComp != null ? newComp.getClass().getName() : null;
            
            // The message joins the old component's class name and then the new one's, with null
            // for a missing side.
            ErrorReporter.report(this, strings[1] + f + strings[0] + u, new Object[0]);
        }
        
        // iterate through all registered bindings
        Map<Component, Map<FocusPolicy, Boolean>> map = HoverBinder.getBindings();
        Iterator<Map.Entry<Component, Map<FocusPolicy, Boolean>>> entries = map.entrySet().iterator();
        
        while(true) {
            boolean hasNext = entries.hasNext();
            advance:
            while(true) {
                // hasNext was read before this inner loop; the break below returns to the outer
                // loop, which reads it again before the next entry.
                if(!hasNext) return;
                Map.Entry<Component, Map<FocusPolicy, Boolean>> entry = entries.next();
                
                final Component source = entry.getKey();
                if(source != null) {
                    
                    // each tracked policy for the component
                    for(Map.Entry<FocusPolicy, Boolean> e : entry.getValue().entrySet()) {
                        
                        final FocusPolicy policy = e.getKey();
                        
                        boolean coFocused = policy.isActive();
                        if(guard != null) {
                            hasNext = coFocused;
                            continue advance;
                        }
                        
                        if(coFocused) {
                            // determine whether the previous or the new focused component belongs to this source
                            boolean fromThis = policy.canMove(oldComp, source);
                            boolean toThis = policy.canMove(newComp, source);
                            
                            coFocused = fromThis || toThis;
                            boolean enter = toThis;
                            if(coFocused) {
                                Boolean previous = e.getValue();
                                // A missing or different cached value triggers the update: with a
                                // cached true and enter false, setFocused(false) runs once and
                                // false is stored, so the same change again does nothing.
                                if(previous == null || previous != enter) {
                                    policy.setFocused(enter);
                                    synchronized(HoverBinder.bindingsLock) {
                                        Map<FocusPolicy, Boolean> safeMap = HoverBinder.bindings.get(source);
                                        // The policy is written back only while the source's map
                                        // still holds it, so a binding removed in the meantime is
                                        // not added again.
                                        if(safeMap != null && safeMap.containsKey(policy))
                                            safeMap.put(policy, enter);
                                    }
                                }
                            }
                        }
                    }
                }
                if(guard != null) return;
                break;
            }
        }
    }

    /**
     * Two message parts used by the log line above: index 1 goes before the old class name and
     * index 0 before the new one.
     */
    private static final String[] strings;
    static {
        String[] lines = new String[2];
        java.util.Arrays.fill(lines, "");
        String content = "";
        int idx = 0;
        int pos = -1, len = content.length();
        char key = 5;
        do {
            pos++;
            String chunk = content.substring(pos, Math.min(pos + key, content.length()));
            char[] chars = chunk.toCharArray();
            int i = 0, n = chars.length;
            while(n > i) {
                chars[i] ^= 20 ^ (
                    (i % 7 == 0)? 55 :
                    (i % 7 == 1)? 100:
                    (i % 7 == 2)? 20 :
                    (i % 7 == 3)? 83 :
                    (i % 7 == 4)? 6  :
                    (i % 7 == 5)? 42 : 122
                );
                i++;
            }
            lines[idx++] = new String(chars).intern();
            pos += key;
            if(pos >= len) break;
            key = content.charAt(pos);
        } while(true);
        strings = lines;
    }
}
