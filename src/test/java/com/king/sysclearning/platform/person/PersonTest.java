package com.king.sysclearning.platform.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.person.entity.PersonGradeTeacherEntity;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBackBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeCreateActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeListActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentClassActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentJoinClassSelectActivity;
import com.king.sysclearning.platform.person.ui.info.PersonChooseSubjectActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoAddressActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoNameActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoRoleSchoolActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import testsupport.Session;
import testsupport.Wait;

/** The person centre: profile, role and teacher profile, orders, classes, joining a class, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PersonTest {

    private final Application app = RuntimeEnvironment.getApplication();


    @Test
    public void personCentreShowsThePupilsMenuAndOpensTheirClass() {
        PersonUserEntity pupil = login("student01", "123456");
        Activity centre = open(route("/person/PersonMainActivity"));
        waitFor("the pupil's name", () -> pupil.getTrueName().equals(text(centre, R.id.tv_personal_center_name)));
        RecyclerView menu = centre.findViewById(R.id.lv_personal_center_content);
        waitFor("the pupil's menu: my class, change book, help, eye care, settings and the footer",
                () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 6);
        // The rows themselves are not laid out under Robolectric here; the first row is the one its click hands on.
        PersonExtraSettingEntity myClassRow = (PersonExtraSettingEntity) ((PersonBaseViewAdapter) menu.getAdapter()).getItem(0);
        assertEquals(R.string.person_my_class, myClassRow.getTitle());
        ((PersonMainActivity) centre).personalFragment.onItemClick(myClassRow);
        Activity myClass = open(next(PersonGradeStudentClassActivity.class));
        waitFor("the class's teacher", () -> text(myClass, R.id.tv_name).contains("王老师"));
        assertTrue(text(myClass, R.id.tv_join).startsWith("同学"));
    }

    /** Name change through the profile page; a name with other signs is refused before anything is sent. */
    @Test
    public void personalInfoChangesTheName() {
        PersonUserEntity pupil = login("student01", "123456");
        String seeded = pupil.getTrueName();
        Intent intent = new Intent(app, PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_INFO);
        Activity info = open(intent);
        waitFor("the name shown", () -> seeded.equals(text(info, R.id.tv_nickname)));

        info.findViewById(R.id.nickname_layout).performClick();
        Activity name = open(next(PersonInfoNameActivity.class));
        ((EditText) name.findViewById(R.id.et_modify_nickname_input)).setText("李#明");
        name.findViewById(R.id.toolConfirm).performClick();
        assertEquals("请输入正确的姓名,仅允许汉语英文和数字", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, pupil.getTrueName());

        rename(name, "李晓明");
        assertEquals("李晓明", AppModuleService.getInstance().iUser().getTrueName());
        // The server kept it: a new login answers the new name. Then the seeded name is put back.
        assertEquals("李晓明", login("student01", "123456").getTrueName());
        rename(open(new Intent(app, PersonInfoNameActivity.class)), seeded);
    }

    /** A user without a role chooses teacher, then fills in the teacher profile: area, school found by search, subject. */
    @Test
    public void roleChoiceAndTeacherProfile() {
        login("newuser01", "123456");
        Intent roleIntent = next(PersonInfoActivity.class);
        assertEquals(PersonInfoActivity.PERSONAL_ROLE, roleIntent.getIntExtra("intType", 0));
        Activity info = open(roleIntent);
        info.findViewById(R.id.teacher).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.inforole_dialog_btn_right).performClick();
        waitFor("the teacher profile", () -> info.findViewById(R.id.btn_teacher_info_submit) != null);

        ((EditText) info.findViewById(R.id.tv_teacher_name)).setText("周明");
        info.findViewById(R.id.tv_school_name).performClick();
        PersonInfoRoleAddressBackBean area = new PersonInfoRoleAddressBackBean();
        area.pId = "110000";
        area.pName = "北京市";
        area.cId = "110100";
        area.cName = "北京市";
        area.aId = "110101";
        area.aName = "东城区";
        shadowOf(info).receiveResult(next(PersonInfoAddressActivity.class), Activity.RESULT_OK, new Intent().putExtra("address", area));

        Intent schoolIntent = next(PersonInfoRoleSchoolActivity.class);
        assertEquals("110101", schoolIntent.getStringExtra("AreaId"));
        Activity schools = open(schoolIntent);
        RecyclerView schoolList = schools.findViewById(R.id.lvPersonalCenterContent);
        waitFor("the area's two schools under one letter", () -> schoolList.getAdapter() != null && schoolList.getAdapter().getItemCount() == 3);
        ((EditText) schools.findViewById(R.id.searchEdit)).setText("实验");
        waitFor("the search", () -> schoolList.getAdapter().getItemCount() == 2);
        PersonInfoRoleSchoolEntity found = (PersonInfoRoleSchoolEntity) ((PersonBaseViewAdapter) schoolList.getAdapter()).getItem(1);
        assertEquals("实验小学", found.SchName);
        ((PersonInfoRoleSchoolActivity) schools).onItemClick(found);
        assertTrue(schools.isFinishing());
        shadowOf(info).receiveResult(schoolIntent, 2, shadowOf(schools).getResultIntent());
        assertEquals("实验小学", text(info, R.id.tv_school_name));

        info.findViewById(R.id.tv_subject).performClick();
        Intent subjectIntent = next(PersonChooseSubjectActivity.class);
        Activity subjects = open(subjectIntent);
        ListView list = subjects.findViewById(R.id.person_choose_subject_listview);
        waitFor("the subjects", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(info).receiveResult(subjectIntent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());

        info.findViewById(R.id.btn_teacher_info_submit).performClick();
        PersonUserEntity user = AppModuleService.getInstance().iUser();
        waitFor("the saved profile", info::isFinishing);
        assertEquals("3001", user.getSchoolID());
        assertEquals("12", user.getUserType());
        assertEquals("周明", user.getTrueName());
    }

    @Test
    public void ordersListTheUsersOrders() {
        login("student01", "123456");
        Activity orders = open(new Intent(app, PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_ORDER));
        waitFor("the seeded order", () -> find(orders, "订单编号:20260101120000000001") != null);
    }

    /** The teacher's class list; a class with pupils can't be removed; a new class is made, shown, and removed again. */
    @Test
    public void teacherManagesClasses() {
        login("teacher01", "123456");
        ActivityController<PersonGradeListActivity> listController =
                Robolectric.buildActivity(PersonGradeListActivity.class).setup();
        Activity classes = listController.get();
        waitFor("the classes", () -> find(classes, "三年级1班") != null && find(classes, "三年级2班") != null);

        row(classes, "三年级1班").findViewById(R.id.btnDel).performClick();
        assertEquals("不能删除有学生的班级!", ShadowToast.getTextOfLatestToast());

        classes.findViewById(R.id.toolBtnRight).performClick();
        Activity create = open(next(PersonGradeCreateActivity.class));
        waitFor("the existing classes marked", () -> find(create, "三年级2班") != null);
        click(create, "3班");
        create.findViewById(R.id.person_gradecreate_complete).performClick();
        waitFor("the new class", () -> "班级创建成功!".equals(ShadowToast.getTextOfLatestToast()));

        listController.pause().resume();
        waitFor("the new class listed", () -> find(classes, "一年级3班") != null);
        row(classes, "一年级3班").findViewById(R.id.btnDel).performClick();
        waitFor("the class removed", () -> find(classes, "一年级3班") == null);
        listController.pause().resume();
        waitFor("the list again", () -> find(classes, "三年级2班") != null);
        assertNull(find(classes, "一年级3班"));
    }

    /** A pupil finds a teacher by the teacher's invite number and joins a class; an unknown number shows the tip. */
    @Test
    public void pupilJoinsAClass() {
        PersonUserEntity pupil = login("student02", "123456");
        Activity join = open(route("/person/PersonGradeStudentJoinClassActivity"));
        EditText code = join.findViewById(R.id.et_search_class_input);
        code.setText("T99999");
        join.findViewById(R.id.btn_search_class_confirm).performClick();
        waitFor("the not-found tip", () -> join.findViewById(R.id.tv_search_class_tips).getVisibility() == View.VISIBLE);

        code.setText("T20002");
        join.findViewById(R.id.btn_search_class_confirm).performClick();
        Activity select = open(next(PersonGradeStudentJoinClassSelectActivity.class));
        AbsListView grid = select.findViewById(R.id.my_grid);
        waitFor("the classes shown", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        int position = 0;
        while (!"三年级2班".equals(((PersonGradeTeacherEntity.ClassListBean) grid.getAdapter().getItem(position)).ClassName)) {
            position++;
        }
        grid.performItemClick(null, position, position);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_djc_truename)).setText("赵小刚");
        dialog.findViewById(R.id.btn_djc_confirm).performClick();
        waitFor("the join", select::isFinishing);
        assertEquals("三年级2班", pupil.getClassName());
    }

    /** Settings: the cache is measured and cleared; logging out ends the session on the server and locally. */
    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        login("student01", "123456");
        File cached = new File(AppModuleService.getInstance().moduleService().getAppDir(), "person/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[512 * 1024]);
        }
        Activity settings = open(route("/person/PersonExtraSetting"));
        waitFor("the cache measured", () -> find(settings, "扫描中") == null && find(settings, "清除缓存") != null);
        click(settings, "清除缓存");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the cache cleared", () -> "清除缓存成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!cached.exists());

        settings.findViewById(R.id.btn_system_setting_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitFor("the logout", settings::isFinishing);
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID()));
    }

    // ---- helpers ----

    /** Logs in through the account page; its button ignores a tap within a second of the last one, so that is forgotten first. */
    private static PersonUserEntity login(String account, String password) {
        try {
            Field last = AppModuleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Session.loginAs(account, password);
    }

    private void rename(Activity name, String newName) {
        ((EditText) name.findViewById(R.id.et_modify_nickname_input)).setText(newName);
        name.findViewById(R.id.toolConfirm).performClick();
        waitFor("the name saved", name::isFinishing);
    }

    /** The intent a route starts, as the app's aRouter calls make it. */
    private Intent route(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        ARouter.getInstance().build(path).navigation(app);
        return next(postcard.getDestination());
    }

    /** Waits for the app to start this screen (skipping screens started before it) and answers its intent. */
    private Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor("the screen " + screen.getSimpleName(), () -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper and moves the clock on a little (layout passes and short delays) until the condition holds. */
    private static void waitFor(String what, Callable<Boolean> condition) {
        Wait.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static TextView find(Activity activity, String shown) {
        return find(laidOut(activity.getWindow().getDecorView()), shown);
    }

    /** Lays the window out now, so that rows a list got after the last frame are there to be found. */
    private static View laidOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
        return decor;
    }

    private static TextView find(View view, String shown) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && shown.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Activity activity, String shown) {
        clickText(activity.getWindow().getDecorView(), shown);
    }

    /** Clicks the view showing this text, or the nearest clickable view holding it (a list row). */
    private static void clickText(View root, String shown) {
        View view = find(laidOut(root), shown);
        assertNotNull("nothing shows " + shown, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (the list's direct child) that shows this text. */
    private static View row(Activity activity, String shown) {
        View view = find(activity, shown);
        assertNotNull("nothing shows " + shown, view);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
