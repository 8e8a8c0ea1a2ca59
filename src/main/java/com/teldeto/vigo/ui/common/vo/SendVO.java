/*
 * Envelope pairing a typed payload with a PageVO and a type string; data is the only field that
 * can be read back, while page and type can only be set.
 */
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

    public void setPage(PageVO page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }
}
