// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: sign-in results.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
