/*
 * Marker type letting a screen act as a SocketImpl.SocketResponse listener.
 */
package com.mirozo.app.fight.serviceNew;

import com.mirozo.app.socket.SocketImpl;

public interface ISocketPresenter extends SocketImpl.SocketResponse{
}
