package com.drabefen.fastmeetingcloud.okhttp;

/**
 * TLS for private deployments, checked as the platform default does: the SDK's
 * {@link com.drabefen.http.base.SSLSocketClient}, under the name this package uses.
 */
public class SSLSocketClient extends com.drabefen.http.base.SSLSocketClient {
}
