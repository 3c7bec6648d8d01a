// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): the service's access token. The licensed
// service refuses here, so no token is ever handed out.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
