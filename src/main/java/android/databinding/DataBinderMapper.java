/*
 * Turns a layout resource id and the root view inflated from it into a concrete ViewDataBinding,
 * and forwards two reverse lookups to a table object. getDataBinder reads the root's tag and
 * throws if there is none. It then switches on the id, requires the tag to be exactly
 * "layout/<name>_0" through checkTag, and only then constructs that layout's binding class with
 * the caller's DataBindingComponent. An id with no case gives null, and the overload taking
 * several roots gives null for every input. getLayoutId and convertBrIdToString hold no data here;
 * they ask one DataBinderMapperImpl, which tables() creates on first use and keeps in a static
 * field, the only state this class has.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper DataBindingUtil creates (new DataBinderMapper()): makes the binding object for an inflated layout
 * after the same root tag check the bindings' bind() methods make. Tag and BR tables are DataBinderMapperImpl's.
 */
public class DataBinderMapper {
    /**
     * Static, so every DataBinderMapper instance shares one table object. It stays null until
     * getLayoutId or convertBrIdToString first runs through tables(). getDataBinder never touches
     * it, so code that only builds bindings never causes the table object to be created at all.
     */
    private static DataBinderMapperImpl tables;

    /**
     * Lazy accessor for the shared DataBinderMapperImpl. The first call finds the field null,
     * constructs the object and stores it; any later call that finds the field set returns that
     * stored object unchanged. Both lookup methods below go through this accessor instead of
     * reading the field directly, and that is what stops them from ever dereferencing the field
     * while it is still null.
     */
    private static DataBinderMapperImpl tables() {
        // The null test is the only record of whether construction has happened. No shown code
        // assigns null back, so once set, the field keeps the same object for as long as this
        // class stays loaded.
        if (tables == null) {
            // Construction happens here rather than in a static initializer, so whatever work the
            // table constructor does falls on the first lookup call, not on loading this class or
            // on building bindings.
            tables = new DataBinderMapperImpl();
        }
        return tables;
    }

    /**
     * Builds the binding for a single root view in a fixed order: read the root's tag, reject a
     * missing tag, switch on layoutId, check that the tag names the same layout, then construct.
     * Example: layoutId R.layout.app_activity_login with a root tagged
     * "layout/app_activity_login_0" yields a new AppActivityLoginBinding over that view. The same
     * id with the tag "layout/app_activity_main_0" throws IllegalArgumentException. An id with no
     * case returns null. bindingComponent is handed to the constructor untouched, so a null
     * component arrives there as null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only the root view's own tag is read. Tags on child views play no part in choosing or
        // checking the binding at this level.
        Object tag = view.getTag();
        // This test runs before the switch, so a root with no tag fails even when layoutId has no
        // case and the method would otherwise have returned null. For example, a plain view with
        // no tag and any id gives a RuntimeException, not null.
        if (tag == null) {
            // The failure is an unchecked RuntimeException with fixed text that names neither the
            // layout nor the id. checkTag's failure is an IllegalArgumentException that names both
            // the layout and the received tag, so the two kinds of failure can be told apart by
            // type and message.
            throw new RuntimeException("view must have a tag");
        }
        // The case labels are the app's R.layout fields. Java accepts only constant expressions as
        // case labels, so these ids must be compile-time constants, and the compiler rejects two
        // labels with the same value, which keeps each id tied to exactly one binding class. The
        // cases are listed in alphabetical order of layout name; since no label can repeat, their
        // order never changes which case is chosen.
        switch (layoutId) {
            // Every case has the same three steps: match the id, check the tag against a string
            // literal, return a new binding. The literal is written separately from the R constant
            // in the label, and the two must name the same layout. If a layout is renamed and only
            // the label is updated, every root of that layout fails checkTag. Here the root must
            // carry exactly "layout/activity_execise_0"; "layout/activity_execise_1", or the same
            // text in other letter case, is refused.
            case com.rj.cloudslearning.R.layout.activity_execise:
                // checkTag returns normally only on an exact match and throws otherwise. The
                // constructor on the next line therefore runs only for a root tagged for this very
                // layout.
                checkTag(tag, "activity_execise");
                // A new binding is built on every call and nothing is cached. Two calls with the
                // same root produce two distinct binding objects, each wrapping that view.
                return new com.sz.syslearning.databinding.ActivityExeciseBinding(bindingComponent, view);
            // Worked example: a root whose tag is "layout/activity_fuction_grade_m_empty_0"
            // passes. A root tagged "layout/activity_fuction_grade_m_empty", without the suffix,
            // fails, because checkTag always appends "_0" before comparing.
            case com.rj.cloudslearning.R.layout.activity_fuction_grade_m_empty:
                checkTag(tag, "activity_fuction_grade_m_empty");
                return new com.sz.syslearning.databinding.ActivityFuctionGradeMEmptyBinding(bindingComponent, view);
            // The activity_fuction_school* cases run from here through the written-test fragment,
            // twelve in all. Ten construct classes from one package. The endssignment_list case
            // and the fragment_endassignmentreportfrag case construct classes from another. The
            // shared name prefix does not decide the package, so each return names its class in
            // full, and each has to be checked on its own when a binding class moves.
            case com.rj.cloudslearning.R.layout.activity_fuction_school:
                checkTag(tag, "activity_fuction_school");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolBinding(bindingComponent, view);
            // Layout names are matched character for character. The literal here is
            // "activity_fuction_school_endssigment_dialog_shared", so the only accepted tag is
            // "layout/activity_fuction_school_endssigment_dialog_shared_0". A tag built from a
            // name written any other way fails checkTag, even if it looks alike.
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssigment_dialog_shared:
                checkTag(tag, "activity_fuction_school_endssigment_dialog_shared");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssigmentDialogSharedBinding(bindingComponent, view);
            // This case and the two after it differ only in the words after "dialog", yet each has
            // its own id and its own expected tag. A root tagged for ..._dialog_yh and passed with
            // the id of ..._dialog_tips_yh is refused, because checkTag compares the whole string,
            // not a prefix or suffix.
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssigment_dialog_tips_yh:
                checkTag(tag, "activity_fuction_school_endssigment_dialog_tips_yh");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssigmentDialogTipsYhBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssigment_dialog_yh:
                checkTag(tag, "activity_fuction_school_endssigment_dialog_yh");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssigmentDialogYhBinding(bindingComponent, view);
            // The literal carries the _unuse suffix, so this id accepts only
            // "layout/activity_fuction_school_endssigment_dialog_yh_unuse_0". A root tagged for
            // the plain dialog_yh layout is refused here, even though that name is a prefix of
            // this one.
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssigment_dialog_yh_unuse:
                checkTag(tag, "activity_fuction_school_endssigment_dialog_yh_unuse");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding(bindingComponent, view);
            // The adapter_item and adapter_item_griditem cases show that one name being a prefix
            // of another does not matter. This case wants
            // "layout/activity_fuction_school_endssigment_report_adapter_item_0", and the griditem
            // root's tag differs at the character after "item". Each root therefore passes only
            // under its own id.
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssigment_report_adapter_item:
                checkTag(tag, "activity_fuction_school_endssigment_report_adapter_item");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssigmentReportAdapterItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssigment_report_adapter_item_griditem:
                checkTag(tag, "activity_fuction_school_endssigment_report_adapter_item_griditem");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding(bindingComponent, view);
            // One of the two entries in its group whose class comes from a different package than
            // its neighbours. Moving this binding class means editing only this return, since
            // nothing else in the switch refers to it.
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssignment_list:
                checkTag(tag, "activity_fuction_school_endssignment_list");
                return new com.king.sysclearning.databinding.ActivityFuctionSchoolEndssignmentListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activity_fuction_school_endssignment_list_adapter_i:
                checkTag(tag, "activity_fuction_school_endssignment_list_adapter_i");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolEndssignmentListAdapterIBinding(bindingComponent, view);
            // The second of the two entries in its group whose class comes from the other package.
            // Its tag check is the same as everywhere else: the root must carry
            // "layout/activity_fuction_school_fragment_endassignmentreportfrag_0".
            case com.rj.cloudslearning.R.layout.activity_fuction_school_fragment_endassignmentreportfrag:
                checkTag(tag, "activity_fuction_school_fragment_endassignmentreportfrag");
                return new com.king.sysclearning.databinding.ActivityFuctionSchoolFragmentEndassignmentreportfragBinding(bindingComponent, view);
            // listening_test and written_test are separate layouts with separate ids. A root
            // tagged "layout/activity_fuction_school_fragment_written_test_0" and passed with the
            // listening-test id throws IllegalArgumentException instead of producing the wrong
            // binding.
            case com.rj.cloudslearning.R.layout.activity_fuction_school_fragment_listening_test:
                checkTag(tag, "activity_fuction_school_fragment_listening_test");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolFragmentListeningTestBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activity_fuction_school_fragment_written_test:
                checkTag(tag, "activity_fuction_school_fragment_written_test");
                return new com.sz.syslearning.databinding.ActivityFuctionSchoolFragmentWrittenTestBinding(bindingComponent, view);
            // activity_kekelian sits between the activity_fuction_school* run and the
            // activitymessage* run only because of alphabetical order: "activity_" sorts before
            // "activitym" since the underscore's code is lower than 'm'. Moving the case elsewhere
            // in the switch would not change behaviour.
            case com.rj.cloudslearning.R.layout.activity_kekelian:
                checkTag(tag, "activity_kekelian");
                return new com.sz.syslearning.databinding.ActivityKekelianBinding(bindingComponent, view);
            // All ten activitymessage* cases construct classes from the same package. The prefix
            // has no underscore after "activity", and the literals and tags follow it: the main
            // activity expects "layout/activitymessage_main_activity_0", and a tag written
            // "layout/activity_message_main_activity_0" is refused.
            case com.rj.cloudslearning.R.layout.activitymessage_activity_fragment:
                checkTag(tag, "activitymessage_activity_fragment");
                return new com.king.sysclearning.databinding.ActivitymessageActivityFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_activity_item:
                checkTag(tag, "activitymessage_activity_item");
                return new com.king.sysclearning.databinding.ActivitymessageActivityItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_detailwebview:
                checkTag(tag, "activitymessage_detailwebview");
                return new com.king.sysclearning.databinding.ActivitymessageDetailwebviewBinding(bindingComponent, view);
            // Digits inside a layout name are copied into the expected tag unchanged, so this case
            // accepts only "layout/activitymessage_h5_toolbar_0". The digit has nothing to do with
            // the "_0" that checkTag appends.
            case com.rj.cloudslearning.R.layout.activitymessage_h5_toolbar:
                checkTag(tag, "activitymessage_h5_toolbar");
                return new com.king.sysclearning.databinding.ActivitymessageH5ToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_homework_completed_fragment:
                checkTag(tag, "activitymessage_homework_completed_fragment");
                return new com.king.sysclearning.databinding.ActivitymessageHomeworkCompletedFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_main_activity:
                checkTag(tag, "activitymessage_main_activity");
                return new com.king.sysclearning.databinding.ActivitymessageMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_main_fragment:
                checkTag(tag, "activitymessage_main_fragment");
                return new com.king.sysclearning.databinding.ActivitymessageMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_message_fragment:
                checkTag(tag, "activitymessage_message_fragment");
                return new com.king.sysclearning.databinding.ActivitymessageMessageFragmentBinding(bindingComponent, view);
            // message_item and message_time_item differ by one word in the middle. checkTag
            // compares the full string, so neither root can be bound under the other's id; a
            // mix-up shows up at once as an IllegalArgumentException naming the expected layout.
            case com.rj.cloudslearning.R.layout.activitymessage_message_item:
                checkTag(tag, "activitymessage_message_item");
                return new com.king.sysclearning.databinding.ActivitymessageMessageItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.activitymessage_message_time_item:
                checkTag(tag, "activitymessage_message_time_item");
                return new com.king.sysclearning.databinding.ActivitymessageMessageTimeItemBinding(bindingComponent, view);
            // All seventeen app_activity_* cases construct classes from one package that no other
            // case in this switch uses. Each one still checks its tag on its own: this first case
            // expects "layout/app_activity_agreement_0".
            case com.rj.cloudslearning.R.layout.app_activity_agreement:
                checkTag(tag, "app_activity_agreement");
                return new com.king.sysclearning.platform.app.databinding.AppActivityAgreementBinding(bindingComponent, view);
            // The layout name itself ends in "binding", so the class name repeats the word. Only
            // the layout name matters for the check: the literal stays "app_activity_binding" and
            // the accepted tag is "layout/app_activity_binding_0".
            case com.rj.cloudslearning.R.layout.app_activity_binding:
                checkTag(tag, "app_activity_binding");
                return new com.king.sysclearning.platform.app.databinding.AppActivityBindingBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_launch:
                checkTag(tag, "app_activity_launch");
                return new com.king.sysclearning.platform.app.databinding.AppActivityLaunchBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_login:
                checkTag(tag, "app_activity_login");
                return new com.king.sysclearning.platform.app.databinding.AppActivityLoginBinding(bindingComponent, view);
            // app_activity_login_password and its two fragment layouts, _fragment_first and
            // _fragment_second, are three distinct entries. A root inflated from the first
            // fragment must carry "layout/app_activity_login_password_fragment_first_0", and it is
            // refused if passed with the plain login_password id.
            case com.rj.cloudslearning.R.layout.app_activity_login_password:
                checkTag(tag, "app_activity_login_password");
                return new com.king.sysclearning.platform.app.databinding.AppActivityLoginPasswordBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_login_password_fragment_first:
                checkTag(tag, "app_activity_login_password_fragment_first");
                return new com.king.sysclearning.platform.app.databinding.AppActivityLoginPasswordFragmentFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_login_password_fragment_second:
                checkTag(tag, "app_activity_login_password_fragment_second");
                return new com.king.sysclearning.platform.app.databinding.AppActivityLoginPasswordFragmentSecondBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_login_phone:
                checkTag(tag, "app_activity_login_phone");
                return new com.king.sysclearning.platform.app.databinding.AppActivityLoginPhoneBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main:
                checkTag(tag, "app_activity_main");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainBinding(bindingComponent, view);
            // The trailing digit here is part of the layout name, so the expected tags have two
            // numeric parts. For app_activity_main_bg_item_2 the tag must be
            // "layout/app_activity_main_bg_item_2_0". A root tagged
            // "layout/app_activity_main_bg_item_0_0" matches only the bg_item_0 case and is
            // refused under the other two ids.
            case com.rj.cloudslearning.R.layout.app_activity_main_bg_item_0:
                checkTag(tag, "app_activity_main_bg_item_0");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainBgItem0Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main_bg_item_1:
                checkTag(tag, "app_activity_main_bg_item_1");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainBgItem1Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main_bg_item_2:
                checkTag(tag, "app_activity_main_bg_item_2");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainBgItem2Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main_guide_dialog:
                checkTag(tag, "app_activity_main_guide_dialog");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainGuideDialogBinding(bindingComponent, view);
            // The item_0 to item_3 cases follow the same rule as the bg_item cases above. For
            // app_activity_main_item_3, checkTag expects "layout/app_activity_main_item_3_0". The
            // item number and the appended "_0" are independent, so every expected tag ends in
            // "_0" whatever the item number.
            case com.rj.cloudslearning.R.layout.app_activity_main_item_0:
                checkTag(tag, "app_activity_main_item_0");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainItem0Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main_item_1:
                checkTag(tag, "app_activity_main_item_1");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainItem1Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main_item_2:
                checkTag(tag, "app_activity_main_item_2");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainItem2Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.app_activity_main_item_3:
                checkTag(tag, "app_activity_main_item_3");
                return new com.king.sysclearning.platform.app.databinding.AppActivityMainItem3Binding(bindingComponent, view);
            // The literal must stay exactly "arange_select_content_exercise_fragment". checkTag
            // builds "layout/arange_select_content_exercise_fragment_0" from it, and a tag built
            // from any other spelling is refused. With this spelling the entry sorts ahead of
            // every arrange_* case, which is why it comes first.
            case com.rj.cloudslearning.R.layout.arange_select_content_exercise_fragment:
                checkTag(tag, "arange_select_content_exercise_fragment");
                return new com.zalrino.synstudy.engtask.databinding.ArangeSelectContentExerciseFragmentBinding(bindingComponent, view);
            // The arrange* cases draw on two packages. This case, its neighbours down to
            // arrange_confirm_content_activity, and the two workbook cases at the end of the run
            // use one package; every case in between uses another. When a binding class moves,
            // each return in the run has to be checked on its own.
            case com.rj.cloudslearning.R.layout.arrange_catalogue_first_item:
                checkTag(tag, "arrange_catalogue_first_item");
                return new com.zalrino.synstudy.engtask.databinding.ArrangeCatalogueFirstItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_catalogue_second_item:
                checkTag(tag, "arrange_catalogue_second_item");
                return new com.zalrino.synstudy.engtask.databinding.ArrangeCatalogueSecondItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_confirm_content_activity:
                checkTag(tag, "arrange_confirm_content_activity");
                return new com.zalrino.synstudy.engtask.databinding.ArrangeConfirmContentActivityBinding(bindingComponent, view);
            // arrange_confirm_content_activity and arrange_confirm_content_fragment share a name
            // stem, but their binding classes come from different packages. From this case onward
            // the run uses the second package until the workbook cases.
            case com.rj.cloudslearning.R.layout.arrange_confirm_content_fragment:
                checkTag(tag, "arrange_confirm_content_fragment");
                return new com.king.sysclearning.databinding.ArrangeConfirmContentFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_dictation_toolbar:
                checkTag(tag, "arrange_dictation_toolbar");
                return new com.king.sysclearning.databinding.ArrangeDictationToolbarBinding(bindingComponent, view);
            // The dub child-item and father-item layouts each accept only their own tag:
            // "layout/arrange_dub_child_item_0" here and "layout/arrange_dub_father_item_0" in the
            // next case. List adapters that inflate both must pass the matching id for each row
            // type, or checkTag throws.
            case com.rj.cloudslearning.R.layout.arrange_dub_child_item:
                checkTag(tag, "arrange_dub_child_item");
                return new com.king.sysclearning.databinding.ArrangeDubChildItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_dub_father_item:
                checkTag(tag, "arrange_dub_father_item");
                return new com.king.sysclearning.databinding.ArrangeDubFatherItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_enter_activity:
                checkTag(tag, "arrange_enter_activity");
                return new com.king.sysclearning.databinding.ArrangeEnterActivityBinding(bindingComponent, view);
            // arrange_exercise_fragment, arrange_exercise_sub_fragment and
            // arrange_exercise_tab_item are three separate entries. The first is not a prefix of
            // the second, because "sub_" comes between "exercise_" and "fragment". Each expects
            // its own full tag, for example "layout/arrange_exercise_sub_fragment_0".
            case com.rj.cloudslearning.R.layout.arrange_exercise_fragment:
                checkTag(tag, "arrange_exercise_fragment");
                return new com.king.sysclearning.databinding.ArrangeExerciseFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_exercise_sub_fragment:
                checkTag(tag, "arrange_exercise_sub_fragment");
                return new com.king.sysclearning.databinding.ArrangeExerciseSubFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_exercise_tab_item:
                checkTag(tag, "arrange_exercise_tab_item");
                return new com.king.sysclearning.databinding.ArrangeExerciseTabItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_exit_content_dialog:
                checkTag(tag, "arrange_exit_content_dialog");
                return new com.king.sysclearning.databinding.ArrangeExitContentDialogBinding(bindingComponent, view);
            // The eight arrange_holiday_content_* cases run from here through the week fragment,
            // all from the same package. Worked example: the dub detail fragment expects
            // "layout/arrange_holiday_content_dub_detail_fragment_0", and a root tagged for the
            // normal detail fragment is refused under that id even though only one word differs.
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_activity:
                checkTag(tag, "arrange_holiday_content_activity");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_dub_detail_fragment:
                checkTag(tag, "arrange_holiday_content_dub_detail_fragment");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentDubDetailFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_main_fragment:
                checkTag(tag, "arrange_holiday_content_main_fragment");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_main_task_item:
                checkTag(tag, "arrange_holiday_content_main_task_item");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentMainTaskItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_normal_detail_fragment:
                checkTag(tag, "arrange_holiday_content_normal_detail_fragment");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentNormalDetailFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_normal_item:
                checkTag(tag, "arrange_holiday_content_normal_item");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentNormalItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_reader_item:
                checkTag(tag, "arrange_holiday_content_reader_item");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentReaderItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_holiday_content_week_fragment:
                checkTag(tag, "arrange_holiday_content_week_fragment");
                return new com.king.sysclearning.databinding.ArrangeHolidayContentWeekFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_listen_item:
                checkTag(tag, "arrange_listen_item");
                return new com.king.sysclearning.databinding.ArrangeListenItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_main_activity:
                checkTag(tag, "arrange_main_activity");
                return new com.king.sysclearning.databinding.ArrangeMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_main_fragment:
                checkTag(tag, "arrange_main_fragment");
                return new com.king.sysclearning.databinding.ArrangeMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_notify_parents_fragment:
                checkTag(tag, "arrange_notify_parents_fragment");
                return new com.king.sysclearning.databinding.ArrangeNotifyParentsFragmentBinding(bindingComponent, view);
            // The oraltrain child and parent list items are distinct layouts with distinct ids. A
            // child row must carry "layout/arrange_oraltrain_list_child_item_0". Passing a parent
            // row's root with this id fails checkTag instead of building a mismatched binding.
            case com.rj.cloudslearning.R.layout.arrange_oraltrain_list_child_item:
                checkTag(tag, "arrange_oraltrain_list_child_item");
                return new com.king.sysclearning.databinding.ArrangeOraltrainListChildItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_oraltrain_list_parent_item:
                checkTag(tag, "arrange_oraltrain_list_parent_item");
                return new com.king.sysclearning.databinding.ArrangeOraltrainListParentItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_oraltrain_main_fragment:
                checkTag(tag, "arrange_oraltrain_main_fragment");
                return new com.king.sysclearning.databinding.ArrangeOraltrainMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_prepare_item:
                checkTag(tag, "arrange_prepare_item");
                return new com.king.sysclearning.databinding.ArrangePrepareItemBinding(bindingComponent, view);
            // arrange_preview_child_item, arrange_preview_item and arrange_preview_property_item
            // are three distinct tags. "layout/arrange_preview_item_0" does not match the child or
            // property cases, because checkTag compares the whole text rather than testing whether
            // one name contains another.
            case com.rj.cloudslearning.R.layout.arrange_preview_child_item:
                checkTag(tag, "arrange_preview_child_item");
                return new com.king.sysclearning.databinding.ArrangePreviewChildItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_preview_item:
                checkTag(tag, "arrange_preview_item");
                return new com.king.sysclearning.databinding.ArrangePreviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_preview_property_item:
                checkTag(tag, "arrange_preview_property_item");
                return new com.king.sysclearning.databinding.ArrangePreviewPropertyItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_catalogue_dialog:
                checkTag(tag, "arrange_select_catalogue_dialog");
                return new com.king.sysclearning.databinding.ArrangeSelectCatalogueDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_class_item:
                checkTag(tag, "arrange_select_class_item");
                return new com.king.sysclearning.databinding.ArrangeSelectClassItemBinding(bindingComponent, view);
            // The eleven arrange_select_content_* cases run from the activity through the
            // synchronous sub item. Each compares the whole tag, so the deeper names, such as
            // ..._synchronous_prepare_item and ..._synchronous_sub_item, are never confused with
            // the shorter ..._synchronous_item or ..._synchronous_fragment.
            case com.rj.cloudslearning.R.layout.arrange_select_content_activity:
                checkTag(tag, "arrange_select_content_activity");
                return new com.king.sysclearning.databinding.ArrangeSelectContentActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_main_fragment:
                checkTag(tag, "arrange_select_content_main_fragment");
                return new com.king.sysclearning.databinding.ArrangeSelectContentMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_main_item:
                checkTag(tag, "arrange_select_content_main_item");
                return new com.king.sysclearning.databinding.ArrangeSelectContentMainItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_main_tab_item:
                checkTag(tag, "arrange_select_content_main_tab_item");
                return new com.king.sysclearning.databinding.ArrangeSelectContentMainTabItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_module_fragment:
                checkTag(tag, "arrange_select_content_module_fragment");
                return new com.king.sysclearning.databinding.ArrangeSelectContentModuleFragmentBinding(bindingComponent, view);
            // arrange_select_content_module_fragment_listview extends the name of the case above
            // it. Its root must carry "layout/arrange_select_content_module_fragment_listview_0".
            // The shorter "layout/arrange_select_content_module_fragment_0" is accepted only under
            // the previous id.
            case com.rj.cloudslearning.R.layout.arrange_select_content_module_fragment_listview:
                checkTag(tag, "arrange_select_content_module_fragment_listview");
                return new com.king.sysclearning.databinding.ArrangeSelectContentModuleFragmentListviewBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_preview_fragment:
                checkTag(tag, "arrange_select_content_preview_fragment");
                return new com.king.sysclearning.databinding.ArrangeSelectContentPreviewFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_synchronous_fragment:
                checkTag(tag, "arrange_select_content_synchronous_fragment");
                return new com.king.sysclearning.databinding.ArrangeSelectContentSynchronousFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_synchronous_item:
                checkTag(tag, "arrange_select_content_synchronous_item");
                return new com.king.sysclearning.databinding.ArrangeSelectContentSynchronousItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_synchronous_prepare_item:
                checkTag(tag, "arrange_select_content_synchronous_prepare_item");
                return new com.king.sysclearning.databinding.ArrangeSelectContentSynchronousPrepareItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_content_synchronous_sub_item:
                checkTag(tag, "arrange_select_content_synchronous_sub_item");
                return new com.king.sysclearning.databinding.ArrangeSelectContentSynchronousSubItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_grade_item:
                checkTag(tag, "arrange_select_grade_item");
                return new com.king.sysclearning.databinding.ArrangeSelectGradeItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_select_type_dialog:
                checkTag(tag, "arrange_select_type_dialog");
                return new com.king.sysclearning.databinding.ArrangeSelectTypeDialogBinding(bindingComponent, view);
            // arrange_selectclass_activity writes "selectclass" as one word, while
            // arrange_select_class_item splits it. The tags follow each literal exactly:
            // "layout/arrange_selectclass_activity_0" versus "layout/arrange_select_class_item_0".
            case com.rj.cloudslearning.R.layout.arrange_selectclass_activity:
                checkTag(tag, "arrange_selectclass_activity");
                return new com.king.sysclearning.databinding.ArrangeSelectclassActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_show_class_item:
                checkTag(tag, "arrange_show_class_item");
                return new com.king.sysclearning.databinding.ArrangeShowClassItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_speak_item:
                checkTag(tag, "arrange_speak_item");
                return new com.king.sysclearning.databinding.ArrangeSpeakItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_type_item:
                checkTag(tag, "arrange_type_item");
                return new com.king.sysclearning.databinding.ArrangeTypeItemBinding(bindingComponent, view);
            // The two arrange_workbook_* cases go back to the package used at the start of the
            // arrange* run. Their tags are "layout/arrange_workbook_first_item_0" and
            // "layout/arrange_workbook_second_item_0", each accepted only under its own id.
            case com.rj.cloudslearning.R.layout.arrange_workbook_first_item:
                checkTag(tag, "arrange_workbook_first_item");
                return new com.zalrino.synstudy.engtask.databinding.ArrangeWorkbookFirstItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.arrange_workbook_second_item:
                checkTag(tag, "arrange_workbook_second_item");
                return new com.zalrino.synstudy.engtask.databinding.ArrangeWorkbookSecondItemBinding(bindingComponent, view);
            // Digits in the middle of a name, as in assign53_enter_activity, are part of the
            // literal, so the accepted tag is "layout/assign53_enter_activity_0". The three
            // assign53_* cases and the three assignment_*_activity/fragment cases after them all
            // construct classes from one package.
            case com.rj.cloudslearning.R.layout.assign53_enter_activity:
                checkTag(tag, "assign53_enter_activity");
                return new com.sz.syslearning.databinding.Assign53EnterActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.assign53_main_activity:
                checkTag(tag, "assign53_main_activity");
                return new com.sz.syslearning.databinding.Assign53MainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.assign53_main_fragment:
                checkTag(tag, "assign53_main_fragment");
                return new com.sz.syslearning.databinding.Assign53MainFragmentBinding(bindingComponent, view);
            // assignment_enter_activity differs from assign53_enter_activity in the word before
            // "_enter", so the tags "layout/assignment_enter_activity_0" and
            // "layout/assign53_enter_activity_0" never match each other's case.
            case com.rj.cloudslearning.R.layout.assignment_enter_activity:
                checkTag(tag, "assignment_enter_activity");
                return new com.sz.syslearning.databinding.AssignmentEnterActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.assignment_main_activity:
                checkTag(tag, "assignment_main_activity");
                return new com.sz.syslearning.databinding.AssignmentMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.assignment_main_fragment:
                checkTag(tag, "assignment_main_fragment");
                return new com.sz.syslearning.databinding.AssignmentMainFragmentBinding(bindingComponent, view);
            // assignment_refresh_default_footer is the one assignment* case whose class comes from
            // a different package than the other assignment cases. Its tag check is unchanged:
            // "layout/assignment_refresh_default_footer_0".
            case com.rj.cloudslearning.R.layout.assignment_refresh_default_footer:
                checkTag(tag, "assignment_refresh_default_footer");
                return new com.king.sysclearning.databinding.AssignmentRefreshDefaultFooterBinding(bindingComponent, view);
            // The bookread* cases split across two packages: bookread_activity_main and
            // bookread_layout_toolbar use one, and bookread_main_activity and
            // bookread_main_fragment use another. bookread_activity_main and
            // bookread_main_activity use the same words in a different order, and their tags
            // differ accordingly.
            case com.rj.cloudslearning.R.layout.bookread_activity_main:
                checkTag(tag, "bookread_activity_main");
                return new com.zalrino.synstudy.primary.chinese.databinding.BookreadActivityMainBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookread_layout_toolbar:
                checkTag(tag, "bookread_layout_toolbar");
                return new com.zalrino.synstudy.primary.chinese.databinding.BookreadLayoutToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookread_main_activity:
                checkTag(tag, "bookread_main_activity");
                return new com.king.sysclearning.databinding.BookreadMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookread_main_fragment:
                checkTag(tag, "bookread_main_fragment");
                return new com.king.sysclearning.databinding.BookreadMainFragmentBinding(bindingComponent, view);
            // The bookvideo* cases construct classes from one package down to
            // bookvideo_main_activity; bookvideo_main_fragment then takes its class from another.
            // Worked example: a list root must carry "layout/bookvideo_activity_list_0".
            case com.rj.cloudslearning.R.layout.bookvideo_activity_list:
                checkTag(tag, "bookvideo_activity_list");
                return new com.king.sysclearning.databinding.BookvideoActivityListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookvideo_activity_video:
                checkTag(tag, "bookvideo_activity_video");
                return new com.king.sysclearning.databinding.BookvideoActivityVideoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookvideo_layout_toolbar:
                checkTag(tag, "bookvideo_layout_toolbar");
                return new com.king.sysclearning.databinding.BookvideoLayoutToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookvideo_main_activity:
                checkTag(tag, "bookvideo_main_activity");
                return new com.king.sysclearning.databinding.BookvideoMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.bookvideo_main_fragment:
                checkTag(tag, "bookvideo_main_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding(bindingComponent, view);
            // The core_* cases alternate between two packages in blocks. The four action-guide and
            // share cases use one, the ten core_base_* cases from core_base_activity to
            // core_base_fragment use another, the six from core_base_translate_activity to
            // core_function_update_fragment return to the first, and the three webview cases use
            // the second again.
            case com.rj.cloudslearning.R.layout.core_action_guide_dialog_member_layoutbg:
                checkTag(tag, "core_action_guide_dialog_member_layoutbg");
                return new com.cylafen.zalrino.ui.core.databinding.CoreActionGuideDialogMemberLayoutbgBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_action_guide_dialogbg:
                checkTag(tag, "core_action_guide_dialogbg");
                return new com.cylafen.zalrino.ui.core.databinding.CoreActionGuideDialogbgBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_action_guide_share_dialogbg:
                checkTag(tag, "core_action_guide_share_dialogbg");
                return new com.cylafen.zalrino.ui.core.databinding.CoreActionGuideShareDialogbgBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_action_share_dialog_layout:
                checkTag(tag, "core_action_share_dialog_layout");
                return new com.cylafen.zalrino.ui.core.databinding.CoreActionShareDialogLayoutBinding(bindingComponent, view);
            // core_base_activity, core_base_activity_bar_fragment and core_base_activity_nobar
            // each need their own tag. The first accepts only "layout/core_base_activity_0", so a
            // root from either longer-named layout passed with this id is refused.
            case com.rj.cloudslearning.R.layout.core_base_activity:
                checkTag(tag, "core_base_activity");
                return new com.sz.syslearning.databinding.CoreBaseActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_activity_bar_fragment:
                checkTag(tag, "core_base_activity_bar_fragment");
                return new com.sz.syslearning.databinding.CoreBaseActivityBarFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_activity_nobar:
                checkTag(tag, "core_base_activity_nobar");
                return new com.sz.syslearning.databinding.CoreBaseActivityNobarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_dialog:
                checkTag(tag, "core_base_dialog");
                return new com.sz.syslearning.databinding.CoreBaseDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_dialog_common:
                checkTag(tag, "core_base_dialog_common");
                return new com.sz.syslearning.databinding.CoreBaseDialogCommonBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_dialog_protect_eye_tips:
                checkTag(tag, "core_base_dialog_protect_eye_tips");
                return new com.sz.syslearning.databinding.CoreBaseDialogProtectEyeTipsBinding(bindingComponent, view);
            // core_base_dialog_protect_eye_tips_horizontal extends the name of the case above it.
            // Its root must carry "layout/core_base_dialog_protect_eye_tips_horizontal_0". The
            // shorter tag passes only under the protect_eye_tips id.
            case com.rj.cloudslearning.R.layout.core_base_dialog_protect_eye_tips_horizontal:
                checkTag(tag, "core_base_dialog_protect_eye_tips_horizontal");
                return new com.sz.syslearning.databinding.CoreBaseDialogProtectEyeTipsHorizontalBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_dialog_style2:
                checkTag(tag, "core_base_dialog_style2");
                return new com.sz.syslearning.databinding.CoreBaseDialogStyle2Binding(bindingComponent, view);
            // core_base_dialogfragment writes "dialogfragment" as one word, so its tag is
            // "layout/core_base_dialogfragment_0". That differs from core_base_dialog's
            // "layout/core_base_dialog_0" at the character after "dialog", and each root passes
            // only under its own id.
            case com.rj.cloudslearning.R.layout.core_base_dialogfragment:
                checkTag(tag, "core_base_dialogfragment");
                return new com.sz.syslearning.databinding.CoreBaseDialogfragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_fragment:
                checkTag(tag, "core_base_fragment");
                return new com.sz.syslearning.databinding.CoreBaseFragmentBinding(bindingComponent, view);
            // From core_base_translate_activity to core_function_update_fragment, the classes come
            // from the same package as the core action-guide cases above, not from the package of
            // the core_base_* block just before.
            case com.rj.cloudslearning.R.layout.core_base_translate_activity:
                checkTag(tag, "core_base_translate_activity");
                return new com.cylafen.zalrino.ui.core.databinding.CoreBaseTranslateActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_ui_status:
                checkTag(tag, "core_base_ui_status");
                return new com.cylafen.zalrino.ui.core.databinding.CoreBaseUiStatusBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_base_ui_toast_layout:
                checkTag(tag, "core_base_ui_toast_layout");
                return new com.cylafen.zalrino.ui.core.databinding.CoreBaseUiToastLayoutBinding(bindingComponent, view);
            // The literal is "core_base_ui_toobar", so the only accepted tag is
            // "layout/core_base_ui_toobar_0". Renaming the layout would need this literal and the
            // case label to change together.
            case com.rj.cloudslearning.R.layout.core_base_ui_toobar:
                checkTag(tag, "core_base_ui_toobar");
                return new com.cylafen.zalrino.ui.core.databinding.CoreBaseUiToobarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_function_update_activity:
                checkTag(tag, "core_function_update_activity");
                return new com.cylafen.zalrino.ui.core.databinding.CoreFunctionUpdateActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_function_update_fragment:
                checkTag(tag, "core_function_update_fragment");
                return new com.cylafen.zalrino.ui.core.databinding.CoreFunctionUpdateFragmentBinding(bindingComponent, view);
            // The three webview cases use the same package as the core_base_* block.
            // core_webview_activity and core_webview_activity_bar are separate ids; the shorter
            // tag "layout/core_webview_activity_0" is accepted only here.
            case com.rj.cloudslearning.R.layout.core_webview_activity:
                checkTag(tag, "core_webview_activity");
                return new com.sz.syslearning.databinding.CoreWebviewActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_webview_activity_bar:
                checkTag(tag, "core_webview_activity_bar");
                return new com.sz.syslearning.databinding.CoreWebviewActivityBarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.core_webview_fragment:
                checkTag(tag, "core_webview_fragment");
                return new com.sz.syslearning.databinding.CoreWebviewFragmentBinding(bindingComponent, view);
            // Most course_* cases construct classes from one package. course_main_activity_version
            // and course_main_fragment take theirs from another, so the package changes twice
            // inside this run even though the names look uniform.
            case com.rj.cloudslearning.R.layout.course_guide_dialog:
                checkTag(tag, "course_guide_dialog");
                return new com.rj.cloudslearning.databinding.CourseGuideDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_main_activity:
                checkTag(tag, "course_main_activity");
                return new com.rj.cloudslearning.databinding.CourseMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_main_activity_item_books:
                checkTag(tag, "course_main_activity_item_books");
                return new com.rj.cloudslearning.databinding.CourseMainActivityItemBooksBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_main_activity_toolbar:
                checkTag(tag, "course_main_activity_toolbar");
                return new com.rj.cloudslearning.databinding.CourseMainActivityToolbarBinding(bindingComponent, view);
            // course_main_activity_version uses a different package from
            // course_main_activity_version_item, the case right after it. The two tags,
            // "layout/course_main_activity_version_0" and
            // "layout/course_main_activity_version_item_0", are never accepted under each other's
            // id.
            case com.rj.cloudslearning.R.layout.course_main_activity_version:
                checkTag(tag, "course_main_activity_version");
                return new com.king.sysclearning.databinding.CourseMainActivityVersionBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_main_activity_version_item:
                checkTag(tag, "course_main_activity_version_item");
                return new com.rj.cloudslearning.databinding.CourseMainActivityVersionItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_main_fragment:
                checkTag(tag, "course_main_fragment");
                return new com.king.sysclearning.databinding.CourseMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_subject_select_activity:
                checkTag(tag, "course_subject_select_activity");
                return new com.rj.cloudslearning.databinding.CourseSubjectSelectActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_subject_select_item:
                checkTag(tag, "course_subject_select_item");
                return new com.rj.cloudslearning.databinding.CourseSubjectSelectItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.course_subject_toolbar:
                checkTag(tag, "course_subject_toolbar");
                return new com.rj.cloudslearning.databinding.CourseSubjectToolbarBinding(bindingComponent, view);
            // dialog_toast_cancel_login_layout and dialog_toast_layout construct classes from one
            // package; dialog_toast_power_layout takes its class from another. Each checks the
            // full tag, for example "layout/dialog_toast_layout_0".
            case com.rj.cloudslearning.R.layout.dialog_toast_cancel_login_layout:
                checkTag(tag, "dialog_toast_cancel_login_layout");
                return new com.sz.syslearning.databinding.DialogToastCancelLoginLayoutBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dialog_toast_layout:
                checkTag(tag, "dialog_toast_layout");
                return new com.sz.syslearning.databinding.DialogToastLayoutBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dialog_toast_power_layout:
                checkTag(tag, "dialog_toast_power_layout");
                return new com.cylafen.zalrino.ui.core.databinding.DialogToastPowerLayoutBinding(bindingComponent, view);
            // All fourteen dohomework_* cases construct classes from the same package. Worked
            // example: the class-rank list item must carry
            // "layout/dohomework_classrank_listviewitem_0", written without an underscore between
            // "listview" and "item", as in the literal.
            case com.rj.cloudslearning.R.layout.dohomework_classrank_activity:
                checkTag(tag, "dohomework_classrank_activity");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkClassrankActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_classrank_listviewitem:
                checkTag(tag, "dohomework_classrank_listviewitem");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkClassrankListviewitemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_main_activity:
                checkTag(tag, "dohomework_main_activity");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_main_fragment:
                checkTag(tag, "dohomework_main_fragment");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_main_listview_item:
                checkTag(tag, "dohomework_main_listview_item");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkMainListviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_main_listview_loadmore:
                checkTag(tag, "dohomework_main_listview_loadmore");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkMainListviewLoadmoreBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_reader_activity:
                checkTag(tag, "dohomework_reader_activity");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkReaderActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_activity:
                checkTag(tag, "dohomework_worksheets_activity");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_completed:
                checkTag(tag, "dohomework_worksheets_completed");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsCompletedBinding(bindingComponent, view);
            // The worksheets_dialog, worksheets_dialog_completed and
            // worksheets_dialog_completed_item layouts nest by name, but each case accepts only
            // its own full tag. "layout/dohomework_worksheets_dialog_0" is accepted here and
            // refused by the two longer-named cases below.
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_dialog:
                checkTag(tag, "dohomework_worksheets_dialog");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_dialog_completed:
                checkTag(tag, "dohomework_worksheets_dialog_completed");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsDialogCompletedBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_dialog_completed_item:
                checkTag(tag, "dohomework_worksheets_dialog_completed_item");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsDialogCompletedItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_waylistview_item:
                checkTag(tag, "dohomework_worksheets_waylistview_item");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsWaylistviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dohomework_worksheets_worklistview_item:
                checkTag(tag, "dohomework_worksheets_worklistview_item");
                return new com.zalrino.synstudy.engtask.databinding.DohomeworkWorksheetsWorklistviewItemBinding(bindingComponent, view);
            // The dubcompetition_* run uses two packages. The eleven cases from the apply dialog
            // to dubcompetition_main_fragment use one, the nine from dubcompetition_main_toolbar
            // to the share dialog use another, and dubcompetition_videoview at the end goes back
            // to the first.
            case com.rj.cloudslearning.R.layout.dubcompetition_apply_dialog:
                checkTag(tag, "dubcompetition_apply_dialog");
                return new com.king.sysclearning.databinding.DubcompetitionApplyDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_apply_fragment:
                checkTag(tag, "dubcompetition_apply_fragment");
                return new com.king.sysclearning.databinding.DubcompetitionApplyFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_apply_item:
                checkTag(tag, "dubcompetition_apply_item");
                return new com.king.sysclearning.databinding.DubcompetitionApplyItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_common_dialog:
                checkTag(tag, "dubcompetition_common_dialog");
                return new com.king.sysclearning.databinding.DubcompetitionCommonDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_dub_fragment:
                checkTag(tag, "dubcompetition_dub_fragment");
                return new com.king.sysclearning.databinding.DubcompetitionDubFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_dub_process_activity:
                checkTag(tag, "dubcompetition_dub_process_activity");
                return new com.king.sysclearning.databinding.DubcompetitionDubProcessActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_dub_result_fragment:
                checkTag(tag, "dubcompetition_dub_result_fragment");
                return new com.king.sysclearning.databinding.DubcompetitionDubResultFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_joinclass_activity:
                checkTag(tag, "dubcompetition_joinclass_activity");
                return new com.king.sysclearning.databinding.DubcompetitionJoinclassActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_joinclass_fragment:
                checkTag(tag, "dubcompetition_joinclass_fragment");
                return new com.king.sysclearning.databinding.DubcompetitionJoinclassFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_main_activity:
                checkTag(tag, "dubcompetition_main_activity");
                return new com.king.sysclearning.databinding.DubcompetitionMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_main_fragment:
                checkTag(tag, "dubcompetition_main_fragment");
                return new com.king.sysclearning.databinding.DubcompetitionMainFragmentBinding(bindingComponent, view);
            // Here the dubcompetition_* run switches package; this case and the eight after it
            // construct classes from the second package. The tag rule does not change:
            // "layout/dubcompetition_main_toolbar_0".
            case com.rj.cloudslearning.R.layout.dubcompetition_main_toolbar:
                checkTag(tag, "dubcompetition_main_toolbar");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionMainToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_match_activity:
                checkTag(tag, "dubcompetition_match_activity");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionMatchActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_match_toolbar:
                checkTag(tag, "dubcompetition_match_toolbar");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionMatchToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_match_video_first_item:
                checkTag(tag, "dubcompetition_match_video_first_item");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionMatchVideoFirstItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_match_video_second_item:
                checkTag(tag, "dubcompetition_match_video_second_item");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionMatchVideoSecondItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_poster_fragment:
                checkTag(tag, "dubcompetition_poster_fragment");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionPosterFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_publishsuccess_fragment:
                checkTag(tag, "dubcompetition_publishsuccess_fragment");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionPublishsuccessFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_rule_fragment:
                checkTag(tag, "dubcompetition_rule_fragment");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionRuleFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.dubcompetition_share_dialog:
                checkTag(tag, "dubcompetition_share_dialog");
                return new com.zalrino.synstudy.english.databinding.DubcompetitionShareDialogBinding(bindingComponent, view);
            // dubcompetition_videoview goes back to the package of the earlier dubcompetition
            // cases. Its root must carry "layout/dubcompetition_videoview_0".
            case com.rj.cloudslearning.R.layout.dubcompetition_videoview:
                checkTag(tag, "dubcompetition_videoview");
                return new com.king.sysclearning.databinding.DubcompetitionVideoviewBinding(bindingComponent, view);
            // The exercise53_* cases keep the digits as part of the name: the main activity
            // expects "layout/exercise53_main_activity_0". These three cases sort ahead of
            // exercise_* because '5' has a lower character code than '_'.
            case com.rj.cloudslearning.R.layout.exercise53_main_activity:
                checkTag(tag, "exercise53_main_activity");
                return new com.king.sysclearning.databinding.Exercise53MainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise53_main_fragment:
                checkTag(tag, "exercise53_main_fragment");
                return new com.king.sysclearning.databinding.Exercise53MainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise53_player_activity:
                checkTag(tag, "exercise53_player_activity");
                return new com.king.sysclearning.databinding.Exercise53PlayerActivityBinding(bindingComponent, view);
            // The exercise_* cases use three packages. Most take their classes from one;
            // exercise_dialog_err_msg, exercise_item_sort_dot and
            // exercise_main_explistview_item_child use a second; the explistview group item and
            // the listview item use a third.
            case com.rj.cloudslearning.R.layout.exercise_activity_err:
                checkTag(tag, "exercise_activity_err");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseActivityErrBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_activity_main:
                checkTag(tag, "exercise_activity_main");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseActivityMainBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_activity_question:
                checkTag(tag, "exercise_activity_question");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseActivityQuestionBinding(bindingComponent, view);
            // exercise_dialog_err_msg takes its class from a different package than the
            // exercise_activity_* cases above it. The tag check is the usual one:
            // "layout/exercise_dialog_err_msg_0".
            case com.rj.cloudslearning.R.layout.exercise_dialog_err_msg:
                checkTag(tag, "exercise_dialog_err_msg");
                return new com.king.sysclearning.databinding.ExerciseDialogErrMsgBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_item_answer:
                checkTag(tag, "exercise_item_answer");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseItemAnswerBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_item_err_has:
                checkTag(tag, "exercise_item_err_has");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseItemErrHasBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_item_judge:
                checkTag(tag, "exercise_item_judge");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseItemJudgeBinding(bindingComponent, view);
            // exercise_item_qsing_img and exercise_item_qsing_nol share a stem and differ in their
            // last word. The accepted tags are "layout/exercise_item_qsing_img_0" and
            // "layout/exercise_item_qsing_nol_0", each only under its own id.
            case com.rj.cloudslearning.R.layout.exercise_item_qsing_img:
                checkTag(tag, "exercise_item_qsing_img");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseItemQsingImgBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_item_qsing_nol:
                checkTag(tag, "exercise_item_qsing_nol");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseItemQsingNolBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_item_sort_dot:
                checkTag(tag, "exercise_item_sort_dot");
                return new com.king.sysclearning.databinding.ExerciseItemSortDotBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_layout_question:
                checkTag(tag, "exercise_layout_question");
                return new com.zalrino.synstudy.primary.math.databinding.ExerciseLayoutQuestionBinding(bindingComponent, view);
            // The explistview child and group items belong to the same list, but their classes
            // come from different packages. Each case still refuses the other's tag:
            // "layout/exercise_main_explistview_item_child_0" is accepted only here.
            case com.rj.cloudslearning.R.layout.exercise_main_explistview_item_child:
                checkTag(tag, "exercise_main_explistview_item_child");
                return new com.king.sysclearning.databinding.ExerciseMainExplistviewItemChildBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_main_explistview_item_group:
                checkTag(tag, "exercise_main_explistview_item_group");
                return new com.zalrino.synstudy.english.databinding.ExerciseMainExplistviewItemGroupBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.exercise_main_listview_item:
                checkTag(tag, "exercise_main_listview_item");
                return new com.zalrino.synstudy.english.databinding.ExerciseMainListviewItemBinding(bindingComponent, view);
            // All fourteen funnydub_* cases construct classes from one package. The xyfunnydub_*
            // cases further down have similar names, but each layout has its own id and tag: a
            // root tagged "layout/funnydub_main_activity_0" passed with the
            // xyfunnydub_main_activity id is refused.
            case com.rj.cloudslearning.R.layout.funnydub_activity_dub_video_info:
                checkTag(tag, "funnydub_activity_dub_video_info");
                return new com.zalrino.synstudy.english.databinding.FunnydubActivityDubVideoInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_activity_ranklist_videodetail:
                checkTag(tag, "funnydub_activity_ranklist_videodetail");
                return new com.zalrino.synstudy.english.databinding.FunnydubActivityRanklistVideodetailBinding(bindingComponent, view);
            // funnydub_fragment_dub_process, funnydub_fragment_dub_result and
            // funnydub_fragment_dubbing are three layouts. "dub_" and "dubbing" differ at the
            // fourth character after "fragment_", so the tags
            // "layout/funnydub_fragment_dub_result_0" and "layout/funnydub_fragment_dubbing_0"
            // never match each other's case.
            case com.rj.cloudslearning.R.layout.funnydub_fragment_dub_process:
                checkTag(tag, "funnydub_fragment_dub_process");
                return new com.zalrino.synstudy.english.databinding.FunnydubFragmentDubProcessBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_fragment_dub_result:
                checkTag(tag, "funnydub_fragment_dub_result");
                return new com.zalrino.synstudy.english.databinding.FunnydubFragmentDubResultBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_fragment_dubbing:
                checkTag(tag, "funnydub_fragment_dubbing");
                return new com.zalrino.synstudy.english.databinding.FunnydubFragmentDubbingBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_item_dub_multiple_list:
                checkTag(tag, "funnydub_item_dub_multiple_list");
                return new com.zalrino.synstudy.english.databinding.FunnydubItemDubMultipleListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_item_owndub_list:
                checkTag(tag, "funnydub_item_owndub_list");
                return new com.zalrino.synstudy.english.databinding.FunnydubItemOwndubListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_main_activity:
                checkTag(tag, "funnydub_main_activity");
                return new com.zalrino.synstudy.english.databinding.FunnydubMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_main_first:
                checkTag(tag, "funnydub_main_first");
                return new com.zalrino.synstudy.english.databinding.FunnydubMainFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_main_fragment:
                checkTag(tag, "funnydub_main_fragment");
                return new com.zalrino.synstudy.english.databinding.FunnydubMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_main_item_videos:
                checkTag(tag, "funnydub_main_item_videos");
                return new com.zalrino.synstudy.english.databinding.FunnydubMainItemVideosBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_owndub_activity:
                checkTag(tag, "funnydub_owndub_activity");
                return new com.zalrino.synstudy.english.databinding.FunnydubOwndubActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_owndub_fragment:
                checkTag(tag, "funnydub_owndub_fragment");
                return new com.zalrino.synstudy.english.databinding.FunnydubOwndubFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.funnydub_video_detail_activity:
                checkTag(tag, "funnydub_video_detail_activity");
                return new com.zalrino.synstudy.english.databinding.FunnydubVideoDetailActivityBinding(bindingComponent, view);
            // The twenty-eight mainlist_* cases switch between two packages case by case, so a
            // class's package cannot be read from the layout name here. Each return has to be
            // checked when a binding class moves. The catalogue fragment expects
            // "layout/mainlist_catalogue_fragment_0".
            case com.rj.cloudslearning.R.layout.mainlist_catalogue_fragment:
                checkTag(tag, "mainlist_catalogue_fragment");
                return new com.king.sysclearning.databinding.MainlistCatalogueFragmentBinding(bindingComponent, view);
            // The literal is "mainlist_dailog_loginout_thanks", so the accepted tag is
            // "layout/mainlist_dailog_loginout_thanks_0". The next case writes "dialog", and its
            // tag differs accordingly.
            case com.rj.cloudslearning.R.layout.mainlist_dailog_loginout_thanks:
                checkTag(tag, "mainlist_dailog_loginout_thanks");
                return new com.king.sysclearning.databinding.MainlistDailogLoginoutThanksBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_dialog_holiday_task:
                checkTag(tag, "mainlist_dialog_holiday_task");
                return new com.king.sysclearning.databinding.MainlistDialogHolidayTaskBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_dialog_protect_eye_setting:
                checkTag(tag, "mainlist_dialog_protect_eye_setting");
                return new com.king.sysclearning.databinding.MainlistDialogProtectEyeSettingBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_guide_dialog_hint:
                checkTag(tag, "mainlist_guide_dialog_hint");
                return new com.king.sysclearning.databinding.MainlistGuideDialogHintBinding(bindingComponent, view);
            // From mainlist_head_view through mainlist_main_catalogue_activity, eight cases in a
            // row, the classes come from the second of the two packages this run uses.
            case com.rj.cloudslearning.R.layout.mainlist_head_view:
                checkTag(tag, "mainlist_head_view");
                return new com.rj.cloudslearning.databinding.MainlistHeadViewBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_homework_manager_activity:
                checkTag(tag, "mainlist_homework_manager_activity");
                return new com.rj.cloudslearning.databinding.MainlistHomeworkManagerActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_item_homework_manager:
                checkTag(tag, "mainlist_item_homework_manager");
                return new com.rj.cloudslearning.databinding.MainlistItemHomeworkManagerBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_item_module:
                checkTag(tag, "mainlist_item_module");
                return new com.rj.cloudslearning.databinding.MainlistItemModuleBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_item_personal:
                checkTag(tag, "mainlist_item_personal");
                return new com.rj.cloudslearning.databinding.MainlistItemPersonalBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_item_personal_footer:
                checkTag(tag, "mainlist_item_personal_footer");
                return new com.rj.cloudslearning.databinding.MainlistItemPersonalFooterBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_activity:
                checkTag(tag, "mainlist_main_activity");
                return new com.rj.cloudslearning.databinding.MainlistMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_catalogue_activity:
                checkTag(tag, "mainlist_main_catalogue_activity");
                return new com.rj.cloudslearning.databinding.MainlistMainCatalogueActivityBinding(bindingComponent, view);
            // mainlist_main_first and mainlist_main_fragment both start with "mainlist_main_f";
            // the comparison splits them at the next character. The first accepts only
            // "layout/mainlist_main_first_0".
            case com.rj.cloudslearning.R.layout.mainlist_main_first:
                checkTag(tag, "mainlist_main_first");
                return new com.king.sysclearning.databinding.MainlistMainFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_fragment:
                checkTag(tag, "mainlist_main_fragment");
                return new com.king.sysclearning.databinding.MainlistMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_homepage_fragment:
                checkTag(tag, "mainlist_main_homepage_fragment");
                return new com.rj.cloudslearning.databinding.MainlistMainHomepageFragmentBinding(bindingComponent, view);
            // mainlist_main_homepage_slideview takes its class from a different package than
            // mainlist_main_homepage_fragment, the case above it, even though both belong to the
            // homepage part of the names. Its tag is "layout/mainlist_main_homepage_slideview_0".
            case com.rj.cloudslearning.R.layout.mainlist_main_homepage_slideview:
                checkTag(tag, "mainlist_main_homepage_slideview");
                return new com.king.sysclearning.databinding.MainlistMainHomepageSlideviewBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_normalfragment:
                checkTag(tag, "mainlist_main_normalfragment");
                return new com.king.sysclearning.databinding.MainlistMainNormalfragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_tab_item:
                checkTag(tag, "mainlist_main_tab_item");
                return new com.king.sysclearning.databinding.MainlistMainTabItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_teacher_activity:
                checkTag(tag, "mainlist_main_teacher_activity");
                return new com.rj.cloudslearning.databinding.MainlistMainTeacherActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_testingwork:
                checkTag(tag, "mainlist_main_testingwork");
                return new com.king.sysclearning.databinding.MainlistMainTestingworkBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_main_toolbar:
                checkTag(tag, "mainlist_main_toolbar");
                return new com.rj.cloudslearning.databinding.MainlistMainToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_module_fragment:
                checkTag(tag, "mainlist_module_fragment");
                return new com.rj.cloudslearning.databinding.MainlistModuleFragmentBinding(bindingComponent, view);
            // mainlist_modulelist_action_guide_dialog_hint and
            // mainlist_modulelist_guide_dialog_hint differ only by the word "action_", and their
            // classes come from different packages. A root tagged for one and passed with the
            // other's id fails checkTag.
            case com.rj.cloudslearning.R.layout.mainlist_modulelist_action_guide_dialog_hint:
                checkTag(tag, "mainlist_modulelist_action_guide_dialog_hint");
                return new com.rj.cloudslearning.databinding.MainlistModulelistActionGuideDialogHintBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_modulelist_guide_dialog_hint:
                checkTag(tag, "mainlist_modulelist_guide_dialog_hint");
                return new com.king.sysclearning.databinding.MainlistModulelistGuideDialogHintBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_personcenter_fragment:
                checkTag(tag, "mainlist_personcenter_fragment");
                return new com.king.sysclearning.databinding.MainlistPersoncenterFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_workbook_activity:
                checkTag(tag, "mainlist_workbook_activity");
                return new com.king.sysclearning.databinding.MainlistWorkbookActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.mainlist_workbook_gridview_item:
                checkTag(tag, "mainlist_workbook_gridview_item");
                return new com.king.sysclearning.databinding.MainlistWorkbookGridviewItemBinding(bindingComponent, view);
            // math_activity_video and the two microclass_* cases construct classes from one
            // package. The video layout expects "layout/math_activity_video_0".
            case com.rj.cloudslearning.R.layout.math_activity_video:
                checkTag(tag, "math_activity_video");
                return new com.king.sysclearning.databinding.MathActivityVideoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.microclass_activity_list:
                checkTag(tag, "microclass_activity_list");
                return new com.king.sysclearning.databinding.MicroclassActivityListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.microclass_activity_main:
                checkTag(tag, "microclass_activity_main");
                return new com.king.sysclearning.databinding.MicroclassActivityMainBinding(bindingComponent, view);
            // All six newwordcard_* cases construct classes from one package. Worked example: the
            // pinyin activity expects "layout/newwordcard_activity_pinyin_0", and a root tagged
            // for newwordcard_activity_main is refused under that id.
            case com.rj.cloudslearning.R.layout.newwordcard_activity_detail:
                checkTag(tag, "newwordcard_activity_detail");
                return new com.zalrino.synstudy.primary.chinese.databinding.NewwordcardActivityDetailBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.newwordcard_activity_main:
                checkTag(tag, "newwordcard_activity_main");
                return new com.zalrino.synstudy.primary.chinese.databinding.NewwordcardActivityMainBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.newwordcard_activity_pinyin:
                checkTag(tag, "newwordcard_activity_pinyin");
                return new com.zalrino.synstudy.primary.chinese.databinding.NewwordcardActivityPinyinBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.newwordcard_activity_video:
                checkTag(tag, "newwordcard_activity_video");
                return new com.zalrino.synstudy.primary.chinese.databinding.NewwordcardActivityVideoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.newwordcard_main_activity:
                checkTag(tag, "newwordcard_main_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.NewwordcardMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.newwordcard_main_fragment:
                checkTag(tag, "newwordcard_main_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.NewwordcardMainFragmentBinding(bindingComponent, view);
            // The oldpay_* cases use one package for the toolbar, pay item, pay activity, order
            // dialog and main activity. oldpay_main_fragment is the one case in this switch whose
            // class comes from its own package.
            case com.rj.cloudslearning.R.layout.oldpay_junior_dictation_toolbar:
                checkTag(tag, "oldpay_junior_dictation_toolbar");
                return new com.rj.cloudslearning.databinding.OldpayJuniorDictationToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oldpay_junior_pay_item:
                checkTag(tag, "oldpay_junior_pay_item");
                return new com.rj.cloudslearning.databinding.OldpayJuniorPayItemBinding(bindingComponent, view);
            // The literal "oldpay_junior_payactivity" writes "payactivity" as one word, while
            // oldpay_junior_pay_item splits "pay_". The tags follow each literal exactly:
            // "layout/oldpay_junior_payactivity_0" versus "layout/oldpay_junior_pay_item_0".
            case com.rj.cloudslearning.R.layout.oldpay_junior_payactivity:
                checkTag(tag, "oldpay_junior_payactivity");
                return new com.rj.cloudslearning.databinding.OldpayJuniorPayactivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oldpay_layout_order_dialog:
                checkTag(tag, "oldpay_layout_order_dialog");
                return new com.rj.cloudslearning.databinding.OldpayLayoutOrderDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oldpay_main_activity:
                checkTag(tag, "oldpay_main_activity");
                return new com.rj.cloudslearning.databinding.OldpayMainActivityBinding(bindingComponent, view);
            // This class comes from a package that no other case uses. Moving it touches only this
            // line, and the tag "layout/oldpay_main_fragment_0" is unaffected by the package.
            case com.rj.cloudslearning.R.layout.oldpay_main_fragment:
                checkTag(tag, "oldpay_main_fragment");
                return new com.king.sysclearning.paypkg.databinding.OldpayMainFragmentBinding(bindingComponent, view);
            // oralassessment_main_activity and oralassessment_main_fragment construct classes from
            // one package. Each accepts only its own tag, for example
            // "layout/oralassessment_main_fragment_0".
            case com.rj.cloudslearning.R.layout.oralassessment_main_activity:
                checkTag(tag, "oralassessment_main_activity");
                return new com.zalrino.synstudy.english.databinding.OralassessmentMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oralassessment_main_fragment:
                checkTag(tag, "oralassessment_main_fragment");
                return new com.zalrino.synstudy.english.databinding.OralassessmentMainFragmentBinding(bindingComponent, view);
            // The forty-two oraltrain_* cases run from here to oraltrain_upjob_activity.
            // Thirty-six construct classes from one package. The master report rule dialog, the
            // master test detail activity, the three practice cases and the upjob activity use
            // another.
            case com.rj.cloudslearning.R.layout.oraltrain_details_activity:
                checkTag(tag, "oraltrain_details_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsActivityBinding(bindingComponent, view);
            // oraltrain_details_item13_lay sorts before oraltrain_details_item1_lay because the
            // character '3' has a lower code than '_'. The tag
            // "layout/oraltrain_details_item1_lay_0" differs from
            // "layout/oraltrain_details_item13_lay_0" at that same spot, so each root passes only
            // under its own id.
            case com.rj.cloudslearning.R.layout.oraltrain_details_item13_lay:
                checkTag(tag, "oraltrain_details_item13_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem13LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item1_lay:
                checkTag(tag, "oraltrain_details_item1_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem1LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item2_lay:
                checkTag(tag, "oraltrain_details_item2_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem2LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item3_lay:
                checkTag(tag, "oraltrain_details_item3_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem3LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item4_lay:
                checkTag(tag, "oraltrain_details_item4_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem4LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item5_lay:
                checkTag(tag, "oraltrain_details_item5_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem5LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item6_lay:
                checkTag(tag, "oraltrain_details_item6_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem6LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item7_lay:
                checkTag(tag, "oraltrain_details_item7_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem7LayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_details_item8_lay:
                checkTag(tag, "oraltrain_details_item8_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainDetailsItem8LayBinding(bindingComponent, view);
            // The literal is "oraltrain_enter_cache_dailog", so the accepted tag is
            // "layout/oraltrain_enter_cache_dailog_0". The layout name and this string have to
            // change together.
            case com.rj.cloudslearning.R.layout.oraltrain_enter_cache_dailog:
                checkTag(tag, "oraltrain_enter_cache_dailog");
                return new com.zalrino.synstudy.english.databinding.OraltrainEnterCacheDailogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_item13_recycle_item:
                checkTag(tag, "oraltrain_item13_recycle_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainItem13RecycleItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_main_activity:
                checkTag(tag, "oraltrain_main_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_main_fragment:
                checkTag(tag, "oraltrain_main_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_main_listview_item:
                checkTag(tag, "oraltrain_main_listview_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainMainListviewItemBinding(bindingComponent, view);
            // The oraltrain_master_* cases include several pairs of an activity and its list item,
            // such as chooseclass_activity and chooseclass_lv_item. Each pair has two ids and two
            // tags; a list row root tagged "layout/oraltrain_master_chooseclass_lv_item_0" is
            // accepted only under the item's id.
            case com.rj.cloudslearning.R.layout.oraltrain_master_choose_testpaper_lv_item:
                checkTag(tag, "oraltrain_master_choose_testpaper_lv_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainMasterChooseTestpaperLvItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_master_chooseclass_activity:
                checkTag(tag, "oraltrain_master_chooseclass_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainMasterChooseclassActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_master_chooseclass_lv_item:
                checkTag(tag, "oraltrain_master_chooseclass_lv_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainMasterChooseclassLvItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_master_choosetestpaper_activity:
                checkTag(tag, "oraltrain_master_choosetestpaper_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainMasterChoosetestpaperActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_master_report_activity:
                checkTag(tag, "oraltrain_master_report_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainMasterReportActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_master_report_lv_item:
                checkTag(tag, "oraltrain_master_report_lv_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainMasterReportLvItemBinding(bindingComponent, view);
            // From this case to the practice history item, five cases construct classes from the
            // second package of the oraltrain run. The rule dialog expects
            // "layout/oraltrain_master_report_rule_dialog_0".
            case com.rj.cloudslearning.R.layout.oraltrain_master_report_rule_dialog:
                checkTag(tag, "oraltrain_master_report_rule_dialog");
                return new com.king.sysclearning.databinding.OraltrainMasterReportRuleDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_master_testdetail_activity:
                checkTag(tag, "oraltrain_master_testdetail_activity");
                return new com.king.sysclearning.databinding.OraltrainMasterTestdetailActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_practice_activity:
                checkTag(tag, "oraltrain_practice_activity");
                return new com.king.sysclearning.databinding.OraltrainPracticeActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_practice_guide_dialog:
                checkTag(tag, "oraltrain_practice_guide_dialog");
                return new com.king.sysclearning.databinding.OraltrainPracticeGuideDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_practice_history_item:
                checkTag(tag, "oraltrain_practice_history_item");
                return new com.king.sysclearning.databinding.OraltrainPracticeHistoryItemBinding(bindingComponent, view);
            // From oraltrain_recyclerview_result1_item onward, the oraltrain cases return to the
            // first package; only oraltrain_upjob_activity at the end leaves it again.
            case com.rj.cloudslearning.R.layout.oraltrain_recyclerview_result1_item:
                checkTag(tag, "oraltrain_recyclerview_result1_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainRecyclerviewResult1ItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_result_activity:
                checkTag(tag, "oraltrain_result_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainResultActivityBinding(bindingComponent, view);
            // oraltrain_result_item1 to oraltrain_result_item3 each end in a digit that is part of
            // the name. item2 expects "layout/oraltrain_result_item2_0". A root tagged for item1
            // or item3 fails here.
            case com.rj.cloudslearning.R.layout.oraltrain_result_item1:
                checkTag(tag, "oraltrain_result_item1");
                return new com.zalrino.synstudy.english.databinding.OraltrainResultItem1Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_result_item2:
                checkTag(tag, "oraltrain_result_item2");
                return new com.zalrino.synstudy.english.databinding.OraltrainResultItem2Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_result_item3:
                checkTag(tag, "oraltrain_result_item3");
                return new com.zalrino.synstudy.english.databinding.OraltrainResultItem3Binding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_countdown_fragment:
                checkTag(tag, "oraltrain_test_countdown_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestCountdownFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_information_fragment:
                checkTag(tag, "oraltrain_test_information_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestInformationFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_joinclass_fragment:
                checkTag(tag, "oraltrain_test_joinclass_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestJoinclassFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_main_activity:
                checkTag(tag, "oraltrain_test_main_activity");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_message_dialog:
                checkTag(tag, "oraltrain_test_message_dialog");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestMessageDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_show_finish_fragment:
                checkTag(tag, "oraltrain_test_show_finish_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestShowFinishFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_test_submit_info_fragment:
                checkTag(tag, "oraltrain_test_submit_info_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestSubmitInfoFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_testlist_fragment:
                checkTag(tag, "oraltrain_testlist_fragment");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestlistFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_testlist_listview_item:
                checkTag(tag, "oraltrain_testlist_listview_item");
                return new com.zalrino.synstudy.english.databinding.OraltrainTestlistListviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.oraltrain_topbar_lay:
                checkTag(tag, "oraltrain_topbar_lay");
                return new com.zalrino.synstudy.english.databinding.OraltrainTopbarLayBinding(bindingComponent, view);
            // oraltrain_upjob_activity takes its class from the second package, like the practice
            // cases above. The tag rule is unchanged: "layout/oraltrain_upjob_activity_0".
            case com.rj.cloudslearning.R.layout.oraltrain_upjob_activity:
                checkTag(tag, "oraltrain_upjob_activity");
                return new com.king.sysclearning.databinding.OraltrainUpjobActivityBinding(bindingComponent, view);
            // The pay_* cases use two packages. pay_info_main_fragment, pay_info_open_learn_new,
            // pay_info_pay_or_refuse_new and pay_web_activity use one; the rest use another. The
            // collect-info activity expects "layout/pay_collect_info_main_activity_0".
            case com.rj.cloudslearning.R.layout.pay_collect_info_main_activity:
                checkTag(tag, "pay_collect_info_main_activity");
                return new com.king.sysclearning.databinding.PayCollectInfoMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_fail_loaded:
                checkTag(tag, "pay_info_fail_loaded");
                return new com.king.sysclearning.databinding.PayInfoFailLoadedBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_fail_purchase:
                checkTag(tag, "pay_info_fail_purchase");
                return new com.king.sysclearning.databinding.PayInfoFailPurchaseBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_main_activity:
                checkTag(tag, "pay_info_main_activity");
                return new com.king.sysclearning.databinding.PayInfoMainActivityBinding(bindingComponent, view);
            // pay_info_main_activity_notice extends the name of pay_info_main_activity, the case
            // above it. The shorter tag "layout/pay_info_main_activity_0" is accepted only under
            // that id; this one needs "layout/pay_info_main_activity_notice_0".
            case com.rj.cloudslearning.R.layout.pay_info_main_activity_notice:
                checkTag(tag, "pay_info_main_activity_notice");
                return new com.king.sysclearning.databinding.PayInfoMainActivityNoticeBinding(bindingComponent, view);
            // These three cases, and pay_web_activity below, take their classes from the package
            // that the rest of the pay_* run does not use.
            case com.rj.cloudslearning.R.layout.pay_info_main_fragment:
                checkTag(tag, "pay_info_main_fragment");
                return new com.cylafen.temppay.databinding.PayInfoMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_open_learn_new:
                checkTag(tag, "pay_info_open_learn_new");
                return new com.cylafen.temppay.databinding.PayInfoOpenLearnNewBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_pay_or_refuse_new:
                checkTag(tag, "pay_info_pay_or_refuse_new");
                return new com.cylafen.temppay.databinding.PayInfoPayOrRefuseNewBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_select_bookcatalog:
                checkTag(tag, "pay_info_select_bookcatalog");
                return new com.king.sysclearning.databinding.PayInfoSelectBookcatalogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_info_select_bookcatalog_item:
                checkTag(tag, "pay_info_select_bookcatalog_item");
                return new com.king.sysclearning.databinding.PayInfoSelectBookcatalogItemBinding(bindingComponent, view);
            // pay_info_select_yh_ticket follows the same rule as every other case: the whole tag
            // "layout/pay_info_select_yh_ticket_0" must match, and the two-letter word in the name
            // is copied into it unchanged.
            case com.rj.cloudslearning.R.layout.pay_info_select_yh_ticket:
                checkTag(tag, "pay_info_select_yh_ticket");
                return new com.king.sysclearning.databinding.PayInfoSelectYhTicketBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_main_activity:
                checkTag(tag, "pay_main_activity");
                return new com.king.sysclearning.databinding.PayMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_main_fragment:
                checkTag(tag, "pay_main_fragment");
                return new com.king.sysclearning.databinding.PayMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pay_web_activity:
                checkTag(tag, "pay_web_activity");
                return new com.cylafen.temppay.databinding.PayWebActivityBinding(bindingComponent, view);
            // The sixty-three person_* cases run to person_main_fragment and switch between two
            // packages case by case, so the class's package cannot be read from the layout name.
            // The choose-subject activity expects "layout/person_activity_choose_subject_0".
            case com.rj.cloudslearning.R.layout.person_activity_choose_subject:
                checkTag(tag, "person_activity_choose_subject");
                return new com.king.sysclearning.databinding.PersonActivityChooseSubjectBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_choose_subject_item:
                checkTag(tag, "person_activity_choose_subject_item");
                return new com.rj.cloudslearning.databinding.PersonActivityChooseSubjectItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_fuction_grade_teacherrole:
                checkTag(tag, "person_activity_fuction_grade_teacherrole");
                return new com.king.sysclearning.databinding.PersonActivityFuctionGradeTeacherroleBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_fuction_pay_m_empty:
                checkTag(tag, "person_activity_fuction_pay_m_empty");
                return new com.king.sysclearning.databinding.PersonActivityFuctionPayMEmptyBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_function_view:
                checkTag(tag, "person_activity_function_view");
                return new com.rj.cloudslearning.databinding.PersonActivityFunctionViewBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradeclassdetail:
                checkTag(tag, "person_activity_gradeclassdetail");
                return new com.rj.cloudslearning.databinding.PersonActivityGradeclassdetailBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradeclassdetail_item:
                checkTag(tag, "person_activity_gradeclassdetail_item");
                return new com.rj.cloudslearning.databinding.PersonActivityGradeclassdetailItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradeclassdetail_toolbar:
                checkTag(tag, "person_activity_gradeclassdetail_toolbar");
                return new com.rj.cloudslearning.databinding.PersonActivityGradeclassdetailToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradecreate:
                checkTag(tag, "person_activity_gradecreate");
                return new com.rj.cloudslearning.databinding.PersonActivityGradecreateBinding(bindingComponent, view);
            // person_activity_gradecreate_allgridview_item and
            // person_activity_gradecreate_classgridview_item take their classes from different
            // packages. Their tags, "layout/person_activity_gradecreate_allgridview_item_0" and
            // "layout/person_activity_gradecreate_classgridview_item_0", are never accepted under
            // each other's id.
            case com.rj.cloudslearning.R.layout.person_activity_gradecreate_allgridview_item:
                checkTag(tag, "person_activity_gradecreate_allgridview_item");
                return new com.king.sysclearning.databinding.PersonActivityGradecreateAllgridviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradecreate_classgridview_item:
                checkTag(tag, "person_activity_gradecreate_classgridview_item");
                return new com.rj.cloudslearning.databinding.PersonActivityGradecreateClassgridviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradecreate_listview_item:
                checkTag(tag, "person_activity_gradecreate_listview_item");
                return new com.king.sysclearning.databinding.PersonActivityGradecreateListviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradecreate_toolbar:
                checkTag(tag, "person_activity_gradecreate_toolbar");
                return new com.king.sysclearning.databinding.PersonActivityGradecreateToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradelist:
                checkTag(tag, "person_activity_gradelist");
                return new com.king.sysclearning.databinding.PersonActivityGradelistBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradelist_item:
                checkTag(tag, "person_activity_gradelist_item");
                return new com.king.sysclearning.databinding.PersonActivityGradelistItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_gradelist_toolbar:
                checkTag(tag, "person_activity_gradelist_toolbar");
                return new com.king.sysclearning.databinding.PersonActivityGradelistToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_personal_help:
                checkTag(tag, "person_activity_personal_help");
                return new com.rj.cloudslearning.databinding.PersonActivityPersonalHelpBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_protect_eye:
                checkTag(tag, "person_activity_protect_eye");
                return new com.rj.cloudslearning.databinding.PersonActivityProtectEyeBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_activity_system_setting:
                checkTag(tag, "person_activity_system_setting");
                return new com.rj.cloudslearning.databinding.PersonActivitySystemSettingBinding(bindingComponent, view);
            // person_choose_subject_activity_toolbar puts its words in a different order from the
            // person_activity_choose_subject cases above. Its tag is
            // "layout/person_choose_subject_activity_toolbar_0", and those cases refuse it.
            case com.rj.cloudslearning.R.layout.person_choose_subject_activity_toolbar:
                checkTag(tag, "person_choose_subject_activity_toolbar");
                return new com.rj.cloudslearning.databinding.PersonChooseSubjectActivityToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_common_personal_head:
                checkTag(tag, "person_common_personal_head");
                return new com.king.sysclearning.databinding.PersonCommonPersonalHeadBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_dialog_personal_invite:
                checkTag(tag, "person_dialog_personal_invite");
                return new com.king.sysclearning.databinding.PersonDialogPersonalInviteBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_dialog_personal_school:
                checkTag(tag, "person_dialog_personal_school");
                return new com.king.sysclearning.databinding.PersonDialogPersonalSchoolBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_dialog_takephoto_head:
                checkTag(tag, "person_dialog_takephoto_head");
                return new com.king.sysclearning.databinding.PersonDialogTakephotoHeadBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_modify_nickname:
                checkTag(tag, "person_fragment_modify_nickname");
                return new com.king.sysclearning.databinding.PersonFragmentModifyNicknameBinding(bindingComponent, view);
            // The person_fragment_personal* cases all start from the same stem, and
            // person_fragment_personal itself is the shortest. Its case accepts only
            // "layout/person_fragment_personal_0", so a root from any longer-named personal
            // fragment passed with this id is refused.
            case com.rj.cloudslearning.R.layout.person_fragment_personal:
                checkTag(tag, "person_fragment_personal");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_address:
                checkTag(tag, "person_fragment_personal_address");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalAddressBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_address_gridview_item:
                checkTag(tag, "person_fragment_personal_address_gridview_item");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalAddressGridviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_center:
                checkTag(tag, "person_fragment_personal_center");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalCenterBinding(bindingComponent, view);
            // The literal "person_fragment_personal_create_classl" ends in "classl", so the
            // accepted tag is "layout/person_fragment_personal_create_classl_0". Any other ending
            // is refused.
            case com.rj.cloudslearning.R.layout.person_fragment_personal_create_classl:
                checkTag(tag, "person_fragment_personal_create_classl");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalCreateClasslBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_info:
                checkTag(tag, "person_fragment_personal_info");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_modify_name:
                checkTag(tag, "person_fragment_personal_modify_name");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalModifyNameBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_orderl:
                checkTag(tag, "person_fragment_personal_orderl");
                return new com.rj.cloudslearning.databinding.PersonFragmentPersonalOrderlBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_role:
                checkTag(tag, "person_fragment_personal_role");
                return new com.rj.cloudslearning.databinding.PersonFragmentPersonalRoleBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_save_info:
                checkTag(tag, "person_fragment_personal_save_info");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalSaveInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_search_school:
                checkTag(tag, "person_fragment_personal_search_school");
                return new com.rj.cloudslearning.databinding.PersonFragmentPersonalSearchSchoolBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_personal_teacher_info:
                checkTag(tag, "person_fragment_personal_teacher_info");
                return new com.king.sysclearning.databinding.PersonFragmentPersonalTeacherInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_protect_eye_setting:
                checkTag(tag, "person_fragment_protect_eye_setting");
                return new com.king.sysclearning.databinding.PersonFragmentProtectEyeSettingBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_fragment_protect_eye_timer:
                checkTag(tag, "person_fragment_protect_eye_timer");
                return new com.king.sysclearning.databinding.PersonFragmentProtectEyeTimerBinding(bindingComponent, view);
            // person_grade_activity_join_class is a prefix of person_grade_activity_join_classed.
            // Because checkTag appends "_0" before comparing,
            // "layout/person_grade_activity_join_classed_0" never satisfies this case: the strings
            // differ at the character right after "class".
            case com.rj.cloudslearning.R.layout.person_grade_activity_join_class:
                checkTag(tag, "person_grade_activity_join_class");
                return new com.king.sysclearning.databinding.PersonGradeActivityJoinClassBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_activity_join_classed:
                checkTag(tag, "person_grade_activity_join_classed");
                return new com.king.sysclearning.databinding.PersonGradeActivityJoinClassedBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_activity_teacher_class_manager:
                checkTag(tag, "person_grade_activity_teacher_class_manager");
                return new com.king.sysclearning.databinding.PersonGradeActivityTeacherClassManagerBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_class_info:
                checkTag(tag, "person_grade_class_info");
                return new com.king.sysclearning.databinding.PersonGradeClassInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_dialog_join_class:
                checkTag(tag, "person_grade_dialog_join_class");
                return new com.king.sysclearning.databinding.PersonGradeDialogJoinClassBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_fragment_search_class:
                checkTag(tag, "person_grade_fragment_search_class");
                return new com.king.sysclearning.databinding.PersonGradeFragmentSearchClassBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_join_teacher_text:
                checkTag(tag, "person_grade_join_teacher_text");
                return new com.rj.cloudslearning.databinding.PersonGradeJoinTeacherTextBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_grade_teacher_class_info:
                checkTag(tag, "person_grade_teacher_class_info");
                return new com.rj.cloudslearning.databinding.PersonGradeTeacherClassInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_info_activity_toolbar:
                checkTag(tag, "person_info_activity_toolbar");
                return new com.rj.cloudslearning.databinding.PersonInfoActivityToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_info_role_dialog:
                checkTag(tag, "person_info_role_dialog");
                return new com.rj.cloudslearning.databinding.PersonInfoRoleDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_invite_student:
                checkTag(tag, "person_invite_student");
                return new com.rj.cloudslearning.databinding.PersonInviteStudentBinding(bindingComponent, view);
            // The person_item_personal* cases mirror the person_fragment_personal* names in part,
            // but each item layout has its own id and tag. The plain item expects
            // "layout/person_item_personal_0".
            case com.rj.cloudslearning.R.layout.person_item_personal:
                checkTag(tag, "person_item_personal");
                return new com.rj.cloudslearning.databinding.PersonItemPersonalBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_address:
                checkTag(tag, "person_item_personal_address");
                return new com.king.sysclearning.databinding.PersonItemPersonalAddressBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_center:
                checkTag(tag, "person_item_personal_center");
                return new com.king.sysclearning.databinding.PersonItemPersonalCenterBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_footer:
                checkTag(tag, "person_item_personal_footer");
                return new com.rj.cloudslearning.databinding.PersonItemPersonalFooterBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_local:
                checkTag(tag, "person_item_personal_local");
                return new com.rj.cloudslearning.databinding.PersonItemPersonalLocalBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_order:
                checkTag(tag, "person_item_personal_order");
                return new com.rj.cloudslearning.databinding.PersonItemPersonalOrderBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_pinyin:
                checkTag(tag, "person_item_personal_pinyin");
                return new com.rj.cloudslearning.databinding.PersonItemPersonalPinyinBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_item_personal_school:
                checkTag(tag, "person_item_personal_school");
                return new com.rj.cloudslearning.databinding.PersonItemPersonalSchoolBinding(bindingComponent, view);
            // person_main_activity and its two toolbar variants are separate entries. The
            // info_name toolbar and the info_school toolbar take their classes from different
            // packages, and each accepts only its own full tag.
            case com.rj.cloudslearning.R.layout.person_main_activity:
                checkTag(tag, "person_main_activity");
                return new com.rj.cloudslearning.databinding.PersonMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_main_activity_info_name_toolbar:
                checkTag(tag, "person_main_activity_info_name_toolbar");
                return new com.rj.cloudslearning.databinding.PersonMainActivityInfoNameToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_main_activity_info_school_toolbar:
                checkTag(tag, "person_main_activity_info_school_toolbar");
                return new com.king.sysclearning.databinding.PersonMainActivityInfoSchoolToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_main_activity_invite_student:
                checkTag(tag, "person_main_activity_invite_student");
                return new com.king.sysclearning.databinding.PersonMainActivityInviteStudentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.person_main_fragment:
                checkTag(tag, "person_main_fragment");
                return new com.king.sysclearning.databinding.PersonMainFragmentBinding(bindingComponent, view);
            // The picturebook_* cases use two packages. The change, holiday-activity, main,
            // reader, share and video-controller cases use one; the holiday book item, introduce,
            // list, list item and video player cases use another.
            case com.rj.cloudslearning.R.layout.picturebook_change_activity:
                checkTag(tag, "picturebook_change_activity");
                return new com.king.sysclearning.databinding.PicturebookChangeActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_change_recycle_item:
                checkTag(tag, "picturebook_change_recycle_item");
                return new com.king.sysclearning.databinding.PicturebookChangeRecycleItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_holiday_activity:
                checkTag(tag, "picturebook_holiday_activity");
                return new com.king.sysclearning.databinding.PicturebookHolidayActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_holiday_book_item:
                checkTag(tag, "picturebook_holiday_book_item");
                return new com.zalrino.synstudy.english.databinding.PicturebookHolidayBookItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_introduce_activity:
                checkTag(tag, "picturebook_introduce_activity");
                return new com.zalrino.synstudy.english.databinding.PicturebookIntroduceActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_list_activity:
                checkTag(tag, "picturebook_list_activity");
                return new com.zalrino.synstudy.english.databinding.PicturebookListActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_list_recycle_item:
                checkTag(tag, "picturebook_list_recycle_item");
                return new com.zalrino.synstudy.english.databinding.PicturebookListRecycleItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_main_activity:
                checkTag(tag, "picturebook_main_activity");
                return new com.king.sysclearning.databinding.PicturebookMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_main_fragment:
                checkTag(tag, "picturebook_main_fragment");
                return new com.king.sysclearning.databinding.PicturebookMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_reader_activity:
                checkTag(tag, "picturebook_reader_activity");
                return new com.king.sysclearning.databinding.PicturebookReaderActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_share_lay:
                checkTag(tag, "picturebook_share_lay");
                return new com.king.sysclearning.databinding.PicturebookShareLayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.picturebook_video_layout_controller:
                checkTag(tag, "picturebook_video_layout_controller");
                return new com.king.sysclearning.databinding.PicturebookVideoLayoutControllerBinding(bindingComponent, view);
            // picturebook_video_player takes its class from a different package than
            // picturebook_video_layout_controller, the case above it. The tag
            // "layout/picturebook_video_player_0" is checked like every other.
            case com.rj.cloudslearning.R.layout.picturebook_video_player:
                checkTag(tag, "picturebook_video_player");
                return new com.zalrino.synstudy.english.databinding.PicturebookVideoPlayerBinding(bindingComponent, view);
            // pmfunction_layout_toolbar and pmfunction_layout_toolbar2 differ only by the trailing
            // digit. The second expects "layout/pmfunction_layout_toolbar2_0", and the first
            // accepts only "layout/pmfunction_layout_toolbar_0".
            case com.rj.cloudslearning.R.layout.pmfunction_layout_toolbar:
                checkTag(tag, "pmfunction_layout_toolbar");
                return new com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pmfunction_layout_toolbar2:
                checkTag(tag, "pmfunction_layout_toolbar2");
                return new com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbar2Binding(bindingComponent, view);
            // All four pointread_* cases construct classes from one package. The xypointread_*
            // cases further down have parallel names but separate ids and tags, so
            // "layout/pointread_main_first_0" is accepted only here.
            case com.rj.cloudslearning.R.layout.pointread_layout_top_bar:
                checkTag(tag, "pointread_layout_top_bar");
                return new com.king.sysclearning.databinding.PointreadLayoutTopBarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pointread_main_activity:
                checkTag(tag, "pointread_main_activity");
                return new com.king.sysclearning.databinding.PointreadMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pointread_main_first:
                checkTag(tag, "pointread_main_first");
                return new com.king.sysclearning.databinding.PointreadMainFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.pointread_main_fragment:
                checkTag(tag, "pointread_main_fragment");
                return new com.king.sysclearning.databinding.PointreadMainFragmentBinding(bindingComponent, view);
            // prereader_main_activity and prereader_main_fragment, then the preview_* cases down
            // to preview_prompt_activity, take their classes from one package;
            // preview_studyword_activity is the exception.
            case com.rj.cloudslearning.R.layout.prereader_main_activity:
                checkTag(tag, "prereader_main_activity");
                return new com.king.sysclearning.databinding.PrereaderMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.prereader_main_fragment:
                checkTag(tag, "prereader_main_fragment");
                return new com.king.sysclearning.databinding.PrereaderMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_main_activity:
                checkTag(tag, "preview_main_activity");
                return new com.king.sysclearning.databinding.PreviewMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_main_fragment:
                checkTag(tag, "preview_main_fragment");
                return new com.king.sysclearning.databinding.PreviewMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_main_listview_item:
                checkTag(tag, "preview_main_listview_item");
                return new com.king.sysclearning.databinding.PreviewMainListviewItemBinding(bindingComponent, view);
            // preview_main_to_module_list is checked like every other entry: its root must carry
            // "layout/preview_main_to_module_list_0", and the shorter preview_main_* tags are
            // refused under this id.
            case com.rj.cloudslearning.R.layout.preview_main_to_module_list:
                checkTag(tag, "preview_main_to_module_list");
                return new com.king.sysclearning.databinding.PreviewMainToModuleListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_play_activity:
                checkTag(tag, "preview_play_activity");
                return new com.king.sysclearning.databinding.PreviewPlayActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_practice_activity:
                checkTag(tag, "preview_practice_activity");
                return new com.king.sysclearning.databinding.PreviewPracticeActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_practice_listview_item:
                checkTag(tag, "preview_practice_listview_item");
                return new com.king.sysclearning.databinding.PreviewPracticeListviewItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.preview_prompt_activity:
                checkTag(tag, "preview_prompt_activity");
                return new com.king.sysclearning.databinding.PreviewPromptActivityBinding(bindingComponent, view);
            // preview_studyword_activity takes its class from a different package than the other
            // preview_* cases. Its tag is "layout/preview_studyword_activity_0".
            case com.rj.cloudslearning.R.layout.preview_studyword_activity:
                checkTag(tag, "preview_studyword_activity");
                return new com.zalrino.synstudy.english.databinding.PreviewStudywordActivityBinding(bindingComponent, view);
            // The twenty-five readrecite_* cases run to readrecite_result_activity. Twenty-one
            // construct classes from one package; the read process fragment, the read skill guide
            // fragment, the read symbol dialog and the recite activity use another.
            case com.rj.cloudslearning.R.layout.readrecite_bg_bottom_layout:
                checkTag(tag, "readrecite_bg_bottom_layout");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteBgBottomLayoutBinding(bindingComponent, view);
            // readrecite_bg_layout is a proper part of readrecite_bg_bottom_layout's name but not
            // a prefix of it, so neither tag, "layout/readrecite_bg_layout_0" or
            // "layout/readrecite_bg_bottom_layout_0", can pass the other's check.
            case com.rj.cloudslearning.R.layout.readrecite_bg_layout:
                checkTag(tag, "readrecite_bg_layout");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteBgLayoutBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_class_production_activity:
                checkTag(tag, "readrecite_class_production_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteClassProductionActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_class_production_item:
                checkTag(tag, "readrecite_class_production_item");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteClassProductionItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_follow_read_activity:
                checkTag(tag, "readrecite_follow_read_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteFollowReadActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_lesson_img_item:
                checkTag(tag, "readrecite_lesson_img_item");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteLessonImgItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_lesson_sentence_item:
                checkTag(tag, "readrecite_lesson_sentence_item");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteLessonSentenceItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_main_activity:
                checkTag(tag, "readrecite_main_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_main_catalogue_dialog:
                checkTag(tag, "readrecite_main_catalogue_dialog");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteMainCatalogueDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_main_catalogue_item:
                checkTag(tag, "readrecite_main_catalogue_item");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteMainCatalogueItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_main_catalogue_lesson_item:
                checkTag(tag, "readrecite_main_catalogue_lesson_item");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteMainCatalogueLessonItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_main_fragment:
                checkTag(tag, "readrecite_main_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_main_toolbar:
                checkTag(tag, "readrecite_main_toolbar");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteMainToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_production_activity:
                checkTag(tag, "readrecite_production_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteProductionActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_production_item:
                checkTag(tag, "readrecite_production_item");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteProductionItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_read_activity:
                checkTag(tag, "readrecite_read_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteReadActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_read_main_fragment:
                checkTag(tag, "readrecite_read_main_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteReadMainFragmentBinding(bindingComponent, view);
            // This case and the next three take their classes from the second readrecite package.
            // The process fragment expects "layout/readrecite_read_process_fragment_0".
            case com.rj.cloudslearning.R.layout.readrecite_read_process_fragment:
                checkTag(tag, "readrecite_read_process_fragment");
                return new com.king.sysclearning.databinding.ReadreciteReadProcessFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_read_skill_guide_fragment:
                checkTag(tag, "readrecite_read_skill_guide_fragment");
                return new com.king.sysclearning.databinding.ReadreciteReadSkillGuideFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_read_symbol_dialog:
                checkTag(tag, "readrecite_read_symbol_dialog");
                return new com.king.sysclearning.databinding.ReadreciteReadSymbolDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_recite_activity:
                checkTag(tag, "readrecite_recite_activity");
                return new com.king.sysclearning.databinding.ReadreciteReciteActivityBinding(bindingComponent, view);
            // From readrecite_recite_main_fragment onward, the readrecite cases return to the
            // first package. readrecite_recite_activity, just above, stays in the second.
            case com.rj.cloudslearning.R.layout.readrecite_recite_main_fragment:
                checkTag(tag, "readrecite_recite_main_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteReciteMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_recite_process_fragment:
                checkTag(tag, "readrecite_recite_process_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteReciteProcessFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_recite_result_fragment:
                checkTag(tag, "readrecite_recite_result_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteReciteResultFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.readrecite_result_activity:
                checkTag(tag, "readrecite_result_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.ReadreciteResultActivityBinding(bindingComponent, view);
            // All ten repeat_* cases construct classes from one package. repeat_item_activity and
            // repeat_item_text_activity share a stem; the first accepts only
            // "layout/repeat_item_activity_0".
            case com.rj.cloudslearning.R.layout.repeat_item_activity:
                checkTag(tag, "repeat_item_activity");
                return new com.zalrino.synstudy.english.databinding.RepeatItemActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_item_lesson_report:
                checkTag(tag, "repeat_item_lesson_report");
                return new com.zalrino.synstudy.english.databinding.RepeatItemLessonReportBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_item_showtimes_dialog:
                checkTag(tag, "repeat_item_showtimes_dialog");
                return new com.zalrino.synstudy.english.databinding.RepeatItemShowtimesDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_item_text_activity:
                checkTag(tag, "repeat_item_text_activity");
                return new com.zalrino.synstudy.english.databinding.RepeatItemTextActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_item_viewpager_child:
                checkTag(tag, "repeat_item_viewpager_child");
                return new com.zalrino.synstudy.english.databinding.RepeatItemViewpagerChildBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_main_activity:
                checkTag(tag, "repeat_main_activity");
                return new com.zalrino.synstudy.english.databinding.RepeatMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_main_fragment:
                checkTag(tag, "repeat_main_fragment");
                return new com.zalrino.synstudy.english.databinding.RepeatMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_main_viewpager_item:
                checkTag(tag, "repeat_main_viewpager_item");
                return new com.zalrino.synstudy.english.databinding.RepeatMainViewpagerItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_report_activity:
                checkTag(tag, "repeat_report_activity");
                return new com.zalrino.synstudy.english.databinding.RepeatReportActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.repeat_report_listview_item_typestudy:
                checkTag(tag, "repeat_report_listview_item_typestudy");
                return new com.zalrino.synstudy.english.databinding.RepeatReportListviewItemTypestudyBinding(bindingComponent, view);
            // The two s_* layouts take their classes from one package. The literal starts with the
            // one-letter word, so the accepted tag is "layout/s_activity_work_detail_0".
            case com.rj.cloudslearning.R.layout.s_activity_work_detail:
                checkTag(tag, "s_activity_work_detail");
                return new com.king.sysclearning.databinding.SActivityWorkDetailBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.s_dialog_removebinding:
                checkTag(tag, "s_dialog_removebinding");
                return new com.king.sysclearning.databinding.SDialogRemovebindingBinding(bindingComponent, view);
            // share_dialog_default is a single entry; its root must carry
            // "layout/share_dialog_default_0". The studyfilm_* cases after it construct classes
            // from another package.
            case com.rj.cloudslearning.R.layout.share_dialog_default:
                checkTag(tag, "share_dialog_default");
                return new com.sz.syslearning.databinding.ShareDialogDefaultBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.studyfilm_main_activity:
                checkTag(tag, "studyfilm_main_activity");
                return new com.zalrino.synstudy.english.databinding.StudyfilmMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.studyfilm_main_fragment:
                checkTag(tag, "studyfilm_main_fragment");
                return new com.zalrino.synstudy.english.databinding.StudyfilmMainFragmentBinding(bindingComponent, view);
            // The twenty-four unitreports_* cases use two packages. unitreports_class_activity and
            // everything from the student catalog activity onward use one; the eleven cases from
            // the class lesson item to the score right title item use another.
            case com.rj.cloudslearning.R.layout.unitreports_class_activity:
                checkTag(tag, "unitreports_class_activity");
                return new com.zalrino.synstudy.english.databinding.UnitreportsClassActivityBinding(bindingComponent, view);
            // From this case through unitreports_score_right_title_item, the classes come from the
            // second unitreports package. The lesson item expects
            // "layout/unitreports_class_recycle_lessonitem_0".
            case com.rj.cloudslearning.R.layout.unitreports_class_recycle_lessonitem:
                checkTag(tag, "unitreports_class_recycle_lessonitem");
                return new com.king.sysclearning.databinding.UnitreportsClassRecycleLessonitemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_class_recycle_unititem:
                checkTag(tag, "unitreports_class_recycle_unititem");
                return new com.king.sysclearning.databinding.UnitreportsClassRecycleUnititemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_detail_module_item:
                checkTag(tag, "unitreports_detail_module_item");
                return new com.king.sysclearning.databinding.UnitreportsDetailModuleItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_detail_noin_person_item:
                checkTag(tag, "unitreports_detail_noin_person_item");
                return new com.king.sysclearning.databinding.UnitreportsDetailNoinPersonItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_guide_lay:
                checkTag(tag, "unitreports_guide_lay");
                return new com.king.sysclearning.databinding.UnitreportsGuideLayBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_main_activity:
                checkTag(tag, "unitreports_main_activity");
                return new com.king.sysclearning.databinding.UnitreportsMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_main_fragment:
                checkTag(tag, "unitreports_main_fragment");
                return new com.king.sysclearning.databinding.UnitreportsMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_score_left_item:
                checkTag(tag, "unitreports_score_left_item");
                return new com.king.sysclearning.databinding.UnitreportsScoreLeftItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_score_right_item:
                checkTag(tag, "unitreports_score_right_item");
                return new com.king.sysclearning.databinding.UnitreportsScoreRightItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_score_right_title_item:
                checkTag(tag, "unitreports_score_right_title_item");
                return new com.king.sysclearning.databinding.UnitreportsScoreRightTitleItemBinding(bindingComponent, view);
            // From unitreports_student_catalog_activity to the end of the unitreports run, the
            // classes return to the first package.
            case com.rj.cloudslearning.R.layout.unitreports_student_catalog_activity:
                checkTag(tag, "unitreports_student_catalog_activity");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentCatalogActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_student_catalog_item_child:
                checkTag(tag, "unitreports_student_catalog_item_child");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentCatalogItemChildBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_student_catalog_item_title:
                checkTag(tag, "unitreports_student_catalog_item_title");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentCatalogItemTitleBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_student_report_activity:
                checkTag(tag, "unitreports_student_report_activity");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentReportActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_student_report_item:
                checkTag(tag, "unitreports_student_report_item");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentReportItemBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_student_report_repeattype:
                checkTag(tag, "unitreports_student_report_repeattype");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentReportRepeattypeBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_student_report_repeattype_item:
                checkTag(tag, "unitreports_student_report_repeattype_item");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentReportRepeattypeItemBinding(bindingComponent, view);
            // unitreports_student_report_repeattype_item_lite and
            // unitreports_teacher_report_repeattype_item_lite differ only in "student" and
            // "teacher". Each accepts only its own tag, so a root from one list cannot be bound
            // with the other's id.
            case com.rj.cloudslearning.R.layout.unitreports_student_report_repeattype_item_lite:
                checkTag(tag, "unitreports_student_report_repeattype_item_lite");
                return new com.zalrino.synstudy.english.databinding.UnitreportsStudentReportRepeattypeItemLiteBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_teacher_report_repeattype_item_lite:
                checkTag(tag, "unitreports_teacher_report_repeattype_item_lite");
                return new com.zalrino.synstudy.english.databinding.UnitreportsTeacherReportRepeattypeItemLiteBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_transcript_activity:
                checkTag(tag, "unitreports_transcript_activity");
                return new com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_unitdetail_activity:
                checkTag(tag, "unitreports_unitdetail_activity");
                return new com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_videolist_activity:
                checkTag(tag, "unitreports_videolist_activity");
                return new com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.unitreports_videolist_item:
                checkTag(tag, "unitreports_videolist_item");
                return new com.zalrino.synstudy.english.databinding.UnitreportsVideolistItemBinding(bindingComponent, view);
            // All four walkman_* cases construct classes from one package. The choose-time dialog
            // expects "layout/walkman_main_choosetime_dialog_0".
            case com.rj.cloudslearning.R.layout.walkman_main_activity:
                checkTag(tag, "walkman_main_activity");
                return new com.zalrino.synstudy.english.databinding.WalkmanMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.walkman_main_choosetime_dialog:
                checkTag(tag, "walkman_main_choosetime_dialog");
                return new com.zalrino.synstudy.english.databinding.WalkmanMainChoosetimeDialogBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.walkman_main_fragment:
                checkTag(tag, "walkman_main_fragment");
                return new com.zalrino.synstudy.english.databinding.WalkmanMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.walkman_main_top_bar:
                checkTag(tag, "walkman_main_top_bar");
                return new com.zalrino.synstudy.english.databinding.WalkmanMainTopBarBinding(bindingComponent, view);
            // The worddictate_* cases use two packages. The activity detail, activity main, detail
            // finish and detail play cases use one; the detail splash, main activity and main
            // fragment use another.
            case com.rj.cloudslearning.R.layout.worddictate_activity_detail:
                checkTag(tag, "worddictate_activity_detail");
                return new com.king.sysclearning.databinding.WorddictateActivityDetailBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.worddictate_activity_main:
                checkTag(tag, "worddictate_activity_main");
                return new com.king.sysclearning.databinding.WorddictateActivityMainBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.worddictate_item_detail_finish:
                checkTag(tag, "worddictate_item_detail_finish");
                return new com.king.sysclearning.databinding.WorddictateItemDetailFinishBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.worddictate_item_detail_play:
                checkTag(tag, "worddictate_item_detail_play");
                return new com.king.sysclearning.databinding.WorddictateItemDetailPlayBinding(bindingComponent, view);
            // worddictate_item_detail_splash begins the second worddictate package block. Its tag
            // is "layout/worddictate_item_detail_splash_0".
            case com.rj.cloudslearning.R.layout.worddictate_item_detail_splash:
                checkTag(tag, "worddictate_item_detail_splash");
                return new com.zalrino.synstudy.primary.chinese.databinding.WorddictateItemDetailSplashBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.worddictate_main_activity:
                checkTag(tag, "worddictate_main_activity");
                return new com.zalrino.synstudy.primary.chinese.databinding.WorddictateMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.worddictate_main_fragment:
                checkTag(tag, "worddictate_main_fragment");
                return new com.zalrino.synstudy.primary.chinese.databinding.WorddictateMainFragmentBinding(bindingComponent, view);
            // All five workbook_* cases construct classes from one package. The xyworkbook* cases
            // further down have their own ids and tags: "layout/workbook_main_activity_0" is
            // refused under xyworkbook_main_activity.
            case com.rj.cloudslearning.R.layout.workbook_act_adapter_item_parent:
                checkTag(tag, "workbook_act_adapter_item_parent");
                return new com.zalrino.synstudy.english.databinding.WorkbookActAdapterItemParentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.workbook_act_adapter_item_son:
                checkTag(tag, "workbook_act_adapter_item_son");
                return new com.zalrino.synstudy.english.databinding.WorkbookActAdapterItemSonBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.workbook_fuction_act:
                checkTag(tag, "workbook_fuction_act");
                return new com.zalrino.synstudy.english.databinding.WorkbookFuctionActBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.workbook_main_activity:
                checkTag(tag, "workbook_main_activity");
                return new com.zalrino.synstudy.english.databinding.WorkbookMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.workbook_main_fragment:
                checkTag(tag, "workbook_main_fragment");
                return new com.zalrino.synstudy.english.databinding.WorkbookMainFragmentBinding(bindingComponent, view);
            // The xyfunnydub_* cases construct classes mostly from one package.
            // xyfunnydub_main_first, xyfunnydub_main_item_videos, xyfunnydub_owndub_activity and
            // xyfunnydub_owndub_fragment use another, so the run switches package three times.
            case com.rj.cloudslearning.R.layout.xyfunnydub_activity_dub_video_info:
                checkTag(tag, "xyfunnydub_activity_dub_video_info");
                return new com.zalrino.english.databinding.XyfunnydubActivityDubVideoInfoBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_activity_ranklist_videodetail:
                checkTag(tag, "xyfunnydub_activity_ranklist_videodetail");
                return new com.zalrino.english.databinding.XyfunnydubActivityRanklistVideodetailBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_fragment_dub_process:
                checkTag(tag, "xyfunnydub_fragment_dub_process");
                return new com.zalrino.english.databinding.XyfunnydubFragmentDubProcessBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_fragment_dub_result:
                checkTag(tag, "xyfunnydub_fragment_dub_result");
                return new com.zalrino.english.databinding.XyfunnydubFragmentDubResultBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_fragment_dubbing:
                checkTag(tag, "xyfunnydub_fragment_dubbing");
                return new com.zalrino.english.databinding.XyfunnydubFragmentDubbingBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_item_dub_multiple_list:
                checkTag(tag, "xyfunnydub_item_dub_multiple_list");
                return new com.zalrino.english.databinding.XyfunnydubItemDubMultipleListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_item_owndub_list:
                checkTag(tag, "xyfunnydub_item_owndub_list");
                return new com.zalrino.english.databinding.XyfunnydubItemOwndubListBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_main_activity:
                checkTag(tag, "xyfunnydub_main_activity");
                return new com.zalrino.english.databinding.XyfunnydubMainActivityBinding(bindingComponent, view);
            // xyfunnydub_main_first takes its class from the second package, while
            // xyfunnydub_main_fragment, the next case, goes back to the first.
            case com.rj.cloudslearning.R.layout.xyfunnydub_main_first:
                checkTag(tag, "xyfunnydub_main_first");
                return new com.king.sysclearning.databinding.XyfunnydubMainFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_main_fragment:
                checkTag(tag, "xyfunnydub_main_fragment");
                return new com.zalrino.english.databinding.XyfunnydubMainFragmentBinding(bindingComponent, view);
            // This case and the two owndub cases after it take their classes from the second
            // package. The videos item expects "layout/xyfunnydub_main_item_videos_0".
            case com.rj.cloudslearning.R.layout.xyfunnydub_main_item_videos:
                checkTag(tag, "xyfunnydub_main_item_videos");
                return new com.king.sysclearning.databinding.XyfunnydubMainItemVideosBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_owndub_activity:
                checkTag(tag, "xyfunnydub_owndub_activity");
                return new com.king.sysclearning.databinding.XyfunnydubOwndubActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_owndub_fragment:
                checkTag(tag, "xyfunnydub_owndub_fragment");
                return new com.king.sysclearning.databinding.XyfunnydubOwndubFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyfunnydub_video_detail_activity:
                checkTag(tag, "xyfunnydub_video_detail_activity");
                return new com.zalrino.english.databinding.XyfunnydubVideoDetailActivityBinding(bindingComponent, view);
            // The three xylisten_* cases construct classes from one package.
            // xylistenread_main_activity, right after them, takes its class from another; its tag
            // "layout/xylistenread_main_activity_0" never matches xylisten_main_activity's case.
            case com.rj.cloudslearning.R.layout.xylisten_activity_ever:
                checkTag(tag, "xylisten_activity_ever");
                return new com.zalrino.english.databinding.XylistenActivityEverBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xylisten_main_activity:
                checkTag(tag, "xylisten_main_activity");
                return new com.zalrino.english.databinding.XylistenMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xylisten_main_fragment:
                checkTag(tag, "xylisten_main_fragment");
                return new com.zalrino.english.databinding.XylistenMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xylistenread_main_activity:
                checkTag(tag, "xylistenread_main_activity");
                return new com.king.sysclearning.databinding.XylistenreadMainActivityBinding(bindingComponent, view);
            // The xymainlist_* cases use two packages. xymainlist_main_first and
            // xymainlist_main_fragment use one; the rest use another. The catalogue fragment
            // expects "layout/xymainlist_catalogue_fragment_0".
            case com.rj.cloudslearning.R.layout.xymainlist_catalogue_fragment:
                checkTag(tag, "xymainlist_catalogue_fragment");
                return new com.king.sysclearning.databinding.XymainlistCatalogueFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_item_module:
                checkTag(tag, "xymainlist_item_module");
                return new com.king.sysclearning.databinding.XymainlistItemModuleBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_main_activity:
                checkTag(tag, "xymainlist_main_activity");
                return new com.king.sysclearning.databinding.XymainlistMainActivityBinding(bindingComponent, view);
            // xymainlist_main_activity_enter, its toolbar and its toolbar_sdk variant extend one
            // another's names. Each accepts only its own full tag, so
            // "layout/xymainlist_main_activity_enter_toolbar_0" is refused by the _sdk case.
            case com.rj.cloudslearning.R.layout.xymainlist_main_activity_enter:
                checkTag(tag, "xymainlist_main_activity_enter");
                return new com.king.sysclearning.databinding.XymainlistMainActivityEnterBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_main_activity_enter_toolbar:
                checkTag(tag, "xymainlist_main_activity_enter_toolbar");
                return new com.king.sysclearning.databinding.XymainlistMainActivityEnterToolbarBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_main_activity_enter_toolbar_sdk:
                checkTag(tag, "xymainlist_main_activity_enter_toolbar_sdk");
                return new com.king.sysclearning.databinding.XymainlistMainActivityEnterToolbarSdkBinding(bindingComponent, view);
            // This case and the next take their classes from the other xymainlist package. From
            // xymainlist_main_fragment_enter onward, the classes go back to the first.
            case com.rj.cloudslearning.R.layout.xymainlist_main_first:
                checkTag(tag, "xymainlist_main_first");
                return new com.zalrino.english.databinding.XymainlistMainFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_main_fragment:
                checkTag(tag, "xymainlist_main_fragment");
                return new com.zalrino.english.databinding.XymainlistMainFragmentBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_main_fragment_enter:
                checkTag(tag, "xymainlist_main_fragment_enter");
                return new com.king.sysclearning.databinding.XymainlistMainFragmentEnterBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xymainlist_module_fragment:
                checkTag(tag, "xymainlist_module_fragment");
                return new com.king.sysclearning.databinding.XymainlistModuleFragmentBinding(bindingComponent, view);
            // xypointread_main_activity and xypointread_main_first take their classes from one
            // package; xypointread_main_fragment takes its class from another.
            case com.rj.cloudslearning.R.layout.xypointread_main_activity:
                checkTag(tag, "xypointread_main_activity");
                return new com.king.sysclearning.databinding.XypointreadMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xypointread_main_first:
                checkTag(tag, "xypointread_main_first");
                return new com.king.sysclearning.databinding.XypointreadMainFirstBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xypointread_main_fragment:
                checkTag(tag, "xypointread_main_fragment");
                return new com.zalrino.english.databinding.XypointreadMainFragmentBinding(bindingComponent, view);
            // xyworkbook is a layout name with no further words, so it accepts only
            // "layout/xyworkbook_0". A root tagged "layout/xyworkbook_list_title_0" is refused
            // here even though its name starts with "xyworkbook".
            case com.rj.cloudslearning.R.layout.xyworkbook:
                checkTag(tag, "xyworkbook");
                return new com.king.sysclearning.databinding.XyworkbookBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyworkbook_list_title:
                checkTag(tag, "xyworkbook_list_title");
                return new com.king.sysclearning.databinding.XyworkbookListTitleBinding(bindingComponent, view);
            // From this case to the end, the xyworkbook classes come from a different package than
            // xyworkbook and xyworkbook_list_title above.
            case com.rj.cloudslearning.R.layout.xyworkbook_main_activity:
                checkTag(tag, "xyworkbook_main_activity");
                return new com.zalrino.english.databinding.XyworkbookMainActivityBinding(bindingComponent, view);
            case com.rj.cloudslearning.R.layout.xyworkbook_main_fragment:
                checkTag(tag, "xyworkbook_main_fragment");
                return new com.zalrino.english.databinding.XyworkbookMainFragmentBinding(bindingComponent, view);
            // The last case in alphabetical order. A new layout must get its own case and literal,
            // because an id without a case falls through to the null return below instead of being
            // bound.
            case com.rj.cloudslearning.R.layout.xyworkbook_maincontent:
                checkTag(tag, "xyworkbook_maincontent");
                return new com.zalrino.english.databinding.XyworkbookMaincontentBinding(bindingComponent, view);
        }
        // Reached only when layoutId matches no case. A tagged root with an unknown id gets null
        // with no tag check at all, so callers must test the result for null rather than wait for
        // an exception.
        return null;
    }

    /**
     * The overload for several root views ignores all three arguments and returns null for every
     * input, including an empty or null array. Layouts that need more than one root get no binding
     * from this mapper.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The reverse direction of the switch: turns a tag string into a layout id by asking the
     * shared DataBinderMapperImpl, which is created on first use. This class keeps no table of its
     * own for this lookup, and the tag is passed through without checking its form here.
     */
    public int getLayoutId(String tag) {
        return tables().getLayoutId(tag);
    }

    /**
     * Maps a BR id to its name through the same shared table instance. Whichever of this method
     * and getLayoutId runs first constructs that instance for both.
     */
    public String convertBrIdToString(int id) {
        return tables().convertBrIdToString(id);
    }

    /**
     * Shared by every case in getDataBinder. It returns normally only when the tag is exactly
     * "layout/" + layout + "_0"; otherwise it throws. It is never called with a null tag, because
     * getDataBinder rejects null tags before the switch.
     */
    private static void checkTag(Object tag, String layout) {
        // The constructed string is the receiver of equals, so a tag of any other type, such as a
        // non-String object holding the same text, never matches: String.equals accepts only
        // String arguments with the same characters. Example: layout "app_activity_main" gives
        // "layout/app_activity_main_0", and only that exact text passes.
        if (!("layout/" + layout + "_0").equals(tag)) {
            // The message names both the expected layout and what was received. For example, a
            // root tagged "layout/app_activity_login_0" checked as app_activity_main gives "The
            // tag for app_activity_main is invalid. Received: layout/app_activity_login_0".
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
