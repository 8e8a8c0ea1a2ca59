/*
 * Subclass of AttentionCommodityActivity that binds its layout through AndroidAnnotations.
 * onCreate makes this instance's notifier current while it registers itself and the superclass
 * onCreate runs, restores the previous notifier, then sets R.layout.activity_attention_commodity.
 * Each setContentView overload then notifies, which runs onViewChanged. onViewChanged fills the
 * four view fields, attaches the back-button listener and calls the superclass init, so init runs
 * only after the fields it uses have been assigned. IntentBuilder_ starts the activity from a
 * Context, a framework Fragment or a support Fragment.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttentionCommodityActivity_
    extends AttentionCommodityActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ reaches onViewChangedNotifier_ only while it is the current
        // notifier, so the swap must wrap both init_ and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, and through it init(), after the
        // listener is registered.
        setContentView(R.layout.activity_attention_commodity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for ids that are not in the current content view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifying after each overload rebinds the views and reruns init(), which builds a new
     * presenter and requests data again.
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

    public static AttentionCommodityActivity_.IntentBuilder_ intent(Context context) {
        return new AttentionCommodityActivity_.IntentBuilder_(context);
    }

    public static AttentionCommodityActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AttentionCommodityActivity_.IntentBuilder_(fragment);
    }

    public static AttentionCommodityActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AttentionCommodityActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * The casts assume each id's widget type. A missing id leaves its field null and, for
     * headLeft, skips attaching the listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
        noCommodityLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noCommodityLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        {
            View view = hasViews.internalFindViewById(R.id.headLeft);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // A tap calls the superclass headLeft, which finishes the activity.
                        AttentionCommodityActivity_.this.headLeft();
                    }

                }
                );
            }
        }
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AttentionCommodityActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, AttentionCommodityActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AttentionCommodityActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AttentionCommodityActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order: support fragment, then framework fragment, then an Activity context
         * through ActivityCompat, else a plain startActivity, where requestCode is unused and no
         * result comes back.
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
