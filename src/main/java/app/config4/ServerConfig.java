/*
 * Fields in an interface are implicitly public static final, so these server addresses, port and
 * default id are fixed constants.
 */
package app.config4;

public interface ServerConfig {

    String baseUrl = "http://192.168.26.162";
    String port = "8080";
    String secondaryServerUrl = "http://192.168.26.222:8090";

    String defaultId = "1";
}
