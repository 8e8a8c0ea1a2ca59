/*
 * Concrete subclass of AccountManageFragment that binds its views and click handlers and offers an
 * intent builder for starting it. onCreate makes its own OnViewChangedNotifier current while init_
 * registers this object, then restores the earlier notifier and sets the layout. Each
 * setContentView override notifies listeners, so onViewChanged looks up every view by id, attaches
 * the click listeners and finally calls init. The static intent methods wrap a Context, a
 * framework Fragment or a support Fragment in an IntentBuilder_, and its startForResult launches
 * from whichever one was given.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountManageFragment_
    extends AccountManageFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so init_ registers this object on
        // this instance's notifier and the old one can be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier keeps later registrations elsewhere off this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what binds the views and runs init, so init
        // runs inside onCreate once the base class is set up.
        setContentView(R.layout.account_manage);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has inflated the layout, so the lookups in onViewChanged find
        // the views.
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

    public static AccountManageFragment_.IntentBuilder_ intent(Context context) {
        return new AccountManageFragment_.IntentBuilder_(context);
    }

    public static AccountManageFragment_.IntentBuilder_ intent(Fragment fragment) {
        return new AccountManageFragment_.IntentBuilder_(fragment);
    }

    public static AccountManageFragment_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AccountManageFragment_.IntentBuilder_(supportFragment);
    }

    /**
     * Each field is filled by id; a view missing from the layout stays null and the null checks
     * below skip its listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        microSettingRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microSettingRL));
        microWalletRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microWalletRL));
        microOwnerRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microOwnerRL));
        withdrawSettingRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.withdrawSettingRL));
        privacySettingsRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.privacySettingsRL));
        walletBalance = ((TextView) hasViews.internalFindViewById(R.id.walletBalance));
        isVerified = ((TextView) hasViews.internalFindViewById(R.id.isVerified));
        isWithdraw = ((TextView) hasViews.internalFindViewById(R.id.isWithdraw));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Clicks are forwarded to the annotated methods of the parent class, which
                    // hold the actual behaviour.
                    AccountManageFragment_.this.headLeft();
                }

            }
            );
        }
        if (microSettingRL!= null) {
            microSettingRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManageFragment_.this.microSettingRL();
                }

            }
            );
        }
        if (microOwnerRL!= null) {
            microOwnerRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManageFragment_.this.microOwnerRL();
                }

            }
            );
        }
        if (withdrawSettingRL!= null) {
            withdrawSettingRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManageFragment_.this.withdrawSettingRL();
                }

            }
            );
        }
        if (microWalletRL!= null) {
            microWalletRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManageFragment_.this.microWalletRL();
                }

            }
            );
        }
        if (privacySettingsRL!= null) {
            privacySettingsRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountManageFragment_.this.privacySettingsRL();
                }

            }
            );
        }
        // Called last, so init sees every bound view and attached listener.
        init();
    }

    /**
     * Keeps at most one fragment source; the Context-only constructor sets neither, so
     * startForResult falls through to the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AccountManageFragment_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, AccountManageFragment_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The launch context is the fragment's host activity, while the fragment itself is
            // kept so results return to it.
            super(fragment.getActivity(), AccountManageFragment_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AccountManageFragment_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context.
         * With any other context, such as an application Context, it calls plain startActivity and
         * the request code is never used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned whichever branch ran, so callers can chain follow-up calls on the same
            // context.
            return new PostActivityStarter(context);
        }

    }

}
