/*
 * Subclass of SetAgentPriceActivity that binds its views and starts its logic. onCreate registers
 * this class as a view-change listener on a private notifier. setContentView then fires
 * onViewChanged, which looks up every @ViewById field, attaches the back and shop click handlers,
 * and finally calls init. The nested IntentBuilder_ starts this activity from a Context or from a
 * platform or support Fragment.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetAgentPriceActivity_
  extends SetAgentPriceActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Private notifier that receives the listener registered in init_; every setContentView overload
   * fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The private notifier is made current before init_ registers this listener, and the previous
    // one is restored after super.onCreate. Without that order the registration would land on
    // whichever notifier was active.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout only after the notifier swap means the overridden setContentView fires
    // onViewChanged. That binds the fields before init reads them.
    setContentView(R.layout.activity_set_agent_price);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView overload re-notifies, so replacing the content view binds the fields
    // again and runs init again.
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
   * The intent factories return a builder aimed at this subclass, which is the class that actually
   * binds the views.
   */
  public static SetAgentPriceActivity_.IntentBuilder_ intent(Context context) {
    return new SetAgentPriceActivity_.IntentBuilder_(context);
  }

  public static SetAgentPriceActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new SetAgentPriceActivity_.IntentBuilder_(fragment);
  }

  public static SetAgentPriceActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new SetAgentPriceActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each view is looked up by its id in the current layout; an id missing from the layout leaves
    // that field null.
    headLeft = (ImageButton) hasViews.internalFindViewById(R.id.headLeft);
    promptTV = (TextView) hasViews.internalFindViewById(R.id.promptTV);
    noDatePromptTV = (TextView) hasViews.internalFindViewById(R.id.noDatePromptTV);
    smartRefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout);
    commodityRV = (RecyclerView) hasViews.internalFindViewById(R.id.commodityRV);
    noDataLL = (LinearLayout) hasViews.internalFindViewById(R.id.noDataLL);
    microImg = (ImageView) hasViews.internalFindViewById(R.id.microImg);
    microName = (TextView) hasViews.internalFindViewById(R.id.microName);
    address = (TextView) hasViews.internalFindViewById(R.id.address);
    shopTV = (TextView) hasViews.internalFindViewById(R.id.shopTV);
    // Click handlers are attached only when their view was found, and they forward to the headLeft
    // and shopTV methods in the parent class.
    if (headLeft!= null) {
      headLeft.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SetAgentPriceActivity_.this.headLeft();
        }

      }
      );
    }
    if (shopTV!= null) {
      shopTV.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SetAgentPriceActivity_.this.shopTV();
        }

      }
      );
    }
    // Runs the parent's setup last, after every field above has been assigned.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SetAgentPriceActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SetAgentPriceActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SetAgentPriceActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SetAgentPriceActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Picks the launcher in order: the support fragment, then the platform fragment, then an
      // Activity context. The support fragment path does not pass lastOptions.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A context that is not an Activity cannot receive a result, so the activity is
            // started plainly and requestCode is dropped.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
