package app.keepalive;

import app.config3.ServerConfig;

import java.net.Socket;

/** Monitors success of connection attempts
 */
public interface ConnectionListener {
	/** An attempt to connect has occurred
	 *  @param socket The connection, or null if the attempt was unsuccessful
	 *  @param serverConfig The server that was connected to, or null if the attempt was unsuccessful */
	void onConnected(Socket socket, ServerConfig serverConfig);
}
