/*
 * Holds two protocol web page URLs as compile-time string constants for other code to open.
 */
package app.url;

/**
 * 网页地址
 */

public class ProtocolUrls {

    public static final String PROTOCOL_SERVICE_URL = "http://portal.example:8081/html/protocolServiceHtml.html";
    public static final String PROTOCOL_SECRET_URL = "http://portal.example:8081/html/protocolSecretHtml.html";

}
