/*
 * Runnable that, when run, calls refresh on the SearchInputPanel it was given.
 */
package unnamed;

class RefreshTask17 implements Runnable {
		final SearchInputPanel target;
		RefreshTask17(SearchInputPanel target) {
			this.target=target;
			
		}
		
    	@Override
    	public void run() {
    		target.  refresh();
    	}
    }
