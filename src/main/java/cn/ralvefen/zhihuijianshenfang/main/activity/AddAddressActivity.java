/*
 * Lets the user enter a new address or edit an existing one, and sends it through
 * MineHttp.saveOrUpdate. The calling screen passes existing values as extras through getNewIntent.
 * When userAddressId is non-empty those values are copied into the form; otherwise the form starts
 * blank. Tapping the save view runs the field checks in save. Only when every check passes does
 * saveOrUpdate post the data; on success it returns RESULT_OK and closes.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.saveOrUpdateBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.AdressCheckView;

/**
 * 新增地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name_edit)
    EditText mNameEdit;
    @BindView(R.id.phone_tv_edit)
    EditText mPhoneTvEdit;
    @BindView(R.id.address_edit)
    EditText mAddressEdit;
    @BindView(R.id.address_fl)
    FrameLayout mAddressFl;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.ad_address_tv)
    TextView mAdAddressTv;
    @BindView(R.id.item_address)
    AdressCheckView mItemAddress;
    /**
     * Id of the address being edited; null or empty when creating a new one, and passed unchanged
     * to saveOrUpdate.
     */
    private String mUserAddressId;
    private String mUserName;
    private String mPhone;
    private String mProvince;
    private String mCity;
    private String mZone;
    private String mAddr;

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_address;
    }

    /**
     * Pass a null or empty userAddressId to open an empty form; any non-empty id makes onCreate
     * prefill every field from the other arguments.
     */
    public static Intent getNewIntent(Context context, String userAddressId, String userName, String phone,
                                      String province, String city, String zone, String addr) {
        Intent i = new Intent(context, AddAddressActivity.class);
        i.putExtra("userAddressId", userAddressId);
        i.putExtra("userName", userName);
        i.putExtra("phone", phone);
        i.putExtra("province", province);
        i.putExtra("city", city);
        i.putExtra("zone", zone);
        i.putExtra("addr", addr);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        resolveIntent();
    }

    private void resolveIntent() {
        Intent intent = getIntent();

        mUserAddressId = intent.getStringExtra("userAddressId");
        mUserName = intent.getStringExtra("userName");
        mPhone = intent.getStringExtra("phone");
        mProvince = intent.getStringExtra("province");
        mCity = intent.getStringExtra("city");
        mZone = intent.getStringExtra("zone");
        mAddr = intent.getStringExtra("addr");

        // Only edit mode prefills the form; without an id the other extras are read but never
        // shown.
        if (!TextUtils.isEmpty(mUserAddressId)) {
            initView();
        }
    }

    private void initView() {
        mNameEdit.setText(mUserName);
        mPhoneTvEdit.setText(mPhone);
        // Province, city and zone are joined with no separator for display, and also stored
        // separately so save can send them as distinct fields.
        mItemAddress.setContent(mProvince + mCity + mZone);
        mItemAddress.setProvince(mProvince);
        mItemAddress.setCity(mCity);
        mItemAddress.setDistrict(mZone);
        mAddressEdit.setText(mAddr);
    }

    @OnClick({R.id.ad_address_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_address_tv:
                //保存信息
                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        String name = mNameEdit.getText().toString();
        String phone = mPhoneTvEdit.getText().toString();
        String addressDetail = mAddressEdit.getText().toString();
        // The area check uses the text shown by the address picker, while the values sent come
        // from its province, city and district getters.
        String area = mItemAddress.getContent().getText().toString();

        // Checks run in this order, and only the first failing one shows a toast.
        if (TextUtils.isEmpty(name)) {
            showOneToast(getResources().getString(R.string.qingshurushuoduorenxingming));
        } else if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showOneToast(getResources().getString(R.string.qingshurulianxifangshi));
        } else if (TextUtils.isEmpty(area)) {
            showOneToast(getResources().getString(R.string.qingshurushuohuorendizhi));
        } else if (TextUtils.isEmpty(addressDetail)) {
            showOneToast(getResources().getString(R.string.qingshurushuohuorenxiangxidizhi));
        } else {
            saveOrUpdate(name, phone, mItemAddress.getProvince(), mItemAddress.getCity(),
                    mItemAddress.getDistrict(), addressDetail);
        }
    }

    /**
     * addName, addPhone, province, city,  zone, addr;
     */
    private void saveOrUpdate(String addName, String addPhone, String province, String city, String zone, String addr) {
        // The dialog stays up until one of the two callbacks dismisses it.
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().saveOrUpdate(mUserAddressId, addName, addPhone, province, city,  zone, addr,
                new Bean01Callback<saveOrUpdateBean>() {
            @Override
            public void onSuccess(saveOrUpdateBean bean) {
                showToast(bean.msg);
                dismissWaitingDialog();
                // RESULT_OK tells the caller that the save succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the form stays open with its input kept, so the user can tap save
                // again.
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }
}
