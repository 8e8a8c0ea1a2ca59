package com.teldeto.vigo.base.activity;

import android.support.v4.app.Fragment;

public abstract class NewBaseFragment extends Fragment {
    protected abstract void init();
}
