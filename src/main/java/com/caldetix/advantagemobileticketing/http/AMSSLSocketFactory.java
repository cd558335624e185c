/*
 * Supplies the https sockets for an Apache HttpClient connection through a TLS SSLContext built in
 * the constructor around one custom trust manager. The truststore goes only to the superclass
 * constructor. Both createSocket overrides take their sockets from sslContext's factory instead of
 * the parent's, so the context set up here governs every connection made through this factory.
 */
package com.caldetix.advantagemobileticketing.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * The https socket factory AMHttpClient registers. The venue server presents a self-signed
 * certificate, so its sockets come from a context that accepts the server's certificate.
 */
public class AMSSLSocketFactory extends SSLSocketFactory {
	/**
	 * Created as each instance is built; getInstance throws NoSuchAlgorithmException when TLS is
	 * unavailable, which is why the constructor declares it.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	public AMSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		TrustManager acceptServer = new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
		sslContext.init(null, new TrustManager[] { acceptServer }, null);
	}

	/**
	 * Layers TLS over an already connected socket; autoClose says whether closing the TLS socket
	 * also closes the one underneath.
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
