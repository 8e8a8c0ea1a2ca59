/*
 * Subclass that binds SetCommodityPriceActivity's views and click handlers and provides intent
 * builders for launching it. onCreate makes its own OnViewChangedNotifier current while
 * super.onCreate runs, registers itself on it, restores the previous notifier, then sets the
 * layout. Every setContentView overload notifies listeners, which runs onViewChanged: look up each
 * view, attach the click handlers, then call init. IntentBuilder_ chooses what starts the activity
 * for a result: a support fragment, a framework fragment, an Activity context or a plain context.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetCommodityPriceActivity_
  extends SetCommodityPriceActivity
	implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// registerOnViewChangedListener adds to whichever notifier is current, so this one is
		// swapped in for registration and the previous one restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after super.onCreate; this triggers onViewChanged and so init, which means init
		// runs inside onCreate.
		setContentView(R.layout.activity_set_commodity_price);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so a view of the wrong type fails only where the result is
		// assigned to a typed field.
		return ((T) findViewById(id));
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		
	}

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

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A layout without one of these ids leaves the field null; the click handlers below are
		// attached only when their view was found.
		headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
		promptTV = ((TextView) hasViews.internalFindViewById(R.id.promptTV));
		smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
		commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
		noDataLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noDataLL));
		microImg = ((ImageView) hasViews.internalFindViewById(R.id.microImg));
		microName = ((TextView) hasViews.internalFindViewById(R.id.microName));
		address = ((TextView) hasViews.internalFindViewById(R.id.address));
		shopTV = ((TextView) hasViews.internalFindViewById(R.id.shopTV));
		{
			if (headLeft!= null) {
				headLeft.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View view) {
						headLeft();
					}

				}
				);
			}
		}
		{
			if (shopTV!= null) {
				shopTV.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View view) {
						shopTV();
					}

				}
				);
			}
		}
		// Called last, once every field is assigned, because init uses smartRefreshLayout,
		// promptTV and the other header views.
		init();
	}

	public static class IntentBuilder_
		extends ActivityIntentBuilder<SetCommodityPriceActivity_.IntentBuilder_>
	{

		private Fragment fragment;
		private android.support.v4.app.Fragment fragmentSupport;

		public IntentBuilder_(Context context) {
			super(context, SetCommodityPriceActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), SetCommodityPriceActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), SetCommodityPriceActivity_.class);
			fragmentSupport = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A support fragment wins over a framework fragment, which wins over the context, so
			// the result is delivered to the component that started the request.
			if (fragmentSupport!= null) {
				fragmentSupport.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A non-Activity context cannot receive a result, so it plainly starts the
						// activity and requestCode is dropped.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

	}

}
