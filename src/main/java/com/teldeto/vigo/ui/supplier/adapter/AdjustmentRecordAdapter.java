/*
 * Lists price-adjustment records (AdjustmentRecordVO) in a RecyclerView, filling each row with
 * commodity, adjustment type, per-agent amount, reason, agent counts, effective time, status and
 * creation time. The type and status codes are turned into display text through DataDictionary
 * after null cleaning. The recordType given to the constructor decides the view: "micro" hides the
 * update button and the agent-count and processing rows, while any other value shows the update
 * button unless the status is "Y" or "C". Tapping update hands the row's record to the
 * OnItemClickListener, which must be set with setOnItemClickListener before then.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.ui.supplier.vo.AdjustmentRecordVO;

import java.util.List;

/**
 * 调价记录的Adapter
 * @ClassName: AdjustmentRecordAdapter
 *
 */
public class AdjustmentRecordAdapter extends
		RecyclerView.Adapter<AdjustmentRecordAdapter.MyViewHolder> {
	
	protected final Context mContext;
	protected final LayoutInflater mInflater;
	private List<AdjustmentRecordVO> recordList;
	/**
	 * The only constructor always replaces this default with its argument; only the value "micro"
	 * changes how rows look.
	 */
	private String recordType = "supplier";
	protected OnItemClickListener onItemClickListener;
	
	public AdjustmentRecordAdapter(Context context,List<AdjustmentRecordVO> list,String recordType) {
		mContext = context;
		// The context is cast to Activity to get its inflater, so only an Activity can be passed.
		mInflater = ((Activity) mContext).getLayoutInflater();
		this.recordList = list;
		this.recordType = recordType;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.price_adjustment_record_item,
				parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		final AdjustmentRecordVO arvo = recordList.get(position);
		
		holder.commodityName.setText(replaceStrNULL(arvo.getCommodityName()));
		// The raw code is cleaned first, so DataDictionary receives "" rather than null; the same
		// text fills both the type label and the price line.
		String adjustmentType = DataDictionary.priceAdjustment(replaceStrNULL(arvo.getAdjustmentType()));
		holder.adjustmentType.setText(adjustmentType);
		// If the dictionary gives T and the price is "5", the line reads "(每位代理商 T 5元)"; a missing
		// price leaves a blank before 元.
		holder.adjustmentPrice.setText("(每位代理商 " + adjustmentType + " " + replaceStrNULL(arvo.getAdjustmentPrice()) + "元)");
		holder.reason.setText(replaceStrNULL(arvo.getReason()));
		// For 3 adjusted agents out of 10 this shows "3  (共10位代理人)".
		holder.userNumber.setText(replaceStrNULL(arvo.getAdjustmentUserNumber()) + "  (共" + replaceStrNULL(arvo.getTotalUserNumber()) + "位代理人)");
		holder.effectiveTime.setText(replaceStrNULL(arvo.getAdjustmentEffectiveTime()));
		holder.whetherSucceed.setText(DataDictionary.priceAdjustmentStstus(replaceStrNULL(arvo.getWhetherSucceed())));
		// The processing time shown is the record's creation time.
		holder.dealWithTime.setText(replaceStrNULL(arvo.getCreateTime()));
		
		// Visibility is set on both branches because holders are reused; a null status cleans to
		// "" and so shows the button.
		if (!"Y".equals(replaceStrNULL(arvo.getWhetherSucceed())) && !"C".equals(replaceStrNULL(arvo.getWhetherSucceed()))) {//状态为Y或C时不显示修改按钮
			holder.updateBtn.setVisibility(View.VISIBLE);
		} else {
			holder.updateBtn.setVisibility(View.GONE);
		}
		// Checked after the status rule so that for "micro" the button is hidden whatever the
		// status.
		if ("micro".equals(recordType)) {//微商不能修改调价
			holder.updateBtn.setVisibility(View.GONE);
			
			holder.userNumberLL.setVisibility(View.GONE);
			holder.dealWithLL.setVisibility(View.GONE);
		}
		
		holder.updateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the record object bound to this row, not its position.
				onItemClickListener.update(arvo);
			}
		});
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getItemCount() {
		return recordList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		
		TextView commodityName;
		TextView adjustmentType;
		TextView adjustmentPrice;
		TextView reason;
		TextView userNumber;
		TextView effectiveTime;
		TextView whetherSucceed;
		Button updateBtn;
		TextView dealWithTime;
		
		LinearLayout userNumberLL;
		LinearLayout dealWithLL;

		public MyViewHolder(View view) {
			super(view);
			commodityName = (TextView) view
					.findViewById(R.id.commodityName);
			adjustmentType = (TextView) view
					.findViewById(R.id.adjustmentType);
			adjustmentPrice = (TextView) view.findViewById(R.id.adjustmentPrice);
			reason = (TextView) view.findViewById(R.id.reason);
			userNumber = (TextView) view.findViewById(R.id.userNumber);
			effectiveTime = (TextView) view.findViewById(R.id.effectiveTime);
			whetherSucceed = (TextView) view.findViewById(R.id.whetherSucceed);
			updateBtn = (Button) view.findViewById(R.id.updateBtn);
			dealWithTime = (TextView) view.findViewById(R.id.dealWithTime);
			
			userNumberLL = (LinearLayout) view.findViewById(R.id.userNumberLL);
			dealWithLL = (LinearLayout) view.findViewById(R.id.dealWithLL);
		}
	}

	/**
	 * Replaces the backing list with the given one and redraws all rows.
	 */
	public void notifyDataSetChanged(List<AdjustmentRecordVO> list) {
		this.recordList = list;
		notifyDataSetChanged();
	}
	
	/**
	 * 点击监听
	 * @ClassName: OnItemClickListener
	 *
	 */
	public interface OnItemClickListener{
		void update(AdjustmentRecordVO record);
	}
	
	/**
	 * 判断是否返回“”
	 */
	protected String replaceStrNULL(String str) {
		// Maps null and the literal text "null" to "" and returns any other value unchanged; every
		// field above goes through it before display or lookup.
		String temp = "";
		try {
			if (str != null) {
				if ("null".equals(str)) {
					temp = "";
				} else {
					temp = str;
				}
			} else {
				temp = "";
			}
		} catch (Exception e) {
			 temp = "";
		}
		return temp;
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}
}
