/*
 * Runs a handler and, when active, blocks until the shared connection state reports a result or
 * the timeout passes. start() must come before await(), because await() uses the stored handler
 * and state.
 */
package com;

abstract class Waiter {

    private boolean active = false;

    private ActionHost handler = null;

    private Connection5 state = null;

    private static final String[] MESSAGES;

    void start(
            ActionHost handler,
            Connection5 state) throws Exception {
        this.handler = handler;
        this.state = state;

        // Only a positive timeout turns waiting on; otherwise await() just runs the handler and
        // returns.
        if (state.timeout > 0) {
            setActive(true);
        }
    }

    boolean isActive() {
		return active;
	}

	void setActive(boolean active) {
		this.active = active;
	}

    void await(BlockEncoder buffer) throws Exception {
		final String units = Connection5.nextToken();

		if (active) {
	        // Marks the result pending before the handler runs, so the loop below waits until
	        // something changes status away from -1.
	        state.status = -1;
		}

		handler.execute(buffer);

		if (active) {
			final long startTime = System.currentTimeMillis();
			final long timeout = state.timeout;

			while (true) {
				if (state.isRunning() && (state.status == -1)) {
		        	//  Wait for some reasonable time
		            try {
		                // Polls every 10 ms. An interrupted sleep is ignored and polling
		                // continues.
		                Thread.sleep(10);
		            } catch (Exception ex) {
		                // Do nothing
		            }

		            // A timeout of 0 or less never expires, so an active waiter then waits until
		            // the state stops running or status changes.
		            if ((timeout > 0) && ((System.currentTimeMillis() - startTime) > timeout)) {
			            // Status 0 is set before throwing, so the state reads as failed after a
			            // timeout.
			            state.status = 0;

						throw new AppException(MESSAGES[0]);
		            }
				} else {
					// Ends the wait with an error when status is 0; any other status returns
					// normally.
					if (state.status == 0) {
						throw new AppException(MESSAGES[1]);
					}

					break;
				}
		    }
		}
	}

    static {
        // Fills the array with non-null strings first. The data is read in chunks: the first is 24
        // characters, and each later chunk's length is the character following the previous chunk.
        String[] temp = new String[2];
        java.util.Arrays.fill(temp, "");
        int count = 0;
        String data = "";
        int length = data.length();
        char chunk = '\u0018';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, Math.min(pos + chunk, data.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 121;
                        break;
                    case 1:
                        mask = 8;
                        break;
                    case 2:
                        mask = 48;
                        break;
                    case 3:
                        mask = 127;
                        break;
                    case 4:
                        mask = 80;
                        break;
                    case 5:
                        mask = 9;
                        break;
                    default:
                        mask = 125;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (123 ^ mask));
            }
            temp[count++] = new String(chars).intern();
            if ((pos += chunk) < length) {
                chunk = data.charAt(pos);
                continue;
            }
            break;
        }
        MESSAGES = temp;
    }
}
