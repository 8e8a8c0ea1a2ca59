/*
 * Subclass of the annotated privacy screen that binds its views and listeners and offers intent
 * builders for starting it. onCreate routes listener registration into this instance's notifier,
 * then sets the layout; every setContentView variant fires onViewChanged, which looks up the
 * fields by id, attaches the click and checked-change listeners and finally calls init. So init
 * runs only once the switches and rows are bound. IntentBuilder_ starts the screen from a Context,
 * a framework Fragment or a support Fragment, and picks the right caller when a result is wanted.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacySettingActivity_
    extends PrivacySettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; each setContentView calls notifyViewChanged on it, which calls
     * onViewChanged on the listeners registered with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one so that
        // registerOnViewChangedListener in init_ adds this activity to it; the previous notifier
        // is restored after super.onCreate so other instances keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers the view binding, and with it init, after the base
        // onCreate has run.
        setContentView(R.layout.activity_privacy_setting);
    }

    /**
     * Used by onViewChanged for every lookup; the cast is unchecked, so a view of an unexpected
     * type fails with ClassCastException where the result is assigned to a typed field.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // Each field is filled from the current layout; an id missing from it leaves the field
        // null.
        supplierLL = hasViews.internalFindViewById(R.id.supplierLL);
        wechatBusinessSubordinateLL = hasViews.internalFindViewById(R.id.wechatBusinessSubordinateLL);
        wechatBusinessSuperiorLL = hasViews.internalFindViewById(R.id.wechatBusinessSuperiorLL);
        wechatBusinesssupplierLL = hasViews.internalFindViewById(R.id.wechatBusinesssupplierLL);
        wechatBusinessSupplier = hasViews.internalFindViewById(R.id.wechatBusinessSupplier);
        wechatBusinessSuperior = hasViews.internalFindViewById(R.id.wechatBusinessSuperior);
        wechatBusinessSubordinate = hasViews.internalFindViewById(R.id.wechatBusinessSubordinate);
        View view_headLeft = hasViews.internalFindViewById(R.id.headLeft);
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids is skipped here rather than failing.
        if (view_headLeft!= null) {
            view_headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivacySettingActivity_.this.headLeft();
                }
            });
        }
        if (wechatBusinessSupplier!= null) {
            wechatBusinessSupplier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    PrivacySettingActivity_.this.wechatBusinessSupplier(checked);
                }
            });
        }
        if (wechatBusinessSuperior!= null) {
            wechatBusinessSuperior.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    PrivacySettingActivity_.this.wechatBusinessSuperior(checked);
                }
            });
        }
        if (wechatBusinessSubordinate!= null) {
            wechatBusinessSubordinate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    PrivacySettingActivity_.this.wechatBusinessSubordinate(checked);
                }
            });
        }
        // init runs last, after every field and listener is set, so its visibility changes and the
        // later selectSuccess can use the views; the checked listeners are already attached by
        // then, which is why selectSuccess relies on the isrunBoolean guard.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these two fragments is set, depending on which constructor built the
         * builder; startForResult uses it so the result goes back to that fragment.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PrivacySettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PrivacySettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PrivacySettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment with the stored
            // options, then an Activity context; a non-Activity context can only start the screen
            // plainly, so no result comes back there, and the support fragment path does not pass
            // lastOptions.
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
            return new PostActivityStarter(context);
        }

    }

}
