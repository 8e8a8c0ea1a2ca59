/*
 * Info, status, commodity and paged dynamic results arrive through separate callbacks, alongside
 * four payload-free action callbacks and a failure callback that carries both a code and a
 * message. The implementer supplies the SendVO.
 */
package com.teldeto.vigo.view.microbusiness;

import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageCommodityResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.HomepageInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.StatusDataVO;
import com.teldeto.vigo.ui.supplier.vo.DynamicResultVO;

/**
 * 微店店铺首页 view
 */

public interface MicroShopHomepageView {

    void selectInfoSuccess(HomepageInfoVO homepageInfoVO);

    void selectStatusSuccess(StatusDataVO statusDataVO);

    void selectCommoditySuccess(HomepageCommodityResultVO homepageCommodityResultVO);

    /**
     * Only the dynamic results come with a PageVO, and DynamicResultVO is taken from the supplier
     * package.
     */
    void selectDynamicSuccess(DynamicResultVO dynamicResultVO, PageVO pageVO);

    void addSuccess();

    void cancelSuccess();

    void acceptSuccess();

    void rejectSuccess();

    void requestFailed(String code, String msg);

    SendVO getSendVO();

}
