/*
 * Makes the HTTP client's TLS sockets with an SSLContext of its own instead of the parent's. The
 * parent is built from the given key store, but both socket-creating methods are overridden to use
 * sslContext, which is initialized with default key and trust managers and a new SecureRandom.
 */
package com.telmeza.iab.core;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory
{
  /**
   * Field initializers run only after the super constructor returns, so sslContext is set before
   * the init call in the constructor body.
   */
  private SSLContext sslContext = SSLContext.getInstance("TLS");

  public TlsSocketFactory(KeyStore store)
    throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
  {
    super(store);

    // null trust managers select the platform's default certificate validation
    this.sslContext.init(null, null, new SecureRandom());
  }

  @Override
  public final Socket createSocket() throws IOException
  {
    // Returns an unconnected socket; the client connects it and runs the handshake later.
    return this.sslContext.getSocketFactory().createSocket();
  }

  @Override
  public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
  {
    // Layers TLS over an already connected socket, as for a tunnel through a proxy; autoClose
    // decides whether closing the TLS socket also closes the one beneath it.
    return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
  }
}
