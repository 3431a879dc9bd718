package com.alnolor.j_libs.managers;

/**
 * Connects on its own thread; posts message 6 only when a connection exists and connect returns
 * false.
 */
class RetryTask extends Thread {
    final String url;   final int attempt;      final long timeoutMs;
    final SocketManager owner;        RetryTask(SocketManager client, String url, int attempt, long timeoutMs)
    {    super();this.owner = client;
        this.url= url;this.attempt= attempt;this.timeoutMs= timeoutMs; } @Override public void run() { if ((this.owner.connection != null) && (!this.owner.connection.connect(this.url, this.attempt, this.timeoutMs)))
            // report the failed connection attempt to the owner's handler
            this.owner.handler.sendEmptyMessage(6);
    }
}
