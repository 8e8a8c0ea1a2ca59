package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class PrivateChatMessageVO implements Serializable {

    private String message;
    private int type;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
