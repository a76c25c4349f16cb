package cn.ralvefen.zhihuijianshenfang.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddSiteActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ApplyCoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ApplyCoachTrueActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectAddressDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.SexDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.TakePhotoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coach jobs from the home grid's coach item: apply, the coach's workspace and earnings. */
@RunWith(RobolectricTestRunner.class)
public class CoachJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void memberAppliesToBeCoach() throws Exception {
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        ApplyCoachActivity apply = AppTestSupport.next(main);

        type(apply, R.id.name_edit, "赵新");
        type(apply, R.id.phone_edit, "13800000001");
        type(apply, R.id.ic_card_edit, "440300199501011234");
        click(apply.findViewById(R.id.sex_ll));
        click(shown(SexDialog.class).findViewById(R.id.right_tv));
        click(apply.findViewById(R.id.city_ll));
        click(shown(SelectAddressDialog.class).findViewById(R.id.tv_confirm));
        for (int id : new int[]{R.id.card_top_img, R.id.card_botton_img, R.id.qualification_top_img}) {
            pickPhoto(apply, id);
        }
        click(apply.findViewById(R.id.time_ll));
        click(shown(SexDialog.class).findViewById(R.id.right_tv));
        click(apply.findViewById(R.id.shop_ll));
        Intent request = shadowOf(apply).getNextStartedActivity();
        AddSiteActivity site = AppTestSupport.start(AddSiteActivity.class, request);
        clickRow(site.findViewById(R.id.recycler_view), 1, R.id.select_fl);
        click(((TitleBar) site.findViewById(R.id.TitleBar)).rightText);
        returnResult(apply, request, site);
        assertEquals("男", text(apply, R.id.sex_tv));

        click(apply.findViewById(R.id.save_tv));
        ApplyCoachTrueActivity result = AppTestSupport.next(apply);
        assertEquals("资料提交成功！", text(result, R.id.title_tv));
        assertTrue(apply.isFinishing());

        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        ApplyCoachTrueActivity again = AppTestSupport.next(main);
        assertEquals("资料提交成功！", text(again, R.id.title_tv));
    }

    /** Taps a photo slot, picks the album in TakePhotoDialog and hands back one image as the picker does. */
    private static void pickPhoto(Activity activity, int slot) throws Exception {
        click(activity.findViewById(slot));
        click(shown(TakePhotoDialog.class).findViewById(R.id.tv_gallery));
        Intent request = shadowOf(activity).getNextStartedActivity();
        File file = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        AppTestSupport.settle();
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        AppTestSupport.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void returnResult(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppTestSupport.settle();
    }

    private static void clickRow(View list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        click(childId == 0 ? holder.itemView : holder.itemView.findViewById(childId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (T) dialogs.get(i);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }
}
