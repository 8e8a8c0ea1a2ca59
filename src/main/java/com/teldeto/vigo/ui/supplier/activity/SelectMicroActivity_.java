/*
 * Extends SelectMicroActivity to inflate its layout, look up its views and bind the annotated
 * click and checked-change handlers before init runs. onCreate swaps in this instance's
 * OnViewChangedNotifier while init_ registers the activity as listener, then restores the previous
 * notifier. setContentView then fires onViewChanged, which fills every view field, attaches the
 * listeners and finally calls init. The nested IntentBuilder_ starts this activity from a context,
 * a framework fragment or a support fragment.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectMicroActivity_
    extends SelectMicroActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; every setContentView overload notifies it, so onViewChanged runs
     * whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is installed
        // first and the previous one restored afterwards, leaving other instances unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after super.onCreate triggers onViewChanged and thus init, so init runs
        // only once the views exist.
        setContentView(R.layout.activity_select_micro);
    }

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

    /**
     * One factory per kind of launching host, each returning a builder bound to that host.
     */
    public static SelectMicroActivity_.IntentBuilder_ intent(Context context) {
        return new SelectMicroActivity_.IntentBuilder_(context);
    }

    public static SelectMicroActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectMicroActivity_.IntentBuilder_(fragment);
    }

    public static SelectMicroActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SelectMicroActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs after each setContentView, so the fields always point at views of the current content.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        area = ((TextView) hasViews.internalFindViewById(R.id.area));
        mainType = ((Spinner) hasViews.internalFindViewById(R.id.mainType));
        microTel = ((EditText) hasViews.internalFindViewById(R.id.microTel));
        microNo = ((EditText) hasViews.internalFindViewById(R.id.microNo));
        selectBtn = ((Button) hasViews.internalFindViewById(R.id.selectBtn));
        resetBtn = ((Button) hasViews.internalFindViewById(R.id.resetBtn));
        microRV = ((RecyclerView) hasViews.internalFindViewById(R.id.microRV));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        compreSort = ((RadioButton) hasViews.internalFindViewById(R.id.compreSort));
        salesVolumeSort = ((RadioButton) hasViews.internalFindViewById(R.id.salesVolumeSort));
        salesSort = ((RadioButton) hasViews.internalFindViewById(R.id.salesSort));
        // Each listener is attached only if its view exists in the layout, so a missing id leaves
        // that handler unbound instead of failing.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectMicroActivity_ .this.headLeft();
                }

            }
            );
        }
        if (area!= null) {
            area.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectMicroActivity_ .this.area();
                }

            }
            );
        }
        if (resetBtn!= null) {
            resetBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectMicroActivity_ .this.resetBtn();
                }

            }
            );
        }
        if (selectBtn!= null) {
            selectBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectMicroActivity_ .this.selectBtn();
                }

            }
            );
        }
        // Checked-change listeners are set here, before init, so compreSort.setChecked(true) in
        // init already reaches compreSort().
        if (compreSort!= null) {
            compreSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SelectMicroActivity_ .this.compreSort(((RadioButton) compoundButton), isChecked);
                }

            }
            );
        }
        if (salesVolumeSort!= null) {
            salesVolumeSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SelectMicroActivity_ .this.salesVolumeSort(((RadioButton) compoundButton), isChecked);
                }

            }
            );
        }
        if (salesSort!= null) {
            salesSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SelectMicroActivity_ .this.salesSort(((RadioButton) compoundButton), isChecked);
                }

            }
            );
        }
        // Called last so init sees every view field filled and every listener attached.
        init();
    }

    /**
     * Remembers which kind of host built it so startForResult can route the result back to that
     * host.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectMicroActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectMicroActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectMicroActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectMicroActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, then the framework fragment, then an Activity context; a
         * non-Activity context can only start the activity without a result, so requestCode is
         * dropped there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // The support fragment call passes no options bundle, unlike the other branches,
                // which pass lastOptions.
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
