/*
 * Reports a server upload's URL with the new and old picture paths, or a failure with a code.
 */
package com.teldeto.vigo.view.microbusiness;

/**
 * 完善资料 view
 */

public interface VerifiedView {

    void uploadServerSuccess(String url, String uploadPicPath, String oldPicPath);

    void requestFailed(String code, String msg);

}
