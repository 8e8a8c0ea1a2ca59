/*
 * Holds a bank card number and two other text values. The accessors store and return each value
 * exactly as given, with no checks, so an empty or null string passes through unchanged.
 */
package com.teldeto.vigo.ui.microbusiness.vo;

/**
 * 银行卡vo
 *
 */
public class BankCardVO {

    private String _input_charset;

    //银行卡号
    private String cardNo;

    private String cardBinCheck;

    public String get_input_charset()
    {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardBinCheck() {
        return cardBinCheck;
    }

    public void setCardBinCheck(String cardBinCheck) {
        this.cardBinCheck = cardBinCheck;
    }
}
