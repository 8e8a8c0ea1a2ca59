/*
 * Lists wallet transactions, one row each, built from WalletDetailDataVO items. Each bind shows
 * the time, a signed and coloured amount, a freeze icon for one status and type combination, and a
 * description chosen from the type-remark code. For refund entries the description also depends on
 * the "user_type" value read from SharedPreferencesUtil. notifyDataSetChanged(List) swaps in the
 * whole list and redraws.
 */
package com.teldeto.vigo.ui.microbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDetailDataVO;

import java.util.List;

public class WalletDetailAdapter extends
		RecyclerView.Adapter<WalletDetailAdapter.MyViewHolder> {
	protected final LayoutInflater mInflater;
	private List<WalletDetailDataVO> detailList;
	protected final Context mContext;
	/**
	 * Read on every bind for the "user_type" attribute, which decides the wording of refund rows.
	 */
	SharedPreferencesUtil sp;

	public WalletDetailAdapter(Context context, List<WalletDetailDataVO> items) {
		mContext = context;
		// The context must be an Activity, because the inflater is taken from it through a cast.
		mInflater = ((Activity) mContext).getLayoutInflater();
		detailList = items;
		sp = new SharedPreferencesUtil(mContext);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		View view = mInflater.inflate(R.layout.wallet_detail_item, viewGroup, false);
		MyViewHolder holder = new MyViewHolder(view);

		return holder;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		final WalletDetailDataVO vo = detailList.get(position);
		// The freeze icon appears only for an entry whose status is "2" and whose type is "1";
		// every other entry hides it, so a recycled row never keeps a stale icon.
		if(("2").equals(vo.getStatus()) && ("1").equals(vo.getType())){
			holder.freezeImg.setVisibility(View.VISIBLE);
		}else{
			holder.freezeImg.setVisibility(View.GONE );
		}
		holder.time.setText(vo.getCreateTime());
		// Type "1" is shown as an income, with a "+" sign and the main colour; any other type,
		// including null, is shown with a "-" sign.
		if(("1").equals(vo.getType())){
			holder.amount.setTextColor(mContext.getResources().getColor(R.color.microBusinessMain));
			holder.amount.setText("+"+DataDictionary.changePrice(replaceStrNULL(vo.getAmount())));
		}else{
			holder.amount.setTextColor(mContext.getResources().getColor(R.color.title_second));
			holder.amount.setText("-"+DataDictionary.changePrice(replaceStrNULL(vo.getAmount())));
		}
		String name = "";
		// Remark codes "1" to "7" each select a description prefix followed by the counterpart's
		// user name. Code "1" names the payment method, where mode "1" gives one method and
		// anything else the wallet. An unknown or null code leaves the description empty.
		if(("1").equals(vo.getTypeRemarks())){
			if(("1").equals(replaceStrNULL(vo.getMode()))){
				name += "微信付款-";
			}else{
				name += "钱包付款-";
			}
			name += vo.getObjectUserName();
		}else if(("2").equals(vo.getTypeRemarks())){
			name += "收款-"+vo.getObjectUserName();
		}else if(("3").equals(vo.getTypeRemarks())){
			// For a refund, user type "3" reads as refunding the counterpart; any other user type
			// reads as a refund received from them.
			if(("3").equals(replaceStrNULL(sp.getAttribute("user_type")))){
				name += "退款给"+vo.getObjectUserName();
			}else{
				name += "来自"+vo.getObjectUserName()+"的退款";
			}
		}else if(("4").equals(vo.getTypeRemarks())){
			name += "退款提现-"+vo.getObjectUserName();
		}else if(("5").equals(vo.getTypeRemarks())){
			name += "提现到银行卡-"+vo.getObjectUserName();
		}else if(("6").equals(vo.getTypeRemarks())){
			name += "提现到微信-"+vo.getObjectUserName();
		}else if(("7").equals(vo.getTypeRemarks())){
			name += "提现手续费-"+vo.getObjectUserName();
		}
		holder.name.setText(name);
	}

	@Override
	public int getItemCount() {
		return detailList.size();
	}

	/**
	 * Replaces the list by reference and redraws every row.
	 */
	public void notifyDataSetChanged(List<WalletDetailDataVO> datas) {
		this.detailList = datas;
		notifyDataSetChanged();
	}
	class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView freezeImg;
		TextView name;
		TextView time;
		TextView amount;
		public MyViewHolder(View view) {
			super(view);
			freezeImg = (ImageView) view.findViewById(R.id.freezeImg);
			name = (TextView) view.findViewById(R.id.name);
			time = (TextView) view.findViewById(R.id.time);
			amount = (TextView) view.findViewById(R.id.amount);
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * replaceStrNULL:(替换NULL). <br/>
	 */
	protected String replaceStrNULL(String str) {
		// Treats both a null reference and the literal text "null" as an empty string.
		return ((null == str || "null".equals(str)) ? "" : str);
	}
}
