/*
 * Serializable settings bundle for printing: the connection method and export-or-print choice as
 * string codes, the logistics-agreement method, and two lists of courier companies and boxes,
 * exposed through plain getters and setters with no logic.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrintingSettingVO implements Serializable {

	private String connectionMethod; // 连接方式 0 蓝牙 1 网络
	private String exportPrint; // 0 导出物流面单 跳转 物流公司列表 1 连接打印 机
								// 跳转到连接打印机界面

	private String expressAgreementMethod; // 接入物流协议的方式
	/**
	 * Both lists start as empty ArrayLists, so the getters return a non-null list until a setter
	 * stores null; the setters keep the caller's list reference, so later changes to that list
	 * show through here.
	 */
	private List<CourierCompanyVO> list = new ArrayList<CourierCompanyVO>();
	private List<BoxInfoVO> boxList = new ArrayList<BoxInfoVO>();

	public String getExpressAgreementMethod() {
		return expressAgreementMethod;
	}

	public void setExpressAgreementMethod(String expressAgreementMethod) {
		this.expressAgreementMethod = expressAgreementMethod;
	}

	public List<CourierCompanyVO> getList() {
		return list;
	}

	public void setList(List<CourierCompanyVO> list) {
		this.list = list;
	}

	public List<BoxInfoVO> getBoxList() {
		return boxList;
	}

	public void setBoxList(List<BoxInfoVO> boxList) {
		this.boxList = boxList;
	}

	public String getConnectionMethod() {
		return connectionMethod;
	}

	public void setConnectionMethod(String connectionMethod) {
		this.connectionMethod = connectionMethod;
	}

	public String getExportPrint() {
		return exportPrint;
	}

	public void setExportPrint(String exportPrint) {
		this.exportPrint = exportPrint;
	}

}
