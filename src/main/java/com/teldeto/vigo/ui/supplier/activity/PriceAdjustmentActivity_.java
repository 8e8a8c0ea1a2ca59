/*
 * Extends PriceAdjustmentActivity to bind its views, wire its checked-change and click handlers,
 * and then start the screen through init(). In onCreate the parent's onCreate runs first and
 * restores currentFragment; only then is the layout set, which fires the notifier and so
 * onViewChanged. Because the radio listeners are attached before init() runs, the setChecked call
 * in init reaches inStock or notStock when it changes the check state, and that shows the first
 * fragment. IntentBuilder_ launches the screen from a Context or from either kind of fragment.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceAdjustmentActivity_
        extends PriceAdjustmentActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that receives this activity as its listener in init_ and is fired by
     * each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this notifier as the current one so the static registration in
        // init_ attaches to it, then restores the previous one so other objects are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means the parent's onCreate sees null view
        // fields; it touches only the fragment manager, so that is enough.
        setContentView(R.layout.activity_price_adjustment);
    }

    @Override
    public <T extends View> T internalFindViewById(int resourceId) {
        // Unchecked cast to the requested type; a null result for an id missing from the layout is
        // passed through unchanged.
        return (T) findViewById(resourceId);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds the fields and listeners and runs init() again, which also
        // rereads the intent extras and re-checks a radio button.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Launch helpers; the fragment overloads let startForResult deliver the result to that
     * fragment instead of its activity.
     */
    public static PriceAdjustmentActivity_.IntentBuilder_ intent(Context context) {
        return new PriceAdjustmentActivity_.IntentBuilder_(context);
    }

    public static PriceAdjustmentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PriceAdjustmentActivity_.IntentBuilder_(fragment);
    }

    public static PriceAdjustmentActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new PriceAdjustmentActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned from ids of the same name; an id missing from the layout leaves its
        // field null, and its listener below is skipped.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        viewLL1 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL1));
        viewLL2 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL2));
        tabLL = ((LinearLayout) hasViews.internalFindViewById(R.id.tabLL));
        inStock = ((RadioButton) hasViews.internalFindViewById(R.id.inStock));
        notStock = ((RadioButton) hasViews.internalFindViewById(R.id.notStock));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PriceAdjustmentActivity_.this.headLeft();
                }
            });
        }
        // Checked-change callbacks arrive for both checking and unchecking, and the handlers act
        // only when isChecked is true, so this listener and the notStock one never both switch
        // fragments for a single change.
        if (inStock != null) {
            inStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    PriceAdjustmentActivity_.this.inStock(((RadioButton) compoundButton), isChecked);
                }
            });
        }
        if (notStock != null) {
            notStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    PriceAdjustmentActivity_.this.notStock(((RadioButton) compoundButton), isChecked);
                }
            });
        }
        // Called after the listeners exist, so checking a button inside init switches the fragment
        // right away.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<PriceAdjustmentActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PriceAdjustmentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PriceAdjustmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PriceAdjustmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment, then the framework fragment, then an Activity context. A
         * plain Context starts the screen without a result, so the resultCodeStr set by headLeft
         * or the back key never reaches that caller.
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
            return new PostActivityStarter(context);
        }

    }

}
