/*
 * Extends LoginFragment to find the layout's views by id, fill the fragment's view fields, attach
 * click listeners that call the matching handlers, and then run init. The calls run in this order:
 * onCreate registers this object on its own notifier, onCreateView supplies the root view, and
 * onViewCreated fires the notifier so that onViewChanged does the binding. loginSuccess is posted
 * to the UI thread before the parent logic runs, and FragmentBuilder_ creates instances with their
 * arguments attached.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_
    extends LoginFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Each fragment has its own notifier; onCreate installs it for a moment so that the
     * registration in init_ goes to it rather than to whichever notifier was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: swap this notifier in, register, run super.onCreate, then put back
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so binding in either window
        // leaves the fields null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent returns no view, activity_login is inflated without attaching it to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.activity_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed root view and every bound view so none is held after the view is
        // gone; onViewChanged binds them again on the next view creation.
        contentView_ = null;
        phone = null;
        verificCode = null;
        password = null;
        verificCodeBtn = null;
        loginBtn = null;
        closeImg = null;
        loginTypeTV = null;
        forgetPassword = null;
        userAgreementTV = null;
        topView = null;
        loginLL = null;
        verificCodeLL = null;
        passwordRL = null;
        logoRL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, which binds the fields and runs init, every time a new view is
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginFragment_ .FragmentBuilder_ builder() {
        return new LoginFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by the id of the same name; a missing id leaves that field null.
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
        // A listener is set only on a view that was found, and each one forwards to the parent's
        // handler of the same name.
        if (loginBtn!= null) {
            loginBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.loginBtn();
                }

            }
            );
        }
        if (closeImg!= null) {
            closeImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.closeImg();
                }

            }
            );
        }
        if (userAgreementTV!= null) {
            userAgreementTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.userAgreementTV();
                }

            }
            );
        }
        if (verificCodeBtn!= null) {
            verificCodeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.verificCodeBtn();
                }

            }
            );
        }
        if (logoRL!= null) {
            logoRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.logoRL();
                }

            }
            );
        }
        if (loginTypeTV!= null) {
            loginTypeTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.loginTypeTV();
                }

            }
            );
        }
        if (forgetPassword!= null) {
            forgetPassword.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.forgetPassword();
                }

            }
            );
        }
        // init runs last, after every field is bound and every listener attached, because it uses
        // topView, phone, loginBtn and loginLL.
        init();
    }

    @Override
    public void loginSuccess(final boolean isChangeUser) {
        // Wraps the parent call in a Runnable passed to UiThreadExecutor with an empty id and zero
        // delay, so the parent body runs on the UI thread whichever thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginFragment_.super.loginSuccess(isChangeUser);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LoginFragment>
    {


        @Override
        public LoginFragment build() {
            // Builds this subclass, so the binding above takes effect, and attaches the arguments
            // the builder collected.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
