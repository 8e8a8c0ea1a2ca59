/*
 * Extends SupplierShopHomepageActivity so that inflating activity_supplier_shop_homepage fills its
 * view fields and installs its handlers. onCreate registers the activity on its own
 * OnViewChangedNotifier before inflating, so each setContentView overload leads to onViewChanged,
 * which binds views by id, forwards clicks on five views and checked changes on two radio buttons
 * to inherited methods, and then calls init(). IntentBuilder_ starts this subclass from a Context
 * or either kind of Fragment.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierShopHomepageActivity_
  extends SupplierShopHomepageActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Held per instance; made the static current notifier only around init_ and super.onCreate,
   * which confines listener registration to that span.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is kept so it can be restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflation comes last in onCreate because it fires onViewChanged, which needs the listener
    // registered above.
    setContentView(R.layout.activity_supplier_shop_homepage);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after every content change keeps the fields pointing at the views now on screen; a
    // repeated call also repeats init().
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

  public static SupplierShopHomepageActivity_ .IntentBuilder_ intent(Context context) {
    return new SupplierShopHomepageActivity_ .IntentBuilder_(context);
  }

  public static SupplierShopHomepageActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new SupplierShopHomepageActivity_ .IntentBuilder_(fragment);
  }

  public static SupplierShopHomepageActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new SupplierShopHomepageActivity_ .IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Casts follow the field types, so an id that maps to another view class throws
    // ClassCastException, and an id absent from the layout leaves its field null.
    smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
    topRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.topRL));
    shopImg = ((ImageView) hasViews.internalFindViewById(R.id.shopImg));
    closeImg = ((ImageView) hasViews.internalFindViewById(R.id.closeImg));
    callPhoneImg = ((ImageView) hasViews.internalFindViewById(R.id.callPhoneImg));
    privateChat = ((ImageView) hasViews.internalFindViewById(R.id.privateChat));
    commodityNum = ((TextView) hasViews.internalFindViewById(R.id.commodityNum));
    shopName = ((TextView) hasViews.internalFindViewById(R.id.shopName));
    areaInfo = ((TextView) hasViews.internalFindViewById(R.id.areaInfo));
    tel = ((TextView) hasViews.internalFindViewById(R.id.tel));
    operateType = ((TextView) hasViews.internalFindViewById(R.id.operateType));
    homeRB = ((RadioButton) hasViews.internalFindViewById(R.id.homeRB));
    dynamicRB = ((RadioButton) hasViews.internalFindViewById(R.id.dynamicRB));
    bottomLL = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomLL));
    commodityLL = ((LinearLayout) hasViews.internalFindViewById(R.id.commodityLL));
    dynamicLL = ((LinearLayout) hasViews.internalFindViewById(R.id.dynamicLL));
    endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
    commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
    topView = ((TextView) hasViews.internalFindViewById(R.id.topView));
    acceptBtn = ((TextView) hasViews.internalFindViewById(R.id.acceptBtn));
    rejectBtn = ((TextView) hasViews.internalFindViewById(R.id.rejectBtn));
    // Null checks let the layout omit any of these views; only views that exist get a handler,
    // each forwarding to the same-named superclass method.
    if (acceptBtn != null) {
      acceptBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SupplierShopHomepageActivity_.this.acceptBtn();
        }

      }
      );
    }
    if (rejectBtn != null) {
      rejectBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SupplierShopHomepageActivity_.this.rejectBtn();
        }

      }
      );
    }
    if (privateChat != null) {
      privateChat.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SupplierShopHomepageActivity_.this.privateChat();
        }

      }
      );
    }
    if (closeImg != null) {
      closeImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SupplierShopHomepageActivity_.this.closeImg();
        }

      }
      );
    }
    if (callPhoneImg != null) {
      callPhoneImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SupplierShopHomepageActivity_.this.callPhoneImg();
        }

      }
      );
    }
    // OnCheckedChangeListener fires on both checking and unchecking, including changes made by
    // setChecked in code, so homeRB receives calls with isChecked true and false.
    if (homeRB != null) {
      homeRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
          // The cast is valid because this listener is attached only to homeRB, a RadioButton.
          SupplierShopHomepageActivity_.this.homeRB(((RadioButton) compoundButton), isChecked);
        }

      }
      );
    }
    // Same behaviour as homeRB: dynamicRB gets every state change of its button, and its handler
    // must look at isChecked.
    if (dynamicRB != null) {
      dynamicRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
          SupplierShopHomepageActivity_.this.dynamicRB(((RadioButton) compoundButton), isChecked);
        }

      }
      );
    }
    // Called after all lookups and listeners, so init() sees the final bound views.
    init();
  }

  /**
   * Launch builder; the fragment stored by the chosen constructor takes the result, otherwise the
   * context does.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<SupplierShopHomepageActivity_ .IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SupplierShopHomepageActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SupplierShopHomepageActivity_.class);
      fragment_ = fragment;
    }

    /**
     * The context is taken from getActivity(), which is null while the support fragment is
     * detached.
     */
    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SupplierShopHomepageActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Tries the support fragment first, then the platform fragment, then an Activity context; only
     * a plain Context falls through to startActivity, which ignores requestCode and delivers no
     * result.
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
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returned for optional follow-up calls on the same context after the launch.
      return new PostActivityStarter(context);
    }

  }

}
