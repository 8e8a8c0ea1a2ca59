/*
 * Declares a single success callback with no payload, and no failure callback.
 */
package com.teldeto.vigo.view.microbusiness;

/**
 * 管理首页 view
 */

public interface ManageHomeView {

    void selectSucess();

}
