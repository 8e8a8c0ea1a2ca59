/*
 * Runs the printing-settings screen as a subclass of PrintingSettingsActivity. It binds fourteen
 * views to parent fields and routes seven clicks to parent handlers before calling init. onCreate
 * registers this activity on its own OnViewChangedNotifier while that notifier is current,
 * restores the previous notifier after super.onCreate, then sets activity_printing_setting. Each
 * setContentView overload fires the notifier, which runs onViewChanged. IntentBuilder_ launches
 * the screen from a context, a platform fragment or a support fragment.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrintingSettingsActivity_ extends PrintingSettingsActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; it only notifies listeners registered while it was the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must happen before init_ so that registration targets this notifier. The
        // restore must follow super.onCreate so the global current notifier returns to its
        // previous value.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate; setting the layout is what triggers view binding and init.
        setContentView(R.layout.activity_printing_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to whatever type the caller assigns it to, so a layout widget of
        // another type surfaces as a ClassCastException in onViewChanged; an absent id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Runs while onViewChangedNotifier_ is current, so this activity hears only its own layout
        // changes.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify after delegating, so fields are rebound and init reruns
        // whenever a new content view is set.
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

    public static PrintingSettingsActivity_.IntentBuilder_ intent(Context context) {
        return new PrintingSettingsActivity_.IntentBuilder_(context);
    }

    public static PrintingSettingsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PrintingSettingsActivity_.IntentBuilder_(fragment);
    }

    public static PrintingSettingsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PrintingSettingsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The order of these assignments does not matter, but all of them must finish before the
        // init call at the end.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        AgreementLL = ((LinearLayout) hasViews.internalFindViewById(R.id.AgreementLL));
        notAnAgreementLL = ((LinearLayout) hasViews.internalFindViewById(R.id.notAnAgreementLL));
        exportPrintLL = ((LinearLayout) hasViews.internalFindViewById(R.id.exportPrintLL));
        newCourierCompanyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.newCourierCompanyLL));
        boxJointPrintingLL = ((LinearLayout) hasViews.internalFindViewById(R.id.boxJointPrintingLL));
        companyRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.companyRecycler));
        newCourierCompany = ((Button) hasViews.internalFindViewById(R.id.newCourierCompany));
        submit = ((Button) hasViews.internalFindViewById(R.id.submit));
        boxInformationButton = ((Button) hasViews.internalFindViewById(R.id.boxInformationButton));
        // The four check boxes, newCourierCompanyLL, boxJointPrintingLL and companyRecycler are
        // only bound; this method attaches no listener to them.
        exportPrintCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.exportPrintCheckBox));
        AgreementCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.AgreementCheckBox));
        notAnAgreementCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.notAnAgreementCheckBox));
        boxJointPrintingCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.boxJointPrintingCheckBox));
        {
            // Clicks on the exportPrintLL layout, not on its check box, call the parent's
            // exportPrintLL handler; a layout without this id gets no listener.
            View view = hasViews.internalFindViewById(R.id.exportPrintLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.exportPrintLL();
                    }
                });
            }
        }
        {
            // AgreementLL and notAnAgreementLL are wired separately, each to the parent method
            // with the same name.
            View view = hasViews.internalFindViewById(R.id.AgreementLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.AgreementLL();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.notAnAgreementLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.notAnAgreementLL();
                    }
                });
            }
        }
        {
            // Only forwards to the parent's boxInformationButton method; nothing else happens on
            // this click here.
            View view = hasViews.internalFindViewById(R.id.boxInformationButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.boxInformationButton();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.headLeft);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.headLeft();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.newCourierCompany);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.newCourierCompany();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.submit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrintingSettingsActivity_.this.submit();
                    }
                });
            }
        }
        // init is called last, after every field is bound, so the parent's setup code can use the
        // views.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<PrintingSettingsActivity_
            .IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PrintingSettingsActivity_.class);
        }

        /**
         * The platform fragment supplies the context through getActivity and is kept so
         * startForResult can deliver the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PrintingSettingsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PrintingSettingsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing works on a first-match basis: support fragment without lastOptions,
            // then platform fragment, then an Activity context via ActivityCompat. Any other
            // context falls back to startActivity, which drops the request code, so no result
            // returns.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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
