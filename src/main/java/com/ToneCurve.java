/*
 * Holds a tone curve as parallel x and y arrays of control points, starting as the straight line
 * from (0,0) to (1,1). addPoint and removePoint rebuild both arrays together so they stay the same
 * length, and addPoint keeps the x order. buildLookupTable samples a Catmull-Rom spline through
 * the points into a 256-entry table that maps scaled x to scaled y.
 */
package com;

public class ToneCurve {
	/**
	 * Every method indexes xs and ys with the same index, so code that writes these public arrays
	 * must keep their lengths equal.
	 */
	public float[] xs;
	public float[] ys;

	public ToneCurve()
	{
		xs = new float[] { 0.0F, 1.0F };
		ys = new float[] { 0.0F, 1.0F };
	}

	/**
	 * Clones both arrays so that edits to the copy leave the source curve unchanged.
	 */
	public ToneCurve(ToneCurve other)
	{
		xs = other.xs.clone();
		ys = other.ys.clone();
	}

	/**
	 * Returns the index of the new point. E.g. with xs {0, 1} and x = 0.5, xs[1] > 0.5 places it
	 * at index 1, giving {0, 0.5, 1}. Only a strictly larger x triggers insertion, so an equal x
	 * goes after the existing point.
	 */
	public int addPoint(float x, float y)
	{
	  int i1 = xs.length;

	  float[] newXs = new float[i1 + 1];
	  float[] newYs = new float[i1 + 1];
	  int j = 0;
	  int k = -1;
	  String str = Config.marker();

			// insert the new point before the first point with a larger x
			for (int m = 0; 
				(m < i1) && (str == null); m++) {
	    if ((k == -1) && (xs[m] > x)) {
	      k = j;
	      newXs[j] = x;
	      newYs[(j++)] = y;
	    }
	    newXs[j] = xs[m];
	    newYs[(j++)] = ys[m];
	    }

	    // No point had a larger x, so the new point is appended at the end.
	    if (k == -1) {
	    	k = j;
	    	newXs[j] = x;
	    	newYs[j] = y;
	    }

	    xs = newXs;
	    ys = newYs;
	    return k;
	}

	/**
	 * Never drops below two points. Otherwise it copies every point except index and shifts later
	 * points left; an index outside 0 to length-2 never matches, so the last point is dropped.
	 */
	public void removePoint(int index)
	{
			int i = xs.length;

			String str = Config.marker();
	if (i <= 2) {
	      return;
		}
	      float[] newXs = new float[i - 1];
	      float[] newYs = new float[i - 1];
	      int j = 0;
	      int k=  0;

			while (k < i - 1) {
				if (str != null) {
					return;
				}
	    	  if (k == index) {
		    	  j++;
		      }
	    	  newXs[k] = xs[j];
		      newYs[k] = ys[j];
		      j++;
		      k++;
		    } 
	      xs = newXs;
	      ys = newYs;
	}

	  /**
	   * Swaps x and y together so each pair stays intact, ordering the interior points by
	   * ascending x.
	   */
	  private void sortPoints()
	  {
	    int i = xs.length;


	    String str = Config.marker();
	    // the first and the last point stay in place
	    for (int j = 1; (j < i - 1) && (str == null); j++) {
			for (int k = 1; (k < j) && (str == null); k++) {
				int m;
	    			m = xs[j] < xs[k] ? -1 : xs[j] == xs[k] ? 0 : 1;
	    		if (m < 0) {
	    			float f1 = xs[j];
	    			xs[j] = xs[k];
	    			xs[k] = f1;
	    			float f2 = ys[j];
	    			ys[j] = ys[k];
	    			ys[k] = f2;
	    		} 
	    	} 
	    } 
	  } 

	  /**
	   * Samples the spline 1024 times and stores each rounded y in the slot of its rounded x, so a
	   * slot keeps the last y that maps there. E.g. x 0.5 and y 0.25 give table[128] = 64.
	   */
	  protected int[] buildLookupTable() {
	    	int i = xs.length;
	    	float[] paddedXs = new float[i + 2];
	    	float[] paddedYs = new float[i + 2];

	    	System.arraycopy(xs, 0, paddedXs, 1, i);
	        String str = Config.marker();
		        System.arraycopy(ys, 0, paddedYs, 1, i);

		        // repeat the end points so the interpolation has neighbours at both ends
		        paddedXs[0] = paddedXs[1];
		        paddedYs[0] = paddedYs[1];
		        paddedXs[(i + 1)] = paddedXs[i];
		        paddedYs[(i + 1)] = paddedYs[i];
		    	int[] table = new int[256];
				int j = 0;
		    
	    	for (j = 0; (j < 1024) && (str == null); j++) 
	    	{
				float f = j / 1024.0F;
				int k = (int)(255.0F * MathUtils.catmullRom(f, paddedXs.length, paddedXs) + 0.5F);
				int l = (int)(255.0F * MathUtils.catmullRom(f, paddedXs.length, paddedYs) + 0.5F);
				// Clamping keeps the indices inside the 256-entry table even if the spline value
				// leaves the range 0 to 1.
				k = MathUtils.clamp(k, 0, 255);
				l = MathUtils.clamp(l, 0, 255);
	    	
	    	table[k] = l;
		    } 

	    return table;
	  }
}
