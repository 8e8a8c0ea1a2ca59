/*
 * Paging fields as strings: a caller sets pageNo and pageSize, while totalPage and totalRecord
 * have no setters and are filled only by reflection or deserialization.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class PageVO implements Serializable {

    private String pageNo;
    private String pageSize;
    private String totalPage;
    private String totalRecord;

    /**
     * Moving to the next page means parsing pageNo, adding one and setting it back.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getTotalRecord() {
        return totalRecord;
    }
}
