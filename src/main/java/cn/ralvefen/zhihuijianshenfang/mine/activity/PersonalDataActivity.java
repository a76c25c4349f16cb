/*
 * Screen that loads the user's profile from the server, shows it in rows and lets the user change
 * the avatar, nickname, gender, height, weight, birth date, interest labels and signature through
 * dialogs and child screens. onCreate starts the load in initData, whose callback stores the
 * snapshot in mOriginalData and fills the views through initView. Leaving by the title-bar back
 * image or the back key goes through showBackDialog, which compares the current view text with
 * that snapshot and, if anything differs, copies the values into the public fields and shows
 * mPublicDialog to send them. A new avatar goes picker → onActivityResult → selectPortrait upload,
 * and child screens that return RESULT_OK cause a full reload.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.activity.BindingPhoneActivity;
import cn.ralvefen.zhihuijianshenfang.login.adapter.LabelAdapter;
import cn.ralvefen.zhihuijianshenfang.login.bean.LabelBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.login.widget.DateDialog;
import cn.ralvefen.zhihuijianshenfang.main.activity.SelectAddressActivity;
import cn.ralvefen.zhihuijianshenfang.main.widget.TakePhotoDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UploadPicBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UserInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.GenderDialog;
import cn.ralvefen.zhihuijianshenfang.mine.widget.NickNameDialog;
import cn.ralvefen.zhihuijianshenfang.mine.widget.StatureDialog;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicDialog;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.tb_personal_data)
    TitleBar mTbPersonalData;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_stature)
    TextView mTvStature;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_labels)
    TextView mTvLabels;
    @BindView(R.id.rv_interest_label)
    RecyclerView mRvInterestLabel;
    @BindView(R.id.et_user_sign)
    EditText mEtUserSign;
    @BindView(R.id.tv_user_sign_count)
    TextView mTvUserSignCount;
    @BindView(R.id.ll_img)
    LinearLayout mLlImg;
    @BindView(R.id.ll_nick_name)
    LinearLayout mLlNickName;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.ll_stature)
    LinearLayout mLlStature;
    @BindView(R.id.ll_weight)
    LinearLayout mLlWeight;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_labels)
    LinearLayout mLlLabels;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.ll_shipping_address)
    LinearLayout mLlShippingAddress;

    /**
     * Request code shared by the album and camera pickers; onActivityResult recognizes their
     * result by ImagePicker.RESULT_CODE_ITEMS rather than by this code.
     */
    private static final int REQUEST_CODE_TAKEPHOTO = 10001;

    /**
     * Picker result list; selectPortrait uploads only its first entry.
     */
    private ArrayList<ImageItem> images;
    /**
     * Filled by initData with "130" through "219", ninety entries.
     */
    private ArrayList<String> statureValues;//可选的身高数据
    /**
     * Filled by initData with "30" through "99", seventy entries.
     */
    private ArrayList<String> weightValues;//可选的体重数据
    private LabelAdapter mSelectAdapter;
    /**
     * 是否更改图像
     */
    public boolean isChangeHeadImg = false;
    /**
     * Values sent by the save dialog: showBackDialog fills all but headImgUrl just before showing
     * it, and headImgUrl is set only by a successful upload; sex holds "1" or "2".
     */
    public String headImgUrl, sex, height, interest, weight, userSign, nickname, birthday;
    /**
     * Server snapshot used as the baseline for change detection; it stays null until findUserInfo
     * succeeds, and a reload replaces it.
     */
    public UserInfoBean.DataBean mOriginalData;

    /**
     * Created once in initEvent and shown from showBackDialog when edits are detected.
     */
    private PublicDialog mPublicDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_personal_data;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initSelectReccle runs before the load result can arrive, so mSelectAdapter exists when
        // initView calls setNewData.
        super.onCreate(savedInstanceState);
        initData();
        initSelectReccle();
        initEvent();
    }

    private void initEvent() {
        mTbPersonalData.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        // On ACTION_UP a tap on the label list is forwarded as a click on the labels row, opening
        // the interest selection screen; returning false leaves the event to the RecyclerView as
        // well.
        mRvInterestLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mLlLabels.performClick();
                        break;
                }
                return false;
            }
        });
        // The counter starts at zero and is rewritten with the signature length on every text
        // change, so setting the saved signature in initView updates it too.
        ResUtil.setHtml(mTvUserSignCount, R.string.zishu, 0);
        mEtUserSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ResUtil.setHtml(mTvUserSignCount, R.string.zishu, s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Confirm sends the fields set by showBackDialog; on success it updates local fitness info
        // using UserHelper's stored birth rather than the edited birthday, reports RESULT_OK and
        // closes, while a failure only shows the message and keeps the screen open. Cancel
        // discards edits and closes.
        mPublicDialog = new PublicDialog(this) {
            @Override
            public void setSure() {
                LoginHttp.get().updateUserInfo(
                        headImgUrl, height, interest, userSign, weight, nickname, sex, birthday,
                        null, null, new Bean01Callback<SimpleBean>() {
                            @Override
                            public void onSuccess(SimpleBean bean) {
                                //完善健身信息
                                UserHelper.get().perfectInformation(height, weight, sex, UserHelper.get().getBirth());
                                showToast(bean.msg);
                                //跳转页面
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(String msg, Throwable e) {
                                showToast(msg);
                            }
                        });
            }

            @Override
            public void setCancel() {
                finish();
            }

            @Override
            public String setMessage() {
                return "是否保存当前内容？";
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to showBackDialog instead of super.onKeyDown, so leaving this way
        // always passes through the change check.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showBackDialog();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Rebuilds each value from what the views currently show and compares it with mOriginalData;
     * only when all match and no new avatar was uploaded does it close without asking.
     */
    public void showBackDialog() {
        // 用户信息尚未加载完成，没有可比较的原始数据
        if (mOriginalData == null) {
            finish();
            return;
        }
        String name = mTvNickName.getText().toString();//昵称
        String sex;//性别
        // Gender text "男" maps to "1"; any other text, including an empty one, maps to "2".
        if (mTvGender.getText().toString().equals("男")) {
            sex = "1";
        } else {
            sex = "2";
        }
        String height = mTvStature.getText().toString();//身高
        String weight = mTvWeight.getText().toString();//体重
        String label = getLabelIds();//标签
        String custom = mEtUserSign.getText().toString().trim();//自定义
        String date = mDateTv.getText().toString();//年月日
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The stored birthday is a millisecond timestamp string, formatted the same way as
        // initView so an untouched date compares equal to mDateTv.
        String birth = simpleDateFormat.format(Long.valueOf(mOriginalData.birthday));
        if (!isChangeHeadImg &&
                name.equals(mOriginalData.nickname) &&
                Integer.valueOf(sex) == mOriginalData.sex &&
                height.equals(mOriginalData.height) &&
                weight.equals(String.valueOf(mOriginalData.weight)) &&
                label.equals(mOriginalData.interest) &&
                custom.equals(mOriginalData.userSign) &&
                date.equals(birth)) {
            finish();
        } else {
            nickname = name;
            this.sex = sex;
            this.height = height;
            this.weight = weight;
            interest = label;
            userSign = custom;
            birthday = date;
            mPublicDialog.show();
        }
    }

    /**
     * Joins the text of the selected labels with commas, e.g. "跑步" and "瑜伽" give "跑步,瑜伽"; with
     * nothing selected it returns null.
     */
    private String getLabelIds() {
        List<LabelBean> data = mSelectAdapter.getSelectedData();
        String resule = null;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                //第一个数据
                resule = data.get(i).getText();
            } else {
                resule += "," + data.get(i).getText();
            }
        }
        return resule;
    }

    /**
     * Shows a waiting dialog and requests the profile; success replaces the snapshot and rewrites
     * every view, so calling it again after a child screen discards unsaved edits shown here.
     */
    private void initData() {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().findUserInfo(new Bean01Callback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                mOriginalData = bean.data;
                initView(bean.data);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
        //初始化身高数据
        statureValues = new ArrayList<>();
        for (int i = 130; i < 220; i++) {
            statureValues.add(i + "");
        }
        //初始化体重数据
        weightValues = new ArrayList<>();
        for (int i = 30; i < 100; i++) {
            weightValues.add(i + "");
        }
    }

    /**
     * 初始化选择列表
     */
    private void initSelectReccle() {
        // The label list here is display-only; edits to interests go through
        // SelectInterestActivity and come back by reload.
        mSelectAdapter = new LabelAdapter(false);
        mSelectAdapter.ableClickItem = false;
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Auto-measure lets the RecyclerView size itself around the wrapped rows of labels.
        layoutManager.setAutoMeasureEnabled(true);
        mRvInterestLabel.setAdapter(mSelectAdapter);
        mRvInterestLabel.setLayoutManager(layoutManager);
    }

    /**
     * Writes server values into the views; this text is later read back by showBackDialog, so the
     * formats here define what counts as unchanged.
     */
    public void initView(UserInfoBean.DataBean data) {
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_default))
                .load(data.headImgUrl)
                .into(mIvImg);
        //昵称
        mTvNickName.setText(data.nickname);
        //性别
        if (data.sex == 1) {
            mTvGender.setText("男");

        } else if (data.sex == 2) {
            mTvGender.setText("女");
        }
        //身高
        mTvStature.setText(data.height + "");
        //体重
        mTvWeight.setText(data.weight + "");
        //手机号码
        mTvPhone.setText(data.phone);
        //年月日
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mDateTv.setText(simpleDateFormat.format(Long.valueOf(data.birthday)));
        //标签
        List<LabelBean> labelData = new ArrayList<>();
        // The interest string is split on commas and each piece becomes a selected label, e.g.
        // "跑步,瑜伽" gives two entries that getLabelIds joins back the same way.
        for (String label : data.interest.split(",")) {
            labelData.add(new LabelBean(label, true));
        }
        mSelectAdapter.setNewData(labelData);
        //个性签名
        if (!TextUtils.isEmpty(data.userSign)) {
            mEtUserSign.setText(data.userSign);
        }
    }

    @OnClick({R.id.ll_img, R.id.ll_nick_name, R.id.ll_gender,
            R.id.ll_stature, R.id.ll_weight, R.id.ll_phone,
            R.id.ll_labels, R.id.tv_labels, R.id.date_ll,
            R.id.ll_shipping_address})
    public void onViewClicked(View view) {
        // Phone and interest screens share request code 1000; onActivityResult reloads the whole
        // profile when either returns RESULT_OK.
        switch (view.getId()) {
            case R.id.ll_img://修改头像
                showPhotoDialog();
                break;
            case R.id.ll_nick_name://修改昵称
                showNickNameDialog();
                break;
            case R.id.ll_gender://修改性别
                showGenderDialog();
                break;
            case R.id.ll_stature://修改身高
                showStatureDialog();
                break;
            case R.id.ll_weight://体重
                showWeightDialog();
                break;
            case R.id.ll_phone://更改手机号码
                startActivityForResult(BindingPhoneActivity.class, 1000);
                break;
            case R.id.ll_labels:
            case R.id.tv_labels:
                startActivityForResult(SelectInterestActivity.class, 1000);
                break;
            case R.id.date_ll:
                DateDialog dateDialog = new DateDialog(PersonalDataActivity.this);
                dateDialog.show();
                dateDialog.setCallBack(new DateDialog.CallBack() {
                    @Override
                    public void callBack(int year, int month, int day) {
                        // Numbers are joined without zero padding, e.g. 1990, 5, 3 becomes
                        // "1990-5-3"; this text is what showBackDialog compares and sends as
                        // birthday.
                        mDateTv.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.ll_shipping_address://修改收货地址
                Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                // The address screen is opened with "from" set to 0 and no result is awaited.
                intent.putExtra("from", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取体重dialog
     */
    private void showWeightDialog() {
        // Reuses the stature picker with the weight list; the chosen string goes straight into
        // mTvWeight.
        StatureDialog statureDialog = new StatureDialog(this);
        statureDialog.setData(weightValues, "体重(Kg)");
        statureDialog.setCallBack(new StatureDialog.CallBack() {
            @Override
            public void callBack(String stature) {
                mTvWeight.setText(stature);
            }
        });
        statureDialog.show();
    }

    /**
     * 获取身高dialog
     */
    private void showStatureDialog() {
        // The callback is attached after show, so it must be set before the user confirms a value.
        StatureDialog statureDialog = new StatureDialog(this);
        statureDialog.setData(statureValues, "身高");
        statureDialog.show();
        statureDialog.setCallBack(new StatureDialog.CallBack() {
            @Override
            public void callBack(String stature) {
                mTvStature.setText(stature);
            }
        });
    }

    /***
     * 弹出拍照的dialog
     */
    private void showPhotoDialog() {
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(this);
        takePhotoDialog.setOnSelectListener(new TakePhotoDialog.OnSelectListener() {
            @Override
            public void clickSelectTakePhoto() {
                takePhoto();
            }

            @Override
            public void clickSelectGallery() {
                openAlbum();
            }
        });
        takePhotoDialog.show();
    }

    /**
     * Configures the shared ImagePicker instance for a single pick, so the result list holds at
     * most one item; these settings stay on the instance afterwards.
     */
    public void openAlbum() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }

    public void takePhoto() {
        // Opens the same grid screen with the "TAKE" extra and does not touch the picker settings,
        // so it relies on whatever the shared instance already holds.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }

    /**
     * 显示更改昵称
     */
    private void showNickNameDialog() {
        NickNameDialog nickNameDialog = new NickNameDialog(this);
        nickNameDialog.setOnClickListener(new NickNameDialog.onclickListener() {
            @Override
            public void onClickAffirm(String nickname) {
                mTvNickName.setText(nickname);
            }
        });
        nickNameDialog.show();
    }

    /**
     * 弹出性别的dialog
     */
    private void showGenderDialog() {
        GenderDialog genderDialog = new GenderDialog(this);
        genderDialog.setOnSelectListener(new GenderDialog.OnSelectListener() {
            @Override
            public void clickSelectman() {
                mTvGender.setText("男");
            }

            @Override
            public void clickSelectwoman() {
                mTvGender.setText("女");
            }
        });
        genderDialog.show();
    }

    /**
     * When data is null the previous images list is reused; the first item's file is uploaded, and
     * only on success are headImgUrl and isChangeHeadImg set and the preview swapped to the
     * uploaded image.
     */
    private void selectPortrait(int resultCode, Intent data) {
        if (data != null) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        }
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().uploadPic(new File(images.get(0).path), new Bean01Callback<UploadPicBean>() {
            @Override
            public void onSuccess(UploadPicBean bean) {
                isChangeHeadImg = true;//已经更改头像
                headImgUrl = bean.data.imgPath;
                Glide.with(PersonalDataActivity.this).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_default_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .load(bean.data.imgPath)
                        .into(mIvImg);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent checks: a picker result is recognized by its result code whatever the
        // request code, and a RESULT_OK for request 1000 triggers a full reload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            selectPortrait(resultCode, data);
        }
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            initData();
        }
    }

}
