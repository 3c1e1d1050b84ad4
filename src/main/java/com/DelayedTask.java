/*
 * Watches a WaitTask from its own thread and forces it to finish after a timeout. run wakes every
 * 50 ms and stops as soon as owner.state.finished is set elsewhere. Otherwise, once more than 3000
 * ms have passed since startTime, it sets that flag itself and logs message.
 */
package com;

class DelayedTask implements Runnable {
    private static final String message;
    final WaitTask owner;
    final long startTime;

    @Override
    public void run() {
        int[] flags = Animator.flags();

        while (!this.owner.state.finished) {
            try {
                // An interrupt is printed and polling goes on, so only the finished flag ends the
                // loop.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Uses <=, so exactly 3000 ms elapsed still waits another 50 ms tick.
            if (System.currentTimeMillis() - this.startTime <= 3000L) {
                continue;
            }

            // Setting the flag here also ends the while condition at its next check.
            this.owner.state.finished = true;
            unnamed.Logger2.log(message);
            if (flags != null) {
                break;
            }
        }

    }

    DelayedTask(WaitTask owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int key = 67;

        for(int i = 0; length > i; ++i) {
            char ch = chars[i];
            int value = key ^ ch;
            switch(i % 7) {
            case 0:
                value ^= 5;
                break;
            case 1:
                value ^= 13;
                break;
            case 2:
                value ^= 126;
                break;
            case 3:
                value ^= 27;
                break;
            case 4:
                value ^= 89;
                break;
            case 5:
                value ^= 12;
                break;
            default:
                value ^= 57;
            }

            chars[i] = (char)value;
        }

        message = (new String(chars)).intern();
    }
}
