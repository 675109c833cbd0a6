/*
 * Lists colleagues the user can evaluate, grouped under their parent node, for one of three
 * relations picked with a radio group: same level, superior or subordinate. Each choice asks the
 * presenter for the user list, with the relation code as the second argument. The response is a
 * flat list, which is turned into groups of level-99 people under their non-99 parents. A new
 * adapter is built for each response, and tapping a person opens the evaluation activity with that
 * person's id.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.RadioGroup;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.bean.BSEvaluateOtherBean;
import com.talvira.businesssecretary.databinding.ActivityGotoEvaluateOtherBinding;
import com.talvira.businesssecretary.main.my.activity.adapter.BsGotoEvaluateUserListAdapter;
import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.businesssecretary.my.setting.contract.BSGoToEvaluateContract;
import com.talvira.businesssecretary.my.setting.presenter.BSEvaluateWithOtherPresenter;

import java.util.ArrayList;
import java.util.List;

public class BSGoToEvaluateWithOtherActivity extends BSBaseMVPActivity<ActivityGotoEvaluateOtherBinding, BSEvaluateWithOtherPresenter> implements BSGoToEvaluateContract.View {
    /**
     * Flat list from the last response; getPersonBean searches this field, so it must be assigned
     * before groups are built.
     */
    private List<BSGotoEvaluateUserListModel> bsGotoEvaluateUserList = new ArrayList<>();

    private List<BSEvaluateOtherBean> bsEvaluateOtherBeanList = new ArrayList<>();

    private BsGotoEvaluateUserListAdapter bsGotoEvaluateUserListAdapter;

    @Override
    protected BSEvaluateWithOtherPresenter getPresenter() {
        return new BSEvaluateWithOtherPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("员工互评");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goto_evaluate_other;
    }

    @Override
    protected void initView() {
        mDataBinding.rlvGoToEvaluate.setLayoutManager(new LinearLayoutManager(this));

        //选择层次
        mDataBinding.rgBsGoEvaluateLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The second argument picks the relation: "1" same level, "2" superior, and "3"
                // subordinate for any other checked id. The other arguments are the same in all
                // three calls.
                if (i == R.id.rb_evaluate_same){
                    //平级互评
                    mPresenter.FindCommentUserList("2","1","1","1","1000");
                }else if(i == R.id.rb_evaluate_up){
                    //上级互评
                    mPresenter.FindCommentUserList("2","2","1","1","1000");
                }else {
                    //下级互评
                    mPresenter.FindCommentUserList("2","3","1","1","1000");
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Starts with the same-level request, matching the "1" branch of the radio listener.
     */
    @Override
    protected void initData() {
        //获取列表数据
        mPresenter.FindCommentUserList("2","1","1","1","1000");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onGotoEvaluateUserListSuccess(List<BSGotoEvaluateUserListModel> bsGotoEvaluateUserList) {
        // Assigned first because getPersonBean reads the field, not the parameter.
        this.bsGotoEvaluateUserList = bsGotoEvaluateUserList;
        bsEvaluateOtherBeanList = new ArrayList<>();
        for(int i=0;i<bsGotoEvaluateUserList.size();i++){
            // Each entry below level 99 is a candidate group, kept only if some level-99 entry
            // names its id as parentId. For example, group "10" with two people whose parentId is
            // "10" gives one bean holding two people. A group with no such people is dropped, and
            // getPersonBean runs twice: once to test and once to fill.
            if (bsGotoEvaluateUserList.get(i).getLevel()!=99){
                //选出第一层级,父id=第二层级的id
                if (getPersonBean(bsGotoEvaluateUserList.get(i).getId()).size() > 0){
                    BSEvaluateOtherBean bsEvaluateOtherBean = new BSEvaluateOtherBean();
                    bsEvaluateOtherBeanList.add(bsEvaluateOtherBean.setName(bsGotoEvaluateUserList.get(i).getName())
                            .setId(bsGotoEvaluateUserList.get(i).getId())
                            .setParentId(bsGotoEvaluateUserList.get(i).getParentId())
                            .setLevel(bsGotoEvaluateUserList.get(i).getLevel()+"")
                            .setSelect(false)
                            .setPersonBean(getPersonBean(bsGotoEvaluateUserList.get(i).getId())));
                }
            }

        }
        // Each response builds a new adapter, so switching relation redraws the whole list.
        bsGotoEvaluateUserListAdapter = new BsGotoEvaluateUserListAdapter(R.layout.item_bs_evaluate_user_list, bsEvaluateOtherBeanList)
                .onChildItemClick(new BsGotoEvaluateUserListAdapter.onChildItemClick(){
                    @Override
                    public void onChildClick(String PageType, String id) {
                        // Passes the tapped person's id under the key "id"; PageType is not read.
                        Bundle bundle = new Bundle();
                        bundle.putString("id",id);
                        Log.i("BSRelaseEvaluate",id);
                        startActivity(BSRelaseEvaluateActivity.class, bundle);
                    }
                });
        mDataBinding.rlvGoToEvaluate.setAdapter(bsGotoEvaluateUserListAdapter);
        Log.i("adfsd",bsEvaluateOtherBeanList.toString());
    }

    /**
     * Copies id, image, level, name and parent of every level-99 entry whose parentId equals the
     * given id into new PersonBean objects. Returns an empty list when none match.
     */
    private List<BSEvaluateOtherBean.PersonBean> getPersonBean(String parentId){
        List<BSEvaluateOtherBean.PersonBean> personBeans = new ArrayList<>();
        for(int i=0;i<bsGotoEvaluateUserList.size();i++){
            if(bsGotoEvaluateUserList.get(i).getLevel()==99 && parentId.equals(bsGotoEvaluateUserList.get(i).getParentId())){
                personBeans.add(new BSEvaluateOtherBean.PersonBean()
                        .setId(bsGotoEvaluateUserList.get(i).getId())
                        .setImg(bsGotoEvaluateUserList.get(i).getImg())
                        .setLevel(bsGotoEvaluateUserList.get(i).getLevel()+"")
                        .setName(bsGotoEvaluateUserList.get(i).getName())
                        .setParentId(bsGotoEvaluateUserList.get(i).getParentId()));
            }
        }

        return personBeans;
    }

    @Override
    public void showMessage(int msgRes) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Left empty, like onError, so a failed request keeps the list shown before it.
     */
    @Override
    public void onGotoEvaluateUserListFail() {

    }
}
