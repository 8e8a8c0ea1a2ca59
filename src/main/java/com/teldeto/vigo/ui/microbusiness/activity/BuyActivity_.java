/*
 * Extends BuyActivity to wire up its layout. onCreate registers this object as a view-change
 * listener and then inflates activity_buy. Every setContentView variant fires the notifier, so
 * onViewChanged looks up each view by id, stores it in the inherited fields, attaches click
 * handlers that call methods of the same name, and finally calls init(). The nested IntentBuilder_
 * builds an Intent targeting this class and starts it from a Context, a framework Fragment or a
 * support Fragment.
 */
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
  /**
   * Notifier owned by this activity; onViewChanged runs only because this activity registers on it
   * during onCreate.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's notifier the current static one so the registration in init_ lands on
    // it; the previous notifier is restored after super.onCreate so objects registering later are
    // not attached here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is inflated after registration, so the notification from setContentView reaches
    // onViewChanged; inflating earlier would leave every view field null.
    setContentView(R.layout.activity_buy);
  }
  
  /**
   * Lookup hook used by onViewChanged through the HasViews interface; it returns null when the id
   * is absent from the current content view.
   */
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Each setContentView overload notifies after the super call, so replacing the content view
   * binds all fields and listeners again and runs init() again.
   */
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static IntentBuilder_ intent(Context context)
  {
    return new IntentBuilder_(context);
  }
  
  public static IntentBuilder_ intent(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }
  
  public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // Views are fetched by id into inherited fields; an id missing from the layout yields null,
    // and the null checks below then skip attaching its listener.
    this.mAmountView = ((AmountView)hasViews.internalFindViewById(R.id.mAmountView));
    this.headLeft = ((ImageButton)hasViews.internalFindViewById(R.id.headLeft));
    this.recordImg = ((ImageButton)hasViews.internalFindViewById(R.id.recordImg));
    this.numTV = ((TextView)hasViews.internalFindViewById(R.id.numTV));
    this.totalPrice = ((TextView)hasViews.internalFindViewById(R.id.totalPrice));
    this.supplierName = ((TextView)hasViews.internalFindViewById(R.id.supplierName));
    this.supplierInfo = ((TextView)hasViews.internalFindViewById(R.id.supplierInfo));
    this.commodityName = ((TextView)hasViews.internalFindViewById(R.id.commodityName));
    this.commodityPrice = ((TextView)hasViews.internalFindViewById(R.id.commodityPrice));
    this.commodityRule = ((TextView)hasViews.internalFindViewById(R.id.commodityRule));
    this.shipperInfoTV = ((TextView)hasViews.internalFindViewById(R.id.shipperInfoTV));
    this.price = ((TextView)hasViews.internalFindViewById(R.id.price));
    this.area = ((TextView)hasViews.internalFindViewById(R.id.area));
    this.saveOrderRL = ((RelativeLayout)hasViews.internalFindViewById(R.id.saveOrderRL));
    this.receiverName = ((EditText)hasViews.internalFindViewById(R.id.receiverName));
    this.receiverTel = ((EditText)hasViews.internalFindViewById(R.id.receiverTel));
    this.receiverAddress = ((EditText)hasViews.internalFindViewById(R.id.receiverAddress));
    this.receiverRemarks = ((EditText)hasViews.internalFindViewById(R.id.receiverRemarks));
    this.addressET = ((EditText)hasViews.internalFindViewById(R.id.addressET));
    this.commodityImg = ((ImageView)hasViews.internalFindViewById(R.id.commodityImg));
    this.chooseAreaImg = ((ImageView)hasViews.internalFindViewById(R.id.chooseAreaImg));
    this.analysisBtn = ((Button)hasViews.internalFindViewById(R.id.analysisBtn));
    this.pasteBtn = ((Button)hasViews.internalFindViewById(R.id.pasteBtn));
    // The editInfoImg view is kept only as a local, since it is needed just to attach its click
    // handler.
    View editInfoImgView = hasViews.internalFindViewById(R.id.editInfoImg);
    // Each click handler forwards to the BuyActivity method with the same name as the view.
    if (this.shipperInfoTV != null) {
      this.shipperInfoTV.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.shipperInfoTV();
        }
      });
    }
    if (editInfoImgView != null) {
      editInfoImgView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.editInfoImg();
        }
      });
    }
    if (this.headLeft != null) {
      this.headLeft.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.headLeft();
        }
      });
    }
    if (this.recordImg != null) {
      this.recordImg.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.recordImg();
        }
      });
    }
    if (this.analysisBtn != null) {
      this.analysisBtn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.analysisBtn();
        }
      });
    }
    if (this.pasteBtn != null) {
      this.pasteBtn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.pasteBtn();
        }
      });
    }
    if (this.area != null) {
      this.area.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.area();
        }
      });
    }
    if (this.chooseAreaImg != null) {
      this.chooseAreaImg.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.chooseAreaImg();
        }
      });
    }
    if (this.saveOrderRL != null) {
      this.saveOrderRL.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          BuyActivity_.this.saveOrderRL();
        }
      });
    }
    // init() runs last, after every field is bound and every listener is attached.
    init();
  }
  
  /**
   * Builds the launch Intent for BuyActivity_; fragment_ or fragmentSupport_ is set only by the
   * matching constructor and decides where startForResult sends the request.
   */
  public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;
    
    public IntentBuilder_(Context context)
    {
      super(context, BuyActivity_.class);
    }
    
    public IntentBuilder_(Fragment fragment)
    {
      // Uses the fragment's host activity as the context, and remembers the fragment so the result
      // is delivered to it.
      super(fragment.getActivity(), BuyActivity_.class);
      this.fragment_ = fragment;
    }
    
    public IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), BuyActivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    /**
     * Chooses the launcher in this order: support Fragment (no options passed), framework
     * Fragment, then an Activity context via ActivityCompat. For any other context, such as an
     * application context, it falls back to startActivity, requestCode is ignored and no result
     * comes back.
     */
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.fragmentSupport_ != null)
      {
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        return new PostActivityStarter(this.context);
      }
      if (this.fragment_ != null)
      {
        this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
        return new PostActivityStarter(this.context);
      }
      if ((this.context instanceof Activity))
      {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
        return new PostActivityStarter(this.context);
      }
      this.context.startActivity(this.intent, this.lastOptions);
      return new PostActivityStarter(this.context);
    }
  }
}
