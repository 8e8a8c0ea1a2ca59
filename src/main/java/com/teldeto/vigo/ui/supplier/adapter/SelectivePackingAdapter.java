/*
 * Shows a list of packing-unit names as plain text rows and reports the tapped name through
 * OnItemClickListener.result. The list of strings is held by reference and can be replaced with
 * notifyDataSetChanged(List). A listener must be registered with setOnItemClickListener before any
 * row is tapped.
 */
package com.teldeto.vigo.ui.supplier.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.vigo.R;

import java.util.List;

/**
 * 选择包装单位的Adapter
 */
public class SelectivePackingAdapter extends
        RecyclerView.Adapter<SelectivePackingAdapter.MyViewHolder> {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    private List<String> microList;
    protected OnItemClickListener onItemClickListener;

    public SelectivePackingAdapter(Context context, List<String> list) {
        mContext = context;
        // The context is cast to Activity to get its inflater, so only an Activity can be passed.
        mInflater = ((Activity) mContext).getLayoutInflater();
        microList = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.packing_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The raw string is what the click hands over, so the listener gets the value as stored,
        // while only the shown text passes through replaceStrNULL.
        final String packing = microList.get(position);
        holder.packingName.setText(replaceStrNULL(microList.get(position)));
        // The click is attached to the text view, so only taps on it report a choice.
        holder.packingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.result(packing);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return microList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView packingName;

        public MyViewHolder(View view) {
            super(view);

            packingName = (TextView) view.findViewById(R.id.packingName);

        }
    }

    /**
     * 判断是否返回“”
     */
    protected String replaceStrNULL(String str) {
        // Maps null and the literal text "null" to "" and returns any other value unchanged, so a
        // missing name shows as an empty row.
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

    public void notifyDataSetChanged(List<String> list) {
        // Replaces the backing list with the given one and redraws all rows.
        this.microList = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    public interface OnItemClickListener {

        /**
         * 点击选择包装单位
         *
         * @param mdVO 选中的包装单位
         */
        void result(String mdVO);
    }
}
