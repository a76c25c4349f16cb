/*
 * Lets the user rate an order, a store coach or a private class with a star level, a text review
 * and at least one photo, then submits it to the server. Photos are collected in a three-column
 * grid whose adapter keeps a trailing add slot. The picker and preview screens report back through
 * onActivityResult, which refills the adapter. On confirm, the real photos are compressed and
 * uploaded first. The returned image path is then passed to one of three evaluation requests,
 * chosen by mType, and the screen closes with RESULT_OK on success.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ImageCompress;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.bean.UploadImagesBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.MultiPhotoAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.widget.SelectDialog;
import cn.ralvefen.zhihuijianshenfang.utils.ImagePickerHelper;
import cn.ralvefen.zhihuijianshenfang.utils.ToastUtil;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:订单评价 页面
 */
public class AppraiseActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;

    private String mOrderNo;//订单号
    private String mGoodsId;
    private String mCoachId;
    private String mPrivateClassId;
    private String mClassName;
    /**
     * Set to 0 by the order factory, 2 by the private class factory, or the caller's value via
     * NewIntent; it is -1 when the extra is missing.
     */
    private int mType;//商品 or 课程
    private Context mContext;
    /**
     * Holds the chosen photos followed by one extra item that the click handler treats as the add
     * slot, so its size is always one more than the real photo count.
     */
    public MultiPhotoAdapter mMultiPhotoAdapter;

    /**
     * Request code for both the camera and album launches; onActivityResult accepts picker results
     * only for this code.
     */
    public int REQUEST_CODE_ID_CARD = 10003;//身份证
    /**
     * Used when opening the preview screen; its result is matched by result code, not by this
     * value.
     */
    private int REQUEST_CODE_PREVIEW = 10004;//图片预览


    /**
     * Goods review: only the order number is needed, and the goods branch of evaluatePriClass
     * sends just mOrderNo.
     */
    public static Intent getNewIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, AppraiseActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", 0);//商品
        return intent;
    }

    /**
     * The caller picks the type; 3 routes to the store coach request, 0 to the goods request, and
     * any other value to the private class request.
     */
    public static Intent NewIntent(Context context,String coachId,int type) {
        Intent intent = new Intent(context, AppraiseActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Private class review, type 2, carrying every id that the private class request sends.
     */
    public static Intent getNewIntent(Context context,String coachId,String priClassId,String orderNo,String className) {
        Intent intent = new Intent(context, AppraiseActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("privateClassId", priClassId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("className",className);
        intent.putExtra("type", 2);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_appraise;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        dissolveIntent();
        initTitleBar();
        // Must run before the confirm button can be tapped, because onClick reads
        // mMultiPhotoAdapter without a null check.
        initRecyclerview();
    }

    private void dissolveIntent() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", -1);
        mOrderNo = intent.getStringExtra("orderNo");
        mGoodsId = intent.getStringExtra("goodsId");
        mCoachId = intent.getStringExtra("coachId");
        mPrivateClassId = intent.getStringExtra("privateClassId");
        mClassName = intent.getStringExtra("className");
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                Log.e("print", "content: " +mEtContent.getText().toString().trim());
                // The text is trimmed, so input made only of spaces is rejected like empty input.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    showOneToast("请选择输入评价内容！");
                    return;
                }

                List<ImageItem> data = mMultiPhotoAdapter.getData();
                // A size of 1 means only the add slot is present. For example, two photos plus the
                // slot give size 3 and pass the check.
                if (data != null && data.size() != 1) {
                    ArrayList<ImageItem> imageItems = new ArrayList<>();
                    imageItems.addAll(data);
                    // Drops the trailing add slot from the copy so only real photos are uploaded;
                    // the adapter's own list keeps it.
                    imageItems.remove(imageItems.size() - 1);
                    Log.e("print", "几星: " +mRatingBar.getProgress()*5.0F);
                    // The bar's progress is scaled by 5 and truncated by the int cast. For
                    // example, 0.8 gives 4.0 and then level 4, while 0.79 gives 3.95 and then
                    // level 3.
                    uploadPic((int)(mRatingBar.getProgress()*5.0F),mEtContent.getText().toString().trim(),imageItems);
                }else {
                    showOneToast("请选择至少一张照片");
                }
                break;
        }
    }

    /**
     * The waiting dialog opened here stays up across both requests. It is dismissed in this
     * failure callback or in the evaluation callbacks.
     */
    private void uploadPic(int evLevel,String evContent,List<ImageItem> list) {
        showWaitingDialog(R.string.qingshaohou, true);
        FoundHttp.get().uploadImages(ImageCompress.get().compressImg(list, list.size()),new Bean01Callback<UploadImagesBean>(){

            @Override
            public void onSuccess(UploadImagesBean data) {
                // The upload response's image path is what links the photos to the review.
                evaluatePriClass(evLevel,evContent,data.data.imgPath);
            }

            @Override
            public void onFailure(String msg, Throwable err) {
                showOneToast(msg);
                // The evaluation request never starts on this path, so the dialog has to be closed
                // here.
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Chooses the endpoint by mType and uses only the fields that endpoint takes. Each success
     * closes the screen, and each failure leaves it open so the user can retry.
     */
    public void evaluatePriClass(int evLevel,String evContent,String imgPath){
        if (mType == 0) {//商品
            MineHttp.get().evaluateGoods(mOrderNo, evLevel, evContent, imgPath ,new Bean01Callback<SimpleBean>(){

                @Override
                public void onSuccess(SimpleBean data) {
                    ToastUtil.showToast2(getActivity(), "评价成功", R.mipmap.ic_successful);
                    dismissWaitingDialog();
                    // Reports RESULT_OK to the launching activity before finishing.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(String msg, Throwable err) {
                    ToastUtil.showToast2(getActivity(), "评价失败", R.mipmap.ic_fall);
                    dismissWaitingDialog();
                }
            });
        }else if (mType == 3){ //门店课程
            MineHttp.get().evaluateStoreCoach(mCoachId,evLevel,evContent,imgPath,new Bean01Callback<SimpleBean>(){
                @Override
                public void onSuccess(SimpleBean data) {
                    ToastUtil.showToast2(getActivity(), "评价成功", R.mipmap.ic_successful);
                    dismissWaitingDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(String msg, Throwable err) {
                    // Unlike the other two branches, this failure toast shows the server's message
                    // instead of a fixed text.
                    ToastUtil.showToast2(getActivity(), msg, R.mipmap.ic_fall);
                    dismissWaitingDialog();
                }
            });
        }else {//私教
            // Catches every type other than 0 and 3, including 2 and the -1 default.
            MineHttp.get().evaluatePriClass(mCoachId, mPrivateClassId, mOrderNo, mClassName, evLevel, evContent, imgPath, new Bean01Callback<SimpleBean>() {

                @Override
                public void onSuccess(SimpleBean data) {
                    ToastUtil.showToast2(getActivity(), "评价成功", R.mipmap.ic_successful);
                    dismissWaitingDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(String msg, Throwable err) {
                    ToastUtil.showToast2(getActivity(), "评价失败", R.mipmap.ic_fall);
                    dismissWaitingDialog();
                }
            });
        }

    }

    private void initRecyclerview() {
        mMultiPhotoAdapter = new MultiPhotoAdapter(this);
        // Caps the grid at nine photos; getRemainPhoto below limits each picker launch to what is
        // still free.
        mMultiPhotoAdapter.setMaxPhoto(9);
        mMultiPhotoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                int itemCount = mMultiPhotoAdapter.getItemCount();
                // Any cell except the last one is a photo and opens the preview; the last cell is
                // the add slot.
                if (position != itemCount - 1) {
                    // Removes the add slot so the preview receives only photos; the result-code
                    // 1005 branch of onActivityResult adds it back.
                    mMultiPhotoAdapter.deleteFakeData();
                    imagePreview(position);
                } else if (position != 9) {
                    ImagePickerHelper.setMultiMode(true);
                    ImagePickerHelper.setImagePickerLimit(mMultiPhotoAdapter.getRemainPhoto());
                    showSelectedPictureDialog(REQUEST_CODE_ID_CARD);
                }
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mMultiPhotoAdapter);
        mMultiPhotoAdapter.setPhotoData(null);
    }

    public void showSelectedPictureDialog(final int requestCode) {
        // Both choices forward the same request code, so camera and album results land in the same
        // onActivityResult branch.
        SelectDialog selectDialog = new SelectDialog(this);
        selectDialog.setTvItemTopText(getString(R.string.paizhao));
        selectDialog.setTvItemBottomText(getString(R.string.congxiangcexuanze));
        selectDialog.setOnClickSelectListener(new SelectDialog.OnClickSelectListener() {
            @Override
            public void onClickItemTop() {
                takePicture(requestCode);
            }

            @Override
            public void onClickItemBottom() {
                openAlbum(requestCode);
            }
        });
        selectDialog.show();
    }

    public void imagePreview(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // Hands over the adapter's list, which at this point no longer has the add slot, with the
        // tapped index.
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) mMultiPhotoAdapter.getData());
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    public void takePicture(int requestCode) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);   //是否是直接打开相机
        startActivityForResult(intent, requestCode);
    }

    public void openAlbum(int requestCode) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are accepted only when they carry data and match REQUEST_CODE_ID_CARD.
        // Preview results are matched by result code alone.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_ID_CARD) {
                ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images1 != null) {
                    // The picked images are passed to setPhotoData.
                    mMultiPhotoAdapter.setPhotoData(images1);
                }
            }
        } else if (data != null && resultCode == 1005) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                // The preview returns the edited list, which replaces the adapter data; the add
                // slot removed before the preview is then restored.
                mMultiPhotoAdapter.setNewData(images);
                mMultiPhotoAdapter.addFakeData();
            }
        }
    }
}
