/*
 * Bottom-anchored dialog for picking a product colour, size and quantity. setView fills the image,
 * title and price, loads the specification list into a four-column colour grid and shows the first
 * colour's sizes in a second four-column grid, with mColour and mMeasure starting at those first
 * entries. Choosing a colour reloads the size grid from that colour's sizes and resets the size to
 * the first one, while choosing a size only updates mMeasure. The plus and minus buttons edit the
 * quantity text, and confirm passes colour, size and quantity text to the callback before
 * dismissing.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SpecificationDialogColorAdapter;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SpecificationDialogSizeAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Arrays;
import java.util.List;

public class SpecificationDialog extends Dialog {

    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.colour_recyclerview)
    RecyclerView mColourRecyclerview;
    @BindView(R.id.measure_recyclerview)
    RecyclerView mMeasureRecyclerview;
    @BindView(R.id.jian_tv)
    ImageView mJianTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.queren_tv)
    TextView mQuerenTv;
    @BindView(R.id.quxiao_tv)
    ImageView mQuxiaoTv;
    private Context mContext;
    private SpecificationDialogColorAdapter mColourAdapter;
    public SpecificationDialogSizeAdapter mMeasureAdapter;
    public String mColour;
    public String mMeasure;
    /**
     * Set by setView; the colour callback indexes into it by adapter position, so it must be the
     * same list given to the colour adapter.
     */
    public List<GoodsDetailBean.DataBean.SpecificationBean> mSpecificationBean;
    private CallBack mCallBack;


    public SpecificationDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_specification);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mColourAdapter = new SpecificationDialogColorAdapter(mContext);
        mColourAdapter.setCallBack(new SpecificationDialogColorAdapter.CallBack() {
            @Override
            public void callBack(int position ) {
                mColour = mSpecificationBean.get(position).color;
                // Sizes are stored comma-separated per colour; for example, "S,M,L" becomes three
                // size items. The selection and mMeasure are reset to the first size of the new colour.
                List<String> sizeList = Arrays.asList(mSpecificationBean.get(position).size.split(","));
                // Moves the size adapter's position to 0 before the new list is applied, in step
                // with mMeasure taking the first size below.
                mMeasureAdapter.mPosition = 0;
                mMeasureAdapter.setNewData(sizeList);
                mMeasure = sizeList.get(0);
            }
        });
        // Four columns; the size grid below uses the same layout.
        mColourRecyclerview.setLayoutManager(new GridLayoutManager(mContext,4));
        mColourRecyclerview.setAdapter(mColourAdapter);
        mMeasureAdapter = new SpecificationDialogSizeAdapter(mContext);
        mMeasureAdapter.setCallBack(new SpecificationDialogSizeAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                // Reads from the adapter's current list, which the colour callback replaces with
                // the active colour's sizes.
                mMeasure = (String) mMeasureAdapter.getData().get(position);
            }
        });

        mMeasureRecyclerview.setLayoutManager(new GridLayoutManager(mContext,4));
        mMeasureRecyclerview.setAdapter(mMeasureAdapter);
    }

    public void setView(String url,String title,String money,List<GoodsDetailBean.DataBean.SpecificationBean> specificationBean){
        mSpecificationBean = specificationBean;
        // Glide shows img_default until the image loads, crops it to fill the view and caches it
        // with DiskCacheStrategy.ALL.
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.mipmap.img_default).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mHeadImg);
        mTitleTv.setText(title);
        mMoneyTv.setText(money);

        mColourAdapter.setNewData(specificationBean);
        // Defaults to the first specification; specificationBean must be non-empty or get(0)
        // throws.
        mColour = specificationBean.get(0).color;

        // An empty size string still splits into one empty item, so mMeasure becomes an empty
        // string rather than get(0) failing.
        List<String> stringList = Arrays.asList(specificationBean.get(0).size.split(","));
        mMeasureAdapter.setNewData(stringList);
        mMeasure = stringList.get(0);
    }

    @OnClick({R.id.add_tv, R.id.jian_tv, R.id.queren_tv, R.id.quxiao_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Quantity exists only as the TextView's text and is parsed back on each tap, so
                // the text must hold a plain integer; for example "3" becomes "4".
                Integer numberAdd = Integer.valueOf(mNumberTv.getText().toString()) + 1;
                mNumberTv.setText(numberAdd + "");
                break;
            case R.id.jian_tv:
                Integer numberJian = Integer.valueOf(mNumberTv.getText().toString());
                // Keeps the quantity at 1 or more: at 2 a tap gives 1, at 1 the tap does nothing.
                if (numberJian > 1) {
                    mNumberTv.setText(numberJian - 1 + "");
                }
                break;
            case R.id.queren_tv:
                // Quantity is passed as the displayed string; a callback must have been set
                // through setCallBack first.
                mCallBack.callBack(mColour, mMeasure, mNumberTv.getText().toString());
                SpecificationDialog.this.dismiss();
                break;
            case R.id.quxiao_tv:
                SpecificationDialog.this.dismiss();
                break;
        }
    }

    public interface CallBack {
        void callBack(String colour, String measure, String number);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
}
