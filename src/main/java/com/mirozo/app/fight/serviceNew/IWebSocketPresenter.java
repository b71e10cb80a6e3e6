/*
 * Marker type letting a screen act as a WebSocketImpl.WebSocketResponse listener.
 */
package com.mirozo.app.fight.serviceNew;

import com.mirozo.app.webSocket.WebSocketImpl;

public interface IWebSocketPresenter extends WebSocketImpl.WebSocketResponse{
}
