/*
 * Mutable holder for one server's host, server port, listen port and sequence number, with a
 * getter and setter per field. KeepAliveClient fills in the host and both ports before each
 * connection attempt.
 */
package app.config3;

public class ServerConfig {
	
    public String host;
    
    public int serverPort;
    
    public int listenPort;
    
    public int sequence;

	public int getSequence() {
		return sequence;
	}

	public int getListenPort() {
		return listenPort;
	}

	public String getHost() {
		return host;
	}

	public int getServerPort() {
		return serverPort;
	}
	
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setListenPort(int listenPort) {
		this.listenPort = listenPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public void setHost(String host) {
		this.host = host;
	}
}
