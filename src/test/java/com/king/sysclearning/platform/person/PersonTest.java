/*
 * Drives the app's person-centre screens under Robolectric against a local HTTP server on
 * StandIn.PORT, covering the profile, role and teacher profile, areas and schools, orders,
 * classes, joining a class, eye care, avatar upload and settings. Each test logs a seeded account
 * in through Session, lets the app start screens, catches the intent each start leaves on the
 * shadow application with next(), and builds that screen with open(). waitFor polls with the main
 * looper advanced 50 ms per round, since network replies and layout arrive later. The tests share
 * server state, so those that change seeded data put it back.
 */
package com.king.sysclearning.platform.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeService;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreProtectEyeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.ui.AppAgreementActivity;
import com.king.sysclearning.platform.app.ui.AppLoginPhoneActivity;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.person.entity.PersonCourseVersionEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeTeacherEntity;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBackBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonActionService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.PersonExtraActionActivity;
import com.king.sysclearning.platform.person.ui.PersonExtraHelpActivity;
import com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView;
import com.king.sysclearning.platform.person.ui.PersonProtectEyeActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeClassDetailActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeTeacherClassManagerActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeTeacherClassManagerFragment;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeCreateActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeListActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentClassActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentJoinClassSelectActivity;
import com.king.sysclearning.platform.person.ui.info.PersonChooseSubjectActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoAddressActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoAddressFragment;
import com.king.sysclearning.platform.person.ui.info.PersonInfoNameActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoRoleSchoolActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.zalrino.synstudy.english.function.activitymessage.ActivitymessageMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import testsupport.Finger;
import testsupport.Screen;
import testsupport.Session;
import testsupport.StandIn;
import testsupport.Wait;

/** The person centre: profile, role and teacher profile, orders, classes, joining a class, settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the centre's menu and the orders page are looked at
public class PersonTest {

    /**
     * The one Robolectric application; its shadow holds the queue of started activities that
     * next() drains and that the avatar and permission tests read directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /** The menu, drawn on a phone screen: each row is a row, and the first ones can be read and tapped. */
    @Test
    public void personCentreShowsThePupilsMenuAndOpensTheirClass() {
        // login answers the user entity the app keeps, so its fields can be held against what the
        // screens show.
        PersonUserEntity pupil = login("student01", "123456");
        // route() lets ARouter start the centre, and open() builds the activity from the intent
        // that start left behind.
        Activity centre = open(route("/person/PersonMainActivity"));
        // The name arrives with the reply to the centre's user fetch, so the check is polled
        // instead of asserted once.
        waitFor("the pupil's name", () -> pupil.getTrueName().equals(text(centre, R.id.tv_personal_center_name)));
        RecyclerView menu = centre.findViewById(R.id.lv_personal_center_content);
        waitFor("the pupil's menu: my class, change book, help, eye care, settings and the footer",
                () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 6);
        // the pupil's three messages are unread; the messages' button, with its picture, can be seen and tapped
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_point).getVisibility());
        // The message button must be visible and also laid out with a real height, not merely
        // marked VISIBLE.
        View messages = centre.findViewById(R.id.rl_message);
        assertTrue(messages.isShown() && messages.getHeight() > 0);
        // personal_invite_word_add is the + of the invite or role panel; for a pupil it must not
        // be on screen.
        assertFalse("a pupil has no invite or role panel, nor its +", centre.findViewById(R.id.personal_invite_word_add).isShown());
        // A RecyclerView only has child views for rows that fit on screen, so the first three rows
        // are awaited before they are read.
        waitFor("the menu's rows", () -> menu.getChildCount() >= 3);
        TextView[] titles = new TextView[3];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = menu.getChildAt(i).findViewById(R.id.tvIpcTitle);
            // Each of the first three rows must pass Finger.assertReachable, and none may show the
            // switch that setting rows use.
            Finger.assertReachable(menu.getChildAt(i));
            assertFalse("a menu row shows no switch", menu.getChildAt(i).findViewById(R.id.ssvIpcOnOff).isShown());
        }
        // All three titles are checked at once for legibility on the drawn screen.
        Screen.of(centre).assertReadable(titles);
        assertEquals(getString(R.string.person_my_class), titles[0].getText().toString());
        // Tapping the first row, 我的班级, must start the pupil's class screen; next() waits for that
        // intent.
        Finger.tap(menu.getChildAt(0));
        Activity myClass = open(next(PersonGradeStudentClassActivity.class));
        waitFor("the class's teacher", () -> text(myClass, R.id.tv_name).contains("王老师"));
        // The join label for a pupil begins with 同学.
        assertTrue(text(myClass, R.id.tv_join).startsWith("同学"));
    }

    /** The centre's message badge counts the unread messages: none once the message centre has read them. */
    @Test
    public void messageBadgeGoesOnceTheMessagesAreRead() throws Exception {
        // student02 is used so that reading its messages leaves student01's unread badge for the
        // first test.
        login("student02", "123456");
        // Opens the message centre the same way the app does, with type 2.
        ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity").withString("type", "2").navigation(app);
        open(next(ActivitymessageMainActivity.class));
        // The reply carries the list as a JSON string, so its quotes arrive escaped; polling goes
        // on until no message in it still has Status 0.
        waitFor("the messages read", () -> !standIn("GetPushList", "{\"UserID\":\"20004\",\"AppID\":\"YOUR_APP_ID\"}")
                .contains("\\\"Status\\\":0"));
        Activity centre = open(route("/person/PersonMainActivity"));
        // The badge is hidden with INVISIBLE, so GONE would fail this check.
        waitFor("no badge", () -> centre.findViewById(R.id.iv_point).getVisibility() == View.INVISIBLE);
    }

    /** Name change through the profile page; a name with other signs is refused before anything is sent. */
    @Test
    public void personalInfoChangesTheName() {
        PersonUserEntity pupil = login("student01", "123456");
        // The seeded name is kept so that it can be restored at the end for the other tests.
        String seeded = pupil.getTrueName();
        // intType chooses what PersonInfoActivity shows: PERSONAL_INFO is the profile, and the
        // same activity serves the role page and the orders with other values.
        Intent intent = new Intent(app, PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_INFO);
        Activity info = open(intent);
        waitFor("the name shown", () -> seeded.equals(text(info, R.id.tv_nickname)));

        Finger.tap(info.findViewById(R.id.nickname_layout));
        Activity name = open(next(PersonInfoNameActivity.class));
        ((EditText) name.findViewById(R.id.et_modify_nickname_input)).setText("李#明");
        Finger.tap(name.findViewById(R.id.toolConfirm));
        assertEquals("请输入正确的姓名,仅允许汉语英文和数字", ShadowToast.getTextOfLatestToast());
        // The entity still has the seeded name, so the refusal saved nothing.
        assertEquals(seeded, pupil.getTrueName());

        // rename waits for the name page to finish, which it does once the change has been saved.
        rename(name, "李晓明");
        assertEquals("李晓明", AppModuleService.getInstance().iUser().getTrueName());
        // The server kept it: a new login answers the new name. Then the seeded name is put back.
        assertEquals("李晓明", login("student01", "123456").getTrueName());
        // The seeded name is put back through a newly opened name page, because the first one has
        // already finished.
        rename(open(new Intent(app, PersonInfoNameActivity.class)), seeded);
    }

    /** The centre of a user without a role (parent01) shows 确认身份, which opens the role page. */
    @Test
    public void centreSendsAUserWithoutARoleToTheRolePage() {
        // parent01 has no role, so logging in starts the role page at once.
        login("parent01", "123456");
        // The intent started by the login is used up here, so that the next() after the tap can
        // only match the one the tap starts.
        next(PersonInfoActivity.class); // the login's own start of the role page
        Activity centre = open(route("/person/PersonMainActivity"));
        TextView confirm = centre.findViewById(R.id.personal_invite_word);
        waitFor("确认身份", () -> "确认身份".contentEquals(confirm.getText()) && confirm.isShown());
        Screen.of(centre).assertReadable(confirm);
        Finger.tap(centre.findViewById(R.id.layout_personal_invite));
        // getIntExtra falls back to 0 when the extra is missing, so a start without intType fails
        // here too.
        assertEquals(PersonInfoActivity.PERSONAL_ROLE, next(PersonInfoActivity.class).getIntExtra("intType", 0));
    }

    /**
     * A user without a role chooses teacher, then fills in the teacher profile: area, school found by search, subject
     * (语文: an English teacher's centre is the teacher main page). The new teacher, who has no class yet, taps 邀请学生
     * in the centre and is shown the guide; given a class, the same tap opens the invitation's share.
     */
    @Test
    public void roleChoiceAndTeacherProfile() throws Exception {
        // newuser01 has no role, so its login starts the role page, as for parent01.
        login("newuser01", "123456");
        Intent roleIntent = next(PersonInfoActivity.class);
        assertEquals(PersonInfoActivity.PERSONAL_ROLE, roleIntent.getIntExtra("intType", 0));
        Activity info = open(roleIntent);
        Finger.tap(info.findViewById(R.id.teacher));
        // Choosing teacher asks for confirmation in a dialog; its right button accepts.
        Finger.tap(dialog().findViewById(R.id.inforole_dialog_btn_right));
        // The role page switches to the teacher profile in the same activity, so the submit button
        // only exists once that form has been inflated.
        waitFor("the teacher profile", () -> info.findViewById(R.id.btn_teacher_info_submit) != null);

        ((EditText) info.findViewById(R.id.tv_teacher_name)).setText("周明");
        // Tapping the school field starts the area page first; the school page opens only after an
        // area has been chosen.
        Finger.tap(info.findViewById(R.id.tv_school_name));
        // The area page: a hot city leads straight to its districts.
        Intent areaIntent = next(PersonInfoAddressActivity.class);
        Activity areas = open(areaIntent);
        GridView hot = areas.findViewById(R.id.person_address_hot);
        // Exactly one hot city is expected, and the grid must have its one child laid out so that
        // tapItem has a view to hit.
        waitFor("the hot cities", () -> hot.getAdapter() != null && hot.getAdapter().getCount() == 1 && hot.isShown()
                && hot.getChildCount() == 1);
        Finger.tapItem(hot, 0);
        waitFor("the city's districts", () -> find(areas, "东城区") != null && find(areas, "西城区") != null);
        // Choosing a district ends the area page with a result that holds the chosen address.
        click(areas, "东城区");
        assertTrue(areas.isFinishing());
        // The result carries the province name and the city ID: 110100 for 北京市, while the district
        // chosen was 东城区.
        PersonInfoRoleAddressBackBean area = (PersonInfoRoleAddressBackBean) shadowOf(areas).getResultIntent().getSerializableExtra("address");
        assertEquals("北京市", area.pName);
        assertEquals("110100", area.cId);
        // The two activities were built separately, so the area page's result is handed to the
        // profile page by hand, as the platform would on return.
        shadowOf(info).receiveResult(areaIntent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());

        Intent schoolIntent = next(PersonInfoRoleSchoolActivity.class);
        // The school page is given the district's ID, 110101, and not the city ID 110100 that the
        // address bean carries.
        assertEquals("110101", schoolIntent.getStringExtra("AreaId"));
        Activity schools = open(schoolIntent);
        RecyclerView schoolList = schools.findViewById(R.id.lvPersonalCenterContent);
        // Three items means one letter header and the area's two schools.
        waitFor("the area's two schools under one letter", () -> schoolList.getAdapter() != null && schoolList.getAdapter().getItemCount() == 3);
        ((EditText) schools.findViewById(R.id.searchEdit)).setText("实验");
        // Searching 实验 leaves the header and one school, so the school sits at position 1.
        waitFor("the search", () -> schoolList.getAdapter().getItemCount() == 2);
        PersonInfoRoleSchoolEntity found = (PersonInfoRoleSchoolEntity) ((PersonBaseViewAdapter) schoolList.getAdapter()).getItem(1);
        assertEquals("实验小学", found.SchName);
        // A row view exists only once the RecyclerView has laid it out after the filter.
        waitFor("the school's row", () -> schoolList.findViewHolderForAdapterPosition(1) != null);
        View schoolRow = schoolList.findViewHolderForAdapterPosition(1).itemView;
        assertFalse("a school row shows no switch", schoolRow.findViewById(R.id.ssvIpcOnOff).isShown());
        Finger.tap(schoolRow);
        assertTrue(schools.isFinishing());
        // The school page's result intent goes back to the profile page, which then shows the
        // chosen school's name.
        shadowOf(info).receiveResult(schoolIntent, 2, shadowOf(schools).getResultIntent());
        assertEquals("实验小学", text(info, R.id.tv_school_name));

        Finger.tap(info.findViewById(R.id.tv_subject));
        Intent subjectIntent = next(PersonChooseSubjectActivity.class);
        Activity subjects = open(subjectIntent);
        ListView list = subjects.findViewById(R.id.person_choose_subject_listview);
        waitFor("the subjects", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Walks the subjects until 语文, so the test depends on the list holding that subject.
        int chinese = 0;
        while (!"语文".equals(((PersonCourseVersionEntity) list.getAdapter().getItem(chinese)).MarketClassifyName)) {
            chinese++;
        }
        // A final copy of the index, for use in the lambda below.
        int row = chinese;
        // A ListView has children only for visible rows, so the child index is the position minus
        // the first visible one.
        waitFor("the subject's row", () -> list.getChildAt(row - list.getFirstVisiblePosition()) != null);
        Finger.tapItem(list, row);
        // The subject page's result is fed back by hand, like the area and school results.
        shadowOf(info).receiveResult(subjectIntent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());

        Finger.tap(info.findViewById(R.id.btn_teacher_info_submit));
        // The user entity is taken before saving; the assertions below read the values the save
        // wrote into it.
        PersonUserEntity user = AppModuleService.getInstance().iUser();
        // The profile page finishes only after the save succeeded.
        waitFor("the saved profile", info::isFinishing);
        // 3001 is the ID of the 实验小学 chosen above.
        assertEquals("3001", user.getSchoolID());
        assertEquals("12", user.getUserType());
        assertEquals("周明", user.getTrueName());

        Activity teachers = open(route("/person/PersonMainActivity"));
        TextView invite = teachers.findViewById(R.id.personal_invite_word);
        // With the role set, the centre's panel now reads 邀请学生 instead of 确认身份.
        waitFor("邀请学生", () -> "邀请学生".contentEquals(invite.getText()) && invite.isShown());
        Screen.of(teachers).assertReadable(invite);
        Finger.tap(teachers.findViewById(R.id.layout_personal_invite));
        View guide = teachers.findViewById(R.id.guide_layout);
        // The teacher has no class yet, so the tap brings up the guide instead of a share.
        waitFor("the no-class guide", guide::isShown);
        // The guide's button hides the guide again.
        Finger.tap(teachers.findViewById(R.id.guide_btn));
        assertFalse(guide.isShown());

        // Once an administrator has given the teacher a class, 邀请学生 opens the invitation's share.
        // The centre keeps the user's info it fetched for five seconds of real time: the teacher comes back later.
        Thread.sleep(5000);
        // Gives the teacher a class directly on the server, with the new user's ID, as an
        // administrator would.
        standIn("TeaBindClass", "{\"ClassStr\":\"五年级2班\",\"SchoolID\":\"3001\",\"UserID\":\"" + user.getUserID() + "\"}");
        Activity withClass = open(route("/person/PersonMainActivity"));
        // The reopened centre fetches the user again, and the class count of 1 shows that fetch
        // reached the server.
        waitFor("the teacher's class counted", () -> "1".equals(AppModuleService.getInstance().iUser().getClassListNum()));
        Finger.tap(withClass.findViewById(R.id.layout_personal_invite));
        // With a class, the same tap opens a dialog whose share list is the invitation.
        waitFor("the invitation's share", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_recyclerView) != null);
    }

    /** The area page, turned with the city list open, lists the province's cities again. */
    @Test
    public void areaPageKeepsItsLevelWhenTurned() {
        login("student01", "123456");
        // Built without an intent, so the area page starts at its province level.
        ActivityController<PersonInfoAddressActivity> controller = Robolectric.buildActivity(PersonInfoAddressActivity.class).setup();
        RecyclerView provinces = controller.get().findViewById(R.id.lv_personal_center_content);
        // Polled until the first province row has a view holder that can be tapped.
        waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.findViewHolderForAdapterPosition(0) != null);
        Finger.tap(provinces.findViewHolderForAdapterPosition(0).itemView);
        // A first row with ID 110100 means the city list of the first province is shown.
        waitFor("the cities", () -> "110100".equals(firstArea(controller.get())));
        // recreate() destroys the activity and builds a new one, as turning the device does;
        // controller.get() then answers the new instance, which is why each poll calls it.
        controller.recreate();
        waitFor("the cities again", () -> "110100".equals(firstArea(controller.get())));
    }

    /** Tapping the location line before a fix locates again with a new client and ends the one before it. */
    @Test
    public void areaPageLocatingAgainEndsTheClientBefore() {
        login("student01", "123456");
        // With location permission granted, the area page's fragment starts locating at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PersonInfoAddressActivity areas = Robolectric.buildActivity(PersonInfoAddressActivity.class).setup().get();
        // The fragment is looked up by the tag the activity gave it, so that its location client
        // field can be read.
        PersonInfoAddressFragment page = (PersonInfoAddressFragment) areas.getSupportFragmentManager().findFragmentByTag("PersonInfoAddressFragment");
        // The first client must exist and be started before the tap, or there is nothing to end.
        waitFor("the first client locating", () -> page.mlocationClient != null && page.mlocationClient.isStarted());
        AMapLocationClient first = page.mlocationClient;
        Finger.tap(areas.findViewById(R.id.txtlocation));
        // Reference comparison: a new client object must be locating while the one held in first
        // has stopped.
        waitFor("a new client locating and the first one ended", () -> page.mlocationClient != first
                && page.mlocationClient.isStarted() && !first.isStarted());
    }

    /**
     * Answers null while the list, its adapter or its rows are missing, so waitFor keeps polling
     * instead of failing on a half-built page; otherwise the ID of the first area row.
     */
    private static String firstArea(Activity areas) {
        RecyclerView list = areas.findViewById(R.id.lv_personal_center_content);
        return list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0 ? null
                : ((PersonInfoRoleAddressBean) ((PersonBaseViewAdapter) list.getAdapter()).getItem(0)).ID;
    }

    /** The orders page on a phone screen: the unpaid order shows no refund mark; a user with no orders is told so. */
    @Test
    public void ordersListTheUsersOrders() {
        login("student01", "123456");
        // PERSONAL_ORDER makes PersonInfoActivity show the orders list.
        Activity orders = open(new Intent(app, PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_ORDER));
        // find() lays the window out before searching, so rows the list received after the last
        // frame are found.
        waitFor("the seeded order", () -> find(orders, "订单编号:20260101120000000001") != null);
        Screen.of(orders).assertReadable(find(orders, "订单编号:20260101120000000001"));
        // The refund mark must not be on screen for the unpaid seeded order.
        assertFalse("an unpaid order shows no refund mark", orders.findViewById(R.id.personal_order_backmoney_img).isShown());

        // A second login switches the user within the same test; student02 has no orders.
        login("student02", "123456");
        Activity none = open(new Intent(app, PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_ORDER));
        // The empty panel must be found and be on screen, not only present in the view tree.
        waitFor("the empty panel", () -> find(none, "暂无订单记录") != null && find(none, "暂无订单记录").isShown());
        Screen.of(none).assertReadable(find(none, "暂无订单记录"));
    }

    /** The teacher's class list; a class with pupils can't be removed; a new class is made, shown, and removed again. */
    @Test
    public void teacherManagesClasses() {
        // teacher01 owns 三年级1班, which has pupils, and 三年级2班.
        login("teacher01", "123456");
        ActivityController<PersonGradeListActivity> listController =
                Robolectric.buildActivity(PersonGradeListActivity.class).setup();
        Activity classes = listController.get();
        waitFor("the classes", () -> find(classes, "三年级1班") != null && find(classes, "三年级2班") != null);

        // row() climbs to the list's direct child, so the delete button tapped belongs to the
        // 三年级1班 row.
        Finger.tap(row(classes, "三年级1班").findViewById(R.id.btnDel));
        // A class with pupils is refused with a toast and stays in the list.
        assertEquals("不能删除有学生的班级!", ShadowToast.getTextOfLatestToast());

        // The right toolbar button starts the create page.
        Finger.tap(classes.findViewById(R.id.toolBtnRight));
        Activity create = open(next(PersonGradeCreateActivity.class));
        // The create page marks the classes the teacher already has, so 三年级2班 shows there.
        waitFor("the existing classes marked", () -> find(create, "三年级2班") != null);
        // Choosing 3班 with the create page's starting grade makes the class that is later listed
        // as 一年级3班.
        click(create, "3班");
        Finger.tap(create.findViewById(R.id.person_gradecreate_complete));
        waitFor("the new class", () -> "班级创建成功!".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming the list screen is what brings the new class into it here.
        listController.pause().resume();
        waitFor("the new class listed", () -> find(classes, "一年级3班") != null);
        // The new class has no pupils, so its delete goes through and the row leaves the list.
        Finger.tap(row(classes, "一年级3班").findViewById(R.id.btnDel));
        waitFor("the class removed", () -> find(classes, "一年级3班") == null);
        // Reloading again shows the removal held on the server and not only in the adapter.
        listController.pause().resume();
        waitFor("the list again", () -> find(classes, "三年级2班") != null);
        assertNull(find(classes, "一年级3班"));
    }

    /** A pupil finds a teacher by the teacher's invite number and joins a class; an unknown number shows the tip. */
    @Test
    public void pupilJoinsAClass() {
        // student02 starts without a class; the entity is checked at the end for the class it
        // joined.
        PersonUserEntity pupil = login("student02", "123456");
        Activity join = open(route("/person/PersonGradeStudentJoinClassActivity"));
        EditText code = join.findViewById(R.id.et_search_class_input);
        code.setText("T99999");
        TextView tip = join.findViewById(R.id.tv_search_class_tips);
        // The tip is hidden before any search.
        assertFalse(tip.isShown());
        Finger.tap(join.findViewById(R.id.btn_search_class_confirm));
        // T99999 matches no teacher, so the tip appears with the text below.
        waitFor("the not-found tip", tip::isShown);
        assertEquals("没有找到该邀请码的老师，请核对后重新输入", tip.getText().toString());

        // T20002 is teacher01's invite number, and the search starts the class selection page.
        code.setText("T20002");
        Finger.tap(join.findViewById(R.id.btn_search_class_confirm));
        Activity select = open(next(PersonGradeStudentJoinClassSelectActivity.class));
        AbsListView grid = select.findViewById(R.id.my_grid);
        // The grid lists teacher01's two classes.
        waitFor("the classes shown", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        int position = 0;
        // Walks the grid's items until 三年级2班, the class that is joined.
        while (!"三年级2班".equals(((PersonGradeTeacherEntity.ClassListBean) grid.getAdapter().getItem(position)).ClassName)) {
            position++;
        }
        int chosen = position;
        // The grid's child for that position must be laid out before tapItem can hit it.
        waitFor("the class laid out", () -> grid.getChildAt(chosen - grid.getFirstVisiblePosition()) != null);
        Finger.tapItem(grid, position);
        // Choosing a class asks for the pupil's real name in a dialog.
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_djc_truename)).setText("赵小刚");
        Finger.tap(dialog.findViewById(R.id.btn_djc_confirm));
        // The selection page finishes once the join succeeded.
        waitFor("the join", select::isFinishing);
        // The entity that login answered carries the new class name, so the join updates the app's
        // user object in place.
        assertEquals("三年级2班", pupil.getClassName());
    }

    /** Settings: the cache is measured and cleared; logging out ends the session on the server and locally. */
    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        login("student01", "123456");
        // Writes 512 KB of zeros into the app directory, so the cache the settings page measures
        // and clears is not empty.
        File cached = new File(AppModuleService.getInstance().moduleService().getAppDir(), "person/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[512 * 1024]);
        }
        Activity settings = open(route("/person/PersonExtraSetting"));
        // 扫描中 is shown while the cache is measured; the row is ready once it is gone and 清除缓存 is
        // shown.
        waitFor("the cache measured", () -> find(settings, "扫描中") == null && find(settings, "清除缓存") != null);
        click(settings, "清除缓存");
        // Clearing asks for confirmation, and 确定 accepts it.
        clickText(dialog(), "确定");
        waitFor("the cache cleared", () -> "清除缓存成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The written file is gone, so clearing reached the app directory.
        assertTrue(!cached.exists());

        Button logout = settings.findViewById(R.id.btn_system_setting_loginout);
        assertEquals("退出登录", logout.getText().toString());
        // The second logout button stays hidden for this account.
        assertFalse("Huawei unbind shown without a Huawei account", settings.findViewById(R.id.btn_system_hw_loginout).isShown());
        Finger.tap(logout);
        // Logging out also asks for confirmation, and tvSure accepts it.
        Finger.tap(dialog().findViewById(R.id.tvSure));
        waitFor("the logout", settings::isFinishing);
        // The user kept by the app has no ID after logout.
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID()));
    }

    /** Eye care from the pupil's menu: the switch takes the core service's tint off the screen and puts it back; the reminder interval is kept. */
    @Test
    public void eyeCareSwitchesTheTintAndKeepsTheInterval() {
        login("student01", "123456");
        // The app may draw over other apps, which the tint needs.
        ShadowSettings.setCanDrawOverlays(true);
        // The service has to be bound before the page opens, because the tint is drawn by it.
        bindEyeService();
        Activity eye = fromTheCentre(R.string.person_protect_eye, PersonProtectEyeActivity.class);
        PersonExtraSettingSwitchView protect = eye.findViewById(R.id.ssv_protect_eye_on_off);
        // Brings the switch to on whatever state was stored before, so the sequence below starts
        // from a known state.
        if (!protect.isOpened()) {
            Finger.tap(protect);
            idle();
        }
        // One tint view is on the window manager while protection is on.
        assertEquals(1, eyeViews());
        Finger.tap(protect);
        idle();
        assertFalse(protect.isOpened());
        assertEquals(0, eyeViews());
        // Switching off is stored too, not only shown on screen.
        assertFalse(storedEyeSettings().isProtectOn());
        Finger.tap(protect);
        idle();
        assertEquals(1, eyeViews());
        assertTrue(storedEyeSettings().isProtectOn());
        // The colour bar's 0..100 is kept as 0..0.35.
        ((SeekBar) eye.findViewById(R.id.sb_color_temperature)).setProgress(40);
        // 40 on the 0..100 bar gives 40 / 100 × 0.35 = 0.14.
        assertEquals(0.14f, storedEyeSettings().getColorTemperature(), 0.0001f);

        // Picks the interval that is not stored now, 30 if 45 is stored and 45 otherwise, so the
        // check below proves a change.
        int interval = storedEyeSettings().getIntervalMinutes() == 45 ? 30 : 45;
        Finger.tap(eye.findViewById(R.id.tv_timer_interval));
        waitFor("the timer page", () -> eye.findViewById(R.id.rb3) != null);
        // rb3 stands for 45 minutes and rb2 for 30 here, and the choice is stored as soon as it is
        // tapped.
        Finger.tap(eye.findViewById(interval == 45 ? R.id.rb3 : R.id.rb2));
        assertEquals(interval, storedEyeSettings().getIntervalMinutes());
        // Back leaves the timer page for the settings page within the same activity, and the page
        // shows the new interval in minutes.
        eye.onBackPressed();
        waitFor("the settings page with the new interval", () -> eye.findViewById(R.id.tv_timer_interval) != null
                && (interval + "分钟").equals(text(eye, R.id.tv_timer_interval)));
    }

    /** Without the overlay permission the page turns protection off and, when it is switched on, asks for the permission. */
    @Test
    public void eyeCareWithoutTheOverlayPermissionAsksForIt() {
        login("student01", "123456");
        // Without the overlay permission, the page must not leave protection on.
        ShadowSettings.setCanDrawOverlays(false);
        Activity eye = fromTheCentre(R.string.person_protect_eye, PersonProtectEyeActivity.class);
        PersonExtraSettingSwitchView protect = eye.findViewById(R.id.ssv_protect_eye_on_off);
        // The page turned protection off on opening, both on screen and in the stored record.
        assertFalse(protect.isOpened());
        assertFalse(storedEyeSettings().isProtectOn());

        Finger.tap(protect);
        View ask = dialog();
        // 取消 in the permission dialog leaves protection off.
        clickText(ask, "取消");
        assertFalse(protect.isOpened());
        assertFalse(storedEyeSettings().isProtectOn());

        Finger.tap(protect);
        // 设置 sends the user to the system screen that grants the overlay permission.
        clickText(dialog(), "设置");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        // Protection stays off until the permission has been granted.
        assertFalse(storedEyeSettings().isProtectOn());
    }

    /**
     * The help centre row opens the help page, which loads the FAQ page from the local server.
     */
    @Test
    public void helpCentreOpensTheHelpPage() {
        login("student01", "123456");
        Activity help = fromTheCentre(R.string.person_help_center, PersonExtraHelpActivity.class);
        // The help page uses an SDK WebView; getView() answers the platform WebView underneath,
        // whose shadow records the URL loaded.
        android.webkit.WebView page = (android.webkit.WebView)
                ((com.tencent.smtt.sdk.WebView) help.findViewById(R.id.wv_help)).getView();
        assertEquals("http://127.0.0.1:" + StandIn.PORT + "/FAQ/helpcenter.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(find(help, "产品帮助"));
    }

    /** The activity record, opened as the centre opens it, has nothing to list and says so. */
    @Test
    public void activityRecordSaysItIsEmpty() {
        login("student01", "123456");
        // Opens the activity record with the same call the centre makes.
        PersonActionService.gotoPersonExtraAction();
        Activity record = open(next(PersonExtraActionActivity.class));
        // 这里空空如野 is the text shown when there is nothing to list.
        waitFor("the empty text", () -> find(record, "这里空空如野") != null);
        Screen.of(record).assertReadable(find(record, "这里空空如野"));
    }

    /** A picture from the gallery is cropped, uploaded to the file service and saved as the user's avatar. */
    @Test
    public void avatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        PersonUserEntity pupil = login("student01", "123456");
        // Storage and camera permissions are granted so the avatar dialog can go on to the
        // gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Activity info = open(new Intent(app, PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_INFO));
        waitFor("the profile", () -> pupil.getTrueName().equals(text(info, R.id.tv_nickname)));

        Finger.tap(info.findViewById(R.id.face_layout));
        // The dialog's gallery option starts a pick intent.
        Finger.tap(dialog().findViewById(R.id.select_imgage));
        Intent[] pick = new Intent[1];
        // getNextStartedActivity removes each intent it answers, so intents started before the
        // pick are discarded until ACTION_PICK turns up.
        waitFor("the gallery", () -> {
            pick[0] = shadowOf(app).getNextStartedActivity();
            return pick[0] != null && Intent.ACTION_PICK.equals(pick[0].getAction());
        });
        File picture = new File(app.getCacheDir(), "picked.png");
        // A plain 300 by 200 PNG is written with ImageIO, which the JVM running the tests
        // provides.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The picture is returned as the gallery would return it; cropping, upload and saving then
        // happen in the app.
        shadowOf(info).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        waitFor("the saved avatar", () -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = pupil.getUserImage();
        // The saved avatar must be a .jpg on the local server; the assertion message is the URL
        // itself.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:" + StandIn.PORT + "/") && avatar.endsWith(".jpg"));
        // The file service has the uploaded picture, and the server kept it as the user's image.
        HttpURLConnection stored = (HttpURLConnection) new URL(avatar).openConnection();
        // The uploaded file can be fetched back from its URL, and it is not empty.
        assertEquals(200, stored.getResponseCode());
        assertTrue(read(stored.getInputStream()).length() > 0);
        // A fresh login answers the same image URL, so the server stored it as the user's image.
        assertEquals(avatar, login("student01", "123456").getUserImage());
    }

    /** A class's pupils (phone numbers masked); the teacher removes one, and the server no longer lists the pupil. */
    @Test
    public void teacherSeesTheClassPupilsAndRemovesOne() throws Exception {
        login("teacher01", "123456");
        Activity classes = Robolectric.buildActivity(PersonGradeListActivity.class).setup().get();
        waitFor("the classes", () -> find(classes, "三年级1班") != null);
        // Tapping the class name starts the class detail page.
        Finger.tap(find(classes, "三年级1班"));
        Activity detail = open(next(PersonGradeClassDetailActivity.class));
        waitFor("the class's pupil", () -> find(detail, "student01") != null);
        // The pupil's phone number is shown with its middle digits masked.
        assertNotNull(find(detail, "138****0001"));
        // The finally block puts the pupil back into class 50001 even when an assertion fails,
        // since other tests rely on student01 being in that class.
        try {
            Finger.tap(row(detail, "student01").findViewById(R.id.btnDel));
            waitFor("the pupil removed", () -> find(detail, "student01") == null);
            // The server's pupil list for class 50001 no longer contains 20001, student01's ID.
            assertFalse(standIn("GetStuListByClassID", "{\"ClassID\":\"50001\"}").contains("20001"));
        } finally {
            standIn("StudentAddClass", "{\"StudentID\":\"20001\",\"ClassID\":\"50001\"}");
        }
    }

    /** The teacher's class-list web page gets the user and app, and the class count it reports is kept. */
    @Test
    public void classListPageKeepsTheCountItReports() {
        PersonUserEntity teacher = login("teacher01", "123456");
        PersonGradeTeacherClassManagerActivity screen =
                Robolectric.buildActivity(PersonGradeTeacherClassManagerActivity.class).setup().get();
        PersonGradeTeacherClassManagerFragment page = null;
        // Searches the activity's fragments for the class-list page; if there were several, the
        // last one would be kept.
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonGradeTeacherClassManagerFragment) {
                page = (PersonGradeTeacherClassManagerFragment) f;
            }
        }
        assertNotNull(page);
        // getView() answers the platform WebView behind the SDK one, so its shadow can tell the
        // loaded URL.
        android.webkit.WebView web = (android.webkit.WebView) page.getWebView().getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must carry teacher01's user ID, 20002, and the AppID parameter.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + StandIn.PORT + "/Class/ClassList.html?UserID=20002&AppID="));
        WVJBWebViewClient bridge = page.jsBridge();
        // onPageFinished is called directly, as the WebView would call it at the end of a load,
        // before any bridge message is sent.
        bridge.onPageFinished(page.getWebView(), url);
        String before = teacher.getClassListNum();
        // A report without the count changes nothing.
        String broken = "{\"handlerName\":\"GetClassCount\",\"data\":\"{\\\"Count\\\":3}\"}";
        // A message reaches the bridge as its queue URL with the JSON message URL-encoded, the way
        // the page's script would send it.
        bridge.shouldOverrideUrlLoading(page.getWebView(), "wvjbscheme://__WVJB_QUEUE_MESSAGE__/" + Uri.encode(broken));
        idle();
        assertEquals(before, teacher.getClassListNum());
        // With Count nested under data, the count 3 is stored on the teacher as the string 3.
        String count = "{\"handlerName\":\"GetClassCount\",\"data\":\"{\\\"data\\\":{\\\"Count\\\":3}}\"}";
        bridge.shouldOverrideUrlLoading(page.getWebView(), "wvjbscheme://__WVJB_QUEUE_MESSAGE__/" + Uri.encode(count));
        idle();
        assertEquals("3", teacher.getClassListNum());
    }

    /**
     * Settings: background music is switched and kept; the privacy page opens; account cancellation only asks (it posts
     * nothing, as far as the code goes); withdrawing consent ends the session and opens the login page.
     */
    @Test
    public void settingsMusicPrivacyCancellationAndWithdrawingConsent() {
        login("student01", "123456");
        Activity settings = open(route("/person/PersonExtraSetting"));
        // Waits until the measuring is over and the music row is shown.
        waitFor("the settings", () -> find(settings, "扫描中") == null && find(settings, "背景音乐") != null);

        View musicRow = find(settings, "背景音乐");
        // Climbs from the label to the row view that holds the row's switch.
        while (musicRow.findViewById(R.id.ssvIpcOnOff) == null) {
            musicRow = (View) musicRow.getParent();
        }
        PersonExtraSettingSwitchView music = musicRow.findViewById(R.id.ssvIpcOnOff);
        boolean was = music.isOpened();
        Finger.tap(music);
        // The new music state is stored as the text true or false under isBgMusic.
        assertEquals(String.valueOf(!was), PersonModuleService.getInstance().iStorage().sharePreGet("isBgMusic"));

        click(settings, "隐私政策");
        Intent privacy = next(AppAgreementActivity.class);
        // The privacy page is started with comeType 1.
        assertEquals(1, privacy.getIntExtra("comeType", -1));

        click(settings, "注销账号");
        View cancel = dialog();
        // The dialog shows the cancellation notice from the app's strings.
        assertEquals(getString(R.string.person_str_cancel_logout_tips), String.valueOf(((TextView) cancel.findViewById(R.id.tvPrivateInfo)).getText()));
        Finger.tap(cancel.findViewById(R.id.tvSure));
        idle();
        // After confirming, the page stays open and the same user, 20001, is still logged in.
        assertFalse(settings.isFinishing());
        assertEquals("20001", AppModuleService.getInstance().iUser().getUserID());

        click(settings, "撤回授权");
        Finger.tap(dialog().findViewById(R.id.tvSure));
        // Withdrawing consent starts the phone login page.
        next(AppLoginPhoneActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID()));
        // Besides ending the session, the stored consent status is cleared.
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iStorage().shareGlobalPreGet("Module_private_status")));
    }

    // ---- helpers ----

    /** The latest dialog's window, once it is laid out (a dialog lays itself out on the next frame). */
    private static View dialog() {
        // Takes the dialog shown last; the caller must have made one appear first, or this line
        // fails.
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A dialog's window is laid out on a later frame, so its views cannot be tapped before
        // then.
        waitFor("the dialog laid out", window::isLaidOut);
        return window;
    }

    /** Opens a row of the person centre's menu as a tap on it does, and answers the screen it starts. */
    private Activity fromTheCentre(int title, Class<? extends Activity> screen) {
        // Finds the row by its title resource, scrolls it into view and taps it, then waits for
        // the given screen to start and builds it.
        Activity centre = open(route("/person/PersonMainActivity"));
        RecyclerView menu = centre.findViewById(R.id.lv_personal_center_content);
        // More than one item means the menu rows have arrived, not just the footer.
        waitFor("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 1);
        PersonBaseViewAdapter adapter = (PersonBaseViewAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object row = adapter.getItem(i);
            // Titles are resource IDs, so an int comparison is enough; rows that are not setting
            // entities are skipped.
            if (row instanceof PersonExtraSettingEntity && ((PersonExtraSettingEntity) row).getTitle() == title) {
                // the finger scrolls the menu to the row, then taps it
                int position = i;
                // Rows off screen have no view, so the menu is scrolled to the row before its view
                // is taken.
                menu.scrollToPosition(position);
                waitFor("the row laid out", () -> menu.findViewHolderForAdapterPosition(position) != null);
                Finger.tap(menu.findViewHolderForAdapterPosition(position).itemView);
                return open(next(screen));
            }
        }
        // Fails the test when no row carries this title.
        throw new AssertionError("no menu row " + getString(title));
    }

    /** The core's eye-protection service, bound as the app binds it at start (a device runs it in its own process). */
    private void bindEyeService() {
        // The service is created in the test's own process, and its binder is registered as the
        // answer to a bind for that component.
        CylafenCoreProtectEyeService service = Robolectric.buildService(CylafenCoreProtectEyeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CylafenCoreProtectEyeService.class), service.onBind(new Intent()));
        // The app's own bind call then connects to the service set up above.
        CylafenCoreApplication.getInstance().bindProtectEyeService();
        idle();
    }

    /** The tint views on the screen's window. */
    private int eyeViews() {
        // The shadow window manager lists every view added to the window manager, and the tint
        // view is counted among them.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int count = 0;
        for (View view : windows.getViews()) {
            if (view instanceof CylafenCoreProtectEyeView) {
                count++;
            }
        }
        return count;
    }

    /** The settings record the app keeps (the first ProtectEyeInfoEntity). */
    private ProtectEyeInfoEntity storedEyeSettings() {
        // Reads the first record from the app's database box, so the test sees what was stored and
        // not what the page shows.
        ProtectEyeInfoEntity stored = DatabaseUtil.getDataBase(app).boxFor(ProtectEyeInfoEntity.class).query().build().findFirst();
        assertNotNull("no eye settings kept", stored);
        return stored;
    }

    /** Posts an action to the stand-in server as plain JSON and answers its reply. */
    private static String standIn(String action, String json) throws IOException {
        // The action name is the last part of the /dc/ path, and the body is sent as JSON.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIn.PORT + "/dc/" + action).openConnection();
        // setDoOutput makes the connection send a body, which HttpURLConnection sends as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply also sends the request; for an error status getInputStream throws an
        // IOException.
        return read(connection.getInputStream());
    }

    /**
     * Reads the whole stream as UTF-8 and closes it afterwards.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read answers -1 at the end of the stream, which stops the loop.
            for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private String getString(int id) {
        return app.getString(id);
    }

    private static void idle() {
        // Runs the tasks now due on the main looper without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the account page; its button ignores a tap within a second of the last one, so that is forgotten first. */
    private static PersonUserEntity login(String account, String password) {
        try {
            // The field is static, so the null target sets it for every later click.
            Field last = AppModuleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE lies far in the past yet leaves room: subtracting it from a
            // current millisecond time of about 1.7e12 gives about 4.6e18, below Long.MAX_VALUE,
            // whereas Long.MIN_VALUE itself would wrap to a negative value.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Session.loginAs performs the login and answers the user it made current.
        return Session.loginAs(account, password);
    }

    /**
     * Enters the new name and confirms; the name page finishes once the name has been saved.
     */
    private void rename(Activity name, String newName) {
        ((EditText) name.findViewById(R.id.et_modify_nickname_input)).setText(newName);
        Finger.tap(name.findViewById(R.id.toolConfirm));
        waitFor("the name saved", name::isFinishing);
    }

    /** The intent a route starts, as the app's aRouter calls make it. */
    private Intent route(String path) {
        // This postcard is only used to learn the destination class, which
        // LogisticsCenter.completion fills in from the route tables.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        // A second postcard does the start, as the app's own calls do, and leaves its intent on
        // the shadow application.
        ARouter.getInstance().build(path).navigation(app);
        // Waits for an intent to the destination class and answers it.
        return next(postcard.getDestination());
    }

    /** Waits for the app to start this screen (skipping screens started before it) and answers its intent. */
    private Intent next(Class<?> screen) {
        // A one-slot array carries the match out of the lambda.
        Intent[] found = new Intent[1];
        waitFor("the screen " + screen.getSimpleName(), () -> {
            // Each poll drains the queue of started intents; intents for other screens are
            // consumed and dropped, so they cannot be found afterwards.
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Set whenever waitFor returned, because it only returns once the condition held.
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The activity class comes from the intent's component, so the intent must name one.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, so its views exist when
            // it is answered.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper and moves the clock on a little (layout passes and short delays) until the condition holds. */
    private static void waitFor(String what, Callable<Boolean> condition) {
        Wait.until(what, () -> {
            // Each round moves the main looper's clock on 50 ms and runs the tasks due in that
            // span, including delayed ones; Wait.until decides when to give up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static String text(Activity activity, int id) {
        // String.valueOf turns a null text into the word null rather than throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static TextView find(Activity activity, String shown) {
        // The window is laid out before the search, so freshly added rows are found.
        return find(laidOut(activity.getWindow().getDecorView()), shown);
    }

    /** Lays the window out now, so that rows a list got after the last frame are there to be found. */
    private static View laidOut(View decor) {
        // Measures at the window's current size, exactly, then lays it out at its current bounds;
        // only the children change.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
        return decor;
    }

    private static TextView find(View view, String shown) {
        // Matches only a visible TextView whose whole text equals the given one; the search is
        // depth first, and the first match in child order wins.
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
        // Climbs from the text to the nearest view with a click listener; the climb stops at the
        // top when none is found, and that view is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Finger.tap(view);
        // Runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (the list's direct child) that shows this text. */
    private static View row(Activity activity, String shown) {
        View view = find(activity, shown);
        assertNotNull("nothing shows " + shown, view);
        // Climbs until the parent is a ListView, so this serves ListView lists such as the class
        // list.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
