package com;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import guard.GuardException;

/**
* A Map that uses <b>SoftReference</b> values to keep objects in memory until the garbage collector reclaims them.
* @param <K> the type of the map keys
* @param <V> the type of map values referred to by the provided keys
*/

public class SoftValueMap<K,V> extends AbstractMap<K,V> implements Serializable
{
	private final Map<K,SoftReference<V>> valueRefs;
	
	private final Map<SoftReference<V>,K> keyRefs;
	private final ReferenceQueue<V> refQueue;
	
	private static boolean flag = false;
	
	static
	{
		if(!getFlag())
			setFlag(true);
	}
	
	public SoftValueMap( )
	{
		super();
		valueRefs = new HashMap<K,SoftReference<V>>();
		keyRefs = new HashMap<SoftReference<V>,K>();
		refQueue = new ReferenceQueue<V>();
	}
	
	/**
	* Get the value of the given key
	* @param key requested value's key
	* @return object value if found, null otherwise
	*/
	@SuppressWarnings("unchecked")
	public V get( Object key )
	{
		expungeStaleEntries();
		SoftReference<V> valRef = valueRefs.get( key );
		V val = null;
		if( valRef != null )
		{
			val = valRef.get();
			if( val == null )
			{
				valueRefs.remove( key );
				keyRefs.remove( valRef );
			}
		}
		return val;
	}
	
	/**
	* Clean up dead SoftReferences for garbage collection.
	*/
	private void expungeStaleEntries()
	{
		boolean flag = getFlag();
		Reference ref = null;
		while( (ref = refQueue.poll() ) != null )
		{
			valueRefs.remove( keyRefs.remove( ref ) );
			if( !flag )
				break;
		}
	}
	
	@SuppressWarnings("unchecked")
	/**
	* @return previous map value associated with the key provided 
	*/
	public V put( K key, V value )
	{
		expungeStaleEntries();
		V result = null;
		boolean flag = getFlag();
		SoftReference<V> valueRef = new SoftReference<V>( value, refQueue );
		boolean flagCopy = flag;
		keyRefs.put( valueRef, key );
		SoftReference<V> softRef = valueRefs.put( key, valueRef );
		if( softRef != null )
		{
			keyRefs.remove( softRef );
			result = softRef.get();
			if(!flagCopy)
				GuardException.setCounter( GuardException.getCounter() + 1 );
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	/**
	* remove specified key's value from the map
	*/
	public V remove( Object key )
	{
		expungeStaleEntries();
		SoftReference<V> result = valueRefs.remove( key );
		if( result == null )
		{
			return null;
		}

		keyRefs.remove( result );
		return result.get();
	}
	
	/**
	* Clear this map
	*/
	public void clear()
	{
		valueRefs.clear();
		keyRefs.clear();
	}
	
	/**
	* @return the size of this map
	*/
	
	public int size()
	{
		expungeStaleEntries();
		return valueRefs.size();
	}
	
	/**
	* @return a set view of this map's mappings
	*/
	@SuppressWarnings("unchecked")
	public Set<Map.Entry<K,V>> entrySet()
	{
		
		expungeStaleEntries();
		Set entrySet = new LinkedHashSet();
		boolean flag = isFlagClear();
		Iterator i = valueRefs.entrySet().iterator();
		for( ;; )
		{
			if( !i.hasNext() )
				break;
			Map.Entry entry = (Map.Entry)i.next();
			Object value = ((SoftReference)entry.getValue()).get();
			if( value != null )
			{
				entrySet.add( new SoftValueEntry( this, entry, value ) );
			}
			if( flag )
				break;
		}

		if( GuardException.getCounter() != 0 )
		{
			return entrySet;
		}
	
		setFlag(!flag);
		return entrySet;
	
	}
	static ReferenceQueue getRefQueue(SoftValueMap map){
		return map.refQueue;
	}
	
	public static void setFlag(boolean flag){
		SoftValueMap.flag = flag;
	}
	
	public static boolean getFlag(){
		return flag;
	}
	
	public static boolean isFlagClear(){
		boolean flag = getFlag();
		try{
			if(!flag)
				return true;
			else
				return false;
		} catch (Exception e){
			throw e;
		}
	}
}
