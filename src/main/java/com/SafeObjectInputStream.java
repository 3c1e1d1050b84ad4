/*
 * An ObjectInputStream that continues reading where another stream left off. initFields finds four
 * private ObjectInputStream fields by reflection one time, and the constructor copies their values
 * from the given stream into the new one. The stream header is not read. Before any class or proxy
 * interface that JsonUtils has not mapped is resolved, its name is passed to Policy.instance to be
 * checked. initFields must have succeeded before a stream is constructed.
 */
package com;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.Field;

/**
 * Takes over the state of another stream and checks each class before it is resolved.
 */
class SafeObjectInputStream extends ObjectInputStream {

    /**
     * Stays null until initFields succeeds. Then it holds four fields in the order named by ns[3],
     * ns[1], ns[2], ns[0].
     */
    static Field[] fields;
    /**
     * Once set, initFields returns at once and never tries again. Because the flag is volatile, a
     * value written on one thread is seen by the others.
     */
    static volatile boolean reflectionFailed;

    /**
     * Calling this more than once has no further effect, after either a success or a failure. Any
     * Throwable, such as a field that cannot be found or made accessible, sets reflectionFailed
     * and leaves fields null.
     */
    static void initFields() {
        if (fields != null || reflectionFailed) {
            return;
        }
        try {
            // The declared fields are fetched once and shared by all four lookups.
            Field[] declaredFields = ObjectInputStream.class.getDeclaredFields();
            String[] names = new String[]{ns[3], ns[1], ns[2], ns[0]};
            Field[] operative = new Field[names.length];
            for (int i = 0; i < names.length; i++) {
                Field f = JsonUtils.findField(ObjectInputStream.class, names[i], declaredFields);
                f.setAccessible(true);
                operative[i] = f;
            }
            // fields is assigned only after all four lookups succeed, so a partial array is never
            // stored.
            fields = operative;
        } catch (Throwable t) {
            reflectionFailed = true;
        }
    }

    public SafeObjectInputStream(ObjectInputStream in) throws IOException {
        // With readStreamHeader overridden, no header bytes are read here. If fields is still
        // null, the loop below throws NullPointerException, so initFields must have succeeded
        // first.
        super(in);
        try {
            for (Field f : fields) {
                f.set(this, f.get(in));
            }
        } catch (IllegalAccessException e) {
            // An access failure marks reflection as failed for later callers, but the constructor
            // still returns with only the fields copied up to that point.
            reflectionFailed = true;
        }
    }

    @Override
    protected void readStreamHeader() throws IOException, StreamCorruptedException {
        // Do nothing
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        // Names of two characters or fewer skip the check, for example a primitive array
        // descriptor such as "[I".
        if (name.length() > 2) {
            // Strip array dimensions and the object type descriptor
            int lastIndexOf = name.lastIndexOf('[');
            if (lastIndexOf != -1) {
                // For example, "[[Ljava.lang.String;" becomes "Ljava.lang.String;" here and then
                // "java.lang.String" below.
                name = name.substring(lastIndexOf + 1);
            }

            if (name.length() > 2 && name.charAt(0) == 'L' && name.charAt(name.length() - 1) == ';') {
                name = name.substring(1, name.length() - 1);
            }

            // Classes that are not mapped yet must pass the type check
            Class<?> c = JsonUtils.getMappedClass(name);
            if (c == null) {
                // Only classes that JsonUtils has not mapped are sent to the check, with the
                // SupportAutoType mask.
                Policy.instance.checkType(name, null, Filter.SupportAutoType.mask);
            }
        }
        // The original descriptor is resolved, not the stripped name.
        return super.resolveClass(desc);
    }

    @Override
    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
        // Each interface of the proxy is handled separately, and unmapped ones go to verifyType
        // instead of checkType.
        for (String s : interfaces) {
            Class i = JsonUtils.getMappedClass(s);
            if (i == null) {
                Policy.instance.verifyType(s, null);
            }
        }
        return super.resolveProxyClass(interfaces);
    }

    /**
     * Four strings used as field names in initFields.
     */
    private static final String[] ns;

    static {
        // Uses the same scheme as the other tables: each chunk is XORed with key XOR a salt that
        // cycles every seven positions. The first chunk is 10 characters long, and the second
        // source starts with a 7-character chunk and key 52.
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int length = source.length();
        int chunkLength = 10;
        int index = -1;
        int key = 124;
        boolean lastSource = false;
        while (true) {
            index++;
            char[] chars = source.substring(index, Math.min(index + chunkLength, source.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int salt;
                switch (i % 7) {
                    case 0:
                        salt = 76;
                        break;
                    case 1:
                        salt = 62;
                        break;
                    case 2:
                        salt = 21;
                        break;
                    case 3:
                        salt = 22;
                        break;
                    case 4:
                        salt = 56;
                        break;
                    case 5:
                        salt = 127;
                        break;
                    default:
                        salt = 107;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ salt));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < length) {
                chunkLength = source.charAt(index);
                continue;
            }
            if (lastSource) {
                break;
            }
            // The remaining strings come from a second source with another key
            source = "";
            length = source.length();
            chunkLength = 7;
            index = -1;
            key = 52;
            lastSource = true;
        }
        ns = decoded;
    }
}
