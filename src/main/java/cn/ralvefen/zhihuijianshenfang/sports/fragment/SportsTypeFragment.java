/*
 * Shows one sport category's energy figures and lets the user open its statistics or confirm
 * starting or sharing. The category is the "type" argument, which getIntent reads into mType each
 * time it runs: when the view is created, when the page becomes visible, and when an EventBus
 * event with isSports set arrives. Each run requests the category's figures, which initView lays
 * out by mType, and type 0 also fetches share data into mBean. Clicks on the start or share text
 * open a HintDialog whose confirm acts on mType.
 */
package cn.ralvefen.zhihuijianshenfang.sports.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.bean.EventbusBean;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.activity.DataStatisticsActivity;
import cn.ralvefen.zhihuijianshenfang.sports.activity.MovementBeganActivity;
import cn.ralvefen.zhihuijianshenfang.sports.activity.TraillDataStatisticsActivity;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportsTypeBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.shareTypeBean;
import cn.ralvefen.zhihuijianshenfang.sports.step.StepCounter;
import cn.ralvefen.zhihuijianshenfang.sports.widget.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsTypeFragment extends BaseFragment {
    @BindView(R.id.nnumber_tv)
    TextView mNnumberTv;
    @BindView(R.id.aerobic_tv)
    TextView mAerobicTv;
    @BindView(R.id.anaerobic_tv)
    TextView mAnaerobicTv;
    @BindView(R.id.league_number_tv)
    TextView mLeagueNumberTv;
    @BindView(R.id.trainer_number_tv)
    TextView mTrainerNumberTv;
    @BindView(R.id.journey_tv)
    TextView mJourneyTv;
    @BindView(R.id.share_tv)
    TextView mShareTv;
    @BindView(R.id.share_ll)
    LinearLayout mShareLl;
    @BindView(R.id.shaer_img_ll)
    LinearLayout mShaerImgLl;
    @BindView(R.id.data_statistics_tv)
    TextView mDataStatisticsTv;
    /**
     * Category from the "type" argument, or -1 if the argument is absent; the labels in initView
     * tie 1, 2 and 3 to running, walking and cycling, and 0 to the share layout.
     */
    public int mType;
    /**
     * Reply of the share request, set only on the type 0 page and left null until that reply
     * succeeds.
     */
    public shareTypeBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_type;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads this category's figures now that the views exist to show them.
        getIntent();
        // A walk started from this page counts from the step total stored when it starts, so the
        // step counter starts with the page, before the walk can.
        if (mType == 2) {
            StepCounter.start(getActivity());
        }
        // Registration is undone in onDestroyView, so a view created again for the same fragment
        // can register once more instead of being rejected as already registered.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventbusBean bean) {
        // Delivered on the main thread, so the reload may reach the views; events without isSports
        // are ignored.
        if (bean.isSports) {
            getIntent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads each time the page is shown. This can run before the view exists, which is why
        // the reply handler checks a bound view before drawing.
        if (isVisibleToUser) {
            getIntent();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getIntent() {
        // getArguments must return a bundle here; a fragment created without arguments fails with
        // a NullPointerException.
        mType = getArguments().getInt("type", -1);

        Log.i("lxk", "getIntent: " + mType);
        // The reply arrives later; if the view has been destroyed by then, the views are cleared
        // by unbind and the reply is dropped.
        SportsHttp.get().sportTypeList(mType, new Bean01Callback<SportsTypeBean>() {
            @Override
            public void onSuccess(SportsTypeBean bean) {
                // All bound views are set and cleared together, so one null field means none can
                // be drawn.
                if (mNnumberTv == null) {
                    return;
                }
                initView(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });

        if (mType == 0) {
            SportsHttp.get().share(2, new Bean01Callback<shareTypeBean>() {
                @Override
                public void onSuccess(shareTypeBean bean) {
                    mBean = bean;
                }

                @Override
                public void onFailure(String msg, Throwable e) {

                }
            });
        }
    }

    /**
     * Adjusts the layout for mType, then fills the five energy texts that every type shows. For
     * example, type 1 with distance 5 sets the journey text to "跑步5公里". A type outside 0 to 4
     * skips the switch and only the figures change.
     */
    public void initView(SportsTypeBean.DataBean bean) {
        switch (mType) {
            case 0:
                mShareLl.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the journey text's space in the layout, while the start text is
                // GONE, so the share page has no start button to click.
                mJourneyTv.setVisibility(View.INVISIBLE);
                mShareTv.setText("分享");
                mShareTv.setVisibility(View.GONE);
                break;
            case 1:
                mShareLl.setVisibility(View.GONE);
                mJourneyTv.setVisibility(View.VISIBLE);
                mJourneyTv.setText("跑步" + bean.distance + "公里");
                mShareTv.setText("开始");
                break;
            case 2:
                mShareLl.setVisibility(View.GONE);
                mJourneyTv.setVisibility(View.VISIBLE);
                mJourneyTv.setText("行走" + bean.distance + "公里");
                mShareTv.setText("开始");

                break;
            case 3:
                mShareLl.setVisibility(View.GONE);
                mJourneyTv.setVisibility(View.VISIBLE);
                mJourneyTv.setText("骑行" + bean.distance + "公里");
                mShareTv.setText("开始");

                break;
            case 4:
                mShareLl.setVisibility(View.GONE);
                // Type 4 shows the journey text without setting it, so it keeps whatever text it
                // already had.
                mJourneyTv.setVisibility(View.VISIBLE);
                mShareTv.setText("开始");
                break;
        }

        mNnumberTv.setText(bean.energy);
        mAerobicTv.setText(bean.oxyKcal);
        mAnaerobicTv.setText(bean.unoxyKcal);
        mLeagueNumberTv.setText(bean.teamClassKcal);
        mTrainerNumberTv.setText(bean.privateClassKcal);


    }

    public void showShareDialog() {
    }


    @OnClick({R.id.data_statistics_tv, R.id.share_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_statistics_tv:
                // The trail statistics page gets no extras; the other statistics page is told the
                // category through "type".
                if (mType == 0) {
                    startActivity(TraillDataStatisticsActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), DataStatisticsActivity.class);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                }
                break;
            case R.id.share_tv:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        HintDialog hintDialog = new HintDialog(getActivity());
        if (mType != 0) {
            hintDialog.setContext("是否确认开始运动?");
        } else {
            hintDialog.setContext("是否确认分享?");
        }
        hintDialog.show();
            // The callback is set after show, which still works because confirm can only be
            // clicked after this method returns; HintDialog calls it without a null check.
            hintDialog.setCallBack(new HintDialog.CallBack() {
                @Override
                public void callBack() {

                    switch (mType){
                        case 0:
                            showShareDialog();
                            break;
                        case 1:
                        // Running, walking and cycling open the workout screen, passing the
                        // category on as "type".
                        case 2:
                        case 3:
                            Intent intent = new Intent(getActivity(), MovementBeganActivity.class);
                            intent.putExtra("type", mType);
                            startActivity(intent);
                            break;

                    }

                }
            });
    }
}
