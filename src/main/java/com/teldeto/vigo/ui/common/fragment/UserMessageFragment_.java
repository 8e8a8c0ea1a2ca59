/*
 * Subclass of UserMessageFragment that builds the view, looks up its view fields and wires its two
 * click areas. During onCreate it registers itself on its own notifier. onCreateView fills
 * contentView_, and onViewCreated then fires the notifier, which calls onViewChanged to find each
 * view by id, attach the listeners and call init(). onDestroyView drops the view references, and
 * builder() creates instances of this subclass with arguments attached.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserMessageFragment_
        extends UserMessageFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate; firing it in onViewCreated is what starts
     * view binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that runs and after onDestroyView, and
     * lookups then return null.
     */
    private View contentView_;

    /**
     * replaceNotifier makes this fragment's notifier the current one and returns the old one, so
     * the registration in init_ lands here. Restoring the old one afterwards keeps later
     * registrations from reaching this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ =
                super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used if it supplies one. Otherwise the layout is inflated with
        // attachToRoot false, because the fragment system attaches the returned view to the
        // container itself.
        if (contentView_ == null) {
            contentView_ =
                    inflater.inflate(
                            com.teldeto.vigo.R.layout.fragment_user_message,
                            container,
                            false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the fields releases the destroyed views; onViewChanged assigns them again when
        // a new view is created.
        sysMessageImage = null;
        orderMessageImage = null;
        sysMessageContent = null;
        orderMessageContent = null;
        sysMessagestartDate = null;
        orderMessageStartDate = null;
        SysMessageRL = null;
        orderMessageRL = null;
        orderMessageLL = null;
        sysMessageLL = null;
    }

    /**
     * Runs inside onCreate while onViewChangedNotifier_ is the current notifier, so this fragment
     * is registered on its own notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super and relies on contentView_ already being set by onCreateView,
        // since onViewChanged looks up views through it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sysMessageImage = (ImageView) hasViews.internalFindViewById(com.teldeto.vigo.R.id.sysMessageImage);
        orderMessageImage = (ImageView) hasViews.internalFindViewById(com.teldeto.vigo.R.id.orderMessageImage);
        sysMessageContent = (TextView) hasViews.internalFindViewById(com.teldeto.vigo.R.id.sysMessageContent);
        orderMessageContent = (TextView) hasViews.internalFindViewById(com.teldeto.vigo.R.id.orderMessageContent);
        sysMessagestartDate = (TextView) hasViews.internalFindViewById(com.teldeto.vigo.R.id.sysMessagestartDate);
        orderMessageStartDate = (TextView) hasViews.internalFindViewById(com.teldeto.vigo.R.id.orderMessageStartDate);
        SysMessageRL = (RelativeLayout) hasViews.internalFindViewById(com.teldeto.vigo.R.id.SysMessageRL);
        orderMessageRL = (RelativeLayout) hasViews.internalFindViewById(com.teldeto.vigo.R.id.orderMessageRL);
        orderMessageLL = (LinearLayout) hasViews.internalFindViewById(com.teldeto.vigo.R.id.orderMessageLL);
        sysMessageLL = (LinearLayout) hasViews.internalFindViewById(com.teldeto.vigo.R.id.sysMessageLL);
        // An id missing from the layout leaves its field null, so each listener is attached only
        // when its view was found.
        if (SysMessageRL != null) {
            SysMessageRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserMessageFragment_.this.SysMessageRL();
                }
            });
        }
        if (orderMessageRL != null) {
            orderMessageRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserMessageFragment_.this.orderMessageRL();
                }
            });
        }
        // Called last so that init() sees every field bound and both listeners attached; it runs
        // again each time a view is created.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UserMessageFragment> {

        /**
         * Creates this subclass rather than the parent so the binding above takes effect, then
         * attaches the arguments gathered by the builder.
         */
        @Override
        public UserMessageFragment build() {
            UserMessageFragment_ fragment_ = new UserMessageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
