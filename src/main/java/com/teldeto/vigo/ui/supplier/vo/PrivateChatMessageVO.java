/*
 * Holds one private chat message: its text and an integer type, both mutable. The type defaults to
 * zero when never set.
 */
package com.teldeto.vigo.ui.supplier.vo;

import java.io.Serializable;

public class PrivateChatMessageVO implements Serializable {

    private String message;
    private int type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
