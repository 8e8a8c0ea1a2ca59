/*
 * Subclass of ApplyStoreActivity that wires its layout through AndroidAnnotations. onCreate makes
 * this instance's OnViewChangedNotifier current while init_ and the superclass onCreate run,
 * restores the previous notifier, then sets R.layout.activity_apply_store. Every setContentView
 * overload forwards to the superclass and then notifies, which runs onViewChanged. onViewChanged
 * looks up the superclass view fields by id, attaches click listeners that forward to the
 * superclass methods of the same name, and finally calls init(). IntentBuilder_ builds an Intent
 * aimed at this class and launches it from a Context, a framework Fragment or a support Fragment.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplyStoreActivity_
    extends ApplyStoreActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier are told
     * when this activity's content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the one it displaced,
        // so registrations made during init_ and super.onCreate land here and not on another
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set; by then this activity is
        // already registered, so the notification from setContentView reaches onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_apply_store);
    }

    /**
     * HasViews lookup used by onViewChanged; it delegates to the activity's findViewById, so an id
     * that is absent from the current content view yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Registers this activity with whichever notifier is current. It must run inside the window
     * where onCreate has installed onViewChangedNotifier_, or onViewChanged is not reached through
     * this activity's setContentView calls.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies only after the superclass has attached the view tree, so
     * onViewChanged runs again on every content change and rebinds fields and listeners against
     * the new tree.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Same order as the layout-id overload: the view is attached first, then the notification
     * fires so the lookups can find it.
     */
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
     * Static entry points; each returns a new builder tied to the given caller, and the caller's
     * type later decides how startForResult launches.
     */
    public static ApplyStoreActivity_.IntentBuilder_ intent(Context context) {
        return new ApplyStoreActivity_.IntentBuilder_(context);
    }

    public static ApplyStoreActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ApplyStoreActivity_.IntentBuilder_(fragment);
    }

    public static ApplyStoreActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ApplyStoreActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs once per notified content change. The casts assume each id maps to the widget type
     * named here: a mismatched type throws ClassCastException, while a missing id leaves the field
     * null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        microRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microRL));
        supplierRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.supplierRL));
        firstRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.firstRL));
        threeRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.threeRL));
        nextBtn = ((Button) hasViews.internalFindViewById(R.id.nextBtn));
        beforeStepBtn2 = ((Button) hasViews.internalFindViewById(R.id.beforeStepBtn2));
        submitBtn = ((Button) hasViews.internalFindViewById(R.id.submitBtn));
        verificCodeBtn = ((Button) hasViews.internalFindViewById(R.id.verificCodeBtn));
        img1 = ((ImageView) hasViews.internalFindViewById(R.id.img1));
        img2 = ((ImageView) hasViews.internalFindViewById(R.id.img2));
        choosedImg1 = ((ImageView) hasViews.internalFindViewById(R.id.choosedImg1));
        choosedImg2 = ((ImageView) hasViews.internalFindViewById(R.id.choosedImg2));
        uploadImg = ((ImageView) hasViews.internalFindViewById(R.id.uploadImg));
        shopAgreementLL = ((LinearLayout) hasViews.internalFindViewById(R.id.shopAgreementLL));
        microInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.microInfoLL));
        supplierInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.supplierInfoLL));
        addressLL = ((LinearLayout) hasViews.internalFindViewById(R.id.addressLL));
        genderLL = ((LinearLayout) hasViews.internalFindViewById(R.id.genderLL));
        viewLL1 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL1));
        viewLL2 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL2));
        checkBox = ((CheckBox) hasViews.internalFindViewById(R.id.checkBox));
        check1 = ((CheckBox) hasViews.internalFindViewById(R.id.check1));
        check2 = ((CheckBox) hasViews.internalFindViewById(R.id.check2));
        shopAgreementTV = ((TextView) hasViews.internalFindViewById(R.id.shopAgreementTV));
        changeImgTV = ((TextView) hasViews.internalFindViewById(R.id.changeImgTV));
        typeName = ((TextView) hasViews.internalFindViewById(R.id.typeName));
        shopArea = ((TextView) hasViews.internalFindViewById(R.id.shopArea));
        shopName = ((EditText) hasViews.internalFindViewById(R.id.shopName));
        shopIntroduce = ((EditText) hasViews.internalFindViewById(R.id.shopIntroduce));
        address = ((EditText) hasViews.internalFindViewById(R.id.address));
        actualName = ((EditText) hasViews.internalFindViewById(R.id.actualName));
        phoneNumber = ((EditText) hasViews.internalFindViewById(R.id.phoneNumber));
        verificCode = ((EditText) hasViews.internalFindViewById(R.id.verificCode));
        step1 = ((RadioButton) hasViews.internalFindViewById(R.id.step1));
        step3 = ((RadioButton) hasViews.internalFindViewById(R.id.step3));
        {
            // Each block looks its id up again and attaches a listener only when the view exists.
            // A click calls the superclass method of the same name, so any change to click
            // behaviour belongs in that method.
            View view = hasViews.internalFindViewById(R.id.headLeft);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.headLeft();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.shopAgreementLL);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.shopAgreementLL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.checkBox);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.checkBox();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.shopAgreementTV);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.shopAgreementTV();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.microRL);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.microRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.supplierRL);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.supplierRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.nextBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.nextBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.beforeStepBtn2);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.beforeStepBtn2();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.changeImgTV);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.changeImgTV();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.uploadImg);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.uploadImg();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.shopArea);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.shopArea();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.verificCodeBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.verificCodeBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.check1);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.check1();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.check2);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.check2();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.submitBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ApplyStoreActivity_.this.submitBtn();
                    }

                }
                );
            }
        }
        // init() runs last, after every field and listener is set, so it can use them. Because
        // each setContentView repeats the notification, init() also runs again each time.
        init();
    }

    /**
     * The base builder holds the context, the intent aimed at ApplyStoreActivity_ and lastOptions.
     * The two fragment fields record which kind of caller created the builder; at most one of them
     * is set.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ApplyStoreActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        /**
         * Context caller: neither fragment field is set, so startForResult falls through to the
         * context branches.
         */
        public IntentBuilder_(Context context) {
            super(context, ApplyStoreActivity_.class);
        }

        /**
         * The fragment's host activity becomes the context. Keeping the fragment lets
         * startForResult launch from it, so the result comes back to that fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ApplyStoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ApplyStoreActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in priority order: support fragment, then framework fragment, then an
         * Activity context through ActivityCompat, else a plain startActivity. The
         * support-fragment call passes no lastOptions. The last branch ignores requestCode, so a
         * non-Activity context gets no result back.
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
