/*
 * A single shared client for the discover and community screens: following, likes, topics, groups,
 * posts, comments, reports and image upload. Each public method builds a fresh HttpParams from its
 * arguments and sometimes adds a fixed page size. It then posts the params to one endpoint through
 * the shared OkGoWrapper, passing a bean class and the caller's callback, so results arrive only
 * through that callback. The wrapper is the only shared state, and no method depends on another
 * having been called first.
 */
package cn.ralvefen.zhihuijianshenfang.found;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.AllTopicsBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.AssDeBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.AssociationBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.CommentBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.DYbean;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.MemberBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.ReportBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.RueryTopicDetailBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.RuluBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectShopBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectTopicBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.StoresCommunityBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.UploadImagesBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.UserBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.ChoicenessBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.UserInfoScanBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

public class FoundHttp {
    // 静态内部类实现单例模式
    private static class InstanceHolder {
        /**
         * The holder class is initialized only when get() first reads this field, so the instance
         * is created lazily, and JVM class initialization ensures it is constructed once even if
         * several threads call get() at the same time.
         */
        public final static FoundHttp sInstance = new FoundHttp();
    }

    /**
     * All callers receive this same object and therefore share the one OkGoWrapper held in its
     * field.
     */
    public static FoundHttp get() {
        return InstanceHolder.sInstance;
    }

    // 获取okgo 的实例
    private final OkGoWrapper mOkGoWrapper = OkGoWrapper.instance();

    // 锁止 new
    private FoundHttp() {
    }

    private String getToken() {
        return UserHelper.get().getToken();
    }

    //发现查询新列表
    public void getFoundlist(int page, Bean01Callback<ChoicenessBean> callback) {
        // The page size here is fixed at 20, so callers choose only the page; getFindDynamic and
        // getMyAttention take the limit as an argument instead.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", 20);
        // The second argument is null in every post in this class; the third carries the form
        // params, and the bean class is passed with the callback so the result is typed as that
        // class.
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/queryFind", null, params, ChoicenessBean.class, callback);
    }

    //查询动态列表
    public void getFindDynamic(int page, int limit, Bean01Callback<FindDynamicBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        // This and getMyAttention differ only in endpoint and both are typed as FindDynamicBean,
        // so either result can feed the same list code.
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/queryFindDynamic", null, params, FindDynamicBean.class, callback);
    }

    //查询我关注的动态列表
    public void getMyAttention(int page, int limit, Bean01Callback<FindDynamicBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/queryMyAttention", null, params, FindDynamicBean.class, callback);
    }

    //添加关注
    public void addAttention(int id, int type, Bean01Callback<AddAttentionBean> callback) {
        HttpParams params = new HttpParams();
        // The followed target's id goes under "attentedId", the key report also uses; type is sent
        // unchanged, and the server decides its meaning.
        params.put("attentedId", id);
        params.put("type", type);
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/addAttention", null, params, AddAttentionBean.class, callback);
    }

    //点赞
    public void like(int id, int type, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        // The dynamic's id is sent with the caller's type value, unchanged.
        params.put("dynamicId", id);
        params.put("type", type);
        mOkGoWrapper.post("https://www.fitness-app.example/api/evaluate/dz", null, params, BaseBean.class, callback);
    }

    //话题查询
    public void queryTopicList(int page, Bean01Callback<AllTopicsBean> callback) {
        HttpParams params = new HttpParams();
        // This endpoint pages with "pageNum" and "pageSize", while most others use "page" with
        // "limit" or "pagesize"; each key must match its own endpoint.
        params.put("pageNum", page);
        params.put("pageSize", 20);
        mOkGoWrapper.post("https://www.fitness-app.example/api/topic/queryTopicList", null, params, AllTopicsBean.class, callback);
    }

    //话题关注
    public void attendTopic(int id, int type, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("topicId", id);
        params.put("type", type);
        mOkGoWrapper.post("https://www.fitness-app.example/api/topic/attendTopic", null, params, BaseBean.class, callback);
    }

    //圈子关注
    public void attendGroup(String id, int type, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        // Group ids are Strings here, in queryGroupDetail and in queryTopicMemberList, while topic
        // and dynamic ids are ints elsewhere.
        params.put("storeGroupId", id);
        params.put("type", type);
        mOkGoWrapper.post("https://www.fitness-app.example/api/storeGroup/attendGroup", null, params, BaseBean.class, callback);
    }

    //查询粉丝，关注列表
    public void queryFansAttend(int id, int type, int page, Bean01Callback<MemberBean> callback) {
        HttpParams params = new HttpParams();
        // One endpoint serves both the fans list and the followed list, and type selects which;
        // "pagesize" is lowercase and fixed at 20.
        params.put("userId", id);
        params.put("type", type);
        params.put("page", page);
        params.put("pagesize", 20);
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/queryFansAttend", null, params, MemberBean.class, callback);
    }

    //查询相关用户列表（1 话题、2 圈子、3 点赞）
    public void queryTopicMemberList(int type, String id, int page, int limit, Bean01Callback<MemberBean> callback) {
        // Both strings start empty and are only replaced when type matches one of the three cases
        // below.
        String idname = "";
        String pathname = "";
        HttpParams params = new HttpParams();
        // Example: type 2 with id "7" sets storeGroupId=7 and the group member path; any type
        // other than 1, 2 or 3 matches no case and leaves both strings empty.
        switch (type) {
            case 1:
                idname = "topicId";
                pathname = "/api/topic/queryTopicMemberList";
                break;
            case 2:
                idname = "storeGroupId";
                pathname = "/api/storeGroup/queryGroupMemberList";
                break;
            case 3:
                idname = "dynamicId";
                pathname = "/api/dynamic/queryDzMemberList";
                break;
        }
        // The id key varies with type, but page and limit use the same names on all three
        // endpoints.
        params.put(idname, id);
        params.put("page", page);
        params.put("limit", limit);
        // The URL is built here as host plus the chosen path, while every other method uses one
        // fixed URL.
        mOkGoWrapper.post("https://www.fitness-app.example" + pathname, null, params, MemberBean.class, callback);
    }

    //查询话题详情
    public void queryTopicDetail(int id, Bean01Callback<RueryTopicDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("topicId", id);
        mOkGoWrapper.post("https://www.fitness-app.example/api/topic/queryTopicDetail", null, params, RueryTopicDetailBean.class, callback);
    }

    //查询动态详情
    public void queryDyDetail(int id, Bean01Callback<DYbean> callback) {
        HttpParams params = new HttpParams();
        params.put("dynamicId", id);
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/queryDyDetail", null, params, DYbean.class, callback);
    }

    //我的等级
    public void queryMyLevel(int userId, Bean01Callback<RuluBean> callback) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        mOkGoWrapper.post("https://www.fitness-app.example/api/user/queryMyLevel", null, params, RuluBean.class, callback);
    }

    //我的动态
    public void queryMyDynamic(int id, int page, Bean01Callback<UserInfoScanBean> callback) {
        HttpParams params = new HttpParams();
        params.put("userId", id);
        params.put("page", page);
        // Posts by one user are paged at 10, unlike the 20 used by the feed lists.
        params.put("pagesize", 10);
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/queryMyDynamic", null, params, UserInfoScanBean.class, callback);
    }

    //动态评论查询
    public void queryDyPlList(int id, int page, Bean01Callback<CommentBean> callback) {
        HttpParams params = new HttpParams();
        params.put("dynamicId", id);
        params.put("page", page);
        // Comments on one dynamic are also paged at 10 per request.
        params.put("pagesize", 10);
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/queryDyPlList", null, params, CommentBean.class, callback);
    }

    //根据话题或圈子获得动态
    public void queryDyList(String topicId, String storeGroupId, int page, Bean01Callback<FindDynamicBean> callback) {
        HttpParams params = new HttpParams();
        // Both ids are always added whatever their values, so the caller controls the filter
        // through what it passes for each.
        params.put("topicId", topicId);
        params.put("storeGroupId", storeGroupId);
        params.put("page", page);
        params.put("pagesize", 20);
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/queryDyList", null, params, FindDynamicBean.class, callback);
    }

    //动态评论
    public void evaluateDynamic(int id, String content, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("dynamicId", id);
        // The comment text goes as the "evContent" form field, next to the dynamic's id.
        params.put("evContent", content);
        mOkGoWrapper.post("https://www.fitness-app.example/api/evaluate/evaluateDynamic", null, params, BaseBean.class, callback);
    }

    //查询个人中心
    public void queryMyCentre(int id,Bean01Callback<UserBean> callback){
        HttpParams params=new HttpParams();
        // The profile is fetched by the user id passed in, not the logged-in user's id, so any
        // profile can be loaded.
        params.put("userId",id);
        mOkGoWrapper.post("https://www.fitness-app.example/api/user/queryMyCentre",null,params,UserBean.class,callback);
    }

    //查询圈子
    public void queryGroupByUid(int id, int page, Bean01Callback<AssociationBean> callback) {
        HttpParams params = new HttpParams();
        // Groups for the given user, 20 per page under "pagesize".
        params.put("userId", id);
        params.put("page", page);
        params.put("pagesize", 20);
        mOkGoWrapper.post("https://www.fitness-app.example/api/storeGroup/queryGroupByUid", null, params, AssociationBean.class, callback);
    }

    //删除动态
    public void deleteDynamic(int id,Bean01Callback<BaseBean> callback){
        HttpParams params=new HttpParams();
        // Only the dynamic's id is sent, and the BaseBean callback receives the outcome.
        params.put("dynamicId",id);
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/deleteDynamic",null,params,BaseBean.class,callback);
    }

    //查询圈子详情
    public void queryGroupDetail(String id,Bean01Callback<AssDeBean> callback){
        HttpParams params=new HttpParams();
        params.put("storeGroupId",id);
        mOkGoWrapper.post("https://www.fitness-app.example/api/storeGroup/queryGroupDetail",null,params,AssDeBean.class,callback);
    }

    //查询举报类型列表
    public void queryReportType(Bean01Callback<ReportBean> callback){
        // The params argument is null because this list needs no input; getTopicList and
        // getGroupList do the same.
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/queryReportType",null,null,ReportBean.class,callback);
    }

    //举报
    public void report(int id,String type,Bean01Callback<BaseBean> callback){
        HttpParams params=new HttpParams();
        // The reported target reuses the "attentedId" key from addAttention, and the report type
        // is sent as a String, unlike the int types elsewhere.
        params.put("attentedId",id);
        params.put("reportType",type);
        mOkGoWrapper.post("https://www.fitness-app.example/api/find/report",null,params,BaseBean.class,callback);
    }

    //获取话题列表
    public void getTopicList(Bean01Callback<SelectTopicBean> callback){
        // The topic choices come back as SelectTopicBean, a different bean from the paged
        // AllTopicsBean that queryTopicList returns.
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/getTopicList",null,null,SelectTopicBean.class,callback);
    }

    //获取圈子列表
    public void getGroupList(Bean01Callback<SelectShopBean> callback){
        // The group choices come back as SelectShopBean, from the same API area as getTopicList.
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/getGroupList",null,null,SelectShopBean.class,callback);
    }

    //上传图片
    public void uploadImages(List<File> files, Bean01Callback<UploadImagesBean> callback){
        HttpParams params=new HttpParams();
        // putFileParams puts the whole list under the single "files" key, so OkGo sends the
        // request as multipart with one file part per list entry.
        params.putFileParams("files",files);
        mOkGoWrapper.post("https://www.fitness-app.example/api/upload",null,params,UploadImagesBean.class,callback);
    }

    //发布动态
    public void save(String content, String imgUrl, String storeGroupId,  String topicid, Bean01Callback<BaseBean> callback){
        HttpParams params=new HttpParams();
        // The publisher id is read from UserHelper when the call is made rather than taken from
        // the caller, so it reflects whichever user is current at that moment.
        params.put("publishId",UserHelper.get().getId());
        params.put("content",content);
        // The image reference is one String, so any multiple images must already be joined by the
        // caller before this call.
        params.put("publishImgUrl",imgUrl);
        // The argument names differ from the wire names: storeGroupId is sent as "socialGroupId"
        // and topicid as "dynamicTopic".
        params.put("socialGroupId",storeGroupId);
        params.put("dynamicTopic", topicid);
        mOkGoWrapper.post("https://www.fitness-app.example/api/dynamic/publishDynamic",null,params,BaseBean.class,callback);
    }

    //查询相关圈子
    public void queryGroup(String type,String lon,String lat, int page, Bean01Callback<StoresCommunityBean> callback){
        HttpParams params=new HttpParams();
        params.put("type",type);
        // Longitude and latitude are passed through as Strings under "userLng" and "userLat", so
        // the caller handles their formatting.
        params.put("userLng",lon);
        params.put("userLat",lat);
        params.put("page",page);
        // Groups are paged at 20, with type sent unchanged alongside the location.
        params.put("pagesize", 20);
        mOkGoWrapper.post("https://www.fitness-app.example/api/storeGroup/queryGroup",null,params,StoresCommunityBean.class,callback);
    }
}
