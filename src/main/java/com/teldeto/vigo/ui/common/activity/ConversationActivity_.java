/*
 * Connects ConversationActivity to its layout through the AndroidAnnotations notifier. onCreate
 * registers this activity with its own notifier during the parent's onCreate; setting the layout
 * then triggers onViewChanged, which binds headLeft, routes its click to the parent's headLeft
 * method and calls init. The static intent methods build an IntentBuilder_ that can launch the
 * screen from a Context, a platform Fragment or a support Fragment, preferring a fragment so that
 * results go back to it.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationActivity_
  extends ConversationActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier is made current for the registration and the parent's onCreate, and
    // the previous one is restored afterwards, so the registration lands in
    // onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last fires onViewChanged, so init finds the conversation layout in
    // content that is already inflated.
    setContentView(R.layout.conversation_activity);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every content change reruns onViewChanged, so init, including the conversation list setup,
    // runs again each time.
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

  public static ConversationActivity_.IntentBuilder_ intent(Context context) {
    return new ConversationActivity_.IntentBuilder_(context);
  }

  public static ConversationActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ConversationActivity_.IntentBuilder_(fragment);
  }

  public static ConversationActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ConversationActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
    // If the layout has no headLeft view, no click listener is attached, but init still runs.
    if (headLeft!= null) {
      headLeft.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ConversationActivity_.this.headLeft();
        }

      });
    }
    // init is called only after the header button has been bound.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<ConversationActivity_.IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, ConversationActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context for building the intent.
      super(fragment.getActivity(), ConversationActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ConversationActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment wins over a platform fragment, which wins over an Activity context.
      // With any other context the activity starts without a request code, so no result is
      // delivered.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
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
