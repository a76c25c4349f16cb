package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectClassTimeDialog3;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PcStoreAdInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.PlaceClassDialog;
import cn.ralvefen.zhihuijianshenfang.utils.ToastUtil;

import java.util.List;

/**
 * @des 预约上课界面
 */
public class MakeAppointmentActivity extends BaseActivity {

    @BindView(R.id.tb_make_appointment)
    TitleBar mTbMakeAppointment;
    @BindView(R.id.tv_class_price)
    TextView mTvClassPlace;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private String mClassId;
    private String mSpsId;
    private int mCoachId;
    public PcStoreAdInfoBean.DataBean mPlaceBean;
    public String mSelectedDataTime;
    public String mSelectedDataJsonArray;

    public static Intent getNewIntent(Context context, String classId, String className, int coachId, String spsId) {
        Intent intent = new Intent(context, MakeAppointmentActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        intent.putExtra("coachId", coachId);
        intent.putExtra("spsId", spsId);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_make_appointment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbMakeAppointment.leftExit(this);
        mClassId = getIntent().getStringExtra("classId");
        String className = getIntent().getStringExtra("className");
        mCoachId = getIntent().getIntExtra("coachId", -1);
        mSpsId = getIntent().getStringExtra("spsId");

        mTvContent.setText(className);
    }

    @OnClick({R.id.fl_site, R.id.fl_time, R.id.btn_make_appoinment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_site:
                getPlaceData();
                break;
            case R.id.fl_time:
                showSelectedTimeDialog();
                break;
            case R.id.btn_make_appoinment:
                if (TextUtils.isEmpty(mTvClassPlace.getText().toString()) || mPlaceBean == null) {
                    showToast("请选择上课地点");
                    return;
                }
                if (mSelectedDataTime == null) {
                    showOneToast("请选择上课时间");
                    return;
                }
                appoint();
                break;
            default:
                break;
        }
    }

    private void appoint() {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().appointClass(mClassId, mCoachId, mSpsId, String.valueOf(mPlaceBean.storeAddrId), mPlaceBean.storeName, mSelectedDataTime, mSelectedDataJsonArray, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                ToastUtil.showToast2(getActivity(), "约课成功\n请按时参加训练", R.mipmap.ic_successful);
                dismissWaitingDialog();
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                ToastUtil.showToast2(getActivity(), msg, R.mipmap.ic_fall);
                dismissWaitingDialog();
            }
        });
    }

    private void getPlaceData() {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().pcStoreAdInfo("113.871101", "22.925627", mCoachId, new Bean01Callback<PcStoreAdInfoBean>() {
            @Override
            public void onSuccess(PcStoreAdInfoBean bean) {
                showPlaceClassDialog(bean.data);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * 展示上课地点
     *
     * @param data
     */
    public void showPlaceClassDialog(List<PcStoreAdInfoBean.DataBean> data) {
        PlaceClassDialog dialog = new PlaceClassDialog(this);
        dialog.setNewData(data);
        dialog.setOnClickListener(new PlaceClassDialog.OnClickListener() {
            @Override
            public void confirm(PcStoreAdInfoBean.DataBean bean) {
                mPlaceBean = bean;
                mTvClassPlace.setText(bean.storeName);
            }
        });
        dialog.show();
    }

    /**
     * 展示选择上课的时间
     */
    private void showSelectedTimeDialog() {
        SelectClassTimeDialog3 dialog = new SelectClassTimeDialog3();
        dialog.initTab(mCoachId);
        dialog.setOnSelectedBeanListener(new SelectClassTimeDialog3.OnSelectedBeanListener() {
            @Override
            public void selectBean(String bean, String jsonArray) {
                mSelectedDataTime = bean;
                mSelectedDataJsonArray = jsonArray;
                mTvClassTime.setText(bean);
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }
}
