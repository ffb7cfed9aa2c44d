/*
 * Plays the audio of one workbook section in order, item by item and page by page, and keeps the
 * play button, the row highlights and the player in step. It picks the section's pages from the
 * activity's stair list using the first and second index extras, and shows them through
 * XyworkbookParentAdapter. Row taps arrive as XyworkbookSonItemEventMsg, and each state change is
 * posted back as XyworkbookSonItemFromAcEventMsg with page, item and button tag. The play button's
 * tag holds the state: 0 idle, 1 playing, 2 paused. Audio goes through the static
 * XyMediaPlayerService after each file is resolved to a decrypted path.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEPage;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookESecondary;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEStair;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookETertiary;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookSonItemEventMsg;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookSonItemFromAcEventMsg;
import com.zalrino.english.youxue.xyworkbook.logic.XyMediaPlayerService;
import com.zalrino.english.youxue.xyworkbook.logic.XyworkbookActionService;
import com.zalrino.english.youxue.xyworkbook.logic.XyworkbookAppCipher;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XyworkbookMainFragment extends YouxueBaseFragment implements View.OnClickListener {

  private XyworkbookMainActivity workBookActivity;
  private XyworkbookEStair eStair;
  private XyworkbookESecondary eSecondary;
  private ListView listView;
  private ImageButton ib_exercise_play;
  private ImageButton ib_exercise_previous;
  private ImageButton ib_exercise_next;
  /**
   * Page and item indexes of the current or next track. Hiding or pausing the fragment resets both
   * to 0.
   */
  private int curPage = 0;
  private int curTer = 0;
  private List<XyworkbookEPage> ePages;
  private List<XyworkbookEStair> eStairs;
  private String ResPath;
  PercentRelativeLayout prl_content;
  /**
   * Number of pages in the chosen section. It is the upper bound for next() and for advancing when
   * a track finishes.
   */
  private int ePagesSize;

  @Override
  public int getUserLayoutId() {
    return R.layout.xyworkbook_maincontent;
  }

  @Override
  public void onViewCreated(View view) {
    showContentView();
    // rootActivity must be XyworkbookMainActivity, and its data must already be loaded when this
    // view is created.
    workBookActivity = (XyworkbookMainActivity) rootActivity;
    ResPath = workBookActivity.getResPath();
    eStairs = workBookActivity.geteStairs();
    init(view);
    // Stops any audio left over from before this view existed.
    XyMediaPlayerService.stop();
  }


  protected void init(View view) {
    ib_exercise_previous.setOnClickListener(this);
    ib_exercise_next.setOnClickListener(this);
    ib_exercise_play.setOnClickListener(this);
    listView = (ListView) view.findViewById(R.id.list);
    ePages = new ArrayList<>();


    int firstIitle = workBookActivity.getFirstIitle();
    int secondIitle = workBookActivity.getSecondIitle();
    // Needs a valid FirstIitle extra; the default -1 would make get throw
    // IndexOutOfBoundsException.
    eStair = eStairs.get(firstIitle);
    String title;
    // Uses the stair's own pages when it has no secondaries or none was chosen (-1); otherwise
    // uses the chosen secondary's pages and a combined title.
    if (eStair.getSecondaries() == null || eStair.getSecondaries().size() == 0 || secondIitle == -1) {
      ePages = eStair.pages;
      ePagesSize = ePages.size();
      title = eStair.getTitle();
    } else {
      eSecondary = eStair.getSecondaries().get(secondIitle);
      ePages = eSecondary.getPages();
      ePagesSize = eSecondary.getPages().size();
      eSecondary.setPages(ePages);
      title = XyworkbookActionService.organizeTitle(eStair.getTitle(), eSecondary.getTitle());
    }
    workBookActivity.setTitle(title);
    // The button starts idle (0).
    ib_exercise_play.setTag(0);
    XyworkbookParentAdapter workBookParentAdapter = new XyworkbookParentAdapter(workBookActivity, ePages);
    listView.setAdapter(workBookParentAdapter);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(XyworkbookSonItemEventMsg workbookSonItemEventMsg) {

    // Handles a row tap according to the tag. Idle starts the tapped item. Playing pauses if the
    // same item was tapped, otherwise it switches to the new item. Paused resumes the same item,
    // or replays it if the player position is 0, and starts any other item fresh. Example: tag 1
    // on page 0 item 2, then a tap on page 0 item 2, gives tag 2 and a pause.
    if ((Integer) ib_exercise_play.getTag() == 0) {
      ib_exercise_play.setTag(1);
      ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
      curPage = workbookSonItemEventMsg.page;
      curTer = workbookSonItemEventMsg.location;
      play();
    } else if ((Integer) ib_exercise_play.getTag() == 1) {
      if (curPage == workbookSonItemEventMsg.page && curTer == workbookSonItemEventMsg.location) {
        ib_exercise_play.setTag(2);
        ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_start);
        XyMediaPlayerService.pause();
      } else {
        ib_exercise_play.setTag(1);
        ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
        curPage = workbookSonItemEventMsg.page;
        curTer = workbookSonItemEventMsg.location;
        play();
      }
    } else if (curPage == workbookSonItemEventMsg.page && curTer == workbookSonItemEventMsg.location) {
      if ((Integer) ib_exercise_play.getTag() == 2) {
        ib_exercise_play.setTag(1);
        ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
        if (XyMediaPlayerService.getInstance().getCurrentPosition() > 0) {
          XyMediaPlayerService.start();
        } else {
          play();
        }
      }
    } else {
      ib_exercise_play.setTag(1);
      ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
      curPage = workbookSonItemEventMsg.page;
      curTer = workbookSonItemEventMsg.location;
      play();
    }

    // Posts the final tag, so the row adapters highlight the item, or clear it when the tag is 2.
    int curTag = (int) ib_exercise_play.getTag();
    // 把播放的id,post到子适配器中。
    XyworkbookSonItemFromAcEventMsg workbookSonItemEventMsg1 = new XyworkbookSonItemFromAcEventMsg(curPage, curTer, curTag);
    EventBus.getDefault().post(workbookSonItemEventMsg1);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listens for row taps while resumed; onPause unregisters.
    EventBus.getDefault().register(this);

  }

  @Override
  protected void onVisible() {
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onInvisible() {
    // When hidden, goes back to idle at page 0 item 0 and stops audio.
    curPage = 0;
    curTer = 0;
    ib_exercise_play.setTag(0);
    XyMediaPlayerService.stop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPause() {
    super.onPause();

    curPage = 0;
    curTer = 0;
    ib_exercise_play.setTag(0);
    XyMediaPlayerService.stop();
    // 把播放的id,post到子适配器中。
    XyworkbookSonItemFromAcEventMsg workbookSonItemEventMsg1 = new XyworkbookSonItemFromAcEventMsg(curPage, curTer, 2);
    EventBus.getDefault().post(workbookSonItemEventMsg1);
    ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_start);
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ib_exercise_play) {
        // The play button cycles 0 to 1 (start at curPage and curTer), 1 to 2 (pause), and 2 to 1
        // (resume, or restart the item when the player position is 0).
        if ((Integer) v.getTag() == 0) {
          v.setTag(1);
          v.setBackgroundResource(R.drawable.xyworkbook_pause);
          play();
        } else if ((Integer) v.getTag() == 1) {
          v.setTag(2);
          v.setBackgroundResource(R.drawable.xyworkbook_start);
          XyMediaPlayerService.pause();
        } else {

          v.setTag(1);
          v.setBackgroundResource(R.drawable.xyworkbook_pause);
          if (XyMediaPlayerService.getInstance().getCurrentPosition() > 0) {
            XyMediaPlayerService.start();
          } else {
            play();
          }
        }
        int curTag = (int) v.getTag();
        // 把播放的id,post到子适配器中。
        XyworkbookSonItemFromAcEventMsg workbookSonItemEventMsg1 = new XyworkbookSonItemFromAcEventMsg(curPage, curTer, curTag);
        EventBus.getDefault().post(workbookSonItemEventMsg1);
    } else if (id == R.id.ib_exercise_previous) {
        // Shows the playing look ahead of time only when the button is idle and an earlier item
        // exists on this page; play() sets tag 1 and the pause image anyway.
        if(curTer>0&&(Integer)ib_exercise_play.getTag()==0)
        { ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
          ib_exercise_play.setTag(1);}
        previous();
    } else if (id == R.id.ib_exercise_next) {
        // Shows the playing look ahead of time only when the button is idle and a later page
        // exists; next() can still move within the current page.
        if(curPage<ePagesSize-1&&(Integer)ib_exercise_play.getTag()==0)
        { ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
          ib_exercise_play.setTag(1);}
          next();
    }

  }

  private void play() {
    // Sets the playing state and posts it before loading audio, so the row highlight moves to the
    // new item first.
    ib_exercise_play.setTag(1);
    // 把播放的id,post到子适配器中。
    int curTag = (int) ib_exercise_play.getTag();
    XyworkbookSonItemFromAcEventMsg workbookSonItemEventMsg1 = new XyworkbookSonItemFromAcEventMsg(curPage, curTer, curTag);
    EventBus.getDefault().post(workbookSonItemEventMsg1);
    if (1 == (int) ib_exercise_play.getTag()) {
      ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_pause);
      // The full sound path is ResPath plus the item's sound name. It is resolved through
      // XyworkbookAppCipher with the digital-book key before it is handed to the player.
      String soundName = ResPath + ePages.get(curPage).getTertiaries().get(curTer).getSound();
      // 加密音频播放
	    String md5 = iDigitalBooks().getDigitalBookSecretKey();
      String soundPath = XyworkbookAppCipher.getDecryptedPath(rootActivity, "xyworkbook", soundName, md5);
      XyMediaPlayerService.playFromSdCard(workBookActivity, soundPath);
      // When a track finishes, playback moves on: the next item on the page, else item 0 of the
      // next page, else back to page 0 item 0 in idle state with tag 2 posted. Example: with 2
      // pages of 3 items, finishing page 1 item 2 ends playback.
      XyMediaPlayerService.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          curTer = curTer + 1;
          if (curTer <= ePages.get(curPage).getTertiaries().size() - 1) {
            play();
          } else {
            curTer = 0;
            curPage = curPage + 1;
            if (curPage <= ePagesSize - 1) {
              play();
            } else {
              curPage = 0;
              ib_exercise_play.setTag(0);
              ib_exercise_play.setBackgroundResource(R.drawable.xyworkbook_start);
              // 把播放的id,post到子适配器中。
              XyworkbookSonItemFromAcEventMsg workbookSonItemEventMsg1 = new XyworkbookSonItemFromAcEventMsg(curPage, curTer, 2);
              EventBus.getDefault().post(workbookSonItemEventMsg1);
            }
          }
        }
      });
    }
  }


  /**
   * Steps back one item. At item 0 it moves to the last item of the previous page, for example
   * from page 2 item 0 to page 1 item size-1. At page 0 item 0 it shows a toast and plays nothing.
   */
  private void previous() {
    if(curTer>0){
      curTer--;
      play();
    }else {
      if (curPage<=0) {
        ToastUtil.ToastString(workBookActivity, "已经是第一个音频");
      } else {
        curPage--;
        curTer = ePages.get(curPage).getTertiaries().size() - 1;
        play();
      }
    }
  }

  /**
   * Steps forward one item. At a page's last item it moves to item 0 of the next page; at the last
   * item of the last page it shows a toast and plays nothing.
   */
  private void next() {
    if(curTer<ePages.get(curPage).getTertiaries().size() - 1){
      curTer++;
      play();
    }else {
        if (curPage<ePagesSize - 1) {
          curTer = 0;
          curPage++;
          play();
        } else {
          ToastUtil.ToastString(workBookActivity, "已经是最后一个音频");
        }
    }
  }


  @Override
  public void onDetach() {
    XyMediaPlayerService.stop();//停止播放文件
    XyworkbookAppCipher.clearDecryptedPath(rootActivity, "xyworkbook");//清空已经解密文件内容
    super.onDetach();
  }

  @Override
  public String getModuleName() {
    return "xyworkbook";
  }
}
