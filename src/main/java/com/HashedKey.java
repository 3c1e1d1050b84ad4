/*
 * A reusable key tagged by a kind number, carrying up to three strings, an int or a long, plus a
 * precomputed hash, a slot and a next reference. assign and assignInt fill the fields and derive
 * the hash. matches compares only the fields that this key's kind uses.
 */
package com;

/**
 * Mutable key struct used for hashed lookup
 */
final class HashedKey {
    int slot;
    int kind;
    int intValue;
    long longValue;
    String stringA;
    String stringB;
    String stringC;
    int hash;
    HashedKey next;

    HashedKey() {
    }

    /**
     * Copies every field except next, which stays null, and takes the given slot.
     */
    HashedKey(int slot, HashedKey other) {
        this.slot = slot;
        this.kind = other.kind;
        this.intValue = other.intValue;
        this.longValue = other.longValue;
        this.stringA = other.stringA;
        this.stringB = other.stringB;
        this.stringC = other.stringC;
        this.hash = other.hash;
    }

    void assign(int kind, String a, String b, String c) {
        this.kind = kind;
        this.stringA = a;
        this.stringB = b;
        this.stringC = c;
        // Kinds 1, 7, 8 and 13 hash only stringA, kind 12 adds stringB, and every other kind uses
        // all three. The strings that are hashed must therefore be non-null.
        switch (kind) {
            case 1:
            case 7:
            case 8:
            case 13:
                hash = kind + stringA.hashCode();
                break;
            case 12:
                hash = kind + stringA.hashCode() * stringB.hashCode();
                break;
            default:
                hash = kind + stringA.hashCode() * stringB.hashCode() * stringC.hashCode();
                break;
        }
        // Clears the sign bit, so a hash whose products overflow still ends non-negative.
        hash &= 0x7fffffff;
    }

    void assignInt(int value) {
        kind = 3;
        intValue = value;
        // For example, value -5 gives -2, which masks to 2147483646.
        hash = kind + value;
        hash &= 0x7fffffff;
    }

    /**
     * This key's kind alone chooses which fields are compared; the other key's kind is not
     * checked.
     */
    boolean matches(HashedKey other) {
        switch (kind) {
            case 1:
            case 7:
            case 8:
            case 13:
                return other.stringA.equals(stringA);
            case 3:
            case 4:
                return other.intValue == intValue;
            case 5:
            case 6:
            case 15:
                return other.longValue == longValue;
            case 12:
                return other.stringA.equals(stringA) && other.stringB.equals(stringB);
            default:
                return other.stringA.equals(stringA) && other.stringB.equals(stringB) && other.stringC.equals(stringC);
        }
    }
}
