/*
 * Caches one growth-value configuration and one task configuration per company id in two static
 * concurrent maps, so every caller shares the same entries. The put methods check the id and the
 * model, then overwrite any existing entry. The get methods return null for an empty id or a
 * missing entry. The update methods fetch the current company's cached object through
 * BSUserManager.getCompanyId(), change fields on that object in place, and store it back with the
 * matching put method. A config must already have been put for the company, otherwise an update
 * only logs an error.
 */
package com.talvira.businesssecretary.my.setting.manager;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.model.request.BSGrowthValueConfigRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.TaskConfigRequestModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BSConfigManager {

    private static final String TAG = "BSConfigViewModel";
    /**
     * Keyed by company id. The map holds the config objects themselves, so a change made through a
     * reference returned by getConfig is seen by every later reader even before it is put back.
     */
    public static Map<String,BSGrowthValueConfigViewModel> valueConfigViewModelMap = new ConcurrentHashMap<>();
    public static Map<String,BSTaskConfigModel> bsTaskConfigModelMap = new ConcurrentHashMap<>();

    /**
     * A null or empty id, or a null model, is logged and nothing is stored, which keeps null out
     * of the map since ConcurrentHashMap refuses null keys and values.
     */
    public static void putConfig(String companyId, BSGrowthValueConfigViewModel model) {
        if(TextUtils.isEmpty(companyId)) {
            Log.e(TAG,"companyId is null");
            return;
        }

        if(model == null) {
            Log.e(TAG,"model is null");
            return ;
        }

        if(valueConfigViewModelMap.containsKey(companyId)) {
            //如果SDK版本不低于24，则调用ConcurrentHashMap的replace方法即可。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueConfigViewModelMap.replace(companyId, model);
            }
            //如果当前SDK版本低于24
            else {
                //先移除指定key的值。并获取移除的值。
                BSGrowthValueConfigViewModel teacherModel = valueConfigViewModelMap.remove(companyId);
                //判断，如果移除的值不为空，则再将新值添加到Map集合中。
                if (teacherModel != null) {
                    valueConfigViewModelMap.put(companyId, model);
                }else {
                    // Reached when the key vanished between the containsKey check and the removal;
                    // in that case the new model is not stored and only this error is logged.
                    Log.e(TAG,"valueConfigViewModelMap 移除 BSGrowthValueConfigViewModel 发生了错误 ");
                }
            }
        }else {
            valueConfigViewModelMap.put(companyId,model);
        }


    }

    public static BSGrowthValueConfigViewModel getConfig(String companyId) {
        if(TextUtils.isEmpty(companyId)) {
            Log.e(TAG,"companyId is null");
            return null;
        }

        return valueConfigViewModelMap!=null?valueConfigViewModelMap.get(companyId):null;
    }

    /**
     * Parses name as a decimal integer, so "3" sets UpgradeCycle to 3. A null or non-numeric name
     * throws NumberFormatException, which the catch prints, and the cached config is left
     * unchanged.
     */
    public static void updateGrowthValueUpgradeCycle(String name) {
        try {
            BSGrowthValueConfigViewModel config = getConfig(BSUserManager.getCompanyId());
            if(config!=null) {
                config.UpgradeCycle = Integer.parseInt(name);
                putConfig(BSUserManager.getCompanyId(), config);
            }else {
                Log.e(TAG,"BSGrowthValueConfigViewModel is null");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the request only when its Id text equals the cached Id in decimal form: cached Id 7
     * matches "7" but not "07". Each setter runs Integer.parseInt, and nothing here catches a
     * failure. A bad value therefore throws after the earlier setters have already changed the
     * cached object.
     */
    public static void onUpdateGrowthValueConfig(BSGrowthValueConfigRequestModel requestModel) {
        BSGrowthValueConfigViewModel config = getConfig(BSUserManager.getCompanyId());
        if(config!=null) {
            if(String.valueOf(config.Id).equals(requestModel.Id)) {
                config.setPrimary(requestModel.Primary);
                config.setMiddle(requestModel.Middle);
                config.setDowngrade(requestModel.Downgrade);
                config.setSenior(requestModel.Senior);
                config.setUpgrade(requestModel.Upgrade);
                putConfig(BSUserManager.getCompanyId(), config);
            }else {
                Log.e(TAG,"组件错误");
            }
        }else {
            Log.e(TAG,"BSGrowthValueConfigViewModel is null");
        }
    }

    /**
     * Uses the same checks and the same replace-or-insert steps as putConfig, but on the
     * task-config map.
     */
    public static void putTaskConfig(String companyId, BSTaskConfigModel model) {
        if(TextUtils.isEmpty(companyId)) {
            Log.e(TAG,"companyId is null");
            return;
        }

        if(model == null) {
            Log.e(TAG,"model is null");
            return ;
        }

        if(bsTaskConfigModelMap.containsKey(companyId)) {
            //如果SDK版本不低于24，则调用ConcurrentHashMap的replace方法即可。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bsTaskConfigModelMap.replace(companyId, model);
            }
            //如果当前SDK版本低于24
            else {
                //先移除指定key的值。并获取移除的值。
                BSTaskConfigModel teacherModel = bsTaskConfigModelMap.remove(companyId);
                //判断，如果移除的值不为空，则再将新值添加到Map集合中。
                if (teacherModel != null) {
                    bsTaskConfigModelMap.put(companyId, model);
                }else {
                    Log.e(TAG,"bsTaskConfigModelMap 移除 BSTaskConfigModel 发生了错误 ");
                }
            }
        }else {
            bsTaskConfigModelMap.put(companyId,model);
        }


    }

    /**
     * Returns null for an empty id or for a company with no cached task config.
     */
    public static BSTaskConfigModel getTaskConfig(String companyId) {
        if(TextUtils.isEmpty(companyId)) {
            Log.e(TAG,"companyId is null");
            return null;
        }

        return bsTaskConfigModelMap!=null?bsTaskConfigModelMap.get(companyId):null;
    }

    /**
     * Empties only the growth-value map; entries in bsTaskConfigModelMap are kept.
     */
    public static void clear() {
        valueConfigViewModelMap.clear();
    }

    /**
     * Matches ids the same way as onUpdateGrowthValueConfig, by comparing getId's decimal text
     * with the request Id. On a match it copies the base, advance, overtime and range scores and
     * the day count onto the cached object, then stores it again.
     */
    public static void onUpdateTaskConfig(TaskConfigRequestModel requestModel) {
        BSTaskConfigModel taskConfig = getTaskConfig(BSUserManager.getCompanyId());

        if(taskConfig!=null) {
            if(taskConfig.getId().equals(requestModel.Id)) {
                taskConfig.BaseScore = requestModel.getBaseScore();
                taskConfig.AdvanceScore = requestModel.getAdvanceScore();
                taskConfig.OvertimeScore = requestModel.getOvertimeScore();
                taskConfig.RangeScore = requestModel.getRangeScore();
                taskConfig.Days = requestModel.getDays();
                putTaskConfig(BSUserManager.getCompanyId(), taskConfig);
            }else {
                Log.e(TAG,"组件错误");
            }
        }else {
            Log.e(TAG,"BSGrowthValueConfigViewModel is null");
        }
    }

    /**
     * Sets TaskSettlCycle on the company's growth-value config and leaves the task-config map
     * untouched. Parsing and error handling are the same as in updateGrowthValueUpgradeCycle.
     */
    public static void onUpdateTaskConfig(String name) {
        try {
            BSGrowthValueConfigViewModel config = getConfig(BSUserManager.getCompanyId());
            if(config!=null) {
                config.TaskSettlCycle = Integer.parseInt(name);
                putConfig(BSUserManager.getCompanyId(), config);
            }else {
                Log.e(TAG,"BSGrowthValueConfigViewModel is null");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
