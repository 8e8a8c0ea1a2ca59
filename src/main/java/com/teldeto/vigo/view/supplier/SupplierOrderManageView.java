/*
 * Contract for a view that supplies SendVO objects and receives the outcomes of order operations:
 * paged OrderManageResultVO results, printing settings for an order, box information, return and
 * print results, and error messages. Besides the argument-free getSendVO, it declares a second
 * SendVO supplier that takes parameters.
 */
package com.teldeto.vigo.view.supplier;

import com.teldeto.vigo.ui.common.vo.BoxInfoVO;
import com.teldeto.vigo.ui.common.vo.PageVO;
import com.teldeto.vigo.ui.common.vo.PrintingSettingVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderManageResultVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderVO;
import com.teldeto.vigo.ui.supplier.vo.OrderNoVO;

import java.util.List;

public interface SupplierOrderManageView {
    SendVO getSendVO();

    void selectSuccess(OrderManageResultVO orderManageResultVO, PageVO pageVO);

    /**
     * Unlike getSendVO, this supplier receives an id, a company code and a list of OrderNoVO, and
     * returns a SendVO for those inputs.
     */
    SendVO getReservationVO(String id, String companyCode, List<OrderNoVO> orderNoVOList);

    /**
     * Despite its get prefix this returns nothing; it is a callback that receives a
     * PrintingSettingVO together with an OrderVO.
     */
    void getCourierCompanyVO(PrintingSettingVO printingSettingVO, OrderVO orderVO);

    void selectBoxsSuccess(OrderVO orderVO, List<BoxInfoVO> boxInfoVOList);

    void returnSuccess(String msg);

    void printSuccess(String result);

    /**
     * showErrorToast and requestFailed both take only a String but are separate methods, so an
     * implementer can handle the two differently.
     */
    void showErrorToast(String s);

    void requestFailed(String msg);

}
