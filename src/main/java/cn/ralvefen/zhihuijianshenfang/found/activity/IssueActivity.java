/*
 * Composes a post from the text in mEtContent, up to nine pictures picked into a grid, and an
 * optional shop and topic chosen on other screens. Picker and preview results return through
 * onActivityResult, which routes on request and result codes. Depending on the code, it fills the
 * grid, replaces the grid after a preview, opens a poster screen for one picked picture, or stores
 * the shop id and topic JSON. Publishing first compresses and uploads the grid's pictures when
 * there are any, then saves the post with the returned image path, mShopId and mTopicJson. The
 * activity finishes only when that save succeeds.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ImageCompress;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.PicSelectAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.UploadImagesBean;
import cn.ralvefen.zhihuijianshenfang.utils.GlideImageLoader;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

//发布话题
public class IssueActivity extends BaseActivity {

    /**
     * Request code used when opening the preview. Its result is recognised in onActivityResult by
     * resultCode 1005 rather than by this code.
     */
    private static final int REQUEST_CODE_PREVIEW = 1001;
    @BindView(R.id.tb_issue)
    TitleBar mTbIssue;
    @BindView(R.id.btn_generate_project)
    Button mBtnGenerateProject;
    @BindView(R.id.btn_publish_immediately)
    Button mBtnPublishImmediately;
    /**
     * Request code 0 for pictures added to the grid. POSTER, SHOP and TOPIC below are the other
     * request codes that onActivityResult matches.
     */
    public int IMAGE_PICKER = 0;
    private int POSTER = 101;
    private int SHOP = 10002;
    /**
     * TOPIC and SHOP results are read whenever data is non-null, whatever the result code.
     */
    private int TOPIC = 10001;
    @BindView(R.id.rv_pingjia_imgs)
    RecyclerView mRvPingjiaImgs;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_community)
    TextView mTvCommunity;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    public PicSelectAdapter mPicSelectAdapter;
    /**
     * Starts empty and is handed to the adapter as its first data set.
     */
    private List mData = new ArrayList<>();
    private int max_count = 9;
    private ArrayList<ImageItem> mImages;
    private int type = 0;
    /**
     * Stays null until a shop is chosen, and is sent to save as it is.
     */
    private String mShopId;
    private String mTopicJson;
    /**
     * Holds the ImagePicker singleton, so settings changed here also apply to the picks started
     * from the grid.
     */
    private ImagePicker mImagePicker;
    @Override
    public int getLayoutID() {
        return R.layout.activity_issue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initRecycler because that method attaches and configures this adapter.
        mPicSelectAdapter = new PicSelectAdapter(this);
        mTbIssue.leftExit(this);
        initRecycler();
        initImagePicker();
    }

    private void initRecycler() {
        // Pictures are laid out three per row.
        mRvPingjiaImgs.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mRvPingjiaImgs.setAdapter(mPicSelectAdapter);
        mPicSelectAdapter.setNewData(mData);
        mPicSelectAdapter.setMaxPhoto(9);
        mPicSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The last cell acts as the add cell and opens the picker with the limit from
                // getRemainPhoto. Every other position opens the preview for that picture.
                if (position==mPicSelectAdapter.getItemCount()-1){
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    // The limit is set again on each pick because the poster button lowers it to 1
                    // on the same singleton.
                    imagePicker.setSelectLimit(mPicSelectAdapter.getRemainPhoto());
                    startActivityForResult(new Intent(IssueActivity.this, ImageGridActivity.class),IMAGE_PICKER);
                }else {
                    imagePreview(position);
                }
            }
        });
    }

    //预览照片
    public void imagePreview(int position) {
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        // The adapter's current list is cast to ArrayList so it can travel as a serializable
        // extra.
        intentPreview.putExtra("extra_image_items", (ArrayList) mPicSelectAdapter.getData());
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items",true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1004 covers both picker requests, which are told apart by requestCode. POSTER
        // sends the first picked path to PostersGenerateActivity, and IMAGE_PICKER appends the
        // picks to the grid.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == POSTER) {
                Intent intent = new Intent(this, PostersGenerateActivity.class);
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first item is used, because the poster pick runs with a limit of 1.
                ImageItem imageItem = images.get(0);
                String path = imageItem.path;
                intent.putExtra("image", path);
                startActivity(intent);
            } else if (data != null && requestCode == IMAGE_PICKER) {
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A null or empty pick leaves the grid unchanged.
                if (mImages != null && mImages.size() != 0) {
                    mPicSelectAdapter.appendData(mImages);
                }
            }
        } else if (data != null && resultCode == 1005) {//预览图片返回
            mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            Log.i("lxk", "onActivityResult: "+mImages.size());
            if (mImages!=null)mPicSelectAdapter.setNewData(mImages);
        }
        // mTopicJson is overwritten with whatever the extra holds. An empty name puts the
        // placeholder "话题" back on the label.
        if(requestCode == TOPIC && data!=null){
            String allName = data.getStringExtra("allName");
            mTopicJson = data.getStringExtra("topicJson");
            if(!TextUtils.isEmpty(allName)){
                mTvTopic.setText(allName);
            }else{
                mTvTopic.setText("话题");
            }
            Log.i("lxk", "onActivityResult: "+mTopicJson);
        }
        if(requestCode == SHOP && data!=null){
            // mShopId is overwritten even when the extra is missing. An empty shop name restores
            // the "社群" placeholder.
            mShopId = data.getStringExtra("shopId");
            String shopName = data.getStringExtra("shopName");
            if(!TextUtils.isEmpty(shopName)){
                mTvCommunity.setText(shopName);
            }else{
                mTvCommunity.setText("社群");
            }
        }
    }


    @OnClick({R.id.btn_generate_project, R.id.btn_publish_immediately,R.id.tv_community,R.id.tv_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_generate_project:
                type = 1;
                // The poster flow picks a single picture and returns through the POSTER branch of
                // onActivityResult.
                mImagePicker.setSelectLimit(1);
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), POSTER);
                break;

            case R.id.btn_publish_immediately:
                save();
                break;
            case R.id.tv_community:
                startActivityForResult(new Intent(this,SelectShopActivity.class),SHOP);
                break;
            case R.id.tv_topic:
                startActivityForResult(new Intent(this,SelectTopicActivity.class),TOPIC);
                break;
        }
    }

    private void save() {
        final String context = mEtContent.getText().toString();
        // Empty text stops here, before any dialog or request.
        if (TextUtils.isEmpty(context)) {
            showOneToast(getResources().getString(R.string.xiangfa));
            return;
        }

        // The waiting dialog is dismissed by submit's callbacks or by an upload failure.
        showWaitingDialog("正在发布中...",true);

        // Without pictures in the grid the post is submitted without an upload.
        if (mPicSelectAdapter.getData().size() == 0){
            submit(context,null);
            return;
        }

        // The whole grid list and its size are passed to compressImg. The upload's imgPath goes to
        // submit, so the post is saved only after the upload succeeds.
        FoundHttp.get().uploadImages(ImageCompress.get().compressImg(mPicSelectAdapter.getData(), mPicSelectAdapter.getData().size()), new Bean01Callback<UploadImagesBean>() {
            @Override
            public void onSuccess(UploadImagesBean uploadImagesBean) {
                submit(context, uploadImagesBean.data.imgPath);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                // When the upload fails, nothing is saved and the typed text and pictures stay in
                // place.
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * imgPath is null when the grid was empty. mShopId and mTopicJson come from earlier
     * onActivityResult calls.
     */
    public void submit(String content, String imgPath) {
        FoundHttp.get().save(content, imgPath, mShopId, mTopicJson, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                showOneToast(baseBean.msg);
                dismissWaitingDialog();
                // The screen closes only on success; a failure keeps the draft open.
                finish();
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }

    private void initImagePicker() {
        // Configures the shared picker once; these settings stay in place until a later pick
        // changes them.
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        mImagePicker.setShowCamera(true);  //显示拍照按钮
        mImagePicker.setMultiMode(true);
        mImagePicker.setCrop(false);        //是否裁剪（单选才有效）
        mImagePicker.setSaveRectangle(true); //是否按矩形区域保存
        mImagePicker.setSelectLimit(max_count);    //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        mImagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }
}
