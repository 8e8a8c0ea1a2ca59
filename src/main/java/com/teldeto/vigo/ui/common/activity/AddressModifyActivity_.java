/*
 * Subclass that binds AddressModifyActivity's views and clicks and starts it from other screens.
 * During onCreate it registers itself with its own notifier and then sets the layout. Every
 * setContentView override then notifies the listener, so onViewChanged looks up each field by id,
 * attaches the click handlers and finally calls init. IntentBuilder_ opens the screen from a
 * Context, a platform Fragment or a support Fragment and routes startForResult so the result
 * reaches whichever of them started it.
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
import android.widget.CheckBox;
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

public final class AddressModifyActivity_ extends AddressModifyActivity implements HasViews, OnViewChangedListener {

    /**
     * One notifier per activity instance, fired by each setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in while init_ and super.onCreate run, so the
        // registration in init_ lands on it, then puts the old one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires the override below, so views are bound and init runs
        // inside onCreate, after super.onCreate.
        setContentView(R.layout.activity_address_update);
    }

    /**
     * Lookup used by onViewChanged; the cast to T is unchecked and fails at the assignment if the
     * view type differs.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView variant notifies, so a new layout rebinds the fields and runs init
     * again.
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

    public static AddressModifyActivity_.IntentBuilder_ intent(Context context) {
        return new AddressModifyActivity_.IntentBuilder_(context);
    }

    public static AddressModifyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddressModifyActivity_.IntentBuilder_(fragment);
    }

    public static AddressModifyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new AddressModifyActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        deleteV = ((TextView) hasViews.internalFindViewById(R.id.deleteV));
        area = ((TextView) hasViews.internalFindViewById(R.id.area));
        receiver = ((EditText) hasViews.internalFindViewById(R.id.receiver));
        tel = ((EditText) hasViews.internalFindViewById(R.id.tel));
        address = ((EditText) hasViews.internalFindViewById(R.id.address));
        saveBtn = ((Button) hasViews.internalFindViewById(R.id.saveBtn));
        isDefault = ((CheckBox) hasViews.internalFindViewById(R.id.isDefault));
        chooseAreaImg = ((ImageView) hasViews.internalFindViewById(R.id.chooseAreaImg));

        // A listener is attached only when the view exists in the layout; a missing id leaves that
        // field null with no handler.
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressModifyActivity_.this.headLeft();
                }
            });
        }
        if (area != null) {
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressModifyActivity_.this.area();
                }
            });
        }
        if (chooseAreaImg != null) {
            chooseAreaImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressModifyActivity_.this.chooseAreaImg();
                }
            });
        }
        if (deleteV != null) {
            deleteV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressModifyActivity_.this.deleteV();
                }
            });
        }
        if (saveBtn != null) {
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressModifyActivity_.this.saveBtn();
                }
            });
        }

        // Called last so init sees every field already assigned.
        init();
    }

    /**
     * Keeps whichever starter it was built from so a result returns to that fragment or activity.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<AddressModifyActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, AddressModifyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), AddressModifyActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), AddressModifyActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then platform fragment, then an Activity
            // context; a plain Context can only start the screen without receiving a result.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context instanceof Activity)) {
                        Activity activity = (Activity) context;
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }

            // Returned with the same context whichever branch started the screen.
            return new PostActivityStarter(context);
        }
    }
}
