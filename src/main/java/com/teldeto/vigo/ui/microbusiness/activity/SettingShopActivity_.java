/*
 * Extends SettingShopActivity with AndroidAnnotations view wiring. onCreate inflates the
 * activity_setting_shop layout, and every setContentView call fires this instance's
 * OnViewChangedNotifier, on which the activity registers itself. onViewChanged then looks up each
 * view by id into the inherited fields, attaches click listeners that forward to the superclass
 * methods of the same name, and finally calls init(). The static intent(...) factories return an
 * IntentBuilder_ that starts this subclass, not the base class, from a Context, a platform
 * Fragment or a support Fragment.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * HasViews lets the notifier pass this activity back for id lookups, and OnViewChangedListener
 * makes the activity the receiver of that same call.
 */
public final class SettingShopActivity_
  extends SettingShopActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier; it is the static current notifier only while onCreate runs init_ and
   * super.onCreate, so listeners registered in that window land here.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier swaps in this notifier and returns the old one, which is put back after
    // super.onCreate so later registrations elsewhere are not routed to this activity.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Registration goes to whichever notifier is current, which here is onViewChangedNotifier_; if
    // it ran after the restore, onViewChanged would never be called.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating after the registration is what triggers onViewChanged, so the view fields stay
    // unset until this call unless super.onCreate itself calls setContentView.
    setContentView(R.layout.activity_setting_shop);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Plain findViewById; the generic return lets onViewChanged assign straight into typed fields,
    // and an id not in the current content yields null.
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies only after the content is set, so setting the content again rebinds
    // every field, reattaches the listeners and runs init() a second time.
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
   * Callers launch through these factories so that this wired subclass, rather than the bare base
   * class, is started.
   */
  public static SettingShopActivity_ .IntentBuilder_ intent(Context context) {
    return new SettingShopActivity_ .IntentBuilder_(context);
  }

  public static SettingShopActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new SettingShopActivity_ .IntentBuilder_(fragment);
  }

  public static SettingShopActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new SettingShopActivity_ .IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup casts to the field's widget type, so a layout where an id belongs to a different
    // view class throws ClassCastException here, while an id missing from the layout leaves the
    // field null.
    headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
    submitBtn = ((Button) hasViews.internalFindViewById(R.id.submitBtn));
    verificCodeBtn = ((Button) hasViews.internalFindViewById(R.id.verificCodeBtn));
    verifficationCodeBtn = ((Button) hasViews.internalFindViewById(R.id.verifficationCodeBtn));
    getInvitationCodePromptBtn = ((Button) hasViews.internalFindViewById(R.id.getInvitationCodePromptBtn));
    copyMyInvitationCodeBtn = ((Button) hasViews.internalFindViewById(R.id.copyMyInvitationCodeBtn));
    uploadImg = ((ImageView) hasViews.internalFindViewById(R.id.uploadImg));
    positiveImg = ((ImageView) hasViews.internalFindViewById(R.id.positiveImg));
    negativeImg = ((ImageView) hasViews.internalFindViewById(R.id.negativeImg));
    addressLL = ((LinearLayout) hasViews.internalFindViewById(R.id.addressLL));
    genderLL = ((LinearLayout) hasViews.internalFindViewById(R.id.genderLL));
    storeInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.storeInfoLL));
    ownerInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ownerInfoLL));
    invitationCodeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.invitationCodeLL));
    myInvitationCodeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.myInvitationCodeLL));
    check1 = ((CheckBox) hasViews.internalFindViewById(R.id.check1));
    check2 = ((CheckBox) hasViews.internalFindViewById(R.id.check2));
    titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
    changeImgTV = ((TextView) hasViews.internalFindViewById(R.id.changeImgTV));
    shopCode = ((TextView) hasViews.internalFindViewById(R.id.shopCode));
    shopArea = ((TextView) hasViews.internalFindViewById(R.id.shopArea));
    phoneNumber = ((TextView) hasViews.internalFindViewById(R.id.phoneNumber));
    verifiedStatusTV = ((TextView) hasViews.internalFindViewById(R.id.verifiedStatusTV));
    mainType = ((TextView) hasViews.internalFindViewById(R.id.mainType));
    myInvitationCode = ((TextView) hasViews.internalFindViewById(R.id.myInvitationCode));
    shopName = ((EditText) hasViews.internalFindViewById(R.id.shopName));
    shopIntroduce = ((EditText) hasViews.internalFindViewById(R.id.shopIntroduce));
    address = ((EditText) hasViews.internalFindViewById(R.id.address));
    idCard = ((EditText) hasViews.internalFindViewById(R.id.idCard));
    verificCode = ((EditText) hasViews.internalFindViewById(R.id.verificCode));
    actualName = ((EditText) hasViews.internalFindViewById(R.id.actualName));
    verifficationCode = ((EditText) hasViews.internalFindViewById(R.id.verifficationCode));
    phoneNumberET = ((EditText) hasViews.internalFindViewById(R.id.phoneNumberET));
    invitationCode = ((EditText) hasViews.internalFindViewById(R.id.invitationCode));
    // These three fields hold a plain View, so no cast is applied and any view type is accepted.
    myInvitationCodeView = hasViews.internalFindViewById(R.id.myInvitationCodeView);
    invitationCodeView = hasViews.internalFindViewById(R.id.invitationCodeView);
    addressView = hasViews.internalFindViewById(R.id.addressView);
    verifiedRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.verifiedRL));
    // Listeners are attached only to views that were found, so a layout lacking one of these ids
    // loses that handler instead of failing with a NullPointerException.
    if (headLeft != null) {
      headLeft.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.headLeft();
        }

      }
      );
    }
    if (copyMyInvitationCodeBtn != null) {
      copyMyInvitationCodeBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.copyMyInvitationCodeBtn();
        }

      }
      );
    }
    if (getInvitationCodePromptBtn != null) {
      getInvitationCodePromptBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.getInvitationCodePromptBtn();
        }

      }
      );
    }
    if (verificCodeBtn != null) {
      verificCodeBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.verificCodeBtn();
        }

      }
      );
    }
    if (verifficationCodeBtn != null) {
      verifficationCodeBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.verifficationCodeBtn();
        }

      }
      );
    }
    if (changeImgTV != null) {
      changeImgTV.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.changeImgTV();
        }

      }
      );
    }
    if (uploadImg != null) {
      uploadImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.uploadImg();
        }

      }
      );
    }
    if (positiveImg != null) {
      positiveImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.positiveImg();
        }

      }
      );
    }
    if (negativeImg != null) {
      negativeImg.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.negativeImg();
        }

      }
      );
    }
    if (verifiedRL != null) {
      verifiedRL.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.verifiedRL();
        }

      }
      );
    }
    if (shopArea != null) {
      shopArea.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.shopArea();
        }

      }
      );
    }
    // The checkboxes use a click listener, so check1() and check2() run when the user taps them
    // but not when the checked state is changed with setChecked in code.
    if (check1 != null) {
      check1.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.check1();
        }

      }
      );
    }
    if (check2 != null) {
      check2.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.check2();
        }

      }
      );
    }
    if (submitBtn != null) {
      submitBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          SettingShopActivity_.this.submitBtn();
        }

      }
      );
    }
    // init() runs last so it can rely on every found field being assigned and every listener
    // already in place.
    init();
  }

  /**
   * Builder for the launch intent; at most one of the two fragment fields is set, depending on the
   * constructor, and it decides who receives the result.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<SettingShopActivity_ .IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SettingShopActivity_.class);
    }

    /**
     * The builder's context comes from getActivity(), which is null for a fragment not attached to
     * an activity, so build from an attached fragment.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SettingShopActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SettingShopActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Checks run in a fixed order: support fragment, then platform fragment, then an Activity
     * context, so the result goes to the fragment's onActivityResult when a fragment was given.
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
            // A non-Activity context cannot receive results, so requestCode is dropped here and
            // the activity is started without a result.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Wraps the same context so the caller can chain follow-up calls after the launch.
      return new PostActivityStarter(context);
    }

  }

}
