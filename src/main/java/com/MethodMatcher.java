/*
 * Looks for one method by name and parameter classes among method entries given as access flags,
 * name and type descriptor, and remembers the first one that fits. matchMethod parses the
 * descriptor's argument types with JavaType, compares each to the wanted Class name through
 * matchesDescriptor, and stores a MethodMatchResult. checkClassName separately sets a flag when a
 * given class name equals that of ClassRef.
 */
package com;

import java.lang.reflect.Modifier;
import java.util.Map;

public class MethodMatcher {
    private final String methodName;
    private final Class<?>[] parameterTypes;
    protected MethodMatchResult match;
    protected boolean matchedByClass;
    static {
        // Decodes the obfuscated string table; each later segment is prefixed by its length.
        String packed = "";
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        int segmentLength = 2;
        int position = -1;
        while (true) {
            // With the first length of 2, characters 0 and 1 form the first string, and the
            // character after them holds the next length.
            position++;
            char[] chars = packed.substring(position, Math.min(position + segmentLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 89;
                        break;
                    case 1:
                        key = 124;
                        break;
                    case 2:
                        key = 92;
                        break;
                    case 3:
                        key = 63;
                        break;
                    case 4:
                        key = 22;
                        break;
                    case 5:
                        key = 51;
                        break;
                    default:
                        key = 3;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (78 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            if (position >= packed.length()) {
                break;
            }
            segmentLength = packed.charAt(position);
        }
        strings = decoded;
        className = ClassNames.nameOf(ClassRef.class);
        typeAliases = new StringMap();
    }
    private static final String[] strings;
    private static String className;
    private static final Map<String, String> typeAliases;
    public MethodMatcher(String methodName, Class<?>[] parameterTypes) {
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        match = null;
    }
    protected MethodMatchResult matchMethod(int access, String name, String desc) {
        // Only the first match is kept; once match is set, later entries return null even if they
        // fit.
        if ((null != match)) {
            return null;
        }
        if (!name.equals(methodName)) {
            return null;
        }
        JavaType[] dt = JavaType.getArgumentTypes(desc);
        int nt = 0;
        // Counts arguments whose class name equals either of two decoded names; this count is
        // added to the argument count in the result.
        for (JavaType t : dt) {
            boolean p = t.getClassName().equals(strings[2]);
            if (p || t.getClassName().equals(strings[1])) {
                nt++;
            }
        }
        if (dt.length != parameterTypes.length) {
            return null;
        }
        for (int i = 0; i < dt.length; i++) {
            if (!matchesDescriptor(dt[i], parameterTypes[i].getName())) {
                return null;
            }
        }
        // The first value is 0 for a static method and 1 otherwise.
        match = new MethodMatchResult(Modifier.isStatic(access) ? 0 : 1, nt + dt.length);
        return match;
    }
    public void checkClassName(String cname) {
        if (className.equals(cname)) {
            matchedByClass = true;
        }
    }
    private boolean matchesDescriptor(JavaType type, String desc) {
        String name = type.getClassName();
        StringBuilder builder = new StringBuilder();
        // Each trailing two-character suffix adds one '[' and is cut off, so a name with two
        // suffixes gets the prefix "[[" before its element form.
        while (name.endsWith(strings[0])) {
            builder.append('[');
            name = name.substring(0, name.length() - 2);
        }
        // Array element names become their alias from typeAliases when one exists, or else L, the
        // name and ';', as in Class.getName for object arrays; names without a suffix are compared
        // unchanged.
        if (builder.length() != 0) {
            if (typeAliases.containsKey(name)) {
                name = builder.append(typeAliases.get(name)).toString();
            } else {
                name = builder.append('L').append(name).append(';').toString();
            }
        }
        return name.equals(desc);
    }
    public String[] getMatchedNames() {
        // Returns an empty array unless a match exists and its mismatch flag is set.
        return ((match == null || !match.mismatch) ? new String[0] : match.build().split(""));
    }
    public boolean isMatched() {
        return (null != match);
    }
    public boolean isMatchedByClass() {
        return matchedByClass;
    }
}
