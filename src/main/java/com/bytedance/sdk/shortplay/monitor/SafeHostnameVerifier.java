/*
 * Hands each TLS hostname check to the platform's default HttpsURLConnection verifier and adds no
 * rules of its own.
 */
package com.bytedance.sdk.shortplay.monitor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SafeHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
