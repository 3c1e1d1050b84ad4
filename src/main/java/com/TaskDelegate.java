/*
 * Runnable that calls process on the given Connection3 when run.
 */
package com;

class TaskDelegate implements Runnable {
    final Connection3 connection;

    TaskDelegate(Connection3 connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.process();
    }
}
