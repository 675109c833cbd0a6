/*
 * Caches the company's department and member lists and keeps selection and admin state for the
 * organisation screens, shared through a lazily created singleton. Department and member lists sit
 * in two static ConcurrentHashMaps keyed by an Integer. The put methods keep the first list stored
 * for a key, while the putNew methods overwrite it, and both log and return when the key or list
 * is null. The add and delete methods fan a change out to every registered
 * OnMemberAndArchitectureListener. The remaining fields are plain setter/getter slots for the
 * current department id and name, the department chosen for deletion, and two admin lists used by
 * the membership checks.
 */
package com.talvira.businesssecretary.manger;

import android.os.Build;
import android.util.Log;

import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p class="note">说明：企业组织架构和部门成员的管理类</p>
 */
public class BSArchitectureManger {
    /**
     * The instance is created once by getInstance and reused afterwards.
     */
    private static BSArchitectureManger instance;
    /**
     * The cache is static, so it is shared across the process rather than held by the instance.
     * ConcurrentHashMap rejects null keys, so lookups with a null index throw
     * NullPointerException.
     */
    private static Map<Integer,List<BSDepartmentModel>> bsDepartmentModelMap = new ConcurrentHashMap<>();
    private static Map<Integer,List<BSMemberModel>> bsMemberModelMap = new ConcurrentHashMap<>();
    private List<BSDepartmentModel> mBSDepartmentModels;
    private List<BSMemberModel> mBSMemberModels;
    /**
     * The default is a single space, not an empty string, so getDepartName returns " " until
     * setDepName is called.
     */
    private String departName= " ";
    private int mDeptId;
    private BSDepartmentModel mBSDepartmentModel;
    private List<BSAdminModel> mBsAdminModel;
    private List<BSMemberModel> mBsMemberModelList;


    private static final String TAG = "BSArchitectureManger";

    public static BSArchitectureManger getInstance(){
        // The null check sits inside a class-level lock, so two threads calling at the same time
        // cannot each create an instance.
        synchronized (BSArchitectureManger.class){
            if (instance == null){
                instance = new BSArchitectureManger();
            }
        }
        return instance;
    }

    /**
     * 获取添加成员实体
     * @return
     */
    public BSMemberModel getAddBSMemberModel(){
        BSMemberModel bsMemberModel = new BSMemberModel();
        bsMemberModel.PrivilegeType = 0;
        return bsMemberModel;
    }


    /**
     * 添加部门
     * @param index
     * @param bsDepartmentModels
     */
    public synchronized void putBSDepartmentModel(Integer index, List<BSDepartmentModel> bsDepartmentModels){
        // The null check runs first because ConcurrentHashMap would throw on a null key or value.
        if (handlerDepartment(index, bsDepartmentModels)) return;
        // The first list stored for a key wins; a later call with the same key is ignored, and
        // putNewBSDepartmentModel must be used to overwrite it.
        if (!bsDepartmentModelMap.containsKey(index)){
            bsDepartmentModelMap.put(index, bsDepartmentModels);
        }
    }

    /**
     * 校验部门不能为空
     * @param index
     * @param bsDepartmentModels
     * @return
     */
    private boolean handlerDepartment(Integer index, List<BSDepartmentModel> bsDepartmentModels) {
        if (index == null){
            Log.e(TAG, "departId is null");
            return true;
        }
        if (bsDepartmentModels == null){
            Log.e(TAG, "bsDepartmentModels is null");
            return true;
        }
        return false;
    }


    /**
     * 获取部门
     * @param index
     */
    public List<BSDepartmentModel> getBSDepartmentModel(Integer index){
        // The index must be non-null, since containsKey on a ConcurrentHashMap throws on null. A
        // missing key returns null rather than an empty list.
        if (bsDepartmentModelMap.containsKey(index)){
           return bsDepartmentModelMap.get(index);
        }else {
            return null;
        }
    }

    /**
     * 获取成员
     * @param index
     */
    public List<BSMemberModel> getBsMemberModel(Integer index){
        if (bsMemberModelMap.containsKey(index)){
            return bsMemberModelMap.get(index);
        }else {
            return null;
        }
    }



    /**
     * 添加部门，是否存在key，如果存在则替换
     * @param index
     * @param bsDepartmentModels
     */
    public synchronized void putNewBSDepartmentModel(Integer index, List<BSDepartmentModel> bsDepartmentModels){
        if (handlerDepartment(index, bsDepartmentModels)) return;
        if (bsDepartmentModelMap.containsKey(index)){
            // Map.replace is a default method only from API 24 (N), so older devices emulate it by
            // removing the key and putting the new list back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bsDepartmentModelMap.replace(index, bsDepartmentModels);
            }else {
                List<BSDepartmentModel> bsDepartmentModeList = bsDepartmentModelMap.remove(index);
                // Under this lock the key was just found, and ConcurrentHashMap stores no nulls,
                // so remove normally returns the old list and the new one is put back.
                if (bsDepartmentModeList != null) {
                    bsDepartmentModelMap.put(index, bsDepartmentModels);
                }else {
                    Log.e(TAG, "  部门 移除出现了错误");
                }
            }
        }else {
            bsDepartmentModelMap.put(index, bsDepartmentModels);
        }
    }

    /**
     * 添加成员
     * @param index
     * @param bsMemberModels
     */
    public synchronized void putBsMemberModel(Integer index, List<BSMemberModel> bsMemberModels){
        if (handlerMemberModel(index, bsMemberModels)) return;
        if (!bsMemberModelMap.containsKey(index)){
            bsMemberModelMap.put(index, bsMemberModels);
        }
    }

    /**
     * 校验成员不能为空
     * @param departId
     * @param bsMemberModels
     * @return
     */
    private boolean handlerMemberModel(Integer departId, List<BSMemberModel> bsMemberModels) {
        if (departId == null){
            Log.e(TAG, "departId is null");
            return true;
        }
        if (bsMemberModels == null){
            Log.e(TAG, "bsMemberModels is null");
            return true;
        }
        return false;
    }

    /**
     * 添加成员，是否存在key，如果存在则替换
     * @param departId
     * @param bsMemberModels
     */
    public synchronized void putNewBSBSMemberModel(int departId, List<BSMemberModel> bsMemberModels) {
        // departId is a primitive int that is boxed for the check, so only a null list can be
        // rejected here.
        if (handlerMemberModel(departId, bsMemberModels)) return;
        if (bsMemberModelMap.containsKey(departId)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bsMemberModelMap.replace(departId, bsMemberModels);
            }else {
                List<BSMemberModel> memberModelList = bsMemberModelMap.remove(departId);
                if (memberModelList != null) {
                    bsMemberModelMap.put(departId, bsMemberModels);
                }else {
                    Log.e(TAG, "成员 移除出现了错误");
                }
            }
        }else {
            bsMemberModelMap.put(departId, bsMemberModels);
        }
    }

    /**
     * The list is wrapped with Collections.synchronizedList so that concurrent add and remove
     * calls do not corrupt it.
     */
    private List<OnMemberAndArchitectureListener> memberAndArchitectureListenerList = Collections.synchronizedList(new ArrayList<>());

    /**
     * 添加成员和架构回调
     * @param memberAndArchitectureListener
     */
    public void addOnMemberAndArchitectureListener(OnMemberAndArchitectureListener memberAndArchitectureListener){
        // Null and already-registered listeners are skipped, so each listener appears at most
        // once.
        if (memberAndArchitectureListener != null && !memberAndArchitectureListenerList.contains(memberAndArchitectureListener)){
            memberAndArchitectureListenerList.add(memberAndArchitectureListener);
        }
    }

    /**
     * 移除成员和架构回调
     * @param memberAndArchitectureListener
     */
    public void removeOnMemberAndArchitectureListener(OnMemberAndArchitectureListener memberAndArchitectureListener){
        if (memberAndArchitectureListener != null && memberAndArchitectureListenerList.contains(memberAndArchitectureListener)){
            // Because add prevents duplicates, removing at the first matching index removes the
            // listener completely.
            int i = memberAndArchitectureListenerList.indexOf(memberAndArchitectureListener);
            memberAndArchitectureListenerList.remove(i);
        }
    }

    /**
     * 添加组织架构处理
     * @param bsDepartmentModel
     */
    public void addArchitecture(BSDepartmentModel bsDepartmentModel){
        checkNull();
        // Listeners are called in the order they were registered, and null entries are skipped.
        // The same loop shape is repeated in addMember, deleteArchitecture and deleteMember.
        for (OnMemberAndArchitectureListener listener: memberAndArchitectureListenerList){
            if (listener != null){
                listener.addArchitecture(bsDepartmentModel);
            }
        }
    }

    /**
     * 添加成员处理
     * @param bsMemberModel
     */
    public void addMember(BSMemberModel bsMemberModel){
        checkNull();
        for (OnMemberAndArchitectureListener listener: memberAndArchitectureListenerList){
            if (listener != null){
                listener.addMember(bsMemberModel);
            }
        }
    }

    /**
     * 删除组织架构处理
     * @param bsDepartmentModel
     */
    public void deleteArchitecture(BSDepartmentModel bsDepartmentModel){
        checkNull();
        for (OnMemberAndArchitectureListener listener: memberAndArchitectureListenerList){
            if (listener != null){
                listener.deleteArchitecture(bsDepartmentModel);
            }
        }
    }

    /**
     * 删除成员处理
     * @param bsMemberModel
     */
    public void deleteMember(BSMemberModel bsMemberModel){
        checkNull();
        for (OnMemberAndArchitectureListener listener: memberAndArchitectureListenerList){
            if (listener != null){
                listener.deleteMember(bsMemberModel);
            }
        }
    }

    /**
     * 检测是否为空
     */
    public void checkNull(){
        if (memberAndArchitectureListenerList == null || memberAndArchitectureListenerList.size() == 0){
        }
    }

    /**
     * 设置当前部门id
     *
     * @param deptId
     */
    public void setDeptId(int  deptId) {
        // The value is stored for later reads by getDeptId only; it is not used as a key into the
        // caches here.
        this.mDeptId = deptId;
    }

    /**
     * 获取选中的部门id
     *
     * @return
     */
    public int getDeptId() {
        return mDeptId;
    }


    /** 设置当前的部门名字
    *
    * @param name
    */
    public void setDepName(String name){
           this.departName = name;
    }

    /**
     * 获取选中的部门名称
     *
     * @return
     */
    public String getDepartName(){
        return  departName;
    }

    /**
     * 设置要删除的部门信息
     *
     * @param bsDepartmentModel
     */
    public void setDeleteBSDepartmentModel(BSDepartmentModel bsDepartmentModel){
        // The department is kept until it is replaced, so getDeleteBSDepartmentModel returns the
        // last one set, or null before any call.
        mBSDepartmentModel = bsDepartmentModel;
    }

    /**
     * 获取要删除的部门信息
     *
     * @return
     */
    public BSDepartmentModel getDeleteBSDepartmentModel(){
        return mBSDepartmentModel;
    }

    /**
     * 设置部门管理员
     *
     * @param bsAdminModel
     */
    public void setBSAdmin(List<BSAdminModel> bsAdminModel){
        // The caller's list reference is stored as is, and isContainAdmin reads it directly.
        mBsAdminModel = bsAdminModel;
    }

    /**
     * 获取部门管理员
     *
     * @return
     */
    public List<BSAdminModel> getBsAdminModel(){
        return mBsAdminModel;
    }

    /**
     * 从成员列表中设置管理员
     *
     * @param bsMemberModelList
     */
    public void setAdminForMember(List<BSMemberModel> bsMemberModelList){
        mBsMemberModelList = bsMemberModelList;
    }

    /**
     * 从成员列表中获取管理员
     *
     * @return
     */
    public List<BSMemberModel> getAdminForMember(){
        return mBsMemberModelList;
    }
     /**
     * @param key
     * @return
     */
    public boolean isContainAdmin(String key) {

        // This returns true at the first BSAdminModel whose UserId equals key, and false when none
        // match or no list has been set. key must be non-null when a list is present, because
        // key.equals is called on it.
        if (mBsAdminModel != null) {
            for(BSAdminModel bsAdminModel1: mBsAdminModel){
                if (key.equals(bsAdminModel1.UserId)){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * @param key
     * @return
     */
    public boolean isContainAdminFormMember(String key) {

        // This works like isContainAdmin, but matches against the member list stored by
        // setAdminForMember. For example, key "12" and a list whose UserIds are "5" and "12"
        // return true at the second entry.
        if (mBsMemberModelList != null) {
            for(BSMemberModel bsAdminModel1: mBsMemberModelList){
                if (key.equals(bsAdminModel1.UserId)){
                    return true;
                }
            }
            return false;
        }
        return false;
    }


}
