/*
 * Subclass of SupplierAddCommodityActivity that binds the add-commodity layout's views and click
 * handlers, and offers a builder to launch the screen. onCreate makes this instance's notifier
 * current, registers the activity as its listener, runs the parent's onCreate, then restores the
 * previous notifier before setting the layout. Each setContentView overload fires the notifier, so
 * onViewChanged then fills every view field, wires the click handlers and finally calls the
 * parent's init(). IntentBuilder_ creates the launch intent from a Context or either kind of
 * Fragment, and startForResult picks which of them starts the activity.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierAddCommodityActivity_
    extends SupplierAddCommodityActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It is current only while onCreate runs the registration, and every
     * setContentView overload fires it after the parent has set the layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier first makes the registration in init_ land on it
        // and not on whatever notifier was current. The old one is put back afterwards so other
        // objects under construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs while this notifier is still current, so any listener it
        // registers also attaches here.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The fields bound in onViewChanged stay null until this line, because only setContentView
        // triggers the lookups and init(). It still works after the notifier is restored because
        // the field is notified directly.
        setContentView(R.layout.activity_supplier_add_commodity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is whatever type the caller expects. A view of the wrong type for an
        // id fails with a ClassCastException where the result is used, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the parent call means listeners see the inflated hierarchy. Because
        // the other overloads do the same, any way of setting content re-runs the lookups and
        // init().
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
     * Returns a launch builder. The Context variant starts from that context, while the Fragment
     * variants let the fragment receive the result.
     */
    public static SupplierAddCommodityActivity_ .IntentBuilder_ intent(Context context) {
        return new SupplierAddCommodityActivity_ .IntentBuilder_(context);
    }

    public static SupplierAddCommodityActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SupplierAddCommodityActivity_ .IntentBuilder_(fragment);
    }

    public static SupplierAddCommodityActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SupplierAddCommodityActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id. The click wiring below checks for
        // null first, so a missing view leaves its action unbound without crashing.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        commodityCode = ((TextView) hasViews.internalFindViewById(R.id.commodityCode));
        commodityRule = ((TextView) hasViews.internalFindViewById(R.id.commodityRule));
        commodityType = ((TextView) hasViews.internalFindViewById(R.id.commodityType));
        addBtn = ((Button) hasViews.internalFindViewById(R.id.addBtn));
        updateBtn = ((Button) hasViews.internalFindViewById(R.id.updateBtn));
        stopSalesBtn = ((Button) hasViews.internalFindViewById(R.id.stopSalesBtn));
        commodityName = ((EditText) hasViews.internalFindViewById(R.id.commodityName));
        commodityFeatures = ((EditText) hasViews.internalFindViewById(R.id.commodityFeatures));
        commodityWeight = ((EditText) hasViews.internalFindViewById(R.id.commodityWeight));
        retailPrice = ((EditText) hasViews.internalFindViewById(R.id.retailPrice));
        agencyPrice = ((EditText) hasViews.internalFindViewById(R.id.agencyPrice));
        commodityRemarks = ((EditText) hasViews.internalFindViewById(R.id.commodityRemarks));
        standardRemarks = ((EditText) hasViews.internalFindViewById(R.id.standardRemarks));
        promotionNote = ((EditText) hasViews.internalFindViewById(R.id.promotionNote));
        imageRV = ((RecyclerView) hasViews.internalFindViewById(R.id.imageRV));
        packingSpecifications = ((ImageView) hasViews.internalFindViewById(R.id.packingSpecifications));
        agencyPriceTips = ((ImageView) hasViews.internalFindViewById(R.id.agencyPriceTips));
        retailPriceTips = ((ImageView) hasViews.internalFindViewById(R.id.retailPriceTips));
        standardRemarksTips = ((ImageView) hasViews.internalFindViewById(R.id.standardRemarksTips));
        choosingCommodityType = ((ImageView) hasViews.internalFindViewById(R.id.choosingCommodityType));
        printExpressOrder = ((Spinner) hasViews.internalFindViewById(R.id.printExpressOrder));
        // promotionTips is needed only to attach its click handler, so it is held in a local
        // rather than a field.
        View view_promotionTips = hasViews.internalFindViewById(R.id.promotionTips);
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.headLeft();
                }

            }
            );
        }
        if (addBtn != null) {
            addBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.addBtn();
                }

            }
            );
        }
        if (updateBtn != null) {
            updateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.updateBtn();
                }

            }
            );
        }
        if (stopSalesBtn != null) {
            stopSalesBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.stopSalesBtn();
                }

            }
            );
        }
        if (agencyPriceTips!= null) {
            agencyPriceTips.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.agencyPriceTips();
                }

            }
            );
        }
        if (retailPriceTips!= null) {
            retailPriceTips.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.retailPriceTips();
                }

            }
            );
        }
        if (standardRemarksTips!= null) {
            standardRemarksTips.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.standardRemarksTips();
                }

            }
            );
        }
        if (view_promotionTips!= null) {
            view_promotionTips.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.promotionTips();
                }

            }
            );
        }
        // These two text views act as buttons: tapping them calls the parent methods of the same
        // name.
        if (commodityRule!= null) {
            commodityRule.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.commodityRule();
                }

            }
            );
        }
        if (commodityType!= null) {
            commodityType.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierAddCommodityActivity_ .this.commodityType();
                }

            }
            );
        }
        // Runs last, after every field is set and every listener attached, so the parent's setup
        // can rely on the views. It runs again each time the content view is set.
        init();
    }

    /**
     * At most one of the two fragment fields is set, by the matching constructor. startForResult
     * uses it so the result returns to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SupplierAddCommodityActivity_ .IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SupplierAddCommodityActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, so the fragment should
            // be attached when the builder is created.
            super(fragment.getActivity(), SupplierAddCommodityActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SupplierAddCommodityActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then platform fragment, then an Activity context,
            // then any other context. The support-fragment path passes no options bundle, so
            // lastOptions is not used there.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this plain start
                        // drops requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so that calls can be chained after the start.
            return new PostActivityStarter(context);
        }

    }

}
