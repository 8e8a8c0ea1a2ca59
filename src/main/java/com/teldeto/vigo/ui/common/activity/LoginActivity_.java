/*
 * Subclass that binds LoginActivity's view fields and click handlers once a layout is set, then
 * runs init, and moves loginSuccess onto the main thread. onCreate installs this instance's
 * OnViewChangedNotifier while the base onCreate runs, then sets the layout; each setContentView
 * override fires the notifier, which calls onViewChanged. The static intent methods return an
 * IntentBuilder_ that launches this class from a context, a platform fragment or a support
 * fragment.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init_ and super.onCreate so that the listener
        // registered in init_ lands on this instance's notifier; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate; this triggers onViewChanged, which binds fields,
        // attaches listeners and calls init, so init always runs with bound views.
        setContentView(R.layout.activity_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type must match the actual view, or the assignment
        // fails with a ClassCastException.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    public static LoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so setting a layout again rebinds all fields and
        // runs init again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null; the listener blocks below attach
        // only to non-null views.
        phone = ((EditText) hasViews.internalFindViewById(R.id.phone));
        verificCode = ((EditText) hasViews.internalFindViewById(R.id.verificCode));
        password = ((EditText) hasViews.internalFindViewById(R.id.password));
        verificCodeBtn = ((Button) hasViews.internalFindViewById(R.id.verificCodeBtn));
        loginBtn = ((Button) hasViews.internalFindViewById(R.id.loginBtn));
        closeImg = ((ImageView) hasViews.internalFindViewById(R.id.closeImg));
        loginTypeTV = ((TextView) hasViews.internalFindViewById(R.id.loginTypeTV));
        forgetPassword = ((TextView) hasViews.internalFindViewById(R.id.forgetPassword));
        userAgreementTV = ((TextView) hasViews.internalFindViewById(R.id.userAgreementTV));
        topView = ((TextView) hasViews.internalFindViewById(R.id.topView));
        loginLL = ((LinearLayout) hasViews.internalFindViewById(R.id.loginLL));
        verificCodeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.verificCodeLL));
        passwordRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.passwordRL));
        logoRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.logoRL));
        if (loginBtn!= null) {
            loginBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.loginBtn();
                }

            }
            );
        }
        if (closeImg!= null) {
            closeImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.closeImg();
                }

            }
            );
        }
        if (userAgreementTV!= null) {
            userAgreementTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.userAgreementTV();
                }

            }
            );
        }
        if (verificCodeBtn!= null) {
            verificCodeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.verificCodeBtn();
                }

            }
            );
        }
        if (logoRL!= null) {
            logoRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.logoRL();
                }

            }
            );
        }
        if (loginTypeTV!= null) {
            loginTypeTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.loginTypeTV();
                }

            }
            );
        }
        if (forgetPassword!= null) {
            forgetPassword.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.forgetPassword();
                }

            }
            );
        }
        // init runs last so it sees every field bound and every listener in place.
        init();
    }

    @Override
    public void loginSuccess(final boolean isChangeUser) {
        // Posts the base loginSuccess to the main thread with no delay, so presenter callbacks
        // from any thread can touch views and finish the activity.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_ .super.loginSuccess(isChangeUser);
            }
        }
        , 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        /**
         * At most one fragment field is set, by the matching constructor; startForResult prefers
         * it so the result returns to that fragment.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order is support fragment, then platform fragment, then an Activity context; any
            // other context can only start the activity, so no result comes back. The support
            // fragment path passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
