/*
 * Subclass of LogisticsInfoActivity that binds its views and click handlers and starts it through
 * an intent builder. onCreate registers this activity as a listener on its own
 * OnViewChangedNotifier, and setContentView then notifies that notifier. That calls onViewChanged,
 * which looks up every view by id, attaches the click listeners and finally calls the parent's
 * init. The nested IntentBuilder_ creates the launch intent from a Context, a framework Fragment
 * or a support Fragment, and picks the matching start call.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogisticsInfoActivity_
    extends LogisticsInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is per instance. Each setContentView overload signals it, which is how view
     * binding is triggered.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one and returns the old
        // one. This makes init_'s static registerOnViewChangedListener attach the activity to its
        // own notifier. The previous notifier is restored after super.onCreate so other code using
        // the static slot is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and that call triggers onViewChanged, and with
        // it init. So init runs once the views exist and the activity is fully created.
        setContentView(R.layout.activity_logistics_info);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a wrong view type fails at the assignment in onViewChanged, and
        // an id missing from the layout yields null.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every overload signals the notifier, so calling setContentView again re-binds all fields and
     * runs init a second time.
     */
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
     * Typical use is intent(context).extra(...).start(); the target class is fixed to this
     * subclass.
     */
    public static LogisticsInfoActivity_.IntentBuilder_ intent(Context context) {
        return new LogisticsInfoActivity_.IntentBuilder_(context);
    }

    public static LogisticsInfoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LogisticsInfoActivity_.IntentBuilder_(fragment);
    }

    public static LogisticsInfoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LogisticsInfoActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Fields are reassigned from the current content view. Click listeners are attached only to
     * views that exist, so a layout without headLeft or copyBtn leaves that handler unbound
     * without failing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        orderNo = ((TextView) hasViews.internalFindViewById(R.id.orderNo));
        orderStatus = ((TextView) hasViews.internalFindViewById(R.id.orderStatus));
        companyName = ((TextView) hasViews.internalFindViewById(R.id.companyName));
        logisticCode = ((TextView) hasViews.internalFindViewById(R.id.logisticCode));
        deliveryTime = ((TextView) hasViews.internalFindViewById(R.id.deliveryTime));
        body = ((LinearLayout) hasViews.internalFindViewById(R.id.body));
        deliveryTimeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.deliveryTimeLL));
        tracesLL = ((LinearLayout) hasViews.internalFindViewById(R.id.tracesLL));
        copyBtn = ((Button) hasViews.internalFindViewById(R.id.copyBtn));
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LogisticsInfoActivity_.this.headLeft();
                }

            }
            );
        }
        if (copyBtn!= null) {
            copyBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LogisticsInfoActivity_.this.copyBtn();
                }

            }
            );
        }
        // init runs last, after every field and listener is set, because init and the presenter
        // callbacks it leads to use these views.
        init();
    }

    /**
     * Keeps whichever fragment it was built from, so results return to that fragment rather than
     * to its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LogisticsInfoActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LogisticsInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LogisticsInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LogisticsInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start targets are tried in order: support fragment, framework fragment, Activity
            // context, and finally a plain Context. The support-fragment path does not pass
            // lastOptions. For example, a builder made from an Activity reaches
            // ActivityCompat.startActivityForResult with both the request code and the options.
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
                        // A non-Activity context cannot receive a result, so the requestCode is
                        // dropped on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
