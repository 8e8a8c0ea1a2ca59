package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class SplashVO implements Serializable {


}
