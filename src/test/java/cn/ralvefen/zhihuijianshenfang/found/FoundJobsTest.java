/*
 * Runs the discovery tab's user flows against a backend that AppTestSupport starts before each
 * test and stops after it. Each test drives the real screens by clicking views, then checks the
 * result twice: on screen, and in what the backend holds, read back through FoundHttp with an
 * Answer the test awaits. AppTestSupport.next returns the screen that a given activity has just
 * started. handBack delivers a finished screen's result to the one that opened it. The helpers at
 * the bottom find fragments, rows and lists, and answer the image picker with PNG files written on
 * the spot.
 */
package cn.ralvefen.zhihuijianshenfang.found;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.activity.AllTopicsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.FansAttendListActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.IssueActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.MemberDynamicDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.MemberListActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.PostersGenerateActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.ReportActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.SelectShopActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.SelectTopicActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.StoresCommunityActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.TopicDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.bean.AllTopicsBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.found.fragment.AttentionFragment;
import cn.ralvefen.zhihuijianshenfang.found.fragment.ChoicenessFragment;
import cn.ralvefen.zhihuijianshenfang.found.fragment.FoundFragment;
import cn.ralvefen.zhihuijianshenfang.found.fragment.ShopFragment;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.click;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.handBack;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The found tab's jobs (feed, followed feed, publishing, post detail, report, topics, groups,
 * fans) through the screens as the app joins them, against the backend stand-in. The member
 * (user 1) follows the coach (user 2) and is followed back; post 2 is the coach's, post 1 the
 * member's own.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundJobsTest {

    /**
     * setUp sets this field for each test. feedAnswersAfterLeavingAreDropped replaces it with a
     * screen it builds itself.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        // The member is signed in before MainActivity starts, so the screen's first loads run as
        // user 1.
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        main = AppTestSupport.start(MainActivity.class, null);
    }

    @After
    public void tearDown() {
        // Each test expects the starting data (for example, two feed posts and three topics).
        // State that one test changes, such as a published post, must not reach the next test.
        AppTestSupport.stopBackend();
    }

    @Test
    public void feedLikesFollowsOpensRefreshesAndLoadsMore() throws Exception {
        ChoicenessFragment feed = openFeed();
        View root = feed.getView();
        // Two posts on the first page: the coach's post 2 in row 0 and the member's post 1 in row
        // 1.
        assertEquals(2, feed.mAdapter.getItemCount());
        assertEquals("#减脂打卡#", text(root, R.id.tv_hot_left));

        // row returns the item view of the holder now laid out at that adapter position. The like
        // is tapped on the child view, not on the row.
        click(row(root, R.id.rv_dynamic_state, 0).findViewById(R.id.tv_like));
        assertEquals("1", text(row(root, R.id.rv_dynamic_state, 0), R.id.tv_like));
        // The like is checked where the backend stores it, as well as in the row's count.
        assertEquals(1, feedOnServer().get(0).dzStatus);

        // The member follows the coach, so row 0's follow button starts on the cancel label.
        // Tapping it unfollows, and the backend's attentionStatus drops to 0.
        assertEquals("取消", text(row(root, R.id.rv_dynamic_state, 0), R.id.tv_isattention));
        click(row(root, R.id.rv_dynamic_state, 0).findViewById(R.id.tv_isattention));
        assertEquals("关注", text(row(root, R.id.rv_dynamic_state, 0), R.id.tv_isattention));
        assertEquals(0, feedOnServer().get(0).attentionStatus);

        // A tap on the row's root goes through the adapter's row click and opens the post detail.
        click(row(root, R.id.rv_dynamic_state, 0));
        MemberDynamicDetailsActivity detail = AppTestSupport.next(main);
        assertEquals("李教练", text(detail.getWindow().getDecorView(), R.id.tv_name));

        // A pull-down refresh reloads page 1, so the count stays at 2.
        refresher(feed).startRefresh();
        AppTestSupport.settle();
        assertEquals(2, feed.mAdapter.getItemCount());
        // The two posts fill less than a page, so a pull-up finds nothing more. The toast reports
        // this and the list is unchanged.
        refresher(feed).startLoadMore();
        AppTestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, feed.mAdapter.getItemCount());
    }

    /** The app is left while the feed and its hot topics are still on their way: their answers are dropped. */
    @Test
    public void feedAnswersAfterLeavingAreDropped() throws Exception {
        // The screen is built with Robolectric's controller, not AppTestSupport.start, so the test
        // can drive pause, stop and destroy itself.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.settle();
        main = screen.get();
        ChoicenessFragment feed = openFeed();
        refresher(feed).startRefresh();
        // The screen is torn down before settle lets the refresh answers run. The answers
        // therefore arrive after the fragment's view is gone.
        screen.pause().stop().destroy();
        AppTestSupport.settle();
        // The test passes only if settling the late answers throws nothing. The null view confirms
        // teardown happened before they ran.
        assertNull(feed.getView());
    }

    @Test
    public void followedFeedShowsFollowedUsersPostsAndUnfollows() throws Exception {
        openFeed();
        // openFeed has already shown the tab, so FoundFragment is among MainActivity's fragments.
        FoundFragment found = fragment(main.getSupportFragmentManager().getFragments(), FoundFragment.class);
        MagicIndicator tabs = found.getView().findViewById(R.id.magic_indicator);
        // Tab 1 of the indicator's title container is the followed feed.
        click(((CommonNavigator) tabs.getNavigator()).getTitleContainer().getChildAt(1));
        AttentionFragment followed = fragment(found.getChildFragmentManager().getFragments(), AttentionFragment.class);
        // The member follows only the coach, so only the coach's post is listed. The member's own
        // post is not.
        assertEquals(1, followed.mAdapter.getItemCount());
        assertEquals("李教练", followed.mAdapter.getItem(0).nickname);

        click(row(followed.getView(), R.id.rv_dynamic_state, 0).findViewById(R.id.tv_isattention));
        // Unfollowing from this list removes the coach's post from it at once.
        assertEquals(0, followed.mAdapter.getItemCount());

        // an empty first page keeps page 1, so a pull-up asks for it again and must close its footer
        TwinklingRefreshLayout refresh = refresher(followed);
        refresh.startRefresh();
        AppTestSupport.settle();
        refresh.startLoadMore();
        AppTestSupport.settle();
        // Only children whose class is exactly ProgressBar are checked. Subclasses are skipped.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i).getClass() == ProgressBar.class) {
                assertEquals(View.GONE, refresh.getChildAt(i).getVisibility());
            }
        }
    }

    @Test
    public void publishesPostWithPhotosGroupAndTopicsAndMakesPoster() throws Exception {
        ChoicenessFragment feed = openFeed();
        // The publish button belongs to the parent FoundFragment's view, not to the feed page.
        click(feed.getParentFragment().getView().findViewById(R.id.tv_issue));
        IssueActivity issue = AppTestSupport.next(main);
        ((EditText) issue.findViewById(R.id.et_content)).setText("新的一周，继续练！");

        // Row 0 of the photo grid starts the image picker, and pick answers it.
        click(row(issue.getWindow().getDecorView(), R.id.rv_pingjia_imgs, 0));
        pick(issue, 2);
        // The adapter's data holds only the picked photos, so two picks give size 2.
        assertEquals(2, issue.mPicSelectAdapter.getData().size());

        click(issue.findViewById(R.id.tv_community));
        SelectShopActivity shop = AppTestSupport.next(issue);
        click(row(shop.getWindow().getDecorView(), R.id.rv_select_shop, 0));
        // onBackPressed finishes the group picker with its choice. handBack then delivers that
        // result to the publish screen.
        shop.onBackPressed();
        handBack(issue, shop);
        assertEquals("南山跑团", text(issue.getWindow().getDecorView(), R.id.tv_community));

        click(issue.findViewById(R.id.tv_topic));
        SelectTopicActivity topic = AppTestSupport.next(issue);
        // Row 1 is the second topic. The expected label includes the trailing space exactly as
        // shown.
        click(row(topic.getWindow().getDecorView(), R.id.rv_select_topic, 1));
        topic.onBackPressed();
        handBack(issue, topic);
        assertEquals("增肌日记 ", text(issue.getWindow().getDecorView(), R.id.tv_topic));

        // Making a poster asks the picker for one more image. The poster screen then gets its
        // path, which ends in .png because pick writes PNG files.
        click(issue.findViewById(R.id.btn_generate_project));
        // pick reuses the file names picked0.png and so on, so this call overwrites the first
        // photo's file with an identical image.
        pick(issue, 1);
        PostersGenerateActivity poster = AppTestSupport.next(issue);
        assertTrue(poster.getIntent().getStringExtra("image").endsWith(".png"));

        click(issue.findViewById(R.id.btn_publish_immediately));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(issue.isFinishing());
        // The newest post is first on the backend's page 1, so entry 0 is the one just published.
        FindDynamicBean.DataBean.ListBean post = feedOnServer().get(0);
        assertEquals("新的一周，继续练！", post.content);
        assertEquals(2, post.publishImgUrl.size());
        assertEquals("南山跑团", post.groupName);

        // The feed does not add the new post on its own; a refresh is needed before row 0 shows
        // it.
        refresher(feed).startRefresh();
        AppTestSupport.settle();
        assertEquals("新的一周，继续练！", text(row(feed.getView(), R.id.rv_dynamic_state, 0), R.id.tv_content));
    }

    @Test
    public void postDetailLikesCommentsFollowsListsLikersAndDeletesOwnPost() throws Exception {
        ChoicenessFragment feed = openFeed();
        click(row(feed.getView(), R.id.rv_dynamic_state, 0));
        MemberDynamicDetailsActivity detail = AppTestSupport.next(main);
        View d = detail.getWindow().getDecorView();

        click(d.findViewById(R.id.tv_islike));
        assertEquals("1", text(d, R.id.tv_islike));

        // Tapping the comment field opens a dialog, and the text is typed into that dialog's own
        // field.
        click(d.findViewById(R.id.et_et_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("一起加油");
        click(input.findViewById(R.id.tv_send));
        // Sending updates both the comment count label and the detail's comment list.
        assertEquals("评论(1)", text(d, R.id.tv_dynamic_num));
        assertEquals(1, detail.mAdapter.getItemCount());

        click(d.findViewById(R.id.tv_isattention));
        assertEquals("关注", text(d, R.id.tv_isattention));

        // The member has just liked the post, so the likers list opens with the member's nickname
        // first.
        click(d.findViewById(R.id.iv_more));
        MemberListActivity likers = AppTestSupport.next(detail);
        assertEquals("健身达人", likers.mAdapter.getItem(0).nickname);

        // back in the feed, which reloads on the detail's RESULT_OK
        detail.finish();
        handBack(main, detail);
        // The reload happens as the detail's result is delivered, so row 0 already shows one
        // comment and one like.
        View first = row(feed.getView(), R.id.rv_dynamic_state, 0);
        assertEquals("1", text(first, R.id.tv_comment));
        assertEquals("1", text(first, R.id.tv_like));

        // Row 1 is the member's own post. On it, the detail's follow button reads as delete.
        click(row(feed.getView(), R.id.rv_dynamic_state, 1));
        MemberDynamicDetailsActivity own = AppTestSupport.next(main);
        assertEquals("删除", text(own.getWindow().getDecorView(), R.id.tv_isattention));
        click(own.findViewById(R.id.tv_isattention));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());
        handBack(main, own);
        // After the delete, one post remains, both on screen and on the backend.
        assertEquals(1, feed.mAdapter.getItemCount());
        assertEquals(1, feedOnServer().size());
    }

    @Test
    public void reportsPostWithReason() throws Exception {
        // a post of its own, whose id differs from its publisher's
        Answer<BaseBean> saved = new Answer<>();
        // The post is saved straight through FoundHttp, without the publish screen, with the last
        // three content arguments null. await waits for the backend's reply.
        FoundHttp.get().save("要举报的帖子", null, null, null, saved);
        saved.await();
        ChoicenessFragment feed = openFeed();
        refresher(feed).startRefresh();
        AppTestSupport.settle();
        FindDynamicBean.DataBean.ListBean post = feedOnServer().get(0);
        // Because the two ids differ, a report screen opened with the publisher's id would fail
        // the check on the intent further down.
        assertNotEquals(post.publishId, post.dynamicId);
        click(row(feed.getView(), R.id.rv_dynamic_state, 0).findViewById(R.id.tv_report));
        // The row's report view opens a dialog, and that dialog's own report view opens the report
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        ReportActivity report = AppTestSupport.next(main);
        // The default of -1 makes the check fail if the extra is missing.
        assertEquals(post.dynamicId, report.getIntent().getIntExtra("dynamicId", -1));

        // Confirming before choosing a reason is refused with a toast, and the screen stays open.
        click(report.findViewById(R.id.btn_affirm));
        assertEquals("请选择举报内容！", ShadowToast.getTextOfLatestToast());

        click(row(report.getWindow().getDecorView(), R.id.rv_report, 1));
        click(report.findViewById(R.id.btn_affirm));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void followsTopicAndOpensItsPostsAndMembers() throws Exception {
        ChoicenessFragment feed = openFeed();
        click(feed.getView().findViewById(R.id.tv_hot));
        AllTopicsActivity topics = AppTestSupport.next(main);
        View list = topics.getWindow().getDecorView();
        // The topics screen opens from the feed's hot-topic label and lists three topics.
        assertEquals(3, topics.mAdapter.getItemCount());

        // Topic 1 is not followed at the start. Following it flips the label and sets
        // attentionStatus to 1 on the backend.
        click(row(list, R.id.rv_all_topics, 1).findViewById(R.id.tv_attention));
        assertEquals("取消", text(row(list, R.id.rv_all_topics, 1), R.id.tv_attention));
        assertEquals(1, topicsOnServer().get(1).attentionStatus);

        click(row(list, R.id.rv_all_topics, 1));
        TopicDetailsActivity topic = AppTestSupport.next(topics);
        View d = topic.getWindow().getDecorView();
        assertEquals("增肌日记", text(d, R.id.tv_title));
        assertEquals("李教练", topic.mAdapter.getItem(0).nickname);
        // The one member is the member who has just followed the topic, whose nickname the member
        // list shows below.
        assertEquals("成员(1)", text(d, R.id.tv_people_num));

        click(d.findViewById(R.id.tv_people_num));
        MemberListActivity members = AppTestSupport.next(topic);
        assertEquals(1, members.mAdapter.getItemCount());
        assertEquals("健身达人", members.mAdapter.getItem(0).nickname);
    }

    @Test
    public void browsesGroupsJoinsOneAndLeavesItInMyGroups() throws Exception {
        ChoicenessFragment feed = openFeed();
        // A row's group link opens the group screen. Its city tab is a ShopFragment among that
        // screen's fragments.
        click(row(feed.getView(), R.id.rv_dynamic_state, 0).findViewById(R.id.tv_shop_more));
        StoresCommunityActivity groups = AppTestSupport.next(main);
        ShopFragment city = fragment(groups.getSupportFragmentManager().getFragments(), ShopFragment.class);
        assertEquals(2, city.mAdapter.getItemCount());

        click(row(city.getView(), R.id.rv_shop, 1));
        AssociationDetailsActivity group = AppTestSupport.next(groups);
        View d = group.getWindow().getDecorView();
        assertEquals("福田瑜伽社", text(d, R.id.tv_name));
        TitleBar bar = group.findViewById(R.id.tb_association_details);
        assertEquals("加入", bar.rightText.getText().toString());
        // Tapping the title bar's right text joins the group, and the label flips to the leave
        // text.
        click(bar.rightText);
        assertEquals("退出", bar.rightText.getText().toString());

        click(d.findViewById(R.id.tv_people_num));
        MemberListActivity members = AppTestSupport.next(group);
        assertEquals("健身达人", members.mAdapter.getItem(0).nickname);

        // My groups now holds two: the one the member was already in, and the one just joined.
        AssociationActivity mine = openFromMine(R.id.number_community);
        assertEquals(2, mine.mAdapter.getItemCount());
        // Leaving row 1 removes it from the list, so only the other group is left, in row 0.
        click(row(mine.getWindow().getDecorView(), R.id.rv_association, 1).findViewById(R.id.tv_attention));
        assertEquals(1, mine.mAdapter.getItemCount());
        assertEquals("南山跑团", mine.mAdapter.getItem(0).groupName);
    }

    @Test
    public void listsFansAndFollowingAndUnfollowsFromThere() throws Exception {
        FansAttendListActivity fans = openFromMine(R.id.number_fans);
        // The coach follows the member back, so the fans list holds only the coach, already
        // followed, with the cancel label.
        assertEquals(1, fans.mAdapter.getItemCount());
        View fan = row(fans.getWindow().getDecorView(), R.id.rv_member_list, 0);
        assertEquals("李教练", text(fan, R.id.tv_name));
        assertEquals("取消", text(fan, R.id.tv_isattention));
        click(fan.findViewById(R.id.tv_isattention));
        // The row is fetched again after the tap, because the list may have rebound it.
        assertEquals("关注", text(row(fans.getWindow().getDecorView(), R.id.rv_member_list, 0), R.id.tv_isattention));

        FansAttendListActivity following = openFromMine(R.id.number_follow);
        // The member followed only the coach and has just unfollowed, so the following list is
        // empty.
        assertEquals(0, following.mAdapter.getItemCount());
    }

    @Test
    public void publishNeedsTextAndGoesWithoutUploadWhenNoPhotos() throws Exception {
        // The publish screen is started directly, not from the feed.
        IssueActivity issue = AppTestSupport.start(IssueActivity.class, null);
        // Publishing with no text is refused with a toast, and the screen stays open.
        click(issue.findViewById(R.id.btn_publish_immediately));
        assertEquals("请输入你的想法", ShadowToast.getTextOfLatestToast());
        assertFalse(issue.isFinishing());

        // leaving the group picker without a choice keeps the plain label
        click(issue.findViewById(R.id.tv_community));
        SelectShopActivity shop = AppTestSupport.next(issue);
        shop.onBackPressed();
        handBack(issue, shop);
        assertEquals("社群", text(issue.getWindow().getDecorView(), R.id.tv_community));

        ((EditText) issue.findViewById(R.id.et_content)).setText("只有文字");
        click(issue.findViewById(R.id.btn_publish_immediately));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        FindDynamicBean.DataBean.ListBean post = feedOnServer().get(0);
        assertEquals("只有文字", post.content);
        // With no photos picked, the post is saved with an empty image list.
        assertEquals(0, post.publishImgUrl.size());
    }

    @Test
    public void detailLikeTogglesBackAndEmptyCommentIsNotSent() throws Exception {
        // Post 2 is the coach's, published by user 2.
        Intent intent = new Intent().putExtra("dynamicId", 2).putExtra("publishId", 2);
        MemberDynamicDetailsActivity detail = AppTestSupport.start(MemberDynamicDetailsActivity.class, intent);
        View d = detail.getWindow().getDecorView();
        click(d.findViewById(R.id.tv_islike));
        assertEquals(1, feedOnServer().get(0).dzStatus);
        // A second tap takes the like back, on screen and on the backend.
        click(d.findViewById(R.id.tv_islike));
        assertEquals("0", text(d, R.id.tv_islike));
        assertEquals(0, feedOnServer().get(0).dzStatus);

        click(d.findViewById(R.id.et_et_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("   ");
        click(input.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals("0", feedOnServer().get(0).plCount);
    }

    // --- helpers

    /** Shows the found tab of the main screen and returns its feed page. */
    private ChoicenessFragment openFeed() throws Exception {
        // Child 3 of the bottom indicator is the discovery tab; openFromMine uses child 4.
        click(((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(3));
        FoundFragment found = fragment(main.getSupportFragmentManager().getFragments(), FoundFragment.class);
        // The feed page is a child fragment of FoundFragment, not of MainActivity.
        return fragment(found.getChildFragmentManager().getFragments(), ChoicenessFragment.class);
    }

    /** Taps a number of the mine tab and returns the screen it opens. */
    private <T extends Activity> T openFromMine(int id) throws Exception {
        click(((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(4));
        click(main.findViewById(id));
        return AppTestSupport.next(main);
    }

    private static TwinklingRefreshLayout refresher(Fragment page) {
        return (TwinklingRefreshLayout) page.getView().findViewById(R.id.refreshLayout);
    }

    private static <T extends Fragment> T fragment(Iterable<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // A missing fragment fails the test with an error that names the class looked for.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so row
        // works only on rows that are on screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Hands what the picker was started for back as the picker would: the given number of picked images. */
    private static void pick(Activity from, int count) throws Exception {
        // The picker's request is taken from the activity's started intents. It is checked first,
        // so a wrong request fails here and not at the result.
        Intent request = shadowOf(from).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(from.getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo is a real 40 by 30 PNG, so the app can read and upload the file.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            items.add(item);
        }
        // The result carries the picker's own result code and extra key, and is sent in answer to
        // the request that was taken.
        shadowOf(from).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // settle lets the screen finish handling the result before the caller checks it.
        AppTestSupport.settle();
    }

    private static List<FindDynamicBean.DataBean.ListBean> feedOnServer() throws Exception {
        Answer<FindDynamicBean> answer = new Answer<>();
        // Page 1 with size 50 covers every post these tests create.
        FoundHttp.get().getFindDynamic(1, 50, answer);
        return answer.await().data.list;
    }

    private static List<AllTopicsBean.DataBean.ListBean> topicsOnServer() throws Exception {
        Answer<AllTopicsBean> answer = new Answer<>();
        FoundHttp.get().queryTopicList(1, answer);
        return answer.await().data.list;
    }
}
