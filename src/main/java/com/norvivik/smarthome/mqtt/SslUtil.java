/*
 * Builds a TLS 1.2 socket factory for mutual authentication. The CA certificate goes into an
 * in-memory trust store, and the client certificate with its decoded private key goes into an
 * in-memory key store. Both stores feed a single SSLContext. readPrivateKey turns the PEM key text
 * into a key object before either store is built.
 */
package com.norvivik.smarthome.mqtt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * MQTT 的 TLS 连接：信任 caCrt（PEM 证书，服务器证书或其签发者），
 * 用 clientCrt（PEM 证书）和 clientKey（PEM，PKCS#8 私钥）作客户端证书。password 为内存中密钥库的口令。
 */
public class SslUtil {
    public static SSLSocketFactory getSocketFactory(InputStream caCrt, InputStream clientCrt, InputStream clientKey, String password) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate ca = (X509Certificate) cf.generateCertificate(caCrt);
        X509Certificate cert = (X509Certificate) cf.generateCertificate(clientCrt);
        PrivateKey key = readPrivateKey(clientKey);
        // A null password becomes an empty array, because the same array both protects the key
        // entry and unlocks it in kmf.init, and the two must match.
        char[] pass = password == null ? new char[0] : password.toCharArray();

        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initializes an empty keystore; setting entries on a keystore that was
        // never loaded throws a KeyStoreException.
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);

        KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
        keys.load(null, null);
        keys.setCertificateEntry("certificate", cert);
        keys.setKeyEntry("private-key", key, pass, new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);

        SSLContext context = SSLContext.getInstance("TLSv1.2");
        // A null SecureRandom lets the JSSE provider pick its default source of randomness.
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    private static PrivateKey readPrivateKey(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at end of stream, so the loop copies each chunk until input runs out.
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        // Removes the BEGIN and END lines and all whitespace, because the basic Base64 decoder
        // rejects line breaks.
        String pem = new String(bos.toByteArray(), StandardCharsets.US_ASCII)
                .replaceAll("-----(BEGIN|END) (RSA |EC )?PRIVATE KEY-----", "")
                .replaceAll("\\s", "");
        byte[] der = Base64.getDecoder().decode(pem);
        // The key spec names no algorithm, so RSA is tried first and any failure falls through to
        // EC; an error from the EC attempt reaches the caller.
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
    }
}
