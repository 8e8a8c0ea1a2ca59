package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 
 * 首页data
 */
public class HomeDataVO implements Serializable {

}
