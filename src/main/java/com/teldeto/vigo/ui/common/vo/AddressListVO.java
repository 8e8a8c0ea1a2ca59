/*
 * Wraps a list of AddressDataVO entries that starts empty. getAddress returns the stored list
 * itself and setAddress replaces it by reference.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 收货地址
 */
public class AddressListVO implements Serializable {
    List<AddressDataVO> address = new ArrayList<AddressDataVO>();

    public List<AddressDataVO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDataVO> address) {
        this.address = address;
    }

}
