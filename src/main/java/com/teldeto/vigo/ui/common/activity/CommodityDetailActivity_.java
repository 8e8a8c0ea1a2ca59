/*
 * Binds the commodity detail screen's views to the fields of CommodityDetailActivity and sends
 * their clicks to its handler methods, using the AndroidAnnotations view-change hooks. onCreate
 * makes this activity's own notifier current while it registers itself as a listener and runs the
 * parent's onCreate, then sets the layout. Each setContentView overload then notifies that
 * notifier, which calls onViewChanged to look up the views, attach click listeners and finally
 * call init. The static intent methods return an IntentBuilder_ that starts this activity from a
 * Context, a platform Fragment or a support Fragment.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.banner.Banner;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityDetailActivity_
  extends CommodityDetailActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Collects the listeners registered while it is the current notifier in onCreate; the
   * setContentView overloads notify this instance.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The current notifier is swapped for this activity's own before registering, so this activity
    // and anything registered during the parent's onCreate land in onViewChangedNotifier_. The
    // previous notifier is put back afterwards, so later registrations go where they went before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after registration, so this call reaches the registered listener and
    // triggers onViewChanged, which binds the fields and runs init.
    setContentView(R.layout.activity_commodity_detail);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Lets onViewChanged look up views through the HasViews interface; an id not present in the
    // layout yields null, which onViewChanged checks before attaching listeners.
    return findViewById(id);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after every layout change makes onViewChanged rebind all fields and call init
    // again, so init runs once per setContentView call.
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

  public static CommodityDetailActivity_.IntentBuilder_ intent(Context context) {
    return new CommodityDetailActivity_.IntentBuilder_(context);
  }

  public static CommodityDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new CommodityDetailActivity_.IntentBuilder_(fragment);
  }

  public static CommodityDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new CommodityDetailActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field is looked up by id and cast; a view of a different type under the same id would
    // throw ClassCastException here.
    productBanner = ((Banner) hasViews.internalFindViewById(R.id.productBanner));
    closeImg = ((ImageView) hasViews.internalFindViewById(R.id.closeImg));
    commentImg = ((ImageView) hasViews.internalFindViewById(R.id.commentImg));
    shoppingCartImg = ((ImageView) hasViews.internalFindViewById(R.id.shoppingCartImg));
    chooseAddressImg = ((ImageView) hasViews.internalFindViewById(R.id.chooseAddressImg));
    price = ((TextView) hasViews.internalFindViewById(R.id.price));
    commodityName = ((TextView) hasViews.internalFindViewById(R.id.commodityName));
    commodityFeatures = ((TextView) hasViews.internalFindViewById(R.id.commodityFeatures));
    addressTV = ((TextView) hasViews.internalFindViewById(R.id.addressTV));
    receiverInfoTV = ((TextView) hasViews.internalFindViewById(R.id.receiverInfoTV));
    microShopLL = ((LinearLayout) hasViews.internalFindViewById(R.id.microShopLL));
    shoppingCartLL = ((LinearLayout) hasViews.internalFindViewById(R.id.shoppingCartLL));
    shoppingCartNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.shoppingCartNumLL));
    commentNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.commentNumLL));
    attentionLL = ((LinearLayout) hasViews.internalFindViewById(R.id.attentionLL));
    addShoppingCartBtn = ((Button) hasViews.internalFindViewById(R.id.addShoppingCartBtn));
    orderBuyBtn = ((Button) hasViews.internalFindViewById(R.id.orderBuyBtn));
    addressRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.addressRL));
    remark = ((EditText) hasViews.internalFindViewById(R.id.remark));
    // A listener is attached only to a view found in the layout, and each one delegates to the
    // parent's method of the same name, so the click handling itself lives in
    // CommodityDetailActivity.
    if (closeImg != null) {
      closeImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.closeImg();
        }

      });
    }
    if (attentionLL != null) {
      attentionLL.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.attentionLL();
        }
      });
    }
    if (microShopLL != null) {
      microShopLL.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.microShopLL();
        }
      });
    }
    if (shoppingCartLL != null) {
      shoppingCartLL.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.shoppingCartLL();
        }
      });
    }
    if (addShoppingCartBtn != null) {
      addShoppingCartBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.addShoppingCartBtn();
        }
      });
    }
    if (orderBuyBtn != null) {
      orderBuyBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.orderBuyBtn();
        }
      });
    }
    if (chooseAddressImg != null) {
      chooseAddressImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.chooseAddressImg();
        }
      });
    }
    if (receiverInfoTV != null) {
      receiverInfoTV.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CommodityDetailActivity_.this.receiverInfoTV();
        }
      });
    }
    // init runs last, after every field and listener is set, so it can rely on them.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<CommodityDetailActivity_.IntentBuilder_> {

    /**
     * At most one of these two fragment fields is set, by the matching constructor, and
     * startForResult uses it so the result goes back to that fragment.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, CommodityDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's host activity becomes the context used to build the intent.
      super(fragment.getActivity(), CommodityDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), CommodityDetailActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The start order is support fragment, then platform fragment, then an Activity context. Any
      // other context falls back to startActivity, which drops the request code, so no result
      // comes back.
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
      // Returned so the caller can chain further calls, such as a transition animation, on the
      // same context.
      return new PostActivityStarter(context);
    }

  }

}
