/*
 * Subclass that runs as the message list screen: it finds the four views by id, wires the back
 * button to headLeft, then calls init so MessageListActivity's code sees bound fields. onCreate
 * installs this instance's notifier while registering itself as its listener, puts the previous
 * notifier back, then sets the layout. Each setContentView overload fires the notifier, which
 * calls onViewChanged. IntentBuilder_ and the static intent methods build the Intent that starts
 * the screen from a context, a platform fragment or a support fragment.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageListActivity_
    extends MessageListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that each setContentView overload fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this one must be installed first;
        // the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so view binding and init both run inside
        // onCreate, after super.onCreate.
        setContentView(R.layout.activity_message_list);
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

    public static MessageListActivity_.IntentBuilder_ intent(Context context) {
        return new MessageListActivity_.IntentBuilder_(context);
    }

    public static MessageListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MessageListActivity_.IntentBuilder_(fragment);
    }

    public static MessageListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MessageListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        messageRV = ((RecyclerView) hasViews.internalFindViewById(R.id.messageRV));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        messageTitle = ((TextView) hasViews.internalFindViewById(R.id.messageTitle));
        // The listener is attached only when the layout contains the button.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MessageListActivity_.this.headLeft();
                }

            }
            );
        }
        // Called last so init sees every bound field.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MessageListActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MessageListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context; the fragment is kept so
            // startForResult can deliver the result to it.
            super(fragment.getActivity(), MessageListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MessageListActivity_.class);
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
