package com;

import java.lang.reflect.Array;
import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TextUtils2
{
	private static final String[] strings;
	
	static
	{
		String[] __strings = new String[4];
		java.util.Arrays.fill(__strings, "");
		int __index = 0;
		
		String enc = "";
		int len = enc.length();
		int dec = 8;
		int pos = -1;
		int m = 83;
		boolean secondPass = false;
		for(;;)
		{
			pos += 1;
			String chunk = enc.substring( pos, Math.min(pos + dec, enc.length()));
			char[] chars = chunk.toCharArray();
			for( int i = 0; i < chars.length; i++ )
			{
				int xor_key;
				switch( i % 7 )
				{
					case 0:
						xor_key = 4;
						break;
					case 1:
						xor_key = 122;
						break;
					case 2:
						xor_key = 51;
						break;
					case 3:
						xor_key = 94;
						break;
					case 4:
						xor_key = 107;
						break;
					case 5:
						xor_key = 113;
						break;
					default:
						xor_key = 3;
						break;
				}
				chars[i] = (char)( chars[i] ^ ( m ^ xor_key ) );
			}
			__strings[__index++] = new String( chars ).intern();
			pos += dec;
			if( pos < len )
			{
				dec = enc.charAt( pos );
				continue;
			}
			if( secondPass )
				break;
			// the second block is decoded with another seed
			enc = "";
			len = enc.length();
			dec = 3;
			pos = -1;
			m = 113;
			secondPass = true;
		}
		
		strings = __strings;
	}
	
	/**
	* Clone an array of arbitrary object type.
	* @param from The array to clone.
	* @param newLength The length of the zero-filled array to create.
	* @return A new array that contains the objects from <b>from</b> array and has the specified length.
	*/
	
 	@SuppressWarnings({"unchecked"})
	public static <T> T[] copyArray( T[] from, int newLength ){
		Object[] newArray = (Object[])Array.newInstance( from.getClass().getComponentType(), newLength );
		System.arraycopy( from, 0, newArray, 0, Math.min( from.length, newLength ) );
		return (T[])newArray;
	}
	
	/**
	* Clone an array of int.
	* @param from The array to clone.
	* @param newLength The length of the zero-filled array to create.
	* @return A new array that contains the ints from <b>from</b> array and has the specified length.
	*/
	
	public static int[] copyIntArray( int[] from, int newLength ){
		int[] newArray = new int[newLength];
		System.arraycopy( from, 0, newArray, 0, Math.min( from.length, newLength ) );
		return newArray;
	}
	
	/**
	* Clone an array of char.
	* @param from The array to clone.
	* @param newLength The length of the zero-filled array to create.
	* @return A new array that contains the chars from <b>from</b> array and has the specified length.
	*/
	public static char[] copyCharArray( char[] from, int newLength ){
		char[] newArray = new char[newLength];
		System.arraycopy( from, 0, newArray, 0, Math.min( from.length, newLength ) );
		return newArray;
	}

	/**
	* Copies only the given bits from one BitSet to another. Neither source nor dest can be <code>null</code>.
	* @param from The source BitSet.
	* @param fromOffset The bit at which the copy starts in <b>from</b>.
	* @param to The destination BitSet.
	* @param toOffset The bit at which the copy begins in <b>to</b>.
	* @param size The number of bits to copy.
	*/
	public static void copyBits( BitSet from, int fromOffset, BitSet to, int toOffset, int size ){
		for( int sourceIndex = 0; sourceIndex < size; sourceIndex++ ){
			to.set( toOffset + sourceIndex, from.get( fromOffset + sourceIndex ) );
		}
	}
	
	/**
	* Returns the given String without the whitespace at its right side. Whitespace inside the text is left.
	* @param str The String that may contain trailing whitespace.
	* @return A String containing the same text as <b>str</b>, with any trailing whitespace sequence truncated.
	*/
	
	public static String trimTrailing( String str ){
		int good = str.length() - 1;
		while( good >= 0 ){
			if( Character.isWhitespace( str.charAt( good ) ) ){
				good--;
			}
			else{
				break;
			}
		}
		return str.substring( 0, good + 1 );
	}

	/**
	* Returns true if the provided string is contained in <code>value</code>, ignoring case.
	* @param value the text string to be searched.
	* @param str the substring to be searched for in <code>value</code>.
	* @return True if the string is contained in <code>value</code>.
	*/
	public static boolean contains( final @NotNull String value, final @NotNull String str ){
		return indexOf( value, str, 0 ) >= 0;
	}
	
	/**
	* Implementation of indexOf() that ignores case.
	* @param source the text string to be searched.
	* @param str the substring to be searched for in <code>source</code>.
	* @param fromIndex starting index at which to perform case-insensitive comparison in source.
	* @return The first index of str in source at which a case-insensitive match begins, or -1 if no match is found.
	*/
	public static int indexOf( final @NotNull String source, final @NotNull String str, final int fromIndex ){
		final int sourceCount = source.length();
		final int strCount = str.length();
		int startIndex = fromIndex;
		if( startIndex >= sourceCount )
			return strCount == 0 ? sourceCount : -1;
		if( startIndex < 0 )
			startIndex = 0;
		if( strCount == 0 )
			return startIndex;
		final char first = str.charAt( 0 );
		int max = sourceCount - strCount;
		for( int i = startIndex; i <= max; i++ ){
			if( !equalsIgnoreCase( source.charAt( i ), first ) ){
				i++;
				while( i <= max && !equalsIgnoreCase( source.charAt( i ), first ) ){
					i++;
				}
			}
			if( i <= max ){
				int j = i + 1;
				int end = j + strCount - 1;
				int k = 1;
				while( j < end && equalsIgnoreCase( source.charAt( j ), str.charAt( k ) ) ){
					j++;
					k++;
				}
				if( j == end ){
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	* Determine if given characters are the same, ignoring case.
	* @param left First char.
	* @param right Second char.
	* @return True if the two chars are case-insensitively equivalent.
	*/
	public static boolean equalsIgnoreCase( final char left, final char right ){
		return left == right ||
			toUpperChar( left ) == toUpperChar( right ) ||
			toLowerChar( left ) == toLowerChar( right );
	}
	
	/**
	* Convert char to lower case.
	* @param single the char to convert.
	* @return singular lowercase representation of char.
	*/
	private static char toLowerChar( final char single ){
		return Character.toLowerCase( single );
	}
	
	/**
	* Convert char to upper case.
	* @param single the char to convert.
	* @return Singular uppercase representation of char.
	*/
	private static char toUpperChar( final char single ){
		return Character.toUpperCase( single );
	}
	
	/**
	* Compare two strings part by part. A negative value means <b>left</b> < <b>right</b>, a value of 0 means <b>left</b> == <b>right</b> and a positive value means <b>left</b> > <b>right</b>.
	* @param left The left hand comparison term.
	* @param right The right hand comparison term.
	* @return An integer indicating left to right relational value.
	*/
	
	public static int compareVersions( @Nullable String left, @Nullable String right ){
		if( left == null && right == null )
			return 0;
		else if( left == null )
			return -1;
		else if( right == null )
			return 1;
		String[] leftParts = left.split( strings[0] );
		String[] rightParts = right.split( strings[1] );
		int i = 0;
		while( i < leftParts.length && i < rightParts.length ){
			int comp = 0;
			if( leftParts[i].matches( strings[2] ) && rightParts[i].matches( strings[3] ) ){
				comp = Integer.valueOf( leftParts[i] ).compareTo( Integer.valueOf( rightParts[i] ) );
			}
			else{
				comp = leftParts[i].compareTo( rightParts[i] );
			}
			if( comp != 0 ){
				return comp;
			}
			i++;
		}
		return leftParts.length == rightParts.length ? 0 : leftParts.length > i ? 1 : -1;
	}
}
