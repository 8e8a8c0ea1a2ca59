/*
 * Subclass of ModifyPassWordActivity that turns its annotations into working code. It sets the
 * layout, looks up each annotated view by id, attaches click listeners that call the matching
 * handler methods, and then calls init. onCreate links these steps through an
 * OnViewChangedNotifier, so binding and init run only once the content view exists. The nested
 * IntentBuilder_ starts this screen from a Context, a platform Fragment or a support Fragment, and
 * routes result requests to whichever of them was given.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyPassWordActivity_
        extends ModifyPassWordActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance and holds the listeners registered while it is the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in for the duration of super.onCreate, so the
        // registration below lands on it. Restoring the previous notifier afterwards leaves the
        // shared one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last because this call fires notifyViewChanged, which runs
        // onViewChanged and then init. This order is why init sees bound views.
        setContentView(R.layout.activity_modify_pass_word);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If the caller's expected type does not match the view with that
        // id, a ClassCastException surfaces where the result is used.
        return (T) findViewById(id);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies the listeners. Replacing the content therefore binds
     * the fields again and runs init again.
     */
    @Override
    public void setContentView(int layoutResID) {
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
     * Callers should start the screen through these builders. They target this subclass, which is
     * where the binding above happens. init reads the "type" extra and, for recovery, the "phone"
     * extra.
     */
    public static ModifyPassWordActivity_.IntentBuilder_ intent(Context context) {
        return new ModifyPassWordActivity_.IntentBuilder_(context);
    }

    public static ModifyPassWordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ModifyPassWordActivity_.IntentBuilder_(fragment);
    }

    public static ModifyPassWordActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ModifyPassWordActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view that is missing from the layout leaves its field null.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        modifyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.modifyLL));
        retrieveLL = ((LinearLayout) hasViews.internalFindViewById(R.id.retrieveLL));
        oldPW = ((EditText) hasViews.internalFindViewById(R.id.oldPW));
        newPW = ((EditText) hasViews.internalFindViewById(R.id.newPW));
        insurePW = ((EditText) hasViews.internalFindViewById(R.id.insurePW));
        phone = ((EditText) hasViews.internalFindViewById(R.id.phone));
        verificCode = ((EditText) hasViews.internalFindViewById(R.id.verificCode));
        retrievePW = ((EditText) hasViews.internalFindViewById(R.id.retrievePW));
        modifyBtn = ((Button) hasViews.internalFindViewById(R.id.modifyBtn));
        verificCodeBtn = ((Button) hasViews.internalFindViewById(R.id.verificCodeBtn));
        retrieveBtn = ((Button) hasViews.internalFindViewById(R.id.retrieveBtn));
        // Listeners are attached only to views that were found. The layouts and text fields get no
        // null check, and init uses them directly.
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPassWordActivity_.this.headLeft();
                }
            });
        }
        if (modifyBtn != null) {
            modifyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPassWordActivity_.this.modifyBtn();
                }
            });
        }
        if (verificCodeBtn != null) {
            verificCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPassWordActivity_.this.verificCodeBtn();
                }
            });
        }
        if (retrieveBtn != null) {
            retrieveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPassWordActivity_.this.retrieveBtn();
                }
            });
        }
        // init runs only after every field and listener is set, which is the order an @AfterViews
        // method relies on.
        init();
    }

    /**
     * Builds the intent for this screen. It remembers the fragment it came from so that
     * startForResult can send the result back there.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ModifyPassWordActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ModifyPassWordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent, and the
            // fragment is kept so the result can return to it.
            super(fragment.getActivity(), ModifyPassWordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyPassWordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context.
            // Only the support-fragment path omits lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // ignored and the screen is started plainly.
                    if (context instanceof Activity) {
                        Activity activity_ = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity_, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain a transition after the start.
            return new PostActivityStarter(context);
        }

    }

}
