/*
 * Holds a mutable key and value, marked for XStream to serialize as a Pair element with both
 * members as attributes, and compares and hashes them null-safely. One static flag is shared by
 * every instance. The static initializer raises that flag, and hashCode flips it whenever the
 * GuardException count is nonzero. clone raises that count when the flag was set on entry.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

import support.GuardException;

@XStreamAlias("Pair")
public class Pair<K, V> implements Serializable, Cloneable {

    @XStreamAsAttribute
    public K key;
    @XStreamAsAttribute
    public V value;

    public Pair() {
        this((K) null, (V) null);
    }

    public Pair(K key) {
        this(key, (V) null);
    }

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Concatenates with no separator, so key "a" and value 1 give "a1", and a null member
        // prints as null.
        return key + "" + value;
    }

    @Override
    public int hashCode() {
        // The flag is read before the hash is computed, and the flip uses that earlier reading.
        boolean flagSet = isFlag();
        // Null members count as 0. For key hash 2 and value hash 5 the result is 2 * 13 + 5 = 31,
        // which agrees with equals treating two nulls as equal.
        int hash = (key == null ? 0 : key.hashCode()) * 13 + (value == null ? 0 : value.hashCode());
        if (GuardException.getCount() != 0) {
            setFlag(!flagSet);
        }
        return hash;
    }

    @Override
    public boolean equals(Object o) {

        boolean ret = false;

        if (this == o) {
            return true;
        }

        // Any Pair can match whatever its type arguments are, because only the members' own equals
        // decides.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair pair = (Pair) o;

        ret = (key != null ? key.equals(pair.key) : pair.key == null)
                && (value != null ? value.equals(pair.value) : pair.value == null);

        return ret;
    }

    /**
     * Built once in the static initializer and used as the message when clone fails.
     */
    private static final String errorMessage;

    static {
        // Runs at class load, so the flag is already true before any instance reads it, unless
        // setFlag changes it later.
        if(Pair.isFlagClear()) {
            Pair.setFlag(true);
        }
        // Decodes the message used when the pair cannot be cloned.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 88;
                    break;
                case 1:
                    mask = 15;
                    break;
                case 2:
                    mask = 64;
                    break;
                case 3:
                    mask = 52;
                    break;
                case 4:
                    mask = 40;
                    break;
                case 5:
                    mask = 88;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (27 ^ mask));
        }
        errorMessage = new String(chars).intern();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Pair<K, V> clone() {
        boolean flagSet = isFlag();
        // A null key or value fails the instanceof test, so a pair with a null member cannot be
        // cloned either.
        if (!(getKey() instanceof Cloneable && getValue() instanceof Cloneable)) {
            throw new RuntimeException(errorMessage);
        }
        // Each member is passed through ReflectionUtil.cloneAnyQuietly, and the two results become
        // the new pair's key and value.
        Pair<K, V> copy = new Pair<>((K) ReflectionUtil.cloneAnyQuietly((Cloneable) getKey()), (V) ReflectionUtil.cloneAnyQuietly((Cloneable) getValue()));
        // Uses the flag as read on entry, so a change made while the members were being cloned
        // does not affect this step.
        if (flagSet) {
            GuardException.setCount(GuardException.getCount() + 1);
        }
        return copy;
    }

    /**
     * Static, so one value is shared by all pairs and by the static initializer.
     */
    private static boolean flag;
    public static void setFlag(boolean flag) {
        Pair.flag = flag;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static boolean isFlagClear() {
        return !isFlag();
    }
}
