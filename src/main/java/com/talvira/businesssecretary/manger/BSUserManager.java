/*
 * Keeps the signed-in user's session state in static fields and in the "SYSTEM"/"USER" preference
 * stores: the auth token, the company name and id, the company model, the role flags from the
 * server, and two navigation trails. The asynchronous checkUserIdentityByUserId(owner, listener)
 * reads the session id and token from the seller-shop provider and hands them to the HTTP
 * interceptor. It then fetches the identity model and stores it, and the no-argument overload maps
 * that model to a BSPrivilegeType. isCpAdmin, getUserId and the navigation helpers all read this
 * shared static state, so whichever caller writes last wins.
 */
package com.talvira.businesssecretary.manger;

import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.router.iprovider.SellerShopProvider;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.model.BSCheckUserIdentityModel;
import com.talvira.businesssecretary.model.request.BSCompanyRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.BSUserInfoManager;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.CommonInterceptor;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BSUserManager {

    /**
     * Null until the identity request succeeds, setIdentityModel is called or onCreateEnterprises
     * runs; while null, role checks give UNKNOW and getUserId gives a single space.
     */
    private static BSCheckUserIdentityModel mIdentityModel;
    private static BSCompanyRequestModel mModel;
    /**
     * Written both by setBSCompanyInfo and by a successful identity check, so it holds whichever
     * ran last.
     */
    private static String mCompanyName = "";
    private static String mCompanyId = "";

    private static StringBuffer stringBuffer;
    private static List<String> mNav;

    /**
     * The holder class is loaded on the first getInstance call, so the singleton is built lazily;
     * it carries only the userId instance field, and everything else is static.
     */
    private static final class Instance{
        public static final BSUserManager instance = new BSUserManager();
    }

    public static BSUserManager getInstance() {
        return Instance.instance;
    }

    /**
     * Token
     * @return
     */
    public static String getToken(){
        return SharedPreferencesUtil.getString("SYSTEM","Token");
    }

    /**
     * 保存Token
     * @param token
     */
    public static void saveToken(String token){
        // The stored value carries the "BasicAuth " prefix, so saveToken("abc") makes getToken
        // return "BasicAuth abc"; callers must not add the prefix again.
        SharedPreferencesUtil.saveString("SYSTEM","Token","BasicAuth "+token);
    }

    /**
     * SessionId
     * @return
     */
    public static String getSessionId(){
        return SharedPreferencesUtil.getString("USER","SessionId");
    }

    /**
     * 返回当前CompanyName
     * @return
     */
    public static String getCompanyName(){
        return mCompanyName;
    }

    public static String getCompanyId(){
        return mCompanyId;
    }

    public static void setCompanyId(String companyId){
        mCompanyId = companyId;
    }

    /**
     * 临时存储（内存中存储）企业信息 mModel
     * @param model
     */
    public static void setBSCompanyInfo(BSCompanyRequestModel model){
        // model must be non-null, because its Name is read at once to update the cached company
        // name.
        mModel = model;
        mCompanyName = mModel.Name;
    }

    /**
     * 返回当前登录的企业信息
     * @return
     */
    public static BSCompanyRequestModel getBSCompanyInfo(){
        return mModel;
    }

    /**
     * 根据UserId(API)检查身份
     */
    public static BSPrivilegeType checkUserIdentityByUserId() {
        // Flags are checked in priority order, so a user who is both creator and manager maps to
        // FOUNDER; a model with every flag false maps to CREATE.
        if (mIdentityModel == null)return BSPrivilegeType.UNKNOW;
        if(mIdentityModel.IsCompanyCreator){
            return BSPrivilegeType.FOUNDER; // 创始人
        }else if(mIdentityModel.IsCompanyManager){
            return BSPrivilegeType.ADMIN; // 管理员
        }else if(mIdentityModel.IsCompanyPIC) {
            return BSPrivilegeType.COMPANYPIC; // 总负责人
        }else if(mIdentityModel.IsDeptPIC){
            return BSPrivilegeType.DEPARTMETADMIN; // 部门负责人
        }else if(mIdentityModel.IsCompanyStaff) {
            return BSPrivilegeType.GUEST; // 普通成员
        }else
            return BSPrivilegeType.CREATE;// 未有部门
    }

    public static String getUserId() {
        if(mIdentityModel != null){
            return mIdentityModel.UserId;
        }
        // Returns a single space, not an empty string, when no identity model is loaded.
        return " ";
    }

    public String userId;
    public static String getApiVersion() {
        return "2";
    }

    /**
     * 是否管理员、创始人
     * @return
     */
    public static boolean isCpAdmin(){
        // Only FOUNDER and ADMIN count; COMPANYPIC, DEPARTMETADMIN, GUEST, CREATE and UNKNOW all
        // give false.
        BSPrivilegeType type = checkUserIdentityByUserId();
        return BSPrivilegeType.ADMIN == type || BSPrivilegeType.FOUNDER == type;
    }

    public static int getParentId(){
        return 0;
    }

    public static int getParentId2(){
        return -1;
    }

    /**
     * Callbacks of the async identity check: onStart fires only after every guard passes, and
     * onCreate or onSuccess fires after a successful reply; none fire if listener is null.
     */
    public interface onCheckUserIdentityListener{
        void onStart();
        void onSuccess();
        void onFailure(String msg);
        void onCreate();
    }

    /**
     * 根据UserId(API)检查身份
     */
    public static void checkUserIdentityByUserId(LifecycleOwner owner, onCheckUserIdentityListener listener) {
        // Each guard reports through onFailure and returns before any request is made, so a
        // missing provider, missing data or empty credentials never reach the network.
        SellerShopProvider provider = Router.createSellerShop();
        if (provider ==null){
            if (listener != null)listener.onFailure("provider is null");
            return ;
        }
        SellerShopProvider.Data data = provider.queryData();
        if (data == null){
            if (listener != null)listener.onFailure("queryData is null");
            return ;
        }
        String sessionId = data.sessionId;
        String token = data.token;
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(token)){
            if (listener != null)listener.onFailure("sessionId or token  is null");
            return;
        }
        // Credentials go to the shared interceptor before the request is built, so the identity
        // call goes out with this session id and token.
        CommonInterceptor.setAuthorization(sessionId,token);
        if (listener != null)listener.onStart();
        BSAPIMoudle.getApi().checkUserIdentityByUserId(new BSApiBaseRequestModel())
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(owner))
                .subscribe(new BaseObserver<BSCheckUserIdentityModel>() {
                    // Stores the model, company name, instance userId and the persisted BS user id
                    // before deciding the role, so listeners see updated state when they are
                    // called.
                    @Override
                    protected void onSuccess(BSCheckUserIdentityModel model) {
                        // 保存数据
                        mIdentityModel = model;
                        mCompanyName = mIdentityModel.CompanyName;
                        getInstance().userId = model.UserId;
                        BSUserInfoManager.saveBsUserId(model.UserId);
                        //创建否
                        if(checkUserIdentityByUserId() == BSPrivilegeType.CREATE) {
                            if (listener != null) listener.onCreate();
                            return;
                        }
                        //是否已经加入企业
                        if (checkUserIdentityByUserId() != BSPrivilegeType.UNKNOW){
                            if (listener != null) listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (listener != null)listener.onFailure(msg);
                    }
                });
    }

    public static void setIdentityModel(BSCheckUserIdentityModel mIdentityModel) {
        BSUserManager.mIdentityModel = mIdentityModel;
    }

    /**
     * @param navigation
     */
    public static void putNavigation(String navigation) {
        // Replaces the whole navigation buffer; this is separate from the list built by putNav.
        stringBuffer = new StringBuffer(navigation);
    }


    public static void putNav(String navigation) {
        if (mNav == null){
            mNav = new ArrayList<>();
        }
        // Duplicate entries are ignored, so putting "A", "B", "A" leaves the list as [A, B].
        if(!mNav.contains(navigation)){
            mNav.add(navigation);
        }
    }

    public static StringBuffer getNavigation() {
        return stringBuffer;
    }

    /**
     * Joins the entries with ">", e.g. [Home, Dept, Team] gives "Home>Dept>Team"; a null or empty
     * list gives an empty buffer.
     */
    public static StringBuffer getNav() {
        StringBuffer stringBuffer = new StringBuffer();
        if (mNav != null){
            int size  = mNav.size() ;
            for (int i = 0; i < size;i++){
                stringBuffer.append(mNav.get(i));
                if (i <size -1){
                    stringBuffer.append(">");
                }
            }
        }
        return stringBuffer;
    }

    public static void removeNav(String cp){
        if (mNav == null)return ;
        // Walks backwards so removing an element does not shift the indices still to be checked.
        for (int i = mNav.size() -1; i >=0 ; i-- ){
            if (mNav.get(i).equals(cp)){
                mNav.remove(i);
            }
        }
    }
    public static void clearNav(){
        if (mNav !=null){
            mNav.clear();
            // Setting the list to null makes the next putNav create a fresh list.
            mNav = null;
        }
    }

    /**
     * Builds an identity locally without a server call; because IsCompanyCreator is true, later
     * role checks return FOUNDER and isCpAdmin returns true.
     */
    public static void onCreateEnterprises() {
        BSCheckUserIdentityModel identityModel = new BSCheckUserIdentityModel();
        identityModel.IsCompanyStaff = true;
        identityModel.IsCashier = false;
        identityModel.IsCompanyCreator = true;
        identityModel.IsCompanyManager = false;
        setIdentityModel(identityModel);
    }
}
