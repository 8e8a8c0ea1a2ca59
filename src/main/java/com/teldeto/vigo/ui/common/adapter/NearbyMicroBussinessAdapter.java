/*
 * Adapts a list of nearby micro-business entries into `micro_list_item` rows for a RecyclerView.
 * The constructor sets up the shared `ImageLoader` with an MD5-named disk cache and display
 * options before any row is bound. `onBindViewHolder` fills each row from its entry, using
 * `replaceStrNULL` so that null or the text "null" counts as empty. It compares each entry's type
 * with the previous entry's type to decide whether a separator shows. Row taps are forwarded to
 * the listener set through `setOnItemClickListener`, which must be set before the first tap.
 * `notifyDataSetChanged(List)` swaps in a new list and redraws every row.
 */
package com.teldeto.vigo.ui.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.ui.common.vo.MainMicroBusinessVO;

import java.io.File;
import java.util.List;

/**
 * @ClassName: NearbyMicroBussinessAdapter
 * @Description: 附近的人主界面列表Adapter
 */
public class NearbyMicroBussinessAdapter extends RecyclerView.Adapter<NearbyMicroBussinessAdapter.MyViewHolder> {

    /**
     * Must be an `Activity`, because the constructor casts it to obtain the layout inflater.
     */
    protected final Context mContext;
    // 列表数据
    private List<MainMicroBusinessVO> microList;
    protected OnItemClickListener onItemClickListener;
    protected final LayoutInflater mInflater;
    DisplayImageOptions options;

    /**
     * 构造函数
     */
    public NearbyMicroBussinessAdapter(Context context, List<MainMicroBusinessVO> microList) {
        this.mContext = context;
        // A `Context` that is not an `Activity` throws `ClassCastException` here.
        mInflater = ((Activity) context).getLayoutInflater();
        this.microList =  microList;

        // Image files are cached on disk under the directory from `FileUtils.getCommoditImage()`,
        // named by the MD5 of their URI, with no size limit on the cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3)// 设置线程数
                .threadPriority(1000)// 设置当前线程的优先级
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getCommoditImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5
                .build();

        ImageLoader.getInstance().init(config);
        // Empty or failed URLs show `head_url`, and nothing is shown while loading. Images are
        // cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel
        // instead of ARGB_8888's 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.micro_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final MainMicroBusinessVO mmbVO = microList.get(position);

        // A separator appears only above an entry whose type differs from the entry before it. For
        // types "1","1","2", only the third row shows one. Null and "null" both normalise to "",
        // so they compare equal.
        if (position >= 1) {
            String preMBType = microList.get(position-1).getType();
            if (!replaceStrNULL(preMBType).equals(replaceStrNULL(mmbVO.getType())) ) {
                holder.separateView.setVisibility(View.VISIBLE);
            } else {
                holder.separateView.setVisibility(View.GONE);
            }
        } else {
            holder.separateView.setVisibility(View.GONE);
        }

        // 给ViewHolder内的控件赋值
        String headUrl = replaceStrNULL(mmbVO.getMicroHeadUrl());
        String imageUrl = headUrl;
        // The size suffix from `ImageConstant` is appended only to URLs containing that host
        // marker. Other URLs are loaded unchanged, and an empty URL makes the loader show
        // `head_url`.
        if (!"".equals(headUrl) && headUrl.contains("images.example")) {
            imageUrl = headUrl + ImageConstant.getInstance(mContext).getUserImage();
        }
        ImageLoader.getInstance().displayImage(imageUrl,
                holder.headImg, options);
        holder.userName.setText(replaceStrNULL(mmbVO.getMicroName()));
        // An empty distance shows the "···km" placeholder instead of a bare "km".
        if (!"".equals(replaceStrNULL(mmbVO.getDistance()))) {
            holder.distance.setText(mmbVO.getDistance() + "km");
        } else {
            holder.distance.setText("···km");
        }

        // With orders "12" and amount "300" this gives "月销 12单 月销 300元". With only orders, the
        // trailing space is removed by the `trim()` below. With neither, the text is empty.
        String salesInfo = "";
        if (!"".equals(replaceStrNULL(mmbVO.getMonthlySalesOrder()))) {
            salesInfo = "月销 " + mmbVO.getMonthlySalesOrder() + "单 ";
        }
        if (!"".equals(replaceStrNULL(mmbVO.getTotalMonthlySales()))) {
            salesInfo += "月销 " + mmbVO.getTotalMonthlySales() + "元";
        }
        holder.saleInfo.setText(salesInfo.trim());

        // `trim()` drops the joining space when the province or the city is missing, e.g. only
        // "广东" yields "广东".
        String addressInfo = replaceStrNULL(mmbVO.getProvinceName()) + " " + replaceStrNULL(mmbVO.getCityName());
        holder.address.setText(addressInfo.trim());

        holder.signature.setText(replaceStrNULL(mmbVO.getSignature()));

        // 设置点击事件
        holder.microLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener field at tap time, so a listener set after binding still
                // receives the tap.
                onItemClickListener.result(mmbVO);
            }
        });

        // The recommend label shows only for entries whose type is exactly "1". It is hidden
        // explicitly otherwise so that recycled rows do not keep it.
        if ("1".equals(replaceStrNULL(mmbVO.getType()))) {
            holder.recommendTV.setVisibility(View.VISIBLE);
        } else {
            holder.recommendTV.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return microList.size();
    }

    // 定义的接口
    public interface OnItemClickListener {
        void result(MainMicroBusinessVO microInfo);
    }

    /**
     * 设置监听事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义MyViewHolder类
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout microLL;
        ImageView headImg;
        TextView userName;
        TextView distance;
        TextView saleInfo;
        TextView address;
        TextView signature;
        TextView levelTV;
        TextView recommendTV;

        // 分隔线
        View separateView;

        public MyViewHolder(View view) {
            super(view);
            microLL = (LinearLayout) view.findViewById(R.id.microLL);
            headImg = (ImageView) view.findViewById(R.id.headImg);
            userName = (TextView) view.findViewById(R.id.userName);
            distance = (TextView) view.findViewById(R.id.distance);
            saleInfo = (TextView) view.findViewById(R.id.saleInfo);
            address = (TextView) view.findViewById(R.id.address);
            signature = (TextView) view.findViewById(R.id.signature);
            levelTV = (TextView) view.findViewById(R.id.levelTV);
            recommendTV = (TextView) view.findViewById(R.id.recommendTV);
            separateView = view.findViewById(R.id.separateView);
        }
    }

    /**
     * Replaces the list reference, not its contents, then redraws every row. Later changes to the
     * old list are no longer shown.
     */
    public void notifyDataSetChanged(List<MainMicroBusinessVO> microList) {
        this.microList = microList;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the entry in it.
        return position;
    }

    /**
     * Maps both null and the literal text "null" to "", so every caller can compare with ""
     * without a null check.
     */
    protected String replaceStrNULL(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }
}
