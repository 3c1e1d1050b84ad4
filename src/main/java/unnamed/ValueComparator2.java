/*
 * Orders records by ascending count, and Integer.compare avoids the overflow that subtraction
 * could cause.
 */
package unnamed;

import java.util.Comparator;

class ValueComparator2 implements Comparator<RecordBase>{

	@Override
	public int compare(RecordBase one, RecordBase two) {
		int thisVal = one.getCount();
		int anotherVal = two.getCount();

		int value = Integer.compare(thisVal, anotherVal);

		return value;
	}
}
