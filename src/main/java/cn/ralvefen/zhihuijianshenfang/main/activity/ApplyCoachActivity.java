/*
 * Collects a fitness coach application, either as a new entry or as an edit of an existing coach's
 * data, and submits it to the server. The coach id from the launching intent picks the mode: with
 * an id, addData loads the record into the form, and save later calls modifyCoachInfo instead of
 * applyCoach. Text fields are read when the user saves; sex, address, years, store id and the
 * three image URLs are held in fields filled by dialogs, activity results and uploads. Each image
 * goes through a fixed chain: camera permission, photo dialog, image picker, Luban compression on
 * an IO thread, upload, then preview. The mPhotoType value set when an image was tapped decides
 * which slot receives the uploaded URL.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.bean.UploadImagesBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CheckCoachStatusBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachInfoBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectAddressDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.SexDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.TakePhotoDialog;
import cn.ralvefen.zhihuijianshenfang.utils.AddressParser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvefen.dlcpermissionlibrary.PermissionCallback;
import com.ralvefen.dlcpermissionlibrary.PermissionUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 健身教练申请
 */
public class ApplyCoachActivity extends BaseActivity {

    /**
     * Intent key for the coach id; resolveIntent reads it back with -1 as the default when it is
     * absent.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Pass -1 as coachId to open an empty form for a new application; any other value makes the
     * screen load and later modify that coach.
     */
    public static Intent newIntent(Context context, int coachId) {
        Intent intent = new Intent(context, ApplyCoachActivity.class);
        intent.putExtra(EXTRA_ID, coachId);
        return intent;
    }

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.name_edit)
    EditText mNameEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.sex_ll)
    LinearLayout mSexLl;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.city_ll)
    LinearLayout mCityLl;
    @BindView(R.id.ic_card_edit)
    EditText mIcCardEdit;
    @BindView(R.id.card_top_img)
    ImageView mCardTopImg;
    @BindView(R.id.card_botton_img)
    ImageView mCardBottonImg;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.qualification_top_img)
    ImageView mQualificationTopImg;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.shop_type_tv)
    TextView mShopTypeTv;
    @BindView(R.id.shop_ll)
    LinearLayout mShopLl;
    @BindView(R.id.save_tv)
    TextView mSaveTv;


    /**
     * mSexList holds the R.array.sex entries in resource order, and mTimeList holds "1" to "12";
     * both feed SexDialog lists.
     */
    private ArrayList<String> mSexList, mTimeList;
    /**
     * mCertificatePath, mIdPath and mIdBackPath hold server image URLs from uploadImages or
     * getCoachInfo, not local files. mAddress is the combined province, city and district text,
     * mYear is the chosen years text, and mStoreId comes from the store picker result or the
     * loaded record.
     */
    public String mCertificatePath, mIdPath, mIdBackPath, mAddress, mYear, mStoreId;
    /**
     * Request code shared by openAlbum and takePhoto, so onActivityResult handles both sources in
     * one branch.
     */
    private static final int REQUEST_CODE_TAKEPHOTO = 10001;
    /**
     * Request code for AddSiteActivity; its result delivers the service store id.
     */
    private static final int REQUEST_STORE = 10002;
    //0为身份证正面 1为身份证反面 2为资质证书
    public int mSex, mPhotoType;
    /**
     * Built from the application context and used for both the camera permission check and the
     * permission request.
     */
    public PermissionUtil mPermissionUtil;
    /**
     * 页面传递过来的 id 为-1 则是没有数据 为新申请，否则为修改教练信息
     */
    private int mCoachId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply_coach;
    }

    /**
     * resolveIntent runs before addData because addData decides whether to load from mCoachId;
     * initData fills the dialog lists before any click can open them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initPermissionUtil();
        initData();
        addData();
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }

    /**
     * In edit mode this fetches the coach record and fills every form field and field-backed
     * value, so save can pass the existing values unchanged. A loaded sex of 1 shows 男 and 2 shows
     * 女; any other value leaves the label empty but still stores the number in mSex. A failed load
     * does nothing, which leaves the form empty.
     */
    private void addData() {
        if (mCoachId != -1) {
            MainHttp.get().getCoachInfo(mCoachId, new Bean01Callback<CoachInfoBean>() {
                @Override
                public void onSuccess(CoachInfoBean response) {
                    mNameEdit.setText(response.data.coachName);
                    mPhoneEdit.setText(response.data.phone);
                    mIcCardEdit.setText(response.data.identity);
                    mSex = response.data.sex;
                    if (mSex == 1) {
                        mSexTv.setText("男");
                    } else if (mSex == 2) {
                        mSexTv.setText("女");
                    }
                    mAddress = response.data.province;
                    mCityTv.setText(mAddress);
                    mYear = response.data.employTime;
                    mTimeTv.setText(mYear);

                    mStoreId = response.data.storeId;
                    // Storing the loaded URLs lets save pass its image checks without the user
                    // uploading the three images again.
                    mIdPath = response.data.identImgUrl;
                    mIdBackPath = response.data.identBackImgUrl;
                    mCertificatePath = response.data.diplomaImgUrl;
                    Glide.with(ApplyCoachActivity.this)
                            .load(mIdPath)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.img_default)
                                    //居中裁剪到设置大小，不变形
                                    .centerCrop()
                                    //缓存原图和处理后的图片
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(mCardTopImg);

                    Glide.with(ApplyCoachActivity.this)
                            .load(mIdBackPath)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.img_default)
                                    //居中裁剪到设置大小，不变形
                                    .centerCrop()
                                    //缓存原图和处理后的图片
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(mCardBottonImg);

                    Glide.with(ApplyCoachActivity.this)
                            .load(mCertificatePath)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.img_default)
                                    //居中裁剪到设置大小，不变形
                                    .centerCrop()
                                    //缓存原图和处理后的图片
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(mQualificationTopImg);
                }

                @Override
                public void onFailure(String msg, Throwable t) {

                }
            });
        }

    }

    private void resolveIntent() {
        mCoachId = getIntent().getIntExtra(EXTRA_ID, -1);
    }

    private void initPermissionUtil() {
        // The application context is passed instead of the activity, so the util does not hold
        // this screen.
        mPermissionUtil = PermissionUtil.getInstance(this.getActivity().getApplicationContext());
    }

    /**
     * Copies the sex resource array in order, so a dialog position maps directly to an index in
     * that array. Years are the strings "1" to "12"; for example, i = 0 adds "1" and i = 11 adds
     * "12".
     */
    private void initData() {
        mSexList = new ArrayList<>();
        String[] sexArr = getResources().getStringArray(R.array.sex);
        for (String s : sexArr) {
            mSexList.add(s);
        }
        mTimeList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            mTimeList.add(String.valueOf(i + 1));
        }
    }

    /**
     * One handler for all tappable rows and images; the three image cases first record which slot
     * the next upload fills, then go through the camera permission check.
     */
    @OnClick({R.id.sex_ll, R.id.save_tv, R.id.city_ll, R.id.card_top_img
            , R.id.card_botton_img, R.id.time_ll, R.id.qualification_top_img, R.id.shop_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_ll:
                showSexDialog();
                break;
            case R.id.city_ll:
                showSelectAddressDialog();
                break;
            case R.id.time_ll:
                showTimeDialog();
                break;
            case R.id.save_tv:
                save();
                break;
            case R.id.shop_ll:
                startActivityForResult(AddSiteActivity.class, REQUEST_STORE);
                break;
            case R.id.card_top_img:
                mPhotoType = 0;
                checkCameraPermission();
                break;
            case R.id.card_botton_img:
                mPhotoType = 1;
                checkCameraPermission();
                break;
            case R.id.qualification_top_img:
                mPhotoType = 2;
                checkCameraPermission();
                break;
        }
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast, so the user sees one
     * message at a time. The phone must be non-empty and exactly 11 characters: "1380013800" has
     * 10 characters and is rejected. The three image fields must hold URLs, which exist only after
     * an upload or an edit-mode load. When every check passes, a waiting dialog is shown and the
     * request goes out.
     */
    private void save() {
        String name = mNameEdit.getText().toString();
        String phone = mPhoneEdit.getText().toString();
        String card = mIcCardEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showOneToast("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showOneToast("请输入您的手机号码");
            return;
        }
        if (mSex == 0) {
            showOneToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mAddress)) {
            showOneToast("请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            showOneToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mIdPath)) {
            showOneToast("请选择身份证正面");
            return;
        }
        if (TextUtils.isEmpty(mIdBackPath)) {
            showOneToast("请选择身份证反面");
            return;
        }
        if (TextUtils.isEmpty(mYear)) {
            showOneToast("请选择从业年限");
            return;
        }
        if (TextUtils.isEmpty(mCertificatePath)) {
            showOneToast("请选择资质证书");
            return;
        }
        if (TextUtils.isEmpty(mStoreId)) {
            showOneToast("请选择服务门店");
            return;
        }
        showWaitingDialog(R.string.qingshaohou, false);
        // mCoachId picks the endpoint. Both branches send the same fields, and modifyCoachInfo
        // also sends the coach id.
        if (mCoachId == -1) {
            MainHttp.get().applyCoach(name, phone, mSex, mAddress, card, mIdPath,
                    mIdBackPath, mYear, mCertificatePath, mStoreId, new Bean01Callback<BaseBean>() {

                        @Override
                        public void onSuccess(BaseBean response) {
                            dismissWaitingDialog();
                            // On success a fresh status bean with status 0 is handed to the result
                            // screen, and this form is finished so Back does not return to it.
                            CheckCoachStatusBean checkCoachStatusBean = new CheckCoachStatusBean();
                            checkCoachStatusBean.status = 0;
                            startActivity(ApplyCoachTrueActivity.newIntent(ApplyCoachActivity.this, checkCoachStatusBean));
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, Throwable t) {
                            // The waiting dialog is closed before the toast so the user can retry.
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    });
        } else {
            MainHttp.get().modifyCoachInfo(mCoachId, name, phone, mSex, mAddress, card, mIdPath,
                    mIdBackPath, mYear, mCertificatePath, mStoreId, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean response) {
                            dismissWaitingDialog();
                            CheckCoachStatusBean checkCoachStatusBean = new CheckCoachStatusBean();
                            checkCoachStatusBean.status = 0;
                            startActivity(ApplyCoachTrueActivity.newIntent(ApplyCoachActivity.this, checkCoachStatusBean));
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, Throwable t) {
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    });
        }

    }

    /**
     * The address is stored as one string: choosing province "A", city "B" and district "C" gives
     * mAddress "ABC". The chosen indices are ignored. Province data from AddressParser is passed
     * to the dialog only after show is called.
     */
    private void showSelectAddressDialog() {
        SelectAddressDialog dialog = new SelectAddressDialog(this);
        dialog.setSelectAddressListener(new SelectAddressDialog.SelectAddressListener() {
            @Override
            public void selectAddress(String provinceName, String cityName, String districtName, int provinceIndex, int cityIndex, int districtIndex) {
                mAddress = provinceName + cityName + districtName;
                mCityTv.setText(mAddress);
            }
        });
        dialog.show();
        dialog.updateView(AddressParser.getProvinces(this));
    }

    /**
     * Reuses the generic SexDialog as a list picker over "1".."12"; the chosen text itself, for
     * example "3", becomes mYear.
     */
    private void showTimeDialog() {
        SexDialog dialog = new SexDialog(this);
        dialog.setData(mTimeList, "从业年限");
        dialog.show();
        dialog.setCallBack(new SexDialog.CallBack() {
            @Override
            public void callBack(String name, int position) {
                mYear = name;
                mTimeTv.setText(mYear);
            }
        });
    }

    /**
     * mSex is set from the list position, not from the label text, so the order of R.array.sex
     * decides the stored number.
     */
    private void showSexDialog() {
        SexDialog dialog = new SexDialog(this);
        dialog.setData(mSexList, "选择性别");
        dialog.show();
        dialog.setCallBack(new SexDialog.CallBack() {
            @Override
            public void callBack(String name, int position) {
                mSexTv.setText(name);
                mSex = position;
            }
        });
    }

    /**
     * 判断相机权限的申请
     */
    private void checkCameraPermission() {
        // When the permission is already granted the photo dialog opens at once. Otherwise a
        // runtime request is made, and the two callbacks handle the outcome.
        if (mPermissionUtil.checkPermissionGrant("android.permission.CAMERA")) {
            showPhotoDialog();
        } else {
            mPermissionUtil.requestPermisson(getActivity(), "android.permission.CAMERA",
                    new PermissionCallback.TwoMethodCallback() {
                        @Override
                        public void onSuccessCallback(String[] strings) {
                            // Only a non-empty granted array opens the dialog; null or empty means
                            // nothing was granted.
                            if (strings != null && strings.length != 0) {
                                showPhotoDialog();
                            }
                        }

                        @Override
                        public void onDeniedCallback(String[] strings) {
                            // Only a non-empty denied array leads to the dialog that points the
                            // user to the permission settings screen.
                            if (strings == null || strings.length == 0)
                                return;
                            mPermissionUtil
                                    .showToPermissionActivityDialog(getActivity(), getString(R.string.xuyaokaiqiquanxian));
                        }
                    });
        }
    }

    /**
     * 弹出图片选择框
     */
    public void showPhotoDialog() {
        // The dialog offers camera or gallery; both paths start ImageGridActivity with
        // REQUEST_CODE_TAKEPHOTO.
        TakePhotoDialog photoDialog = new TakePhotoDialog(this);
        photoDialog.setOnSelectListener(new TakePhotoDialog.OnSelectListener() {
            @Override
            public void clickSelectTakePhoto() {
                takePhoto();
            }

            @Override
            public void clickSelectGallery() {
                openAlbum();
            }
        });
        photoDialog.show();
    }

    public void openAlbum() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Multi mode with a limit of 1 keeps selection to a single image, which matches
        // onActivityResult reading only the first item.
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }

    public void takePhoto() {
        // The take-pickers extra is set on the same picker activity instead of calling a camera
        // intent directly, so its result arrives in the same ImagePicker result format.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker signals success with its own result code, not RESULT_OK, so this check stays
        // separate from the switch below. The first selected item's local path goes to
        // compression, and the upload follows from there.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_TAKEPHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                compressImage(path);
            }

        }
        // Store selection uses the standard RESULT_OK; the store id comes back under the
        // "result_data" extra.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_STORE:
                        if (data != null) {
                            mStoreId = data.getStringExtra("result_data");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Compression runs off the main thread: observeOn(Schedulers.io()) moves the map with the
     * blocking Luban call onto an IO thread. The result returns to the main thread before
     * startPhoto touches dialogs and views. Any exception from Luban reaches the error consumer,
     * which only shows a toast; no upload happens and the slot keeps its old value.
     */
    public void compressImage(String compressPath) {
        Flowable.just(compressPath)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@io.reactivex.annotations.NonNull String path) throws Exception {
                        return Luban.with(getActivity()).get(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // uploadImages takes a list, so the single compressed file is wrapped in a
                        // one-element list.
                        List<File> files = new ArrayList<>();
                        files.add(file);
                        startPhoto(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showOneToast("图片处理失败");
                    }
                });
    }

    /**
     * Uploads the files, then stores the returned imgPath in the field chosen by mPhotoType and
     * loads it into the matching preview. The slots are 0 for the ID front, 1 for the ID back and
     * 2 for the certificate; any other value stores nothing. On failure the field keeps its
     * earlier value, so an already-uploaded or loaded image still counts for save.
     */
    public void startPhoto(List<File> files) {
        showWaitingDialog(R.string.qingshaohou, false);
        FoundHttp.get().uploadImages(files, new Bean01Callback<UploadImagesBean>() {
            @Override
            public void onSuccess(UploadImagesBean response) {
                dismissWaitingDialog();
                // mPhotoType is read when the response arrives, not when the upload starts.
                switch (mPhotoType) {
                    case 0:
                        mIdPath = response.data.imgPath;
                        Glide.with(ApplyCoachActivity.this)
                                .load(mIdPath)
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_default)
                                        //居中裁剪到设置大小，不变形
                                        .centerCrop()
                                        //缓存原图和处理后的图片
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(mCardTopImg);
                        break;
                    case 1:
                        mIdBackPath = response.data.imgPath;
                        Glide.with(ApplyCoachActivity.this)
                                .load(mIdBackPath)
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_default)
                                        //居中裁剪到设置大小，不变形
                                        .centerCrop()
                                        //缓存原图和处理后的图片
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(mCardBottonImg);

                        break;
                    case 2:
                        mCertificatePath = response.data.imgPath;
                        Glide.with(ApplyCoachActivity.this)
                                .load(mCertificatePath)
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_default)
                                        //居中裁剪到设置大小，不变形
                                        .centerCrop()
                                        //缓存原图和处理后的图片
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(mQualificationTopImg);
                        break;
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }
}
