/*
 * Background thread that makes one connection attempt to the stored host and port, with the given
 * timeout, through the owner SocketManager's connection. If that connection exists and the attempt
 * fails, it sends message 6 to the owner's handler.
 */
package com.alnolor.j_libs.managers;

class RetryTask extends Thread {
    final String host;   final int port;      final long timeoutMs;
    final SocketManager owner;        RetryTask(SocketManager owner, String host, int port, long timeoutMs)
    {    super();this.owner = owner;
        this.host= host;this.port= port;this.timeoutMs= timeoutMs; } @Override public void run() { if ((this.owner.connection != null) && (!this.owner.connection.connect(this.host, this.port, this.timeoutMs)))
            // report the failed connection attempt to the owner's handler
            this.owner.handler.sendEmptyMessage(6);
    }
}
