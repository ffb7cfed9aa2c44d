/*
 * Robolectric tests that walk English homework end to end: a teacher arranges homework through the
 * arranging screens, then a student sees it and works on it. Screens are reached through ARouter
 * routes; under Robolectric a started screen is only recorded as an intent, so started() takes
 * intents off the application's queue and next() builds the matching activity. That queue is
 * shared by every helper, which is why open() clears it before navigating. The find/count helpers
 * search only visible view trees by exact text. Order matters: teacher() logs the teacher in, and
 * homeworkList() later logs the student in over that session.
 */
package com.zalrino.synstudy.engtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.king.sysclearning.platform.course.CourseMainActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeConfirmContentActivity;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeEnterActivity;
import com.zalrino.synstudy.engtask.task.arrange.content.ArrangeSelectContentActivity;
import com.zalrino.synstudy.engtask.task.arrange.content.ArrangeSelectContentPrepareFragment;
import com.zalrino.synstudy.engtask.task.arrange.holiday.ArrangeHolidayContentActivity;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeModuleService;
import com.zalrino.synstudy.engtask.task.arrange.oraltrain.ArrangeOralTrainActivity;
import com.zalrino.synstudy.engtask.task.dohomework.DohomeworkClassRankActivity;
import com.zalrino.synstudy.engtask.task.dohomework.DohomeworkMainActivity;
import com.zalrino.synstudy.engtask.task.dohomework.DohomeworkWorksheetsActivity;
import com.zalrino.synstudy.english.function.EnglishBRoutes;
import com.zalrino.synstudy.english.function.FunnydubTest;
import com.zalrino.synstudy.english.function.funnydub.FunnydubEnterActivity;
import com.zalrino.synstudy.english.function.funnydub.FunnydubMainActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubVideoInfoActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubResultActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubVideoDetailActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubFunnydubDubProcessActivity;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainDetailsActivity;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainUpJobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import testsupport.Finger;
import testsupport.Microphone;
import testsupport.Session;
import testsupport.Wait;

/** English homework: the student's homework list, worksheet, oral task and report; the teacher setting homework. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngtaskTest {

    /** The device's storage card is in: the arranging screens hand the chosen content on through a file on it. */
    @Before
    public void storageCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * The Robolectric application under test; its shadow holds the queue of started-activity
     * intents that started() drains and open() clears.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the app to start a screen of that class (a screen the login opened may come first) and returns its intent. */
    private static Intent started(String className) {
        // A one-slot array lets the lambda store the match. Each poll removes one intent from the
        // queue, so intents of other classes are thrown away. If login opened a home screen first,
        // that intent is dropped and the next poll looks at the one after it; a later started()
        // for the dropped class will not see it again.
        Intent[] found = new Intent[1];
        Wait.until(className + " started", () -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            // Intents with no component (implicit ones) are skipped like any other non-match.
            if (intent != null && intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            // Once set, found[0] stays set, so a later poll that returns a null intent cannot undo
            // the match.
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the screen of that type the app asked for. */
    private static <T extends Activity> T next(Class<T> expected) {
        // setup() runs create, start, resume and visible with the app's own intent, so the screen
        // sees the same extras the app passed.
        return Robolectric.buildActivity(expected, started(expected.getName())).setup().get();
    }

    /** Opens a screen through its route, as the app's own buttons do. */
    private static <T extends Activity> T open(String path, Class<T> expected) {
        // Without this clear, an older intent for the same class left on the queue could be
        // matched instead of the one this navigation records.
        shadowOf(app()).clearNextStartedActivities();
        ARouter.getInstance().build(path).navigation(app());
        return next(expected);
    }

    /** The student's homework list, once the server's first page is shown. */
    private static ViewGroup homeworkList() {
        // Each call logs the student in afresh. After teacher() this swaps the session user, and a
        // second call reloads the list as the student.
        Session.loginAs("student01", "123456");
        DohomeworkMainActivity list = open("/dohomework/DohomeworkMainActivity", DohomeworkMainActivity.class);
        ViewGroup rows = list.findViewById(R.id.dohomework_main_listview);
        // The rows come from the server's answer, so the list starts empty and this waits until at
        // least one row is added.
        Wait.until("homework list", () -> rows.getChildCount() > 0);
        return rows;
    }

    /** The row's button of the homework titled so. */
    private static Button rowButton(ViewGroup rows, String title) {
        // Only rows that exist as child views are scanned, so a homework whose row is not laid out
        // falls through to the AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_unittext1);
            if (name != null && title.equals(name.getText().toString())) {
                return rows.getChildAt(i).findViewById(R.id.item_btn_link);
            }
        }
        throw new AssertionError("no homework " + title);
    }

    /** The first shown view of the activity whose text is so, once it is there. */
    private static View shown(Activity activity, String text) {
        View[] found = new View[1];
        // The assignment inside the condition reruns the whole-tree search on every poll and keeps
        // the first hit, in child order, once the text appears.
        Wait.until("\"" + text + "\" shown", () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The list row a view sits in. */
    private static View row(View view) {
        // Precondition: the view lies inside a RecyclerView. The loop climbs parent by parent and
        // returns the child the RecyclerView holds directly, which is the whole row. Tapping the
        // row rather than its text hits the row's own click handling.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search in child order. A view that is GONE or INVISIBLE cuts off its whole
     * subtree, so starting from a decor view only matches text a user could see.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly: a search for "确定" does not match a TextView reading "确定布置".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the view where a finger could (Finger), once the app has laid it out. */
    private static void tap(View view) {
        // A view whose layout is still pending may have no size or position yet, and Finger taps
        // where a finger could land, so this waits until layout has run.
        Wait.until("the control laid out", () -> !view.isLayoutRequested());
        Finger.tap(view);
    }

    /** How many shown views of the tree have this text. */
    private static int count(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // Counts this view and then adds its visible descendants. For example, two chosen papers,
        // each showing "移除", give 2.
        int n = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /** Picks 三年级1班, then (no book chosen yet) the first book on the course screen, which hands it back. */
    private static void chooseClassAndBook(Activity arrange) {
        // Class first, then btn_next. Because no book is chosen, the course screen is started
        // next, and next() picks it up.
        tap(shown(arrange, "三年级1班"));
        tap(arrange.findViewById(R.id.btn_next));
        CourseMainActivity course = next(CourseMainActivity.class);
        RecyclerView books = course.findViewById(com.king.sysclearning.R.id.recyclerView);
        Wait.until("the books", () -> books.findViewHolderForAdapterPosition(0) != null);
        // The course screen's layout comes from the sysclearning module, so its ids are taken from
        // that module's R.
        tap(books.findViewHolderForAdapterPosition(0).itemView.findViewById(com.king.sysclearning.R.id.course_main_activity_item_default));
        // Picking a book finishes the course screen; the wait makes sure the choice has been
        // handed back before the test goes on with the arranging screen.
        Wait.until("the book handed back", course::isFinishing);
    }

    /**
     * Logs the teacher in, who has chosen no book to set from yet; FileDownloader's service (its own process on a
     * device) gets its binder handed over.
     */
    private static void teacher() {
        Session.loginAs("teacher01", "123456");
        // sharePreRemo on bookInfoFile.txt sets up the no-book-chosen state from the Javadoc, and
        // that state is what sends chooseClassAndBook through the course screen.
        ArrangeModuleService.getInstance().iStorage().sharePreRemo("bookInfoFile.txt");
        // The service is created in this process. Its binder is registered for the component, so a
        // bindService call for that component gets this binder instead of never connecting.
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
    }

    @Test
    public void teacherSetsHolidayHomeworkAndTheStudentListShowsIt() {
        teacher();
        shadowOf(app()).clearNextStartedActivities();
        // Type 1 makes the enter screen go on to the holiday content screen. The next two next()
        // calls pick up both starts in that order.
        ARouter.getInstance().build("/arrange/ArrangeEnterActivity").withInt("type", 1).navigation(app());
        next(ArrangeEnterActivity.class);
        ArrangeHolidayContentActivity arrange = next(ArrangeHolidayContentActivity.class);
        chooseClassAndBook(arrange);
        shown(arrange, "三年级暑假作业");
        // a week's walkman item lists the units it sets (GetHolidayHomeworkItemDetail)
        tap(row(shown(arrange, "第一周")));
        shown(arrange, "第一周内容");
        tap(shown(arrange, "随身听"));
        shown(arrange, "Unit 1 Hello!");
        // Two backs close the week's content and the walkman item opened by the two taps above,
        // going back to the page that holds btn_confirm.
        arrange.onBackPressed();
        arrange.onBackPressed();
        tap(arrange.findViewById(R.id.btn_confirm));
        ArrangeConfirmContentActivity confirm = next(ArrangeConfirmContentActivity.class);
        // the title is the first class's grade and name, then the holiday homework's name
        String title = ((TextView) confirm.findViewById(R.id.edittext_arrange_title)).getText().toString();
        assertEquals("三年级三年级1班 三年级暑假作业", title);
        // the default deadline, 31 August of this year, may have passed: the teacher picks a day next month
        tap(confirm.findViewById(R.id.tv_deadline_date));
        // The loop keeps the last CalendarDatePickerDialogFragment that already has a dialog. A
        // fragment that is added but not yet showing is passed over until a later poll.
        CalendarDatePickerDialogFragment[] picker = new CalendarDatePickerDialogFragment[1];
        Wait.until("the date picker", () -> {
            for (Fragment f : confirm.getSupportFragmentManager().getFragments()) {
                if (f instanceof CalendarDatePickerDialogFragment && ((CalendarDatePickerDialogFragment) f).getDialog() != null) {
                    picker[0] = (CalendarDatePickerDialogFragment) f;
                }
            }
            return picker[0] != null;
        });
        // Calendar.add rolls into the next month or year and clamps the day. For example, 31
        // January gives 28 or 29 February, so the chosen day is always a real date after today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        picker[0].onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The dialog has its own window, so its 确定 is searched in the dialog's decor view, not the
        // activity's.
        tap(find(picker[0].getDialog().getWindow().getDecorView(), "确定"));
        tap(confirm.findViewById(R.id.btn_confirm_arrange));
        // findViewById returns null until the screen has added the btn_notify view, so this waits
        // for the arranging to finish.
        Wait.until("the holiday homework set", () -> confirm.findViewById(R.id.btn_notify) != null);

        ViewGroup rows = homeworkList();
        // The title read from the confirm screen is the key for finding the row in the student's
        // list.
        assertEquals("做任务", rowButton(rows, title).getText().toString());
    }

    @Test
    public void teacherSetsAnOralTestAndTheStudentListShowsIt() {
        teacher();
        ArrangeOralTrainActivity arrange = open("/arrange/ArrangeOralTrainActivity", ArrangeOralTrainActivity.class);
        chooseClassAndBook(arrange);
        // the book's oral workbooks (GetOralExerciseResource), each a row of its own under the book, with 确定 below
        View workbook = row(shown(arrange, "Unit 1 听说训练"));
        Finger.assertReachable(workbook);
        Finger.assertReachable(arrange.findViewById(R.id.btn_confirm));
        // Exactly one visible 确定 means the workbook rows do not each bring their own confirm
        // button.
        assertEquals(1, count(arrange.getWindow().getDecorView(), "确定"));
        // confirming with no paper chosen is refused
        tap(arrange.findViewById(R.id.btn_confirm));
        // With no paper ticked, confirming only shows this toast and no confirm screen is started.
        assertEquals("当前课本没有选中布置的内容", ShadowToast.getTextOfLatestToast());
        tap(workbook);
        tap(row(shown(arrange, "Unit 1 模拟测试")));
        // Waiting for "移除" confirms that the paper tap registered as a choice before confirming.
        shown(arrange, "移除");
        tap(arrange.findViewById(R.id.btn_confirm));
        ArrangeConfirmContentActivity confirm = next(ArrangeConfirmContentActivity.class);
        // getType is 2 for the oral-test path, unlike the holiday arrangement.
        assertEquals(2, confirm.getType());
        // the title is the book's name and the paper's; the deadline is three days ahead
        String title = ((TextView) confirm.findViewById(R.id.edittext_arrange_title)).getText().toString();
        assertEquals("英语三年级上册 Unit 1 模拟测试", title);
        tap(confirm.findViewById(R.id.btn_confirm_arrange));
        Wait.until("the oral test set", () -> confirm.findViewById(R.id.btn_notify) != null);

        ViewGroup rows = homeworkList();
        assertEquals("做任务", rowButton(rows, title).getText().toString());
    }

    @Test
    public void teacherChoosesAPaperUnderAnotherWorkbookAndOnlyItStaysChosen() {
        teacher();
        ArrangeOralTrainActivity arrange = open("/arrange/ArrangeOralTrainActivity", ArrangeOralTrainActivity.class);
        chooseClassAndBook(arrange);
        tap(row(shown(arrange, "Unit 1 听说训练")));
        tap(row(shown(arrange, "Unit 1 模拟测试")));
        shown(arrange, "移除");
        // the first workbook folded, a paper of the second chosen, the first unfolded again
        tap(row(shown(arrange, "Unit 1 听说训练")));
        tap(row(shown(arrange, "Unit 2 听说训练")));
        tap(row(shown(arrange, "Unit 2 试卷一")));
        tap(row(shown(arrange, "Unit 1 听说训练")));
        shown(arrange, "Unit 1 模拟测试");
        // After the first workbook is folded and unfolded again, one visible "移除" means only the
        // paper last chosen, Unit 2 试卷一, is still chosen. Unit 1 模拟测试 is visible again but not
        // chosen.
        assertEquals(1, count(arrange.getWindow().getDecorView(), "移除"));
    }

    @Test
    public void theOralTestsDeadlineStaysThreeDaysAheadWhenThePickerIsConfirmedUnchanged() {
        teacher();
        ArrangeOralTrainActivity arrange = open("/arrange/ArrangeOralTrainActivity", ArrangeOralTrainActivity.class);
        chooseClassAndBook(arrange);
        tap(row(shown(arrange, "Unit 1 听说训练")));
        tap(row(shown(arrange, "Unit 1 模拟测试")));
        shown(arrange, "移除");
        tap(arrange.findViewById(R.id.btn_confirm));
        ArrangeConfirmContentActivity confirm = next(ArrangeConfirmContentActivity.class);
        tap(confirm.findViewById(R.id.tv_deadline_date));
        CalendarDatePickerDialogFragment[] picker = new CalendarDatePickerDialogFragment[1];
        Wait.until("the date picker", () -> {
            for (Fragment f : confirm.getSupportFragmentManager().getFragments()) {
                if (f instanceof CalendarDatePickerDialogFragment && ((CalendarDatePickerDialogFragment) f).getDialog() != null) {
                    picker[0] = (CalendarDatePickerDialogFragment) f;
                }
            }
            return picker[0] != null;
        });
        // 确定 is pressed without touching any day, so the deadline shown has to stay the confirm
        // screen's default.
        tap(find(picker[0].getDialog().getWindow().getDecorView(), "确定"));
        // The check waits for the dialog to be gone or hidden, so the label is read only after the
        // picker has closed.
        Wait.until("the picker closed", () -> picker[0].getDialog() == null || !picker[0].getDialog().isShowing());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // Calendar.MONTH counts from 0, hence the +1. The day has no leading zero: for example, 30
        // January plus three days gives 2 February, shown as "2月2日".
        assertEquals((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) confirm.findViewById(R.id.tv_deadline_date)).getText().toString());
    }

    @Test
    public void teacherSetsHomeworkAndTheStudentListShowsIt() throws Exception {
        teacher();
        open("/arrange/ArrangeEnterActivity", ArrangeEnterActivity.class);
        ArrangeSelectContentActivity arrange = next(ArrangeSelectContentActivity.class);
        chooseClassAndBook(arrange);
        ExpandableListView[] modules = new ExpandableListView[1];
        Wait.until("the unit's modules", () -> (modules[0] = arrange.findViewById(R.id.elv_content)) != null
                && modules[0].getExpandableListAdapter() != null && modules[0].getExpandableListAdapter().getGroupCount() > 0);
        // a tap at the row's left edge ticks the whole module: the walkman, and the dubbing with the lesson's unit's videos
        for (String module : new String[]{"随身听", "趣配音"}) {
            View row = (View) shown(arrange, module).getParent();
            Finger.assertReachable(row);
            // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) with x 1 and y 10
            // in the row's own coordinates, which is its left edge. A down then an up at the same
            // point makes a tap there and ticks the whole module.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 10, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 10, 0));
            // its tick box shows it ticked
            ImageView tick = row.findViewById(R.id.ib_check);
            // Selected alone is not enough: the tick needs a drawable and a width greater than
            // zero, so it is actually drawn.
            assertTrue(module, tick.isSelected() && tick.getDrawable() != null && tick.getWidth() > 0);
        }
        tap(arrange.findViewById(R.id.btn_confirm));
        shown(arrange, "任务预览");
        tap(arrange.findViewById(R.id.btn_confirm));
        ArrangeConfirmContentActivity confirm = next(ArrangeConfirmContentActivity.class);
        // the title comes from the book and the unit chosen; an emptied title is refused before anything is sent
        TextView title = confirm.findViewById(R.id.edittext_arrange_title);
        assertEquals("英语三年级上册 Unit 1/Part A", title.getText().toString());
        // The title is emptied to check that arranging is refused with a toast while btn_notify is
        // still absent.
        title.setText("");
        tap(confirm.findViewById(R.id.btn_confirm_arrange));
        Wait.until("the refusal", () -> "标题不能为空，请重新输入!".equals(ShadowToast.getTextOfLatestToast()));
        title.setText("Unit 1 Part A 听力配音");
        tap(confirm.findViewById(R.id.btn_confirm_arrange));
        Wait.until("the homework set", () -> confirm.findViewById(R.id.btn_notify) != null);

        ViewGroup rows = homeworkList();
        Button todo = rowButton(rows, "Unit 1 Part A 听力配音");
        assertEquals("做任务", todo.getText().toString());
        // the pupil dubs one of the lesson's two videos (the dubbing item, the second) and hands it in
        tap(todo);
        DohomeworkWorksheetsActivity sheet = next(DohomeworkWorksheetsActivity.class);
        ViewGroup items = sheet.findViewById(R.id.dohomework_worksheets_worklinearlistview);
        Wait.until("the homework's items", () -> items.getChildCount() >= 2);
        // Child 1 is the dubbing item. Tapping it goes through the dubbing enter screen to the
        // main screen, as the next two next() calls expect.
        tap(items.getChildAt(1));
        next(FunnydubEnterActivity.class);
        ViewPager videos = next(FunnydubMainActivity.class).findViewById(com.zalrino.synstudy.english.R.id.vp_videolist);
        // The adapter count of 2 is the lesson's two videos set for this homework.
        Wait.until("the lesson's videos", () -> videos.getAdapter() != null && videos.getAdapter().getCount() == 2);
        tap(videos.findViewById(com.zalrino.synstudy.english.R.id.sdv_bg));
        tap(next(FunnydubVideoInfoActivity.class).findViewById(com.zalrino.synstudy.english.R.id.btn_start));
        Microphone.hearsAVoice();
        // Every media source reports 100 ms, so each recording the dub screen plays ends almost at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // dubBothSentences returns a view of the dub screen, and tapping it finishes the dub and
        // starts the result screen.
        tap(FunnydubTest.dubBothSentences(next(FunnydubFunnydubDubProcessActivity.class),
                com.zalrino.synstudy.english.R.id.egiv_record_gif));
        FunnydubResultActivity result = next(FunnydubResultActivity.class);
        tap(result.findViewById(com.zalrino.synstudy.english.R.id.btn_homework_push));
        Wait.until("the dub handed in", result::isFinishing);
        // The dub's id is the ID of the first entry the server returns from GetVideoList for user
        // 20001 and book 80001.
        String dubId = EnglishBRoutes.ask("GetVideoList", EnglishBRoutes.info("UserID", "20001", "BookID", "80001"))
                .getAsJsonArray().get(0).getAsJsonObject().get("ID").getAsString();
        // the dubbed video now opens the pupil's own dub
        tap(videos.findViewById(com.zalrino.synstudy.english.R.id.sdv_bg));
        assertEquals(dubId, started(FunnydubVideoDetailActivity.class.getName()).getStringExtra("VideoId"));
        // the server keeps the dub under the homework: its item shows the dub's score
        tap(rowButton(homeworkList(), "Unit 1 Part A 听力配音"));
        ViewGroup done = next(DohomeworkWorksheetsActivity.class).findViewById(R.id.dohomework_worksheets_worklinearlistview);
        Wait.until("the dubbing item scored", () -> done.getChildCount() >= 2
                && done.getChildAt(1).findViewById(R.id.worklist_txt_left_big).isShown());
        // reopened, one video is left and the dubbed one still opens the pupil's own dub
        tap(done.getChildAt(1));
        next(FunnydubEnterActivity.class);
        FunnydubMainActivity again = next(FunnydubMainActivity.class);
        TextView left = again.findViewById(com.zalrino.synstudy.english.R.id.funnydub_main_tv_homeworknum_need_complete);
        // The count shown is zero-padded and sits on its own line above 未完成: one of the two videos
        // is left to dub.
        Wait.until("one video left", () -> "01\n未完成".contentEquals(left.getText()));
        tap(again.findViewById(com.zalrino.synstudy.english.R.id.sdv_bg));
        assertEquals(dubId, started(FunnydubVideoDetailActivity.class.getName()).getStringExtra("VideoId"));
    }

    /** The lesson-preparation page (nothing in the app opens it yet) shows its item for the chosen unit. */
    @Test
    public void thePreparationPageShowsItsItem() {
        teacher();
        open("/arrange/ArrangeEnterActivity", ArrangeEnterActivity.class);
        ArrangeSelectContentActivity arrange = next(ArrangeSelectContentActivity.class);
        chooseClassAndBook(arrange);
        // The fragment is added only once the chosen unit is known. commitNow adds it at once, so
        // shown() can search for its text straight away.
        Wait.until("the unit", () -> arrange.getCurrentCatalogue() != null);
        arrange.getSupportFragmentManager().beginTransaction().add(R.id.rl_content,
                new ArrangeSelectContentPrepareFragment()).commitNow();
        shown(arrange, "课前预习");
    }

    @Test
    public void studentOpensAHomeworkAndATaskOpensItsModule() {
        ViewGroup rows = homeworkList();
        // past its deadline and not done: it can still be made up
        assertEquals("逾期补做", rowButton(rows, "53天天练 Unit 1").getText().toString());
        Button todo = rowButton(rows, "Unit 1 Hello! 听说练习");
        assertEquals("做任务", todo.getText().toString());
        tap(todo);
        DohomeworkWorksheetsActivity sheet = next(DohomeworkWorksheetsActivity.class);
        ViewGroup items = sheet.findViewById(R.id.dohomework_worksheets_worklinearlistview);
        TextView classmates = sheet.findViewById(R.id.dohomework_worksheets_img_classmates_count);
        // The items and the classmates count come in separately; the wait needs three items and a
        // classmates count of "2".
        Wait.until("homework items and classmates", () -> items.getChildCount() >= 3 && "2".equals(classmates.getText().toString()));
        // the first item is the walkman task (ModelID 19)
        tap(items.getChildAt(0));
        // The walkman screen is matched by its full class name, and the item id extra shows which
        // homework item it was opened for.
        Intent module = started("com.zalrino.synstudy.english.function.walkman.WalkmanMainActivity");
        assertEquals("6000101", module.getStringExtra("SetHomeworkItemID"));
    }

    @Test
    public void studentOralTaskOpensTheOralPaperThenOnceHandedInTheReview() {
        // Recording permission is granted first, so the oral paper screen can be started without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ViewGroup rows = homeworkList();
        tap(rowButton(rows, "Unit 1 试卷一"));
        Intent paper = started(OralTrainDetailsActivity.class.getName());
        assertEquals(6011, paper.getIntExtra("categoryID", 0));
        assertEquals("69001", paper.getStringExtra("SetHomeworkItemID"));

        // the paper handed in for this homework, as the paper's screen hands it in (SubmitExerciseRecords)
        boolean[] handedIn = new boolean[1];
        // The records are handed in the way the paper's screen would send them, with an empty list
        // and the category and item ids the paper was opened with.
        new OraltrainActionDo(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String code, String json) {
                handedIn[0] = true;
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String code, String msg) {
            }
        }).submitExerciseRecords(new ArrayList<>(), "69", 6011, "69001");
        // onFailed does nothing, so a failed hand-in shows up only as this wait running out.
        Wait.until("the paper handed in", () -> handedIn[0]);
        // The student is still logged in from homeworkList(), so the list is reopened without
        // logging in again.
        DohomeworkMainActivity list = open("/dohomework/DohomeworkMainActivity", DohomeworkMainActivity.class);
        ViewGroup again = list.findViewById(R.id.dohomework_main_listview);
        Wait.until("homework list", () -> again.getChildCount() > 0);
        Button done = rowButton(again, "Unit 1 试卷一");
        assertEquals("查看报告", done.getText().toString());
        tap(done);
        Intent review = started(OralTrainUpJobActivity.class.getName());
        // Once the paper is handed in, the row opens the review screen with fromType 3, the same
        // category and the same item id as the paper.
        assertEquals(3, review.getIntExtra("fromType", 0));
        assertEquals(6011, review.getIntExtra("categoryID", 0));
        assertEquals("69001", review.getStringExtra("SetHomeworkItemID"));
    }

    @Test
    public void studentSeesTheReportAndTheClassRanking() {
        ViewGroup rows = homeworkList();
        Button report = rowButton(rows, "Unit 1 Hello! 随身听");
        assertEquals("查看报告", report.getText().toString());
        tap(report);
        DohomeworkWorksheetsActivity sheet = next(DohomeworkWorksheetsActivity.class);
        TextView score = sheet.findViewById(R.id.worksheets_txt_mark_left);
        Wait.until("the report", () -> score.getText().length() > 0);
        // The report's score arrives after the screen opens, so it is read only once the text is
        // no longer empty.
        assertEquals("87", score.getText().toString());
        View rank = sheet.findViewById(R.id.tempview7);
        assertEquals(View.VISIBLE, rank.getVisibility());
        tap(rank);
        DohomeworkClassRankActivity ranking = next(DohomeworkClassRankActivity.class);
        ViewGroup list = ranking.findViewById(R.id.dohomework_classrank_listview);
        // the user's own row, then the class: 张小红 95 first, the user 87.5 second
        Wait.until("the ranking", () -> list.getChildCount() >= 3);
        // Row 0 is the user's own row, whose rank is 2 behind the classmate who scored 95; at
        // least three rows are waited for because the class's rows follow it.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.classrank_item_rank_text)).getText().toString());
    }
}
