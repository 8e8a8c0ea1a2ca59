/*
 * Extends NewAddDynamicActivity with the view binding and launch plumbing that its annotated
 * fields and methods rely on. During onCreate it swaps in its own OnViewChangedNotifier so that
 * registering itself lands there. After the layout is set, each setContentView overload fires that
 * notifier, which calls onViewChanged to look up the views, attach click handlers and finally run
 * init(). The nested IntentBuilder_ builds the launch Intent and starts it from whichever caller
 * created it.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewAddDynamicActivity_
        extends NewAddDynamicActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; it holds the listener (this activity) registered in init_
     * and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ and super.onCreate run, so
        // the static registerOnViewChangedListener call attaches to it; the previous notifier is
        // put back afterwards so other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so view fields are still null
        // during the parent's onCreate and are first filled when this call triggers onViewChanged.
        setContentView(R.layout.activity_new_add_dynamic);
    }

    @Override
    public <T extends View> T internalFindViewById(int resourceId) {
        // Unchecked cast to the caller's expected type; a mismatch surfaces as a
        // ClassCastException at the assignment in onViewChanged, and an id absent from the layout
        // yields null.
        return (T) findViewById(resourceId);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after every layout change keeps the fields pointing at the current view tree;
        // calling setContentView again repeats the lookups, the listener setup and init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for launching this activity; use the overload matching the caller so
     * startForResult can route the result back to it.
     */
    public static NewAddDynamicActivity_.IntentBuilder_ intent(Context context) {
        return new NewAddDynamicActivity_.IntentBuilder_(context);
    }

    public static NewAddDynamicActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NewAddDynamicActivity_.IntentBuilder_(fragment);
    }

    public static NewAddDynamicActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new NewAddDynamicActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by the id of the same name; an id absent from the layout leaves
        // its field null.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        insureBtn = ((Button) hasViews.internalFindViewById(R.id.insureBtn));
        content = ((EditText) hasViews.internalFindViewById(R.id.content));
        commoditySp = ((Spinner) hasViews.internalFindViewById(R.id.commoditySp));
        imgLL = ((LinearLayout) hasViews.internalFindViewById(R.id.imgLL));
        videoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.videoLL));
        imageRV = ((RecyclerView) hasViews.internalFindViewById(R.id.imageRV));
        videoFL = ((FrameLayout) hasViews.internalFindViewById(R.id.videoFL));
        addVideoImg = ((ImageView) hasViews.internalFindViewById(R.id.addVideoImg));
        videoImage = ((ImageView) hasViews.internalFindViewById(R.id.videoImage));
        deleteVideoImg = ((ImageView) hasViews.internalFindViewById(R.id.deleteVideoImg));
        playImg = ((ImageView) hasViews.internalFindViewById(R.id.playImg));
        // Listeners are attached only to views that were found, and each forwards the click to the
        // parent's method of the same name.
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewAddDynamicActivity_.this.headLeft();
                }
            });
        }
        if (insureBtn != null) {
            insureBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewAddDynamicActivity_.this.insureBtn();
                }
            });
        }
        if (addVideoImg != null) {
            addVideoImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewAddDynamicActivity_.this.addVideoImg();
                }
            });
        }
        if (deleteVideoImg != null) {
            deleteVideoImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewAddDynamicActivity_.this.deleteVideoImg();
                }
            });
        }
        if (playImg != null) {
            playImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewAddDynamicActivity_.this.playImg();
                }
            });
        }
        // Runs last, after every field and listener is in place, so init() can use any bound view.
        init();
    }

    /**
     * Remembers which kind of fragment created it, so the activity result is delivered to that
     * fragment rather than only to its host activity.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<NewAddDynamicActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NewAddDynamicActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewAddDynamicActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NewAddDynamicActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the starter in a fixed order: support fragment, then framework fragment, then an
         * Activity context. The support-fragment path passes only the intent and request code. For
         * a plain non-Activity Context the screen is started without a result, so requestCode goes
         * unused.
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
