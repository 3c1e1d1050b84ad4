/*
 * Reduces a collection to the non-null element that Comparison.compare ranks highest, keeping the
 * earlier element on ties. Input that is not a Collection throws UnsupportedOperationException,
 * and handle always throws it.
 */
package com;

import java.util.Collection;

class MinimumReducer
implements NodeHandler
{
    public static final MinimumReducer INSTANCE = new MinimumReducer();
    
    @Override
    public Object apply( Comparison comparison, Object aspect, Object source )
    {
        String[] strings = TableException.getStrings();
        Object value = null;
        
        if ( !( source instanceof Collection ) )
            throw new UnsupportedOperationException();
        
        for ( Object iter : (Collection<?>)source )
        {
            // When TableException.getStrings() returns null, the first element is returned as it
            // is, even if it is null.
            if ( strings == null )
                return iter;
            
            // null elements are skipped
            if ( iter == null )
                continue;
            
            if ( value == null )
            {
                value = iter;
                continue;
            }
            
            // The kept value is replaced only when compare ranks it below the element; an empty or
            // all-null collection therefore yields null.
            if ( Comparison.compare( value, iter ) < 0 )
                value = iter;
        }
        
        return value;
    }
    
    @Override
    public void handle( Comparison comparison, DeserializerContext certificate, ChainLink link )
    {
        throw new UnsupportedOperationException();
    }
}
