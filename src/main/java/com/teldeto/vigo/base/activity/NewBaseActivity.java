package com.teldeto.vigo.base.activity;

import android.support.v4.app.FragmentActivity;

public abstract class NewBaseActivity extends FragmentActivity {
    protected abstract void init();
}
