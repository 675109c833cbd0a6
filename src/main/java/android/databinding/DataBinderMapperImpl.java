/*
 * Maps Android layout resource ids and root-view tags to binding objects for a fixed set of
 * layouts, and maps BR ids back to their field names. getDataBinder turns a resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks the root
 * view's tag against the one "layout/<name>_0" string that layout expects, and only then
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three
 * tables are static, filled once during class initialization and only read afterwards. Every
 * layout must therefore appear consistently in four places: the constant list, the id table, the
 * switch and the tag table.
 */
package android.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;

/**
 * The mapper the data-binding compiler generates for the app: it turns a layout id (or a root
 * tag "layout/<name>_0") into the binding class of that layout, for the 73 data-binding layouts
 * of com.talvira.businesssecretary. DataBindingUtil creates it by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as "not one of these layouts", so no layout may be given 0. Each
     * value must be unique because Java rejects duplicate case labels in the switch. The numbers
     * are private and never leave this class, so a new layout can take any unused positive value
     * without renumbering the others.
     */
    private static final int LAYOUT_ACTIVITY_ABNORMAL_WARNING = 1;
    private static final int LAYOUT_ACTIVITY_BS_ADD_TASK = 2;
    private static final int LAYOUT_ACTIVITY_BS_BOUNS_DETIAL = 3;
    private static final int LAYOUT_ACTIVITY_BS_EDIT_ACTION = 4;
    private static final int LAYOUT_ACTIVITY_BS_EDIT_ADMIN = 5;
    private static final int LAYOUT_ACTIVITY_BS_EDIT_PERSON = 6;
    private static final int LAYOUT_ACTIVITY_BS_EVALUATE_EACH_OTHER = 7;
    private static final int LAYOUT_ACTIVITY_BS_EVALUATE_OTHER_SELECT_MONTH = 8;
    private static final int LAYOUT_ACTIVITY_BS_MY_ASKER_SET = 9;
    private static final int LAYOUT_ACTIVITY_BS_MY_BOUNS = 10;
    private static final int LAYOUT_ACTIVITY_BS_MY_EVALUATE = 11;
    private static final int LAYOUT_ACTIVITY_BS_MY_SETTING = 12;
    private static final int LAYOUT_ACTIVITY_BS_MY_TASK_MANAGER = 13;
    private static final int LAYOUT_ACTIVITY_BS_MY_TASK_PART_LIST = 14;
    private static final int LAYOUT_ACTIVITY_BS_MY_TASK_PART_SET = 15;
    private static final int LAYOUT_ACTIVITY_BS_OTHER_TASK_LIST = 16;
    private static final int LAYOUT_ACTIVITY_BS_RELASE_EVALUATE = 17;
    private static final int LAYOUT_ACTIVITY_BS_TASK_REMIND = 18;
    /**
     * From here the names have bs joined directly to the next word. They follow the bs_ names
     * because an underscore sorts before lowercase letters, and the count simply continues. Only
     * uniqueness matters to the code; the ordering does not.
     */
    private static final int LAYOUT_ACTIVITY_BSADD_DEPARTMENT = 19;
    private static final int LAYOUT_ACTIVITY_BSADD_MEMBER = 20;
    private static final int LAYOUT_ACTIVITY_BSADD_POSITION_SET = 21;
    private static final int LAYOUT_ACTIVITY_BSADMIN_SELECT_ACTIVTIY = 22;
    private static final int LAYOUT_ACTIVITY_BSADMIN_SET_ACTIVTIY = 23;
    private static final int LAYOUT_ACTIVITY_BSADMIN_SET_TWO = 24;
    private static final int LAYOUT_ACTIVITY_BSBASE_SET_EDITEXT_ACTIVITIY = 25;
    private static final int LAYOUT_ACTIVITY_BSCHILD_DEPARTMENT = 26;
    private static final int LAYOUT_ACTIVITY_BSDEPARTMENT = 27;
    private static final int LAYOUT_ACTIVITY_BSDEPARTMENT_SET = 28;
    private static final int LAYOUT_ACTIVITY_BSEDIT_MEMBER = 29;
    private static final int LAYOUT_ACTIVITY_BSENT_TYPE = 30;
    private static final int LAYOUT_ACTIVITY_BSGROWTH_VALUE = 31;
    private static final int LAYOUT_ACTIVITY_BSGROWTH_VALUE_INFO = 32;
    private static final int LAYOUT_ACTIVITY_BSINITIAL_GROWTH_VALUE = 33;
    private static final int LAYOUT_ACTIVITY_BSMANAGEMENT = 34;
    private static final int LAYOUT_ACTIVITY_BSMEMBER_DETAILS = 35;
    private static final int LAYOUT_ACTIVITY_BSPERSON_SELECT = 36;
    private static final int LAYOUT_ACTIVITY_BSPERSON_SET_ACTIVTIY = 37;
    private static final int LAYOUT_ACTIVITY_BSPERSON_SET_TWO = 38;
    private static final int LAYOUT_ACTIVITY_BSPOSITION_ASSESSMENT_SET = 39;
    private static final int LAYOUT_ACTIVITY_BSPOSITION_LEVEL = 40;
    private static final int LAYOUT_ACTIVITY_BSPOSITION_SET = 41;
    /**
     * Values for layouts whose names begin with bs_ continue the same sequence. Nothing in the
     * lookup or the switch depends on these groups; they only follow the order of the layout
     * names.
     */
    private static final int LAYOUT_ACTIVITY_BSSELECT_DEPARTMENT = 42;
    private static final int LAYOUT_ACTIVITY_BSSELECT_DEPARTMENT_ACTVITIY = 43;
    private static final int LAYOUT_ACTIVITY_BSSELECT_MEMBER = 44;
    private static final int LAYOUT_ACTIVITY_BSSELECT_POSITION_LEVEL = 45;
    private static final int LAYOUT_ACTIVITY_BSSELECT_STAFF = 46;
    private static final int LAYOUT_ACTIVITY_BSSET_LEVEL_ACTIVTIY = 47;
    private static final int LAYOUT_ACTIVITY_BSSET_MUTUAL_EVALU = 48;
    private static final int LAYOUT_ACTIVITY_BSSET_SELECT = 49;
    private static final int LAYOUT_ACTIVITY_BSSET_SETTLEMENT_CYCLE = 50;
    private static final int LAYOUT_ACTIVITY_BSTASK_SCORE = 51;
    private static final int LAYOUT_ACTIVITY_BSTASK_SELECT_STAFF = 52;
    private static final int LAYOUT_ACTIVITY_BSUSER_INFO = 53;
    private static final int LAYOUT_ACTIVITY_BSWORK_TIME = 54;
    private static final int LAYOUT_ACTIVITY_BUSCREATE = 55;
    private static final int LAYOUT_ACTIVITY_GOTO_EVALUATE_OTHER = 56;
    private static final int LAYOUT_BS_ACTIVITY_CINFORMATION = 57;
    private static final int LAYOUT_BS_ACTIVITY_MAIN = 58;
    private static final int LAYOUT_BS_BASE_TITLE = 59;
    private static final int LAYOUT_BS_FRAG_MESSAGE = 60;
    private static final int LAYOUT_BS_FRAG_MY = 61;
    private static final int LAYOUT_BS_FRAG_OS = 62;
    private static final int LAYOUT_BS_FRAG_SELECT_DEPARTMENT = 63;
    private static final int LAYOUT_BS_FRAG_TASK = 64;
    private static final int LAYOUT_BS_INCLUDE_GROWTH_MARCHING = 65;
    private static final int LAYOUT_BS_INCLUDE_GROWTH_RAISE_UP = 66;
    private static final int LAYOUT_BS_INCLUDE_GROWTH_STOCK = 67;
    private static final int LAYOUT_BS_MAIN_FRAG_OS = 68;
    /**
     * The last five values belong to layouts named frag_ and fragment_. frag_ent_type comes first
     * because an underscore sorts before the letter m.
     */
    private static final int LAYOUT_FRAG_ENT_TYPE = 69;
    private static final int LAYOUT_FRAGMENT_BS_EVALUATE_WITH_ME = 70;
    private static final int LAYOUT_FRAGMENT_BS_MY_EVALUATE = 71;
    private static final int LAYOUT_FRAGMENT_BSTASK_SELECT_STAFF = 72;
    /**
     * The highest value, 73, equals the number of layouts and matches the initial capacity given
     * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
     */
    private static final int LAYOUT_FRAGMENT_BSTASK_SELECT_STAFF_BY_GROUP = 73;

    /**
     * Keyed by the R.layout resource id, valued by the local number above. SparseIntArray keeps
     * its keys in a sorted int array and finds them by binary search, so a lookup among 73 keys
     * takes at most 7 comparisons with no Integer boxing. The 73 is an initial capacity, not a
     * limit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

    static {
        // Runs once, when the class is initialized, before any getDataBinder call can read the
        // table. The field initializer above runs first because static initializers execute in
        // source order, so the array already exists here. SparseIntArray.put replaces the value
        // when a key is already present, so each resource id is registered once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_abnormal_warning, LAYOUT_ACTIVITY_ABNORMAL_WARNING);
        // Example: the resource id of activity_bs_add_task is stored with the value 2, the number
        // getDataBinder later switches on to reach the LAYOUT_ACTIVITY_BS_ADD_TASK case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_add_task, LAYOUT_ACTIVITY_BS_ADD_TASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_bouns_detial, LAYOUT_ACTIVITY_BS_BOUNS_DETIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_edit_action, LAYOUT_ACTIVITY_BS_EDIT_ACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_edit_admin, LAYOUT_ACTIVITY_BS_EDIT_ADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_edit_person, LAYOUT_ACTIVITY_BS_EDIT_PERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_evaluate_each_other, LAYOUT_ACTIVITY_BS_EVALUATE_EACH_OTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_evaluate_other_select_month, LAYOUT_ACTIVITY_BS_EVALUATE_OTHER_SELECT_MONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_asker_set, LAYOUT_ACTIVITY_BS_MY_ASKER_SET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_bouns, LAYOUT_ACTIVITY_BS_MY_BOUNS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_evaluate, LAYOUT_ACTIVITY_BS_MY_EVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_setting, LAYOUT_ACTIVITY_BS_MY_SETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_task_manager, LAYOUT_ACTIVITY_BS_MY_TASK_MANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_task_part_list, LAYOUT_ACTIVITY_BS_MY_TASK_PART_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_my_task_part_set, LAYOUT_ACTIVITY_BS_MY_TASK_PART_SET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_other_task_list, LAYOUT_ACTIVITY_BS_OTHER_TASK_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_relase_evaluate, LAYOUT_ACTIVITY_BS_RELASE_EVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bs_task_remind, LAYOUT_ACTIVITY_BS_TASK_REMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsadd_department, LAYOUT_ACTIVITY_BSADD_DEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsadd_member, LAYOUT_ACTIVITY_BSADD_MEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsadd_position_set, LAYOUT_ACTIVITY_BSADD_POSITION_SET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsadmin_select_activtiy, LAYOUT_ACTIVITY_BSADMIN_SELECT_ACTIVTIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsadmin_set_activtiy, LAYOUT_ACTIVITY_BSADMIN_SET_ACTIVTIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsadmin_set_two, LAYOUT_ACTIVITY_BSADMIN_SET_TWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsbase_set_editext_activitiy, LAYOUT_ACTIVITY_BSBASE_SET_EDITEXT_ACTIVITIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bschild_department, LAYOUT_ACTIVITY_BSCHILD_DEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsdepartment, LAYOUT_ACTIVITY_BSDEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsdepartment_set, LAYOUT_ACTIVITY_BSDEPARTMENT_SET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsedit_member, LAYOUT_ACTIVITY_BSEDIT_MEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsent_type, LAYOUT_ACTIVITY_BSENT_TYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsgrowth_value, LAYOUT_ACTIVITY_BSGROWTH_VALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsgrowth_value_info, LAYOUT_ACTIVITY_BSGROWTH_VALUE_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsinitial_growth_value, LAYOUT_ACTIVITY_BSINITIAL_GROWTH_VALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsmanagement, LAYOUT_ACTIVITY_BSMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsmember_details, LAYOUT_ACTIVITY_BSMEMBER_DETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsperson_select, LAYOUT_ACTIVITY_BSPERSON_SELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsperson_set_activtiy, LAYOUT_ACTIVITY_BSPERSON_SET_ACTIVTIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsperson_set_two, LAYOUT_ACTIVITY_BSPERSON_SET_TWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsposition_assessment_set, LAYOUT_ACTIVITY_BSPOSITION_ASSESSMENT_SET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsposition_level, LAYOUT_ACTIVITY_BSPOSITION_LEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsposition_set, LAYOUT_ACTIVITY_BSPOSITION_SET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsselect_department, LAYOUT_ACTIVITY_BSSELECT_DEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsselect_department_actvitiy, LAYOUT_ACTIVITY_BSSELECT_DEPARTMENT_ACTVITIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsselect_member, LAYOUT_ACTIVITY_BSSELECT_MEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsselect_position_level, LAYOUT_ACTIVITY_BSSELECT_POSITION_LEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsselect_staff, LAYOUT_ACTIVITY_BSSELECT_STAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsset_level_activtiy, LAYOUT_ACTIVITY_BSSET_LEVEL_ACTIVTIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsset_mutual_evalu, LAYOUT_ACTIVITY_BSSET_MUTUAL_EVALU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsset_select, LAYOUT_ACTIVITY_BSSET_SELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsset_settlement_cycle, LAYOUT_ACTIVITY_BSSET_SETTLEMENT_CYCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bstask_score, LAYOUT_ACTIVITY_BSTASK_SCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bstask_select_staff, LAYOUT_ACTIVITY_BSTASK_SELECT_STAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bsuser_info, LAYOUT_ACTIVITY_BSUSER_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_bswork_time, LAYOUT_ACTIVITY_BSWORK_TIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_buscreate, LAYOUT_ACTIVITY_BUSCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.activity_goto_evaluate_other, LAYOUT_ACTIVITY_GOTO_EVALUATE_OTHER);
        // The bs_ layouts are registered the same way. Each put must have a matching case and a
        // matching tag. Without a put, the id maps to 0 and getDataBinder returns null at once.
        // With a put but no case, getDataBinder still demands a non-null tag, then leaves the
        // switch and returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_activity_cinformation, LAYOUT_BS_ACTIVITY_CINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_activity_main, LAYOUT_BS_ACTIVITY_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_base_title, LAYOUT_BS_BASE_TITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_frag_message, LAYOUT_BS_FRAG_MESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_frag_my, LAYOUT_BS_FRAG_MY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_frag_os, LAYOUT_BS_FRAG_OS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_frag_select_department, LAYOUT_BS_FRAG_SELECT_DEPARTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_frag_task, LAYOUT_BS_FRAG_TASK);
        // The include layouts are registered like any other, so their resource ids resolve to 65,
        // 66 and 67 and pass through the same tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_include_growth_marching, LAYOUT_BS_INCLUDE_GROWTH_MARCHING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_include_growth_raise_up, LAYOUT_BS_INCLUDE_GROWTH_RAISE_UP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_include_growth_stock, LAYOUT_BS_INCLUDE_GROWTH_STOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.bs_main_frag_os, LAYOUT_BS_MAIN_FRAG_OS);
        // The last five entries map the frag_ and fragment_ layouts to 69 through 73.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.frag_ent_type, LAYOUT_FRAG_ENT_TYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.fragment_bs_evaluate_with_me, LAYOUT_FRAGMENT_BS_EVALUATE_WITH_ME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.fragment_bs_my_evaluate, LAYOUT_FRAGMENT_BS_MY_EVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.fragment_bstask_select_staff, LAYOUT_FRAGMENT_BSTASK_SELECT_STAFF);
        // This is the last of the 73 entries. A new layout needs its own put with a fresh local
        // number, and it can go anywhere in this block because SparseIntArray keeps its keys
        // sorted regardless of insertion order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvira.businesssecretary.R.layout.fragment_bstask_select_staff_by_group, LAYOUT_FRAGMENT_BSTASK_SELECT_STAFF_BY_GROUP);
    }

    /**
     * Builds the binding for a single root view. The result is null when the layout id belongs to
     * none of this mapper's layouts, and a new binding object when the root view carries the
     * expected tag. It throws when the tag is missing or belongs to something else. Each call
     * constructs a fresh binding; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids, including 0, yield SparseIntArray's default of 0. For example,
        // R.layout.activity_bs_add_task yields 2 and selects the LAYOUT_ACTIVITY_BS_ADD_TASK case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are handled. For an unknown id the method skips straight to the
        // final return null without touching the view, so even a null view with an unknown id
        // returns null rather than throwing.
        if (localizedLayoutId > 0) {
            // The tag is read once and reused by the chosen case for both the comparison and the
            // error message. A null view reaches this line only for a known layout, and it throws
            // NullPointerException here.
            final Object tag = view.getTag();
            // Every layout handled here expects a tagged root view. A missing tag is reported
            // before the switch, so no case has to handle null itself.
            if (tag == null) {
                // This exception is unchecked, so getDataBinder declares nothing and the exception
                // propagates straight to the caller.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the one string its layout's root must carry, then
            // either constructs that layout's binding or throws. No case falls through to the
            // next, because every path inside a case ends in return or throw.
            switch (localizedLayoutId) {
                // If the view's tag is "layout/activity_abnormal_warning_0", the binding is built.
                // A tag belonging to another layout, such as "layout/bs_frag_my_0", throws
                // IllegalArgumentException, and so does the same name with another suffix such as
                // _1.
                case LAYOUT_ACTIVITY_ABNORMAL_WARNING: {
                    // The string literal is the receiver of equals, so the comparison works for a
                    // tag of any type. A non-String tag such as an Integer is never equal and ends
                    // in the exception below.
                    if ("layout/activity_abnormal_warning_0".equals(tag)) {
                        // The binding receives the component and the root view. Its class name is
                        // the layout name in camel case followed by Binding, and every case below
                        // pairs a tag with its class in the same way.
                        return new com.talvira.businesssecretary.databinding.ActivityAbnormalWarningBinding(component, view);
                    }
                    // The message names the layout and appends the received tag by string
                    // concatenation, which calls the tag's toString.
                    throw new IllegalArgumentException("The tag for activity_abnormal_warning is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_ADD_TASK: {
                    if ("layout/activity_bs_add_task_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsAddTaskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_add_task is invalid. Received: " + tag);
                }
                // String equals compares character by character. The tag literal here, the
                // matching InnerLayoutIdLookup key and the layout name must stay spelled
                // identically, bouns_detial included, so renaming the layout means changing all of
                // them together.
                case LAYOUT_ACTIVITY_BS_BOUNS_DETIAL: {
                    if ("layout/activity_bs_bouns_detial_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsBounsDetialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_bouns_detial is invalid. Received: " + tag);
                }
                // Example trace: with layoutId R.layout.activity_bs_edit_action,
                // INTERNAL_LAYOUT_ID_LOOKUP gives 4. A view tagged
                // "layout/activity_bs_edit_action_0" then lands here and gets a new
                // ActivityBsEditActionBinding.
                case LAYOUT_ACTIVITY_BS_EDIT_ACTION: {
                    if ("layout/activity_bs_edit_action_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsEditActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_edit_action is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_EDIT_ADMIN: {
                    if ("layout/activity_bs_edit_admin_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsEditAdminBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_edit_admin is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_EDIT_PERSON: {
                    if ("layout/activity_bs_edit_person_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsEditPersonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_edit_person is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_EVALUATE_EACH_OTHER: {
                    if ("layout/activity_bs_evaluate_each_other_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsEvaluateEachOtherBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_evaluate_each_other is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_EVALUATE_OTHER_SELECT_MONTH: {
                    if ("layout/activity_bs_evaluate_other_select_month_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsEvaluateOtherSelectMonthBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_evaluate_other_select_month is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_MY_ASKER_SET: {
                    if ("layout/activity_bs_my_asker_set_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMyAskerSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_asker_set is invalid. Received: " + tag);
                }
                // A binding for one layout is never returned for another. This case accepts only
                // its own tag, so passing the wrong layout id for an inflated view throws instead
                // of building a mismatched binding.
                case LAYOUT_ACTIVITY_BS_MY_BOUNS: {
                    if ("layout/activity_bs_my_bouns_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMyBounsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_bouns is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_MY_EVALUATE: {
                    if ("layout/activity_bs_my_evaluate_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMyEvaluateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_evaluate is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_MY_SETTING: {
                    if ("layout/activity_bs_my_setting_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMySettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_setting is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_MY_TASK_MANAGER: {
                    if ("layout/activity_bs_my_task_manager_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMyTaskManagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_task_manager is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_MY_TASK_PART_LIST: {
                    if ("layout/activity_bs_my_task_part_list_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMyTaskPartListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_task_part_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_MY_TASK_PART_SET: {
                    if ("layout/activity_bs_my_task_part_set_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsMyTaskPartSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_my_task_part_set is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_OTHER_TASK_LIST: {
                    if ("layout/activity_bs_other_task_list_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsOtherTaskListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_other_task_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_RELASE_EVALUATE: {
                    if ("layout/activity_bs_relase_evaluate_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsRelaseEvaluateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_relase_evaluate is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BS_TASK_REMIND: {
                    if ("layout/activity_bs_task_remind_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsTaskRemindBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bs_task_remind is invalid. Received: " + tag);
                }
                // A name with no underscore after bs, such as bsadd_department, becomes
                // ActivityBsaddDepartmentBinding. Only underscores start a new capital, so the
                // letters in between keep the case they have in the layout name.
                case LAYOUT_ACTIVITY_BSADD_DEPARTMENT: {
                    if ("layout/activity_bsadd_department_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsaddDepartmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsadd_department is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSADD_MEMBER: {
                    if ("layout/activity_bsadd_member_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsaddMemberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsadd_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSADD_POSITION_SET: {
                    if ("layout/activity_bsadd_position_set_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsaddPositionSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsadd_position_set is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSADMIN_SELECT_ACTIVTIY: {
                    if ("layout/activity_bsadmin_select_activtiy_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsadminSelectActivtiyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsadmin_select_activtiy is invalid. Received: " + tag);
                }
                // activity_bsadmin_select_activtiy and activity_bsadmin_set_activtiy differ only
                // in the middle word. When a case is copied to add a layout, the literal, the
                // class and the message all have to be changed together.
                case LAYOUT_ACTIVITY_BSADMIN_SET_ACTIVTIY: {
                    if ("layout/activity_bsadmin_set_activtiy_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsadminSetActivtiyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsadmin_set_activtiy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSADMIN_SET_TWO: {
                    if ("layout/activity_bsadmin_set_two_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsadminSetTwoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsadmin_set_two is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSBASE_SET_EDITEXT_ACTIVITIY: {
                    if ("layout/activity_bsbase_set_editext_activitiy_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsbaseSetEditextActivitiyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsbase_set_editext_activitiy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSCHILD_DEPARTMENT: {
                    if ("layout/activity_bschild_department_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBschildDepartmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bschild_department is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSDEPARTMENT: {
                    if ("layout/activity_bsdepartment_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsdepartmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsdepartment is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSDEPARTMENT_SET: {
                    if ("layout/activity_bsdepartment_set_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsdepartmentSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsdepartment_set is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSEDIT_MEMBER: {
                    if ("layout/activity_bsedit_member_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBseditMemberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsedit_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSENT_TYPE: {
                    if ("layout/activity_bsent_type_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsentTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsent_type is invalid. Received: " + tag);
                }
                // activity_bsgrowth_value and activity_bsgrowth_value_info are separate cases.
                // equals compares whole strings, so the tag
                // "layout/activity_bsgrowth_value_info_0" never passes this shorter layout's check
                // even though both share the same beginning.
                case LAYOUT_ACTIVITY_BSGROWTH_VALUE: {
                    if ("layout/activity_bsgrowth_value_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsgrowthValueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsgrowth_value is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSGROWTH_VALUE_INFO: {
                    if ("layout/activity_bsgrowth_value_info_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsgrowthValueInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsgrowth_value_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSINITIAL_GROWTH_VALUE: {
                    if ("layout/activity_bsinitial_growth_value_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsinitialGrowthValueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsinitial_growth_value is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSMANAGEMENT: {
                    if ("layout/activity_bsmanagement_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsmanagementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsmanagement is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSMEMBER_DETAILS: {
                    if ("layout/activity_bsmember_details_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsmemberDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsmember_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSPERSON_SELECT: {
                    if ("layout/activity_bsperson_select_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBspersonSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsperson_select is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSPERSON_SET_ACTIVTIY: {
                    if ("layout/activity_bsperson_set_activtiy_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBspersonSetActivtiyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsperson_set_activtiy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSPERSON_SET_TWO: {
                    if ("layout/activity_bsperson_set_two_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBspersonSetTwoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsperson_set_two is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSPOSITION_ASSESSMENT_SET: {
                    if ("layout/activity_bsposition_assessment_set_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBspositionAssessmentSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsposition_assessment_set is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSPOSITION_LEVEL: {
                    if ("layout/activity_bsposition_level_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBspositionLevelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsposition_level is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSPOSITION_SET: {
                    if ("layout/activity_bsposition_set_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBspositionSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsposition_set is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSELECT_DEPARTMENT: {
                    if ("layout/activity_bsselect_department_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsselectDepartmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsselect_department is invalid. Received: " + tag);
                }
                // As with the growth-value pair, this longer name has its own case. Its tag
                // differs from activity_bsselect_department's only by the _actvitiy part, and the
                // exact-match comparison keeps the two apart.
                case LAYOUT_ACTIVITY_BSSELECT_DEPARTMENT_ACTVITIY: {
                    if ("layout/activity_bsselect_department_actvitiy_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsselectDepartmentActvitiyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsselect_department_actvitiy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSELECT_MEMBER: {
                    if ("layout/activity_bsselect_member_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsselectMemberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsselect_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSELECT_POSITION_LEVEL: {
                    if ("layout/activity_bsselect_position_level_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsselectPositionLevelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsselect_position_level is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSELECT_STAFF: {
                    if ("layout/activity_bsselect_staff_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsselectStaffBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsselect_staff is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSET_LEVEL_ACTIVTIY: {
                    if ("layout/activity_bsset_level_activtiy_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBssetLevelActivtiyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsset_level_activtiy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSET_MUTUAL_EVALU: {
                    if ("layout/activity_bsset_mutual_evalu_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBssetMutualEvaluBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsset_mutual_evalu is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSET_SELECT: {
                    if ("layout/activity_bsset_select_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBssetSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsset_select is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSSET_SETTLEMENT_CYCLE: {
                    if ("layout/activity_bsset_settlement_cycle_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBssetSettlementCycleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsset_settlement_cycle is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSTASK_SCORE: {
                    if ("layout/activity_bstask_score_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBstaskScoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bstask_score is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSTASK_SELECT_STAFF: {
                    if ("layout/activity_bstask_select_staff_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBstaskSelectStaffBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bstask_select_staff is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSUSER_INFO: {
                    if ("layout/activity_bsuser_info_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsuserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsuser_info is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BSWORK_TIME: {
                    if ("layout/activity_bswork_time_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBsworkTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bswork_time is invalid. Received: " + tag);
                }
                // The message repeats the layout name that the case already selects. Nothing
                // parses these messages, but keeping the name in step with the literal makes the
                // exception readable.
                case LAYOUT_ACTIVITY_BUSCREATE: {
                    if ("layout/activity_buscreate_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityBuscreateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buscreate is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_GOTO_EVALUATE_OTHER: {
                    if ("layout/activity_goto_evaluate_other_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.ActivityGotoEvaluateOtherBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goto_evaluate_other is invalid. Received: " + tag);
                }
                // From here the cases cover the bs_ layouts. Their handling is identical to the
                // cases above; only the tag literal and the binding class change.
                case LAYOUT_BS_ACTIVITY_CINFORMATION: {
                    if ("layout/bs_activity_cinformation_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsActivityCinformationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_activity_cinformation is invalid. Received: " + tag);
                }
                case LAYOUT_BS_ACTIVITY_MAIN: {
                    if ("layout/bs_activity_main_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_BS_BASE_TITLE: {
                    if ("layout/bs_base_title_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsBaseTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_base_title is invalid. Received: " + tag);
                }
                case LAYOUT_BS_FRAG_MESSAGE: {
                    if ("layout/bs_frag_message_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsFragMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_frag_message is invalid. Received: " + tag);
                }
                case LAYOUT_BS_FRAG_MY: {
                    if ("layout/bs_frag_my_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsFragMyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_frag_my is invalid. Received: " + tag);
                }
                case LAYOUT_BS_FRAG_OS: {
                    if ("layout/bs_frag_os_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsFragOsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_frag_os is invalid. Received: " + tag);
                }
                case LAYOUT_BS_FRAG_SELECT_DEPARTMENT: {
                    if ("layout/bs_frag_select_department_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsFragSelectDepartmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_frag_select_department is invalid. Received: " + tag);
                }
                case LAYOUT_BS_FRAG_TASK: {
                    if ("layout/bs_frag_task_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsFragTaskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_frag_task is invalid. Received: " + tag);
                }
                // The three bs_include_growth_ layouts are checked in the same way. Their root
                // views must carry their own layout/..._0 tag whenever this mapper is asked to
                // bind them.
                case LAYOUT_BS_INCLUDE_GROWTH_MARCHING: {
                    if ("layout/bs_include_growth_marching_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsIncludeGrowthMarchingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_include_growth_marching is invalid. Received: " + tag);
                }
                case LAYOUT_BS_INCLUDE_GROWTH_RAISE_UP: {
                    if ("layout/bs_include_growth_raise_up_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsIncludeGrowthRaiseUpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_include_growth_raise_up is invalid. Received: " + tag);
                }
                case LAYOUT_BS_INCLUDE_GROWTH_STOCK: {
                    if ("layout/bs_include_growth_stock_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsIncludeGrowthStockBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_include_growth_stock is invalid. Received: " + tag);
                }
                case LAYOUT_BS_MAIN_FRAG_OS: {
                    if ("layout/bs_main_frag_os_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.BsMainFragOsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_main_frag_os is invalid. Received: " + tag);
                }
                // The frag_ and fragment_ layouts follow. The class prefix, Frag or Fragment,
                // comes straight from the layout name.
                case LAYOUT_FRAG_ENT_TYPE: {
                    if ("layout/frag_ent_type_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.FragEntTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_ent_type is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_BS_EVALUATE_WITH_ME: {
                    if ("layout/fragment_bs_evaluate_with_me_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.FragmentBsEvaluateWithMeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bs_evaluate_with_me is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_BS_MY_EVALUATE: {
                    if ("layout/fragment_bs_my_evaluate_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.FragmentBsMyEvaluateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bs_my_evaluate is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_BSTASK_SELECT_STAFF: {
                    if ("layout/fragment_bstask_select_staff_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.FragmentBstaskSelectStaffBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bstask_select_staff is invalid. Received: " + tag);
                }
                // This is the last case, and the switch has no default. A positive local number
                // with no case leaves the switch and reaches the final return null.
                case LAYOUT_FRAGMENT_BSTASK_SELECT_STAFF_BY_GROUP: {
                    if ("layout/fragment_bstask_select_staff_by_group_0".equals(tag)) {
                        return new com.talvira.businesssecretary.databinding.FragmentBstaskSelectStaffByGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bstask_select_staff_by_group is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local number
        // has no case. A null result signals that this mapper does not handle the layout.
        return null;
    }

    /**
     * This is the variant for several root views. Both branches return null, so a views array of
     * any length, or a null array, yields no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the layouts has a <merge> root, so there is never more than one root view.
        if (views == null || views.length == 0) {
            // A null or empty array is turned away before any element is read.
            return null;
        }
        // A non-empty array also gets null; its views are never inspected.
        return null;
    }

    /**
     * Reverses getDataBinder's tag check: a root tag such as "layout/bs_frag_task_0" returns
     * R.layout.bs_frag_task. A null tag, or any tag missing from the table, returns 0, the same
     * value INTERNAL_LAYOUT_ID_LOOKUP uses to mean an unknown layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before InnerLayoutIdLookup is touched, so such a call does not
        // trigger initialization of the tag table.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills its
        // map. The JVM runs a class's static initialization only once, even when several threads
        // call at the same moment.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss gives null, which maps to 0. Only a found value is unboxed, so no
        // NullPointerException comes from unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the BR field name for a BR id; for example, the id of BR.model gives "model". Any id
     * outside the nine entries gives null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the nine BR ids this mapper can name, keyed by id. As a nested static class, its table
     * is built only when convertBrIdToString first reads sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * 9 is the initial capacity and equals the number of puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            // Each value is the BR field name written out verbatim. If a field is renamed, its
            // string here must change with it, or convertBrIdToString returns the old name.
            sKeys.put(com.talvira.sellershop.BR._all, "_all");
            sKeys.put(com.talvira.sellershop.BR.handlers, "handlers");
            sKeys.put(com.talvira.sellershop.BR.handles, "handles");
            sKeys.put(com.talvira.sellershop.BR.handlrs, "handlrs");
            sKeys.put(com.talvira.sellershop.BR.handls, "handls");
            sKeys.put(com.talvira.sellershop.BR.member, "member");
            sKeys.put(com.talvira.sellershop.BR.model, "model");
            sKeys.put(com.talvira.sellershop.BR.models, "models");
            sKeys.put(com.talvira.sellershop.BR.onClick, "onClick");
        }
    }

    /**
     * The tag-to-resource-id table, read only by getLayoutId. Its keys are the same strings the
     * switch in getDataBinder compares against, so any tag that getDataBinder accepts also
     * resolves here.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With an initial capacity of 73, HashMap rounds the table up to 128 buckets. At the
         * default 0.75 load factor the resize threshold is 96, so the 73 puts below never trigger
         * a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and each value is that
            // layout's R.layout id. Adding a layout means adding its key here as well as its
            // constant, its INTERNAL_LAYOUT_ID_LOOKUP entry and its case.
            sKeys.put("layout/activity_abnormal_warning_0", com.talvira.businesssecretary.R.layout.activity_abnormal_warning);
            sKeys.put("layout/activity_bs_add_task_0", com.talvira.businesssecretary.R.layout.activity_bs_add_task);
            sKeys.put("layout/activity_bs_bouns_detial_0", com.talvira.businesssecretary.R.layout.activity_bs_bouns_detial);
            sKeys.put("layout/activity_bs_edit_action_0", com.talvira.businesssecretary.R.layout.activity_bs_edit_action);
            sKeys.put("layout/activity_bs_edit_admin_0", com.talvira.businesssecretary.R.layout.activity_bs_edit_admin);
            sKeys.put("layout/activity_bs_edit_person_0", com.talvira.businesssecretary.R.layout.activity_bs_edit_person);
            sKeys.put("layout/activity_bs_evaluate_each_other_0", com.talvira.businesssecretary.R.layout.activity_bs_evaluate_each_other);
            sKeys.put("layout/activity_bs_evaluate_other_select_month_0", com.talvira.businesssecretary.R.layout.activity_bs_evaluate_other_select_month);
            sKeys.put("layout/activity_bs_my_asker_set_0", com.talvira.businesssecretary.R.layout.activity_bs_my_asker_set);
            sKeys.put("layout/activity_bs_my_bouns_0", com.talvira.businesssecretary.R.layout.activity_bs_my_bouns);
            sKeys.put("layout/activity_bs_my_evaluate_0", com.talvira.businesssecretary.R.layout.activity_bs_my_evaluate);
            sKeys.put("layout/activity_bs_my_setting_0", com.talvira.businesssecretary.R.layout.activity_bs_my_setting);
            sKeys.put("layout/activity_bs_my_task_manager_0", com.talvira.businesssecretary.R.layout.activity_bs_my_task_manager);
            sKeys.put("layout/activity_bs_my_task_part_list_0", com.talvira.businesssecretary.R.layout.activity_bs_my_task_part_list);
            sKeys.put("layout/activity_bs_my_task_part_set_0", com.talvira.businesssecretary.R.layout.activity_bs_my_task_part_set);
            sKeys.put("layout/activity_bs_other_task_list_0", com.talvira.businesssecretary.R.layout.activity_bs_other_task_list);
            sKeys.put("layout/activity_bs_relase_evaluate_0", com.talvira.businesssecretary.R.layout.activity_bs_relase_evaluate);
            sKeys.put("layout/activity_bs_task_remind_0", com.talvira.businesssecretary.R.layout.activity_bs_task_remind);
            sKeys.put("layout/activity_bsadd_department_0", com.talvira.businesssecretary.R.layout.activity_bsadd_department);
            sKeys.put("layout/activity_bsadd_member_0", com.talvira.businesssecretary.R.layout.activity_bsadd_member);
            sKeys.put("layout/activity_bsadd_position_set_0", com.talvira.businesssecretary.R.layout.activity_bsadd_position_set);
            sKeys.put("layout/activity_bsadmin_select_activtiy_0", com.talvira.businesssecretary.R.layout.activity_bsadmin_select_activtiy);
            sKeys.put("layout/activity_bsadmin_set_activtiy_0", com.talvira.businesssecretary.R.layout.activity_bsadmin_set_activtiy);
            sKeys.put("layout/activity_bsadmin_set_two_0", com.talvira.businesssecretary.R.layout.activity_bsadmin_set_two);
            sKeys.put("layout/activity_bsbase_set_editext_activitiy_0", com.talvira.businesssecretary.R.layout.activity_bsbase_set_editext_activitiy);
            sKeys.put("layout/activity_bschild_department_0", com.talvira.businesssecretary.R.layout.activity_bschild_department);
            sKeys.put("layout/activity_bsdepartment_0", com.talvira.businesssecretary.R.layout.activity_bsdepartment);
            sKeys.put("layout/activity_bsdepartment_set_0", com.talvira.businesssecretary.R.layout.activity_bsdepartment_set);
            sKeys.put("layout/activity_bsedit_member_0", com.talvira.businesssecretary.R.layout.activity_bsedit_member);
            sKeys.put("layout/activity_bsent_type_0", com.talvira.businesssecretary.R.layout.activity_bsent_type);
            sKeys.put("layout/activity_bsgrowth_value_0", com.talvira.businesssecretary.R.layout.activity_bsgrowth_value);
            sKeys.put("layout/activity_bsgrowth_value_info_0", com.talvira.businesssecretary.R.layout.activity_bsgrowth_value_info);
            sKeys.put("layout/activity_bsinitial_growth_value_0", com.talvira.businesssecretary.R.layout.activity_bsinitial_growth_value);
            sKeys.put("layout/activity_bsmanagement_0", com.talvira.businesssecretary.R.layout.activity_bsmanagement);
            sKeys.put("layout/activity_bsmember_details_0", com.talvira.businesssecretary.R.layout.activity_bsmember_details);
            sKeys.put("layout/activity_bsperson_select_0", com.talvira.businesssecretary.R.layout.activity_bsperson_select);
            sKeys.put("layout/activity_bsperson_set_activtiy_0", com.talvira.businesssecretary.R.layout.activity_bsperson_set_activtiy);
            sKeys.put("layout/activity_bsperson_set_two_0", com.talvira.businesssecretary.R.layout.activity_bsperson_set_two);
            sKeys.put("layout/activity_bsposition_assessment_set_0", com.talvira.businesssecretary.R.layout.activity_bsposition_assessment_set);
            sKeys.put("layout/activity_bsposition_level_0", com.talvira.businesssecretary.R.layout.activity_bsposition_level);
            sKeys.put("layout/activity_bsposition_set_0", com.talvira.businesssecretary.R.layout.activity_bsposition_set);
            sKeys.put("layout/activity_bsselect_department_0", com.talvira.businesssecretary.R.layout.activity_bsselect_department);
            sKeys.put("layout/activity_bsselect_department_actvitiy_0", com.talvira.businesssecretary.R.layout.activity_bsselect_department_actvitiy);
            sKeys.put("layout/activity_bsselect_member_0", com.talvira.businesssecretary.R.layout.activity_bsselect_member);
            sKeys.put("layout/activity_bsselect_position_level_0", com.talvira.businesssecretary.R.layout.activity_bsselect_position_level);
            sKeys.put("layout/activity_bsselect_staff_0", com.talvira.businesssecretary.R.layout.activity_bsselect_staff);
            sKeys.put("layout/activity_bsset_level_activtiy_0", com.talvira.businesssecretary.R.layout.activity_bsset_level_activtiy);
            sKeys.put("layout/activity_bsset_mutual_evalu_0", com.talvira.businesssecretary.R.layout.activity_bsset_mutual_evalu);
            sKeys.put("layout/activity_bsset_select_0", com.talvira.businesssecretary.R.layout.activity_bsset_select);
            sKeys.put("layout/activity_bsset_settlement_cycle_0", com.talvira.businesssecretary.R.layout.activity_bsset_settlement_cycle);
            sKeys.put("layout/activity_bstask_score_0", com.talvira.businesssecretary.R.layout.activity_bstask_score);
            sKeys.put("layout/activity_bstask_select_staff_0", com.talvira.businesssecretary.R.layout.activity_bstask_select_staff);
            sKeys.put("layout/activity_bsuser_info_0", com.talvira.businesssecretary.R.layout.activity_bsuser_info);
            sKeys.put("layout/activity_bswork_time_0", com.talvira.businesssecretary.R.layout.activity_bswork_time);
            sKeys.put("layout/activity_buscreate_0", com.talvira.businesssecretary.R.layout.activity_buscreate);
            sKeys.put("layout/activity_goto_evaluate_other_0", com.talvira.businesssecretary.R.layout.activity_goto_evaluate_other);
            // The bs_ layouts' keys have the same form. HashMap.put silently overwrites a
            // duplicate key, so every string here must be unique or one layout's id would replace
            // another's.
            sKeys.put("layout/bs_activity_cinformation_0", com.talvira.businesssecretary.R.layout.bs_activity_cinformation);
            sKeys.put("layout/bs_activity_main_0", com.talvira.businesssecretary.R.layout.bs_activity_main);
            sKeys.put("layout/bs_base_title_0", com.talvira.businesssecretary.R.layout.bs_base_title);
            sKeys.put("layout/bs_frag_message_0", com.talvira.businesssecretary.R.layout.bs_frag_message);
            sKeys.put("layout/bs_frag_my_0", com.talvira.businesssecretary.R.layout.bs_frag_my);
            sKeys.put("layout/bs_frag_os_0", com.talvira.businesssecretary.R.layout.bs_frag_os);
            sKeys.put("layout/bs_frag_select_department_0", com.talvira.businesssecretary.R.layout.bs_frag_select_department);
            sKeys.put("layout/bs_frag_task_0", com.talvira.businesssecretary.R.layout.bs_frag_task);
            sKeys.put("layout/bs_include_growth_marching_0", com.talvira.businesssecretary.R.layout.bs_include_growth_marching);
            sKeys.put("layout/bs_include_growth_raise_up_0", com.talvira.businesssecretary.R.layout.bs_include_growth_raise_up);
            sKeys.put("layout/bs_include_growth_stock_0", com.talvira.businesssecretary.R.layout.bs_include_growth_stock);
            sKeys.put("layout/bs_main_frag_os_0", com.talvira.businesssecretary.R.layout.bs_main_frag_os);
            sKeys.put("layout/frag_ent_type_0", com.talvira.businesssecretary.R.layout.frag_ent_type);
            sKeys.put("layout/fragment_bs_evaluate_with_me_0", com.talvira.businesssecretary.R.layout.fragment_bs_evaluate_with_me);
            sKeys.put("layout/fragment_bs_my_evaluate_0", com.talvira.businesssecretary.R.layout.fragment_bs_my_evaluate);
            sKeys.put("layout/fragment_bstask_select_staff_0", com.talvira.businesssecretary.R.layout.fragment_bstask_select_staff);
            // This is the last of the 73 keys. A tag missing from this table makes getLayoutId
            // return 0 even when getDataBinder has a case that accepts it.
            sKeys.put("layout/fragment_bstask_select_staff_by_group_0", com.talvira.businesssecretary.R.layout.fragment_bstask_select_staff_by_group);
        }
    }
}
