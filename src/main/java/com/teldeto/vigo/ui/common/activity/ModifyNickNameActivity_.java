/*
 * Subclass that runs as the nickname screen: it finds the four views by id, wires the back,
 * confirm and clear buttons to their methods, then calls init. onCreate installs this instance's
 * notifier while registering itself as listener, puts the previous one back, then sets the layout;
 * each setContentView overload fires the notifier, which leads to onViewChanged. openSoft is
 * overridden to run the parent body on the UI thread after 500 ms, so init returns before the
 * keyboard opens. IntentBuilder_ and the static intent methods build the Intent that starts the
 * screen from a context or either kind of fragment.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyNickNameActivity_
    extends ModifyNickNameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that each setContentView overload fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this one must be installed first
        // and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so binding, click wiring and init all run inside
        // onCreate.
        setContentView(R.layout.activity_modify_nick_name);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; a missing id yields null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so calling any of them again rebinds the views and runs init
        // again.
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

    public static ModifyNickNameActivity_.IntentBuilder_ intent(Context context) {
        return new ModifyNickNameActivity_.IntentBuilder_(context);
    }

    public static ModifyNickNameActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ModifyNickNameActivity_.IntentBuilder_(fragment);
    }

    public static ModifyNickNameActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ModifyNickNameActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        nickname = ((EditText) hasViews.internalFindViewById(R.id.nickname));
        insureTV = ((TextView) hasViews.internalFindViewById(R.id.insureTV));
        clearImg = ((ImageView) hasViews.internalFindViewById(R.id.clearImg));
        // Each listener is attached only when its view was found.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyNickNameActivity_.this.headLeft();
                }

            }
            );
        }
        // Confirm forwards to insureTV, which validates and submits.
        if (insureTV!= null) {
            insureTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyNickNameActivity_.this.insureTV();
                }

            }
            );
        }
        // Clear empties the field.
        if (clearImg!= null) {
            clearImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ModifyNickNameActivity_.this.clearImg();
                }

            }
            );
        }
        // Called last so init sees the bound EditText.
        init();
    }

    /**
     * Replaces the direct call with a posted one; init's call returns at once and the parent body
     * runs later.
     */
    @Override
    public void openSoft(final int selectionStart) {
        // selectionStart is final so the Runnable can capture it; the task runs after 500 ms.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calls the parent body explicitly, because calling openSoft here would reach this
                // override and post again.
                ModifyNickNameActivity_.super.openSoft(selectionStart);
            }

        }
        , 500L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ModifyNickNameActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ModifyNickNameActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context; the fragment is kept so
            // startForResult can deliver the result to it.
            super(fragment.getActivity(), ModifyNickNameActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyNickNameActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This call passes no options, so lastOptions applies only on the other paths.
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
