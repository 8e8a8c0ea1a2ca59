/*
 * Subclass that is the Activity actually started for the settings screen. onCreate sets the
 * activity_setting layout, and each setContentView variant then calls onViewChanged, which looks
 * up every view field by id, attaches click listeners that call the parent's handlers, and finally
 * runs init(). IntentBuilder_ builds the start Intent from a Context or from either kind of
 * Fragment and starts the screen for a result.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
    extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; setContentView uses it to deliver onViewChanged to this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the listener registered by init_ lands there; the
        // previous notifier is put back once super.onCreate returns, so other objects are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the setContentView override below binds views and calls
        // init() only after the base class has been created.
        setContentView(R.layout.activity_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for a type that does not match the view only fails with
        // a ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so replacing the content binds the fields again
        // and runs init() again, which queries the profile once more.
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
     * Each of the three intent() methods returns a builder; the argument decides whether a result
     * goes to an activity or to a fragment.
     */
    public static SettingActivity_.IntentBuilder_ intent(Context context) {
        return new SettingActivity_.IntentBuilder_(context);
    }

    public static SettingActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    public static SettingActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SettingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup leaves its field null when the current layout has no view with that id.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        img = ((ImageView) hasViews.internalFindViewById(R.id.img));
        imageRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.imageRL));
        nicknameRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.nicknameRL));
        genderRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.genderRL));
        verifiedRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.verifiedRL));
        addressManageRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.addressManageRL));
        bandPhoneRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.bandPhoneRL));
        bandWechatRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.bandWechatRL));
        upDatePWRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.upDatePWRL));
        aboutUsRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.aboutUsRL));
        nicknameTV = ((TextView) hasViews.internalFindViewById(R.id.nicknameTV));
        genderTV = ((TextView) hasViews.internalFindViewById(R.id.genderTV));
        bandPhoneNumber = ((TextView) hasViews.internalFindViewById(R.id.bandPhoneNumber));
        bandWechatNumber = ((TextView) hasViews.internalFindViewById(R.id.bandWechatNumber));
        loginOutBtn = ((Button) hasViews.internalFindViewById(R.id.loginOutBtn));
        // A listener is set only when its view was found, so a layout without one of these ids
        // simply loses that action instead of throwing.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.headLeft();
                }

            }
            );
        }
        if (imageRL!= null) {
            imageRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.imageRL();
                }

            }
            );
        }
        if (nicknameRL!= null) {
            nicknameRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.nicknameRL();
                }

            }
            );
        }
        if (genderRL!= null) {
            genderRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.genderRL();
                }

            }
            );
        }
        if (addressManageRL!= null) {
            addressManageRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.addressManageRL();
                }

            }
            );
        }
        // bandPhoneRL and bandWechatRL get listeners like the other rows; the WeChat flow starts
        // from bandWechatNumber further down.
        if (bandPhoneRL!= null) {
            bandPhoneRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.bandPhoneRL();
                }

            }
            );
        }
        if (bandWechatRL!= null) {
            bandWechatRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.bandWechatRL();
                }

            }
            );
        }
        if (upDatePWRL!= null) {
            upDatePWRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.upDatePWRL();
                }

            }
            );
        }
        if (aboutUsRL!= null) {
            aboutUsRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.aboutUsRL();
                }

            }
            );
        }
        if (loginOutBtn!= null) {
            loginOutBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.loginOutBtn();
                }

            }
            );
        }
        // The WeChat text view itself is the clickable target; when selectSuccess sees an existing
        // openid it calls setClickable(false), which stops this listener from firing.
        if (bandWechatNumber!= null) {
            bandWechatNumber.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.bandWechatNumber();
                }

            }
            );
        }
        // Runs last, so the @AfterViews code in the parent sees every field and listener already
        // set.
        init();
    }

    /**
     * Start builder for this screen. It remembers the fragment it was created from, so
     * startForResult can send the result back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SettingActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), SettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice is support fragment, then platform fragment, then an Activity
            // context; the support-fragment call does not pass lastOptions.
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
                        // A context that is not an Activity cannot get a result, so requestCode is
                        // dropped and the screen is started with a plain startActivity.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned to whoever started the screen, built on the same context.
            return new PostActivityStarter(context);
        }

    }

}
