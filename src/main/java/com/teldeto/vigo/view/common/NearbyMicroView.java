/*
 * Delivers NearbyMicroDataVO through two callbacks, of which only the second also receives a
 * PageVO, plus a failure message and a SendVO supplier.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.NearbyMicroDataVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 附近微店 view
 */

public interface NearbyMicroView {

    void getFeaturedSuccess(NearbyMicroDataVO nearbyMicroDataVO);

    void getGeneralSuccess(NearbyMicroDataVO nearbyMicroDataVO, PageVO pageVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
