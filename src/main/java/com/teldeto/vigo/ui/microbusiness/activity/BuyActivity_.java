package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.view.AmountView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyActivity_
  extends BuyActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle paramBundle)
  {
    // Install this instance's notifier so init_ registers this activity as its view-change
    // listener, then restore the previous one once super.onCreate is done.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Layout is set after the notifier is restored. setContentView fires onViewChanged, which
    // binds the fields and then calls init(). That makes the views usable only after this line.
    setContentView(R.layout.activity_buy);
  }
  
  /**
   * Lookup hook used by onViewChanged, so binding goes through the same findViewById the activity
   * uses.
   */
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * All three setContentView overloads notify only after super has inflated or attached the
   * content. Listeners therefore always find the new views.
   */
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static IntentBuilder_ intent(Context paramContext)
  {
    return new IntentBuilder_(paramContext);
  }
  
  public static IntentBuilder_ intent(Fragment paramFragment)
  {
    return new IntentBuilder_(paramFragment);
  }
  
  public static IntentBuilder_ intent(android.support.v4.app.Fragment paramFragment)
  {
    return new IntentBuilder_(paramFragment);
  }
  
  /**
   * Binds every view field, then wires click handlers. An id missing from the layout leaves its
   * field null and skips its listener rather than failing.
   */
  public void onViewChanged(HasViews paramHasViews)
  {
    this.mAmountView = ((AmountView)paramHasViews.internalFindViewById(R.id.mAmountView));
    this.headLeft = ((ImageButton)paramHasViews.internalFindViewById(R.id.headLeft));
    this.recordImg = ((ImageButton)paramHasViews.internalFindViewById(R.id.recordImg));
    this.numTV = ((TextView)paramHasViews.internalFindViewById(R.id.numTV));
    this.totalPrice = ((TextView)paramHasViews.internalFindViewById(R.id.totalPrice));
    this.supplierName = ((TextView)paramHasViews.internalFindViewById(R.id.supplierName));
    this.supplierInfo = ((TextView)paramHasViews.internalFindViewById(R.id.supplierInfo));
    this.commodityName = ((TextView)paramHasViews.internalFindViewById(R.id.commodityName));
    this.commodityPrice = ((TextView)paramHasViews.internalFindViewById(R.id.commodityPrice));
    this.commodityRule = ((TextView)paramHasViews.internalFindViewById(R.id.commodityRule));
    this.shipperInfoTV = ((TextView)paramHasViews.internalFindViewById(R.id.shipperInfoTV));
    this.price = ((TextView)paramHasViews.internalFindViewById(R.id.price));
    this.area = ((TextView)paramHasViews.internalFindViewById(R.id.area));
    this.saveOrderRL = ((RelativeLayout)paramHasViews.internalFindViewById(R.id.saveOrderRL));
    this.receiverName = ((EditText)paramHasViews.internalFindViewById(R.id.receiverName));
    this.receiverTel = ((EditText)paramHasViews.internalFindViewById(R.id.receiverTel));
    this.receiverAddress = ((EditText)paramHasViews.internalFindViewById(R.id.receiverAddress));
    this.receiverRemarks = ((EditText)paramHasViews.internalFindViewById(R.id.receiverRemarks));
    this.addressET = ((EditText)paramHasViews.internalFindViewById(R.id.addressET));
    this.commodityImg = ((ImageView)paramHasViews.internalFindViewById(R.id.commodityImg));
    this.chooseAreaImg = ((ImageView)paramHasViews.internalFindViewById(R.id.chooseAreaImg));
    this.analysisBtn = ((Button)paramHasViews.internalFindViewById(R.id.analysisBtn));
    this.pasteBtn = ((Button)paramHasViews.internalFindViewById(R.id.pasteBtn));
    // This view is kept only locally. It gets a click handler but no field.
    View editInfoImgView = paramHasViews.internalFindViewById(R.id.editInfoImg);
    if (this.shipperInfoTV != null) {
      this.shipperInfoTV.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.shipperInfoTV();
        }
      });
    }
    if (editInfoImgView != null) {
      editInfoImgView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.editInfoImg();
        }
      });
    }
    if (this.headLeft != null) {
      this.headLeft.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.headLeft();
        }
      });
    }
    if (this.recordImg != null) {
      this.recordImg.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.recordImg();
        }
      });
    }
    if (this.analysisBtn != null) {
      this.analysisBtn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.analysisBtn();
        }
      });
    }
    if (this.pasteBtn != null) {
      this.pasteBtn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.pasteBtn();
        }
      });
    }
    if (this.area != null) {
      this.area.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.area();
        }
      });
    }
    if (this.chooseAreaImg != null) {
      this.chooseAreaImg.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.chooseAreaImg();
        }
      });
    }
    if (this.saveOrderRL != null) {
      this.saveOrderRL.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          BuyActivity_.this.saveOrderRL();
        }
      });
    }
    // init() runs last so it sees every field bound and every listener attached.
    init();
  }
  
  public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;
    
    /**
     * Plain-context builder. Without an Activity context, startForResult cannot deliver a result.
     */
    public IntentBuilder_(Context paramContext)
    {
      super(paramContext, BuyActivity_.class);
    }
    
    public IntentBuilder_(Fragment paramFragment)
    {
      // Uses the fragment's host activity as context, so the fragment must already be attached
      // when the builder is made.
      super(paramFragment.getActivity(), BuyActivity_.class);
      this.fragment_ = paramFragment;
    }
    
    public IntentBuilder_(android.support.v4.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), BuyActivity_.class);
      this.fragmentSupport_ = paramFragment;
    }
    
    public PostActivityStarter startForResult(int paramInt)
    {
      // Start order is support fragment, then framework fragment, then Activity context, so the
      // result returns to whichever started it.
      if (this.fragmentSupport_ != null)
      {
        // The support-fragment path passes no launch options, unlike the other branches.
        this.fragmentSupport_.startActivityForResult(this.intent, paramInt);
        return new PostActivityStarter(this.context);
      }
      if (this.fragment_ != null)
      {
        this.fragment_.startActivityForResult(this.intent, paramInt, this.lastOptions);
        return new PostActivityStarter(this.context);
      }
      if ((this.context instanceof Activity))
      {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
        return new PostActivityStarter(this.context);
      }
      // With a non-Activity context the request code is dropped and the screen opens without a
      // result.
      this.context.startActivity(this.intent, this.lastOptions);
      return new PostActivityStarter(this.context);
    }
  }
}
