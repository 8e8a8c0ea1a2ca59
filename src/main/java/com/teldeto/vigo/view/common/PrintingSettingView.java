/*
 * Reports an add success with no payload, delivers a PrintingSettingVO, passes failure messages
 * and supplies a SendVO.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.PrintingSettingVO;
import com.teldeto.vigo.ui.common.vo.SendVO;

/**
 * 打单设置 view
 */

public interface PrintingSettingView {

    void addCourierCompanySucces();

    void selectCourierCompany(PrintingSettingVO printingSettingVO);

    void requestFailed(String msg);

    SendVO getSendVO();

}
