/*
 * Shows one row per configured courier company, with the printer name, a default-print checkbox,
 * and Delete and Update buttons. Beneath each row sits a varying list of field rows. Those field
 * rows come from `CourierCompanyUtils.getCourierCompanyFormat` for the company code: each entry is
 * "key-label", and the key picks which `CourierCompanyVO` value is displayed. The adapter never
 * changes the VOs itself. Button taps and checkbox toggles are reported only as the bound position
 * to the listener from `setOnItemClickListener`, which must be set before the user interacts.
 */
package com.teldeto.vigo.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.CourierCompanyUtils;
import com.teldeto.vigo.ui.common.vo.CourierCompanyVO;

import java.util.List;

/**
 * @ClassName: PringtingSettingsAdapter
 * @Description: 打印设置
 */
public class PringtingSettingsAdapter extends RecyclerView.Adapter<PringtingSettingsAdapter.MyViewHolder> {

    protected final Context mContext;
    protected OnItemClickListener onItemClickListener;
    // 列表数据
    private List<CourierCompanyVO> companyList;


    public PringtingSettingsAdapter(Context context, List<CourierCompanyVO> companyList) {
        this.mContext = context;
        this.companyList = companyList;
    }

    public void notifyDataSetChanged(List<CourierCompanyVO> companyList) {
        this.companyList = companyList;
        this.notifyDataSetChanged();
    }

    @Override
    public PringtingSettingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.courier_company_item, parent, false);
        PringtingSettingsAdapter.MyViewHolder holder=new PringtingSettingsAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PringtingSettingsAdapter.MyViewHolder holder, final int position) {
        // The company and printer names are shown as stored, without `replaceStrNULL`. The
        // configurable fields below are normalised.
        CourierCompanyVO vo=companyList.get(position);
        //设置内容
        holder.companyName.setText(vo.getCompanyName());
        holder.printerName.setText(vo.getPrinterName());

        // The box is ticked only when the flag is exactly "Y". It is set in both branches so that
        // a recycled row never keeps an old tick.
        if ("Y".equals(vo.getDefaultPrintFlag())) {
            holder.defaultSetting.setChecked(true);
        } else {
            holder.defaultSetting.setChecked(false);
        }

        List<String> companyFormatList = CourierCompanyUtils.getCourierCompanyFormat(vo.getCompanyCode());

        // Holders are recycled, so field rows from a previous bind must be cleared first.
        // Otherwise they pile up beneath the new ones.
        holder.companyFormatLL.removeAllViews();
        // 打印格式配置
        for (int i = 1; i < companyFormatList.size(); i++) {
            String[] formatList = companyFormatList.get(i).split("-");
            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.company_format_list_item, null);
            TextView titleTextView = (TextView) ll.findViewById(R.id.title_item);
            TextView contentTextView = (TextView) ll.findViewById(R.id.content_item);

            titleTextView.setText(formatList[1] + ":");
            // A key matching none of the six cases leaves the content view as inflated, so only
            // the title shows.
            if (formatList[0].equals("CustomerName")) {
                contentTextView.setText(replaceStrNULL(vo.getCustomerName()));
            } else if (formatList[0].equals("CustomerPwd")) {
                contentTextView.setText(replaceStrNULL(vo.getCustomerPwd()));
            } else if (formatList[0].equals("MonthCode")) {
                contentTextView.setText(replaceStrNULL(vo.getMonthCode()));
            } else if (formatList[0].equals("SendSite")) {
                contentTextView.setText(replaceStrNULL(vo.getSendSite()));
            } else if (formatList[0].equals("SendStaff")) {
                contentTextView.setText(replaceStrNULL(vo.getSendStaff()));
            } else if (formatList[0].equals("LogisticCode")) {
                contentTextView.setText(replaceStrNULL(vo.getLogisticCode()));
            }
            holder.companyFormatLL.addView(ll);
        }


        //设置监听事件
        holder.deleteCourierCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The host looks the company up by that
                // index in its own list.
                onItemClickListener.deleteCompany(position);
            }
        });
        //设置监听事件
        holder.updateCourierCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.updateCompany(position);
            }
        });
        // A click listener runs after the checkbox has already toggled itself, so `isChecked()`
        // gives the new state. The host must store it in the VO, or the next bind restores the old
        // flag.
        holder.defaultSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                onItemClickListener.checkedDefaultSetting(position, cb.isChecked());
            }
        });

    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    /**
     * Maps null and the text "null" to "" so that missing field values show as blank.
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * 设置监听事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义的接口
    public interface OnItemClickListener {
        void deleteCompany(int position);
        void updateCompany(int position);
        void checkedDefaultSetting(int position, Boolean checked);
    }

    // 定义MyViewHolder类
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView companyName;
        Button deleteCourierCompany;
        TextView printerName;
        CheckBox defaultSetting;
        LinearLayout companyFormatLL;
        Button updateCourierCompany;

        public MyViewHolder(View view) {
            super(view);
            companyName = (TextView) view.findViewById(R.id.companyName);
            deleteCourierCompany = (Button)view.findViewById(R.id.deleteCourierCompany);
            printerName = (TextView)view.findViewById(R.id.printerName);
            defaultSetting = (CheckBox)view.findViewById(R.id.defaultSetting);
            companyFormatLL = (LinearLayout)view.findViewById(R.id.companyFormatLL);
            updateCourierCompany=(Button)view.findViewById(R.id.updateCourierCompany);
        }
    }
}
