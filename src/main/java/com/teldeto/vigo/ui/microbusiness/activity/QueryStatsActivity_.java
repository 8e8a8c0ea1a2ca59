/*
 * Subclass of QueryStatsActivity that binds its layout's views to the inherited fields and routes
 * their clicks to the inherited handler methods. onCreate makes this instance's notifier the
 * current one so that init_ registers the activity as a view-change listener on it. It then runs
 * the superclass onCreate, restores the previous notifier and sets the content view. Each
 * setContentView overload notifies listeners, which calls onViewChanged to look up views, attach
 * click listeners and finally call init(). The static intent factories return an IntentBuilder_
 * that launches this activity from a Context, a platform Fragment or a support Fragment.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QueryStatsActivity_
    extends QueryStatsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; only listeners registered while it was the current notifier receive
     * its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so init_ registers this
        // activity on its own notifier instead of whatever was installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier, so any registration made after this point goes to the
        // notifier that was current before onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the superclass onCreate, so the inherited view fields are still null during
        // super.onCreate; this call triggers onViewChanged and binds them.
        setContentView(R.layout.activity_query_stats);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged find views through the HasViews interface by delegating to the
        // activity's own findViewById.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that id with that widget type; an id missing from
        // the current content view leaves its field null.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        noOrderLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noOrderLL));
        queryItemLL = ((LinearLayout) hasViews.internalFindViewById(R.id.queryItemLL));
        queryResultLL = ((LinearLayout) hasViews.internalFindViewById(R.id.queryResultLL));
        moreLL = ((LinearLayout) hasViews.internalFindViewById(R.id.moreLL));
        moreConditionLL = ((LinearLayout) hasViews.internalFindViewById(R.id.moreConditionLL));
        totalCommissionLL = ((LinearLayout) hasViews.internalFindViewById(R.id.totalCommissionLL));
        selectBtn = ((Button) hasViews.internalFindViewById(R.id.selectBtn));
        trackingNumber = ((EditText) hasViews.internalFindViewById(R.id.trackingNumber));
        receiverName = ((EditText) hasViews.internalFindViewById(R.id.receiverName));
        receiverPhone = ((EditText) hasViews.internalFindViewById(R.id.receiverPhone));
        commodityName = ((EditText) hasViews.internalFindViewById(R.id.commodityName));
        startTime = ((TextView) hasViews.internalFindViewById(R.id.startTime));
        endTime = ((TextView) hasViews.internalFindViewById(R.id.endTime));
        orderNum = ((TextView) hasViews.internalFindViewById(R.id.orderNum));
        orderAmount = ((TextView) hasViews.internalFindViewById(R.id.orderAmount));
        commissionTV = ((TextView) hasViews.internalFindViewById(R.id.commissionTV));
        agentTV = ((TextView) hasViews.internalFindViewById(R.id.agentTV));
        chooseAgent = ((TextView) hasViews.internalFindViewById(R.id.chooseAgent));
        totalCommission = ((TextView) hasViews.internalFindViewById(R.id.totalCommission));
        supSupplierTV = ((TextView) hasViews.internalFindViewById(R.id.supSupplierTV));
        orderStatus = ((Spinner) hasViews.internalFindViewById(R.id.orderStatus));
        clearImg = ((ImageView) hasViews.internalFindViewById(R.id.clearImg));
        body = ((LinearLayout) hasViews.internalFindViewById(R.id.body));
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids does not fail here.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.headLeft();
                }

            }
            );
        }
        if (chooseAgent!= null) {
            chooseAgent.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.chooseAgent();
                }

            }
            );
        }
        if (clearImg!= null) {
            clearImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.clearImg();
                }

            }
            );
        }
        if (moreLL!= null) {
            moreLL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.moreLL();
                }

            }
            );
        }
        if (startTime!= null) {
            startTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.startTime();
                }

            }
            );
        }
        if (endTime!= null) {
            endTime.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.endTime();
                }

            }
            );
        }
        if (selectBtn!= null) {
            selectBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueryStatsActivity_.this.selectBtn();
                }

            }
            );
        }
        // Called last, so init() can rely on every field above being bound and every click
        // listener being attached.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after the superclass call, so each setContentView re-binds all
        // fields and runs init() again.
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

    public static QueryStatsActivity_ .IntentBuilder_ intent(Context context) {
        return new QueryStatsActivity_ .IntentBuilder_(context);
    }

    public static QueryStatsActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new QueryStatsActivity_ .IntentBuilder_(fragment);
    }

    public static QueryStatsActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new QueryStatsActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Builds the launch intent for QueryStatsActivity_ and remembers which fragment, if any,
     * should receive the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<QueryStatsActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, QueryStatsActivity_.class);
        }

        /**
         * The fragment's activity becomes the builder's context, and the fragment is kept so that
         * startForResult can route the result back to it.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), QueryStatsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QueryStatsActivity_.class);
            fragmentSupport_ = fragment;
        }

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
                        // A plain Context cannot receive results, so requestCode is dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain actions that run after the start, using the
            // builder's context.
            return new PostActivityStarter(context);
        }

    }

}
