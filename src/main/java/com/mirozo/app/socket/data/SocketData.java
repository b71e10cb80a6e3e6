/*
 * Minimal message with only a command name and numeric id.
 */
package com.mirozo.app.socket.data;

public class SocketData {
    public String cmd;
    public long id;



}
