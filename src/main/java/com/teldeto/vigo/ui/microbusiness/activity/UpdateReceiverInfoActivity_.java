/*
 * Subclass of UpdateReceiverInfoActivity that binds its views, attaches its click handlers and
 * starts it. onCreate installs a private OnViewChangedNotifier with this activity registered as
 * listener. setContentView then inflates the layout and fires onViewChanged, which looks up each
 * widget, connects each to its matching method and finally calls init(). IntentBuilder_ builds an
 * Intent aimed at this subclass and starts it from a Context, a platform Fragment or a support
 * Fragment, so the result goes back to whichever one started it.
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
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateReceiverInfoActivity_ extends UpdateReceiverInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_ and is told to notify it each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_ and super.onCreate, so the
        // registration in init_ lands on this activity's own notifier. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The override below notifies through the instance
        // field, so view binding and init() happen here, after onCreate's setup.
        setContentView(R.layout.activity_update_receiver_info);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. The type expected at the call site decides T, so a wrong type there
        // fails with ClassCastException on assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView form notifies again, so replacing the content rebinds the fields
        // and calls init() again.
        super.setContentView(layoutResID);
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
     * init() needs an orderNo string extra, so it has to be added to the builder's intent before
     * the screen is started.
     */
    public static UpdateReceiverInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new UpdateReceiverInfoActivity_ .IntentBuilder_(context);
    }

    public static UpdateReceiverInfoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new UpdateReceiverInfoActivity_ .IntentBuilder_(fragment);
    }

    public static UpdateReceiverInfoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UpdateReceiverInfoActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups use the layout ids. A widget absent from the layout stays null, and the checks
        // below then skip its click listener.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        area = ((TextView) hasViews.internalFindViewById(R.id.area));
        chooseAreaImg = ((ImageView) hasViews.internalFindViewById(R.id.chooseAreaImg));
        receiverName = ((EditText) hasViews.internalFindViewById(R.id.receiverName));
        receiverTel = ((EditText) hasViews.internalFindViewById(R.id.receiverTel));
        receiverAddress = ((EditText) hasViews.internalFindViewById(R.id.receiverAddress));
        receiverRemarks = ((EditText) hasViews.internalFindViewById(R.id.receiverRemarks));
        addressET = ((EditText) hasViews.internalFindViewById(R.id.addressET));
        insureBtn = ((Button) hasViews.internalFindViewById(R.id.insureBtn));
        analysisBtn = ((Button) hasViews.internalFindViewById(R.id.analysisBtn));
        pasteBtn = ((Button) hasViews.internalFindViewById(R.id.pasteBtn));
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each listener forwards the click to the same-named method of
                    // UpdateReceiverInfoActivity.
                    UpdateReceiverInfoActivity_.this.headLeft();
                }

            }
            );
        }
        if (analysisBtn!= null) {
            analysisBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UpdateReceiverInfoActivity_.this.analysisBtn();
                }

            }
            );
        }
        if (pasteBtn!= null) {
            pasteBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UpdateReceiverInfoActivity_.this.pasteBtn();
                }

            }
            );
        }
        if (area!= null) {
            area.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UpdateReceiverInfoActivity_.this.area();
                }

            }
            );
        }
        if (chooseAreaImg!= null) {
            chooseAreaImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UpdateReceiverInfoActivity_.this.chooseAreaImg();
                }

            }
            );
        }
        if (insureBtn!= null) {
            insureBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UpdateReceiverInfoActivity_.this.insureBtn();
                }

            }
            );
        }
        // init() runs only after every field is bound and every listener is set, so it can use any
        // widget. It is the step that reads orderNo and sends the first request.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<UpdateReceiverInfoActivity_.IntentBuilder_> {

        /**
         * The constructor used sets at most one of these two fields; both stay null when a Context
         * is given.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UpdateReceiverInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, which is also passed to
            // PostActivityStarter.
            super(fragment.getActivity(), UpdateReceiverInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UpdateReceiverInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then an Activity
            // context. When a fragment started the builder, its own onActivityResult receives the
            // result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is not
                        // used on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
