/*
 * Builds and wires the cash-withdrawal screen on top of CashWithdrawalActivity. onCreate makes
 * this instance's notifier current, registers the screen with it, runs the parent onCreate,
 * restores the previous notifier, and then sets the layout. Every setContentView variant fires the
 * notifier, which calls onViewChanged. That method binds the view fields by id, attaches listeners
 * that forward to parent methods of the same name, and then calls init(). Static intent factories
 * return IntentBuilder_, which launches this screen from a Context, a framework Fragment or a
 * support Fragment.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashWithdrawalActivity_
    extends CashWithdrawalActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance: onCreate makes it the current notifier so that init_ registers with
     * it, and the setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run while onViewChangedNotifier_ is current, because
        // registerOnViewChangedListener attaches to the current notifier, not to a specific one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only at the end of onCreate, so the view fields are still null inside
        // super.onCreate. They are bound when this call fires the notifier.
        setContentView(R.layout.activity_cash_withdrawal);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup hook that onViewChanged uses through HasViews, so binding resolves ids against
        // this activity's own view tree.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Attaches to whatever notifier is current at this moment, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the content is replaced, so onViewChanged rebinds every field and
        // listener against the new layout each time any setContentView variant is called.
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

    /**
     * Returns a builder whose intent targets this class rather than the parent, so the binding
     * above takes place when the screen is launched.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast with no null check, so an id missing from the layout leaves its
        // field null. The listener hookups below are guarded for that case.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        loginAuthorizationRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.loginAuthorizationRL));
        wechatLL = ((LinearLayout) hasViews.internalFindViewById(R.id.wechatLL));
        bankLL = ((LinearLayout) hasViews.internalFindViewById(R.id.bankLL));
        chooseWechatLL = ((LinearLayout) hasViews.internalFindViewById(R.id.chooseWechatLL));
        chooseBankLL = ((LinearLayout) hasViews.internalFindViewById(R.id.chooseBankLL));
        bankCardWithdrawal = ((LinearLayout) hasViews.internalFindViewById(R.id.bankCardWithdrawal));
        submitBtn = ((Button) hasViews.internalFindViewById(R.id.submitBtn));
        verificCodeBtn = ((Button) hasViews.internalFindViewById(R.id.verificCodeBtn));
        weChatVerificationCodeBtn = ((Button) hasViews.internalFindViewById(R.id.weChatVerificationCodeBtn));
        checkBox1 = ((CheckBox) hasViews.internalFindViewById(R.id.checkBox1));
        checkBox2 = ((CheckBox) hasViews.internalFindViewById(R.id.checkBox2));
        actualName1 = ((TextView) hasViews.internalFindViewById(R.id.actualName1));
        idCard1 = ((TextView) hasViews.internalFindViewById(R.id.idCard1));
        actualName2 = ((TextView) hasViews.internalFindViewById(R.id.actualName2));
        idCard2 = ((TextView) hasViews.internalFindViewById(R.id.idCard2));
        shopArea = ((TextView) hasViews.internalFindViewById(R.id.shopArea));
        phoneNumber = ((TextView) hasViews.internalFindViewById(R.id.phoneNumber));
        weChatPhoneNumber = ((TextView) hasViews.internalFindViewById(R.id.weChatPhoneNumber));
        wxNickName = ((TextView) hasViews.internalFindViewById(R.id.wxNickName));
        loginAuthorization = ((TextView) hasViews.internalFindViewById(R.id.loginAuthorization));
        bankNameSp = ((Spinner) hasViews.internalFindViewById(R.id.bankNameSp));
        accountName = ((EditText) hasViews.internalFindViewById(R.id.accountName));
        bankCardNo = ((EditText) hasViews.internalFindViewById(R.id.bankCardNo));
        verificationCode = ((EditText) hasViews.internalFindViewById(R.id.verificationCode));
        weChatVerificationCode = ((EditText) hasViews.internalFindViewById(R.id.weChatVerificationCode));
        // Skips wiring when the view is absent. A click calls the parent's no-argument method of
        // the same name.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                                            public void onClick(View view) {
                                                CashWithdrawalActivity_.this.headLeft();
                                            }

                                        }
            );
        }
        if (chooseWechatLL!= null) {
            chooseWechatLL.setOnClickListener(new View.OnClickListener() {


                                                  public void onClick(View view) {
                                                      CashWithdrawalActivity_.this.chooseWechatLL();
                                                  }

                                              }
            );
        }
        if (verificCodeBtn!= null) {
            verificCodeBtn.setOnClickListener(new View.OnClickListener() {


                                                  public void onClick(View view) {
                                                      CashWithdrawalActivity_.this.verificCodeBtn();
                                                  }

                                              }
            );
        }
        if (weChatVerificationCodeBtn!= null) {
            weChatVerificationCodeBtn.setOnClickListener(new View.OnClickListener() {


                                                             public void onClick(View view) {
                                                                 CashWithdrawalActivity_.this.weChatVerificationCodeBtn();
                                                             }

                                                         }
            );
        }
        if (submitBtn!= null) {
            submitBtn.setOnClickListener(new View.OnClickListener() {


                                             public void onClick(View view) {
                                                 CashWithdrawalActivity_.this.submitBtn();
                                             }

                                         }
            );
        }
        if (shopArea!= null) {
            shopArea.setOnClickListener(new View.OnClickListener() {


                                            public void onClick(View view) {
                                                CashWithdrawalActivity_.this.shopArea();
                                            }

                                        }
            );
        }
        if (loginAuthorizationRL!= null) {
            loginAuthorizationRL.setOnClickListener(new View.OnClickListener() {


                                                        public void onClick(View view) {
                                                            CashWithdrawalActivity_.this.loginAuthorizationRL();
                                                        }

                                                    }
            );
        }
        {
            // bankCardNo is looked up again as a TextView just to attach a watcher. Only
            // onTextChanged forwards, so the parent's bankCardNo() runs on every text change,
            // including ones made by setText.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.bankCardNo));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                                                public void onTextChanged(CharSequence s,int start,int before,int count) {
                                                    CashWithdrawalActivity_.this.bankCardNo();
                                                }

                                                public void beforeTextChanged(CharSequence s,int start,int count,int after) {
                                                }

                                                public void afterTextChanged(Editable s) {
                                                }

                                            }
                );
            }
        }
        // Runs last, after every field and listener is set, so init() can rely on the bound views.
        init();
    }

    /**
     * Builder that launches this screen and remembers the starting fragment, so that
     * startForResult delivers the result to that fragment instead of to its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, CashWithdrawalActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context. getActivity() is null for a fragment
            // that is not attached, so the fragment must be attached when the builder is created.
            super(fragment.getActivity(), CashWithdrawalActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CashWithdrawalActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch priority is support fragment, then framework fragment, then Activity context,
            // then plain context. In the last case startActivity is used, so requestCode is
            // dropped and no result comes back.
            if (fragmentSupport!= null) {
                // This path passes no launch options, unlike the other three.
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the context, whatever path performed the launch.
            return new PostActivityStarter(context);
        }

    }

}
