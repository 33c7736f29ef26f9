/*
 * Keeps one shared client that opens a TCP connection to a server and writes a 26-byte packet for
 * each house row stored in the database. start either parses a "host,serverPort,listenPort" string
 * itself or, when that string is empty, queues ServerInfoTask, which fetches the same triple over
 * HTTP from a proxy URL before connecting. Both paths run on one single-thread executor, so
 * attempts run one after another while sharing the host, port and serverConfig fields. connect
 * hands the open socket, or two nulls, to listener.onConnected. connect also needs context, so
 * setContext and setListener must be called before start.
 */
package app.keepalive;

import android.content.Context;
import android.database.Cursor;

import app.config3.ByteUtils;
import app.config3.PacketTemplates;
import app.config3.ServerConfig;
import app.db.DoorBellDbHelper;

import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KeepAliveClient {
	
	public static final String TAG = "c";

    public Socket socket = null;
    public DataOutputStream output;
    
    /**
     * Default value; every successful parse of a server triple overwrites it.
     */
    public int listenPort = 9090;
    
    public String host;
    
    public int serverPort;
    
    public ConnectionListener listener;
    
    public Context context;

    public ServerConfig serverConfig = null;

    public Cursor cursor = null;
    public DoorBellDbHelper dbHelper = null;
    
    /**
     * Static and created only in getInstance, so start needs getInstance to have run first. One
     * worker thread keeps attempts strictly sequential.
     */
    public static ExecutorService executor;
    
    public boolean debugMode = false;
    public String serverUrl = System.getProperty(CommonUtils.CALL_SERVER_PROPERTY, "http://203.0.113.10:6767") + "/proxyserver/ProxyServlet";
    /**
     * Empty means ServerInfoTask builds its URL from the system property. Otherwise it is either a
     * base URL or a URL that already ends in the servlet path.
     */
    public String houseCode = "";
    
    public volatile static KeepAliveClient instance;
    
    public KeepAliveClient(){
    	super();
    	
    }
    
    /**
     * Creates the instance on the first call and the executor if it is absent, then returns the
     * same instance on every later call.
     */
    public static KeepAliveClient getInstance(){
    	if(instance == null){
    		synchronized (KeepAliveClient.class) {
    			instance = new KeepAliveClient();
			}
    	}
    	if(executor == null)
    		executor = Executors.newSingleThreadExecutor();
    	return instance;
    }
    
    public void setHouseCode(String houseCode){
    	this.houseCode = houseCode;
    }
    
    public void setDebugMode(boolean debugMode){
    	this.debugMode = debugMode;
    }
    

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /** Connects using "host,serverPort,listenPort", or asks the proxy server for them when info is empty. */
    public void start(final String info){
    	if(info == null || "".equals(info)){
    		
    		//获取服务器信息
    		startDefault();
    		
    	} else {
    		executor.submit(new Callable<Integer>() {

				@Override
				public Integer call() {
					int connRet = -1;
					// Worked example: "gw, 8000 ,9090" gives host "gw", serverPort 8000 and
					// listenPort 9090. Fewer than three parts, or a non-numeric port, throws
					// inside the task. That exception stays in the Future that start does not
					// keep, and the listener is not called.
					String[] out_split = info.trim().split(",");
		    		host = out_split[0].trim();
		    		serverPort = Integer.parseInt(out_split[1].trim());
		    		
		    		listenPort = Integer.parseInt(out_split[2].trim());
		    		
		    		serverConfig = new ServerConfig();
		    		serverConfig.setHost(host);
		    		serverConfig.setServerPort(serverPort);
		    		serverConfig.setListenPort(listenPort);
					
		    		connRet = connect(serverConfig);
		    		return connRet;
				}
			});
    	}
    }
    
    public void startDefault(){
    	executor.submit(new ServerInfoTask());
    }
    
    /** Connects to the server and sends one packet for each house number stored in the database. */
    private int connect(ServerConfig serverConfig) {
        // The socket connects to the host and serverPort fields; both callers set these to the
        // same values they put into serverConfig. Returns 144 after writing packets for a
        // non-empty table, and 145 otherwise.
        try {
    		socket = new Socket();
    		SocketAddress socketAddr = new InetSocketAddress(host, serverPort);
    		// Blocks the single executor thread for up to ten seconds.
    		socket.connect(socketAddr, 10*1000);//timeout 10秒
            
            
            output = new DataOutputStream(socket.getOutputStream());

            dbHelper = new DoorBellDbHelper(context);
            cursor = dbHelper.query("select * from tb_house order by House_Id");
            if(cursor != null && cursor.getCount()>0){
            	
            	
            	while (cursor.moveToNext()) {
            		
					String houseNo = cursor.getString(cursor.getColumnIndex("House_No"));
					int houseSeq = cursor.getInt(cursor.getColumnIndex("House_Seq"));
					
					
					// Rows with a null or empty House_No still count toward getCount but send
					// nothing.
					if(houseNo != null && houseNo.length() > 0){
		            	
    					byte[] header = PacketTemplates.headerD;
    					// Packet layout: bytes 0–9 hold the header. A 12-byte house number goes in
    					// bytes 10–21, followed by four zero bytes. Any other house number must
    					// supply at least 14 bytes for positions 10–23, then one sequence byte at
    					// 24 and a zero at 25. A shorter house number makes arraycopy throw, which
    					// takes the catch path.
    					byte[] packet = new byte[26];
    					byte[] houseInfoByte = {0, 0, 0, 0};
    					//得到houseNO
    					byte[] houseNoByte = ByteUtils.hexToBytes(houseNo);
    					//得到序列号
    					byte[] houseSeqByte = ByteUtils.hexToBytes(""+houseSeq);
    					
    					System.arraycopy(header, 0, packet, 0, 10);
    					//12位houseNO
    					if(houseNoByte.length == 12){
    					    System.arraycopy(houseNoByte, 0, packet, 10, 12);
    					    System.arraycopy(houseInfoByte, 0, packet, 22, 4);
    					} else {
    						System.arraycopy(houseNoByte, 0, packet, 10, 14);
    						System.arraycopy(houseSeqByte, 0, packet, 24, 1);
    						System.arraycopy(houseInfoByte, 0, packet, 25, 1);
    					}
    						
    					
    					KeepAliveService.log(TAG+"---->connect start HEX String is:\n\t" + ByteUtils.bytesToHex(packet)+"  30000");
    					
		    			// Each row's packet is flushed on its own so it is sent before the next
		    			// row is read.
		    			output.write(packet, 0, 26);
		            	output.flush();
                    } 
                }

                if(cursor != null){
                	cursor.close();
                	cursor = null;
                }
                dbHelper.close();
                
                // The socket stays open and is still referenced by the socket field while the
                // listener uses it.
                listener.onConnected(socket, serverConfig);
                
                return 144; // connected

            } else {
                closeSocket();
                if(cursor != null){
                	cursor.close();
                	cursor = null;
                }
                dbHelper.close();
            }
            
        } catch (Exception e) {
			// Any failure, such as a connect timeout, a database error, a write error or a bad
			// house number length, releases the cursor, helper and socket, then resets the call
			// state through CommonUtils before the failure report below.
			e.printStackTrace();
			KeepAliveService.log(TAG+"---->Unexpected I/O error: "+e.toString());
            if(cursor != null){
            	cursor.close();
            	cursor = null;
            }
            if(dbHelper != null){
            	dbHelper.close();
            	dbHelper = null;
            }
            closeSocket();
            CommonUtils.callCancel(context);
            CommonUtils.setCallIn(context, false);
        }
        
        // Reached both from the empty-table branch and from the catch block.
        listener.onConnected(null, null);
        return 145; // no house number in the database, or connection error
    }
    
    /**
     * Close errors are only printed. Nulling the field makes repeated calls do nothing.
     */
    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }
    
    /** Fetches the server info from the proxy server, then connects. */
    public class ServerInfoTask implements Callable<Integer> {
    	
		@Override
		public Integer call() {
			
			int connRet = -1;
			// Example: houseCode "B" becomes "B/proxyserver/ProxyServlet", while a houseCode
			// already ending in that path is used unchanged.
			if(houseCode != null && !"".equals(houseCode)){
				
				if(houseCode.endsWith("/proxyserver/ProxyServlet")){
					serverUrl = houseCode;
				} else 
					serverUrl = houseCode+"/proxyserver/ProxyServlet";
				
			} else {
				serverUrl = System.getProperty(CommonUtils.CALL_SERVER_PROPERTY, "http://203.0.113.10:6767") + "/proxyserver/ProxyServlet";
			}
			// The query value comes from CommonUtils.getHouseNo, not from the houseCode field.
			String ret = httpGet(serverUrl+"?houseCode="+CommonUtils.getHouseNo(context));
	        
	    	// httpGet returns null on any error, so unreachable servers and empty bodies both end
	    	// here with 147.
	    	if(ret != null && !"".equals(ret)){
	    		
	    		try {
	    			// trim removes the trailing newline that httpGet appends. Parse failures
	    			// report nulls and also return 147.
	    			String[] out_split = ret.trim().split(",");
		    		host = out_split[0].trim();
		    		serverPort = Integer.parseInt(out_split[1].trim());
		    		
		    		listenPort = Integer.parseInt(out_split[2].trim());
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    			listener.onConnected(null, null);
	    			return 147;
	    		}
	    		
	    		serverConfig = new ServerConfig();
	    		serverConfig.setHost(host);
	    		serverConfig.setServerPort(serverPort);
	    		serverConfig.setListenPort(listenPort);
				
	    		// Passes through connect's 144 or 145.
	    		connRet = connect(serverConfig);
				return connRet;
	    	} else {
	    		listener.onConnected(null, null);
	    		return 147; // no server info
	    	}
		}
    	
	}
    
    /**
     * Joins the whole response body, adding "\n" after every line. It returns null on any
     * exception, including HttpURLConnection's IOException for error status codes and each
     * ten-second connect or read timeout.
     */
    private String httpGet(String url){
    	
    	String retStr = null;

    	StringBuilder stringBuilder = null;
        
    	HttpURLConnection urlConnection = null;
        
        
        try {
        	
            URL requestUrl = new URL(url);
            
            urlConnection = (HttpURLConnection) requestUrl.openConnection();
            
            urlConnection.setConnectTimeout(10*1000);
            urlConnection.setReadTimeout(10*1000);
            InputStream in = urlConnection.getInputStream();
            
            if(in != null){
            
            	BufferedReader br = new BufferedReader(new InputStreamReader(in));
            	stringBuilder = new StringBuilder();
            	String line;
            	
            	while ((line = br.readLine()) != null) {
            		stringBuilder.append(line);
            		stringBuilder.append("\n");
            	}
            	
            	in.close(); // Close the InputStream now that we are done with it.
            	
            	retStr = stringBuilder.toString();
            	
            }
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(urlConnection != null){
				// Runs on success and on failure, so the connection is released either way.
				urlConnection.disconnect();
			}
		}
        
        return retStr;
        
    }

}
