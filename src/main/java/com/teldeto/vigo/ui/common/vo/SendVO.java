package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class SendVO<T> implements Serializable {

    private T data;
    private PageVO page;
    private String type;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public PageVO getPage() {
        return page;
    }

    public void setPage(PageVO page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
