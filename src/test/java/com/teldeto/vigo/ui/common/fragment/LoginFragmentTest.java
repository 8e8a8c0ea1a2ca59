package com.teldeto.vigo.ui.common.fragment;

import android.view.View;
import android.widget.EditText;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.ui.common.activity.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private MainActivity_ openUserTab() throws Exception {
        StandIn.start();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.userTV).performClick();
        return main;
    }

    @Test
    public void passwordLoginShowsUserTab() throws Exception {
        final MainActivity_ main = openUserTab();
        LoginFragment login = (LoginFragment) StandIn.shownFragment(main);
        View root = login.getView();
        ((EditText) root.findViewById(R.id.phone)).setText(StandIn.PHONE);
        root.findViewById(R.id.loginTypeTV).performClick();
        ((EditText) root.findViewById(R.id.password)).setText(StandIn.PASSWORD);
        root.findViewById(R.id.loginBtn).performClick();
        StandIn.waitFor(() -> StandIn.shownFragment(main) instanceof UserFragment);
        assertEquals(3, main.getCurrentCheckedIndex());
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        MainActivity_ main = openUserTab();
        StandIn.shownFragment(main).getView().findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.shownFragment(main) instanceof LoginFragment);
    }
}
