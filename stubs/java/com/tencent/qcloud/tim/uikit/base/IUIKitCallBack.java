// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base) IUIKitCallBack: result of a UI kit call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
