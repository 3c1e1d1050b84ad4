/*
 * Holds two final values with value-based equals and hashCode, plus static helpers that create
 * pairs, read either side without failing on a null pair, and share one all-null instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class Pair2<A extends Object, B extends Object>
{
    @NotNull public static <A extends Object, B extends Object> Pair2<A,B> of(A pFirst, B pSecond)
    { 
        return new Pair2<A,B>(pFirst, pSecond); 
    }
    
    //------------------------------------------------------------------------
    
    public static <T extends Object> T firstOf(Pair2<T,?> pPair)
    {
        // A null pair yields null instead of throwing, so a missing pair reads the same as a pair
        // whose first value is null.
        return pPair != null ? pPair.getFirst() : null;
    }
   
    //------------------------------------------------------------------------
    
    public static <T extends Object> T secondOf(Pair2<?, T> pPair)
    {
        return pPair != null ? pPair.getSecond() : null;
    }
    
    //------------------------------------------------------------------------
    
    public static<A extends Object, B extends Object> Pair2<A,B> empty() { return (Pair2<A,B>)EMPTY; }
    /**
     * Shared by every empty() call and cast to whatever type arguments the caller asks for; this
     * works because both fields are null and final, so no caller can store a value of the wrong
     * type in it.
     */
    private static final Pair2 EMPTY = Pair2.of(null, null);
    
    //------------------------------------------------------------------------
    
    public final A getFirst() { return first; }
    public final B getSecond() { return second; }
    public Pair2(A pFirst, B pSecond)
    {
        first = pFirst;
        second = pSecond;
    }
    public final A first;
    public final B second;
    
    //--------------------------------------------------------------------------
    
    @Override public boolean equals(Object o)
    {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        Pair2<?,?> pair = (Pair2<?,?>)o;
        // Null matches only null, and the exact-class check above means an instance of a subclass
        // never equals a plain Pair2 holding the same values.
        if (first != null ? !first.equals(pair.first) : pair.first != null) return false;
        if (second != null ? !second.equals(pair.second) : pair.second != null) return false;
        return true;
    }

    //------------------------------------------------------------------------
    
    @Override public int hashCode()
    {
        // Order matters: the first hash is scaled by 31, so pairs with hashes 1 and 2 give 33 for
        // <1,2> but 63 for <2,1>; of(null, null) hashes to 0.
        return 31*(first != null ? first.hashCode() : 0) + (second != null ? second.hashCode() : 0);
    }

    //------------------------------------------------------------------------
    
    @Override public String toString() { return "<" + first + "," + second + ">"; }
}

//===========================================================================
