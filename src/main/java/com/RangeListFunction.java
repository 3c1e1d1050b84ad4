/*
 * Collects the items from start to end inclusive, stepping by step. The sequence length n comes
 * from ValueCodec and each item from ancestor.get; negative bounds count back from the end. handle
 * is not supported.
 */
package com;

import java.util.ArrayList;
import java.util.List;

class RangeListFunction implements NodeHandler {
	private final int start;
	private final int end;
	private final int step;

	public RangeListFunction( int start, int end, int step ) {
		this.start = start;
		this.end = end;
		this.step = step;
	}

	@Override
	public Object apply( final Comparison ancestor, final Object node, final Object connection ) {
		String[] c=TableException.getStrings();
		final int n = ValueCodec.INSTANCE.apply( ancestor, node, connection );
		// A negative start is offset by n and floored at 0: with n=5, start=-2 gives 3 and
		// start=-9 gives 0.
		int start = this.start >= 0 ? this.start : Math.max( 0, this.start + n );
		// A negative end is offset by n with no floor, so end=-1 with n=5 gives 4 and the last
		// item is included.
		int end = this.end >= 0 ? this.end : this.end + n;
		// res is the expected item count, used as the list's capacity: n=5, start 0, end 4, step 2
		// gives 3, the items 0, 2 and 4.
		int res = (end - start) / step + 1;
		// A negative count means end lies before start; a negative step also returns null.
		if( res < 0 || step < 0 ) {
			return null;
		}
		final List list = new ArrayList( res );
		// i<n stops at the end of the sequence even when end is larger.
		for( int i = start; i <= end && i < n; i += step ) {
			final Object itemValue = ancestor.get(
					connection, i );
			list.add( itemValue );
			if(c==null)break;
		}
		return list;
	}

	@Override
	public void handle( final Comparison ancestor, final DeserializerContext trailingNodes, final ChainLink parentFrame ) {
		throw new UnsupportedOperationException();
	}
}
