/*
 * Subclass of SupplierChoosingCommodiyTypeActivity that binds the type-chooser layout's views and
 * back button, and offers a builder to launch the screen. onCreate makes this instance's notifier
 * current, registers the activity, runs the parent's onCreate, then restores the previous notifier
 * and sets the layout. Each setContentView overload fires the notifier, so onViewChanged fills the
 * banner, back button and two recyclers and then calls the parent's init(), which starts loading
 * categories. IntentBuilder_ chooses the starter in startForResult.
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
import android.widget.ImageButton;

import com.my.banner.Banner;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierChoosingCommodiyTypeActivity_
    extends SupplierChoosingCommodiyTypeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that each setContentView overload fires after the layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first is what lets init_ register this activity on it. The
        // previous notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields are null until this call fills them, so the parent's category request in
        // init() is only issued from here.
        setContentView(R.layout.supplier_choosing_commodity_type);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a wrong view type surfaces as a ClassCastException at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means every overload re-runs the lookups and init(), and
        // so the category request too.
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
     * The Fragment overloads let the fragment receive the chosen type through its own result
     * callback.
     */
    public static SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_ intent(Context context) {
        return new SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_(context);
    }

    public static SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_(fragment);
    }

    public static SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        banner = ((Banner) hasViews.internalFindViewById(R.id.banner));
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        // The layout ids are left_recycler and right_recycler, while the fields are camel-cased.
        leftRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.left_recycler));
        rightRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.right_recycler));
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierChoosingCommodiyTypeActivity_ .this.headLeft();
                }

            }
            );
        }
        // Runs after all four fields are set, so the parent's init() and the presenter callbacks
        // can use the recyclers.
        init();
    }

    /**
     * Only the constructor matching the launcher sets one of the two fragment fields. A Context
     * launch leaves both null.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SupplierChoosingCommodiyTypeActivity_ .IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SupplierChoosingCommodiyTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SupplierChoosingCommodiyTypeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SupplierChoosingCommodiyTypeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then platform fragment, then an Activity context,
            // then any other context. The support-fragment path drops lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context gets a plain start, so requestCode is ignored and
                        // no type is delivered back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
