/*
 * Reads a book page aloud one piece at a time and highlights the piece being spoken. The caller
 * loads pages with setBookReadPageInfoList, then picks a page with setmBookReadInfoList and
 * registers one BookReadPieceView per piece, in piece order. play and playList resolve a piece's
 * sound, initVioice builds and prepares a player, and each completion goes to playNext. playNext
 * either queues the next piece after 500 ms or calls skipToNextPage, which hands the page change
 * to the pageFinish listener. playType picks how far playback runs, and the piece range is
 * reported through changeStarEnd.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadPieceView;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPageInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPieceInfo;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.MediaVoice;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shared as a single instance through getInstance; stop nulls that instance so the next
 * getInstance starts from fresh state.
 */
public class BookReadPieceControl {

    static BookReadPieceControl bookReadPieceControl;
    /**
     * Indexed in step with mBookReadInfoList: showCurrPiece and hidePiece read the same index from
     * both lists, so views must be added in piece order.
     */
    List<BookReadPieceView> readPieceViewList = new ArrayList<>();
    public List<BookReadPageInfo> bookReadPageInfoList;
    public List<BookReadPieceInfo> mBookReadInfoList = new ArrayList<>();
    /**
     * Index into the current page's pieces, or -1 in click mode; playNext sets it one below the
     * target because it increments before playing.
     */
    public int currPlayIndex = 0;
    public int pauseIndex = -1, pausePage = -1;//暂停时，记录页码、播放到的段落
    /**
     * Page values compared with currPageIndex, which is a position in bookReadPageInfoList rather
     * than a printed page number.
     */
    public int cakageStart, cakageEnd, pageStart, pageEnd;//包的起始页码、终止页码，播放的起始页、终止页
    /**
     * Piece indices, -1 meaning unset; in range mode (type 2) the start is on pageStart and the
     * end on pageEnd.
     */
    public int playStartIndex = -1, playEndIndex = -1;//第一页的播放起始播放位置
    /**
     * -1 click, 0 one piece, 1 current page, 2 range, 3 loop, following the switch comments below.
     */
    public int playType = -1;//播放的方式
    public int currPageIndex = 0;
    public boolean menuIsPlay = false;    //菜单是否是正在播放状态
    public boolean isPlayling = false;    //当前语音是否正在播放中
    /**
     * Milliseconds; in click mode, clicks closer together than this to the last accepted click are
     * ignored.
     */
    public final int MIN_CLICK_DELAY_TIME = 600;
    private long lastClickTime = 0;



    public void setMenuIsPlay(boolean b) {
        this.menuIsPlay = b;
    }

    /**
     * Saves the resume point that playList uses in range mode when the same page is played again;
     * setStartView clears it.
     */
    public void setPauseData() {
        this.pauseIndex = currPlayIndex;
        this.pausePage = currPageIndex;
    }

    /**
     * Nulling the static reference detaches this object, so the next getInstance builds a new
     * controller; currPlayIndex ends at 0 because the second assignment wins.
     */
    private void resetData() {
        try {
            canPlay = false;
            bookReadPageInfoList = null;
            readPieceViewList.clear();
            currPageIndex = 0;
            mBookReadInfoList = new ArrayList<>();
            mediaPlayer = null;
            mediaVoice = null;
            currPlayIndex = -1;
            playStartIndex = -1;
            playEndIndex = -1;
            playType = -1;
            currPlayIndex = 0;
            pauseIndex = -1;
            pausePage = -1;
            pageStart = 0;
            pageEnd = 0;
            bookReadPieceControl = null;
        } catch (Exception e) {
            Log.e("error", e.getMessage()
                    .toString());
        }
    }

    private BookReadPieceControl() {

    }

    /**
     * Lazily creates the instance on first use.
     */
    public static BookReadPieceControl getInstance() {
        if (bookReadPieceControl == null) {
            bookReadPieceControl = new BookReadPieceControl();
        }
        return bookReadPieceControl;
    }

    public void setBookReadPageInfoList(List<BookReadPageInfo> bookReadPageInfoList) {
        this.bookReadPageInfoList = bookReadPageInfoList;
    }

    /**
     * Needs setBookReadPageInfoList first, and currPageIndex must be a valid position in that
     * list.
     */
    public void setmBookReadInfoList(int currPageIndex, Context context, boolean isAutoStart) {
        // 设置当前页码
        this.currPlayIndex = 0;
        this.currPageIndex = currPageIndex;
        // Only range mode keeps its start and end across pages, since a range can span several
        // pages; every other mode clears them here.
        if(playType!=2){
            playStartIndex=-1;
            playEndIndex=-1;
        }
        // The page's own pieces list is used directly.
        mBookReadInfoList = bookReadPageInfoList.get(currPageIndex).pieces;
        if (mBookReadInfoList == null || mBookReadInfoList.isEmpty()) {
            // 如果存在当前页无段落时，如果单点播放，没有问题(点击没有)；点击播放，跳过此页，寻找有话的下一页
            if (menuIsPlay) {
                ToastUtil.toastShow("此页没有可以播放的音频");
                skipToNextPage();
            }
        } else {
            // Click and one-piece modes never start on their own when a page loads.
            if (playType == 1 || playType == 3||playType==2) {
                changePlayType(playType);
                // canPlay is still true only if nothing paused or stopped playback, so a page
                // loaded while paused stays silent.
                if (canPlay) {
                    if (isAutoStart) {
                        int start = 0;
                        // Example: with pageStart 2 and playStartIndex 3, loading page 2 starts at
                        // piece 3, while page 3 starts at piece 0.
                        if (this.currPageIndex == pageStart) {
                            start = playStartIndex;
                        }
                        currPlayIndex = start;
                        playList(context);
                    }
                }
            }
        }
    }

    /**
     * Tells the listener first, then resets the range for the new mode; it needs at least one
     * loaded page because it reads element 0.
     */
    public void changePlayType(int playtype) {
        // 改变播放类型时，重新设定播放起始位置；
        if (mPageFinish != null) {
            mPageFinish.changePalyType(playtype);
        }
        currPlayIndex = 0;
        playType = playtype;
        int pageNumber = bookReadPageInfoList.get(0).pageNumber;
        switch (playtype) {
            case -1:  //点击播放
                setStartView(-1);
                setEndView(-1);
                currPlayIndex = -1;
                break;

            case 0:  //从此处开始，播放一段
                // currPlayIndex was just set to 0, so one-piece mode always marks the first piece
                // here.
                int mIndex = currPlayIndex;
                setStartView(mIndex);
                setEndView(mIndex);

                break;

            case 1: //当前页播放
                currPlayIndex = 0;
                setStartView(0);
                setEndView(mBookReadInfoList.size() - 1);
                pageStart = cakageStart;
                pageEnd = cakageEnd;
                break;

            case 2: //完整播放
                currPlayIndex = 0;
                // Range mode leaves the start and end untouched; the user sets them by clicking
                // pieces.
                break;

            case 3: //循环播放当前页
                currPlayIndex = 0;
                setStartView(0);
                setEndView(mBookReadInfoList.size() - 1);
                pageStart = 0;
                // Example: pages numbered 5 to 12 give pageEnd 7, which is the last list position
                // only if the numbers run on without gaps.
                pageEnd = bookReadPageInfoList.get(bookReadPageInfoList.size() - 1).pageNumber - pageNumber;
                break;
        }
    }

    /**
     * 段落点击事件
     *
     * @param index
     * @param context
     * @return
     */
    public boolean piceseClcik(int index, Context context) {
        //播放问题，当前index的位置修改
        currPlayIndex = index;

        // pause stops the current sound and removes its highlight before the new piece plays; any
        // exception makes the method return false.
        try {
            pause();
            switch (playType) {
                case -1://单段播放
                    final long currentTime = Calendar.getInstance()
                            .getTimeInMillis();
                    // Example: accepted at 1000 ms, a click at 1400 is dropped (400 < 600), and
                    // one at 1700 plays; only accepted clicks move lastClickTime.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        play(currPlayIndex, context);
                    }
                    break;

                case 0://从此处开始播放一段
                    setStartView(currPlayIndex);
                    setEndView(currPlayIndex);
                    playList(context);
                    break;

                case 1://当前页播放
                    setStartView(currPlayIndex);
                    setEndView(mBookReadInfoList.size() - 1);
                    playList(context);
                    break;

                case 2://从此处播放到此处
                    // The first click sets the start, the second sets the end and plays, and later
                    // clicks replay the range; the end may come before the start, which reStart
                    // swaps.
                    if (playStartIndex == -1) {
                        setStartView(currPlayIndex);
                    } else if (playEndIndex == -1) {
                        setEndView(currPlayIndex);
                        playList(context);
                    } else {
                        playList(context);
                    }
                    break;

                case 3://循环播放当前页
                    // The whole page is marked, but playback starts from the clicked piece because
                    // playList keeps currPlayIndex in this mode.
                    setStartView(0);
                    setEndView(mBookReadInfoList.size() - 1);
                    playList(context);
                    break;

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 清除数据
     */
    public void clearnAllPiceeView() {
        readPieceViewList.clear();
    }

    /**
     * 添加view
     */
    public void addPieceView(BookReadPieceView pieceView) {
        readPieceViewList.add(pieceView);
    }

    int oldPieceIndex = -1;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the controller, so
     * getInstance must first run on a thread that has one.
     */
    private Handler handler = new Handler();
    Runnable runnablePlay;


    /**
     * Sets isPlayling before the bounds check, so an index of -1 or past the views still counts as
     * playing but is not highlighted.
     */
    private boolean showCurrPiece(int pieceViewIndex) {
        isPlayling = true;
        if (pieceViewIndex >= readPieceViewList.size() || pieceViewIndex == -1)
            return false;
        BookReadPieceView readPieceView = readPieceViewList.get(pieceViewIndex);
        BookReadPieceInfo info = mBookReadInfoList.get(pieceViewIndex);
        final View view = readPieceView.getView();
        BookReadUtil.getInstance()
                .setViewZoomIn(view,
                        info,
                        info.changeSize,
                        info.changeSize);
        oldPieceIndex = pieceViewIndex;
        return true;
    }

    public void hidePiece() {
        hidePiece(oldPieceIndex);
    }

    /**
     * Skips -1 and indices past the registered views, and zooms out only a view that is selected.
     */
    private void hidePiece(int pieceViewIndex) {
        if (pieceViewIndex == -1)
            return;
        if (pieceViewIndex >= readPieceViewList.size())
            return;
        BookReadPieceView readPieceView = readPieceViewList.get(pieceViewIndex);
        BookReadPieceInfo info = mBookReadInfoList.get(pieceViewIndex);
        final View view = readPieceView.getView();
        if (view.isSelected()) {
            BookReadUtil.getInstance()
                    .setViewZoomOut(view,
                            info,
                            info.changeSize,
                            info.changeSize);
        }
    }


    /**
     * 设置循环播放区间起始点
     *
     * @param startIndex
     */
    public void setStartView(int startIndex) {
        // A new start makes any saved resume point meaningless, so it is cleared; each setter
        // reports the pair at once, so the listener can see a new start with the old end.
        pauseIndex = -1;
        pausePage = -1;
        playStartIndex = startIndex;
        if (mChangeStartEnd != null) {
            mChangeStartEnd.changeStarEnd(playStartIndex, playEndIndex);
        }
    }

    /**
     * 设置循环播放区间结束点
     *
     * @param endIndex
     */
    public void setEndView(int endIndex) {
        playEndIndex = endIndex;
        if (mChangeStartEnd != null) {
            mChangeStartEnd.changeStarEnd(playStartIndex, playEndIndex);
        }
    }

    /**
     * 开始播放
     *
     * @param context
     */
    public void playList(Context context) {
        // Range mode cannot play until both ends are set, while one-piece mode falls back to piece
        // 0.
        if (playType == 2) {
            if (playStartIndex == -1 || playEndIndex == -1) {
                return;
            }
        }
        if (playType == 0) {
            if (playStartIndex == -1 || playEndIndex == -1) {
                setStartView(0);
                setEndView(0);
            }
        }
        // Resumes range mode at the paused piece only on the paused page, then clears the pause so
        // the next call starts from the range.
        if (playType == 2 &&
                (currPageIndex == pausePage &&
                        pausePage != -1)) { //如果是完整播放,播放页面为暂停的页面,以指定的段落播放
            currPlayIndex = pauseIndex;
        } else if (playType == 2) {
            if (currPageIndex == pageStart) {
                currPlayIndex = playStartIndex;
            } else {
                currPlayIndex = 0;
            }
        }
        if (playType == 2) {  //如果是完整播放
            pausePage = -1;
            pauseIndex = -1;
        }
        play(currPlayIndex, context);
        // Replaces the completion listener that initVioice already set with an equivalent one.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MCompletion(context));
        }
    }

    MediaVoice mediaVoice;
    MediaPlayer mediaPlayer;
    public boolean canPlay = false;

    /**
     * 播放
     *
     * @param index
     * @param context
     */
    public void play(int index, Context context) {
        // canPlay and the playing state are set before the bounds check, so an out-of-range index
        // still reports playing with no sound.
        currPlayIndex = index;
        canPlay = true;
        if (mPageFinish != null) {
            mPageFinish.playState(true);
        }

        if (mBookReadInfoList.isEmpty() || mBookReadInfoList.size() <= index) {
            return;
        }
        BookReadPieceInfo pieceInfo = mBookReadInfoList.get(index);
        String orgilSurl = pieceInfo.originSoundUrl;
        pieceInfo.locSoundUrl = BookReadUtil.getInstance().getStorgPath(orgilSurl); // 如果文件存在，直接赋值；
        if (!StringUtils.isEmpty(pieceInfo.locSoundUrl)) {
            orgilSurl = pieceInfo.locSoundUrl;
        }
        Uri uri = Uri.parse(orgilSurl.contains("http") ? orgilSurl : ("file://" + orgilSurl));
        // 播放语音和显示
        try {
            boolean isok= initVioice(context, uri);
            if (isok)
                showCurrPiece(index);
        } catch (Exception e) {
            // Setup is retried once with the same URI if the first attempt throws.
            boolean isok= initVioice(context, uri);
            if (isok)
                showCurrPiece(index);
        }
    }

    private boolean initVioice(Context context, Uri uri) {
        // The network check applies only to sounds that are not local files.
        if (!"file".equals(uri.getScheme()) && !CheckNetwork.isNetworkConnected(context)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            return false;
        }
        try {
            // The previous player is released only when a MediaVoice also exists; otherwise it is
            // replaced without stop and release.
            if (mediaVoice != null) {
                mediaVoice = null;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            mediaVoice = new MediaVoice(context);
            mediaPlayer = mediaVoice.setStable(false)
                    .setUri(uri);
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                // Checking canPlay lets a pause during async preparation stop the sound from
                // starting.
                if (canPlay)
                    mp.start();
            });
            // On a playback error, modes other than click move on to the next piece instead of
            // stalling.
            mediaPlayer.setOnErrorListener((mp1, what, extra) -> {
                mp1.stop();
                if (playType != -1) {
                    playNext(context);
                }
                return false;
            });
            mediaPlayer.setOnCompletionListener(new MCompletion(context));
        } catch (Exception e) {
            // A setup failure also moves on, and returning false keeps the piece unhighlighted.
            if (playType != -1)
                playNext(context);
            return false;
        }
        // Returns true once setup has succeeded, so the piece is highlighted.
        return true;
    }

    public void reStart(Context context) {
        isPlayling = true;
        canPlay = true;
        // Range mode first puts the range in reading order. Example: pages 4 to 2 with pieces 3
        // and 1 become pages 2 to 4, starting at piece 1 and ending at piece 3.
        if (playType == 2) {
            int start = pageStart, end = pageEnd, startIndex = playStartIndex, endIndex = playEndIndex;
            if (pageStart > pageEnd) {  // 判断，如果起始页大于终止页，交换
                start = pageEnd;
                end = pageStart;
                startIndex = playEndIndex;
                endIndex = playStartIndex;
            } else if (pageStart == pageEnd && playEndIndex < playStartIndex) {  // 判断，如果起始页等于终止页，但起始段落大于终止段落，交换
                startIndex = playEndIndex;
                endIndex = playStartIndex;
            }
            pageStart = start;
            pageEnd = end;
            playStartIndex = startIndex;
            playEndIndex = endIndex;
            // Inside the range, restart at pageStart when there is no pause (a range just picked
            // backwards leaves the index inside it, on the page now shown as pageStart), or stay on
            // the pause page. Otherwise restart at the pause page, or at pageStart.
            if (currPageIndex >= pageStart && currPageIndex <= pageEnd && (pausePage == -1 || pausePage == currPageIndex)) {
                currPageIndex = pausePage == -1 ? pageStart : pausePage;
            } else {
                // Going one page back lets skipToNextPage step forward onto the target and ask the
                // listener to load it; with no listener nothing plays.
                currPageIndex = (pausePage == -1 ? pageStart : pausePage) - 1;
                skipToNextPage();
                return;
            }
        }
        // Click mode restarts from piece 0.
        if (playType == -1) {
            play(0, context);
        } else
            playList(context);
    }

    /**
     * canPlay is cleared last, so the completion handler will not advance and a player still
     * preparing will not start; exceptions are swallowed.
     */
    public void pause() {
        try {
            isPlayling = false;
            if (mPageFinish != null) {
                mPageFinish.playState(false);
            }
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            hidePiece();
            canPlay = false;
        } catch (Exception e) {

        }
    }

    /**
     * Listeners are removed before release so no callback reaches the controller afterwards, and
     * the pending delayed play is cancelled.
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            resetData();
            handler.removeCallbacks(runnablePlay);
        } catch (Exception e) {

        }
    }

    /**
     * Un-highlights the finished piece; after a pause (canPlay false) playback stops here instead
     * of advancing.
     */
    class MCompletion implements MediaPlayer.OnCompletionListener {

        Context context;

        public MCompletion(Context context) {
            this.context = context;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            isPlayling = false;
            hidePiece(currPlayIndex);
            if (!canPlay) return;
            playNext(context);
        }
    }

    private pageFinish mPageFinish;

    public void setmPageFinish(pageFinish mPageFinish) {
        this.mPageFinish = mPageFinish;
    }

    /**
     * Click mode never advances, and a missing end defaults to the page's last piece.
     */
    private void playNext(Context context) {
        if (playType != -1) {
            if (playEndIndex == -1)
                setEndView(mBookReadInfoList.size() - 1);
            // Range mode: before the start on the first page it jumps to the start; past the end
            // on the last page it changes page or loops; on a middle page it changes page after
            // the last view; off the range it goes back to pageStart.
            if (playType == 2) {
                if (pageStart == currPageIndex &&
                        currPlayIndex < playStartIndex) { //如果当前播放页为起始页，并且播放进度小于起始段落位置，自动增加段落到起始段落位置播放
                    currPlayIndex = playStartIndex - 1;
                } else if (pageEnd == currPageIndex &&
                        currPlayIndex >= playEndIndex) { //如果当前播放页为终止页，并且播放进度大于终止段落位置，跳到下一页，播放，没有终止段落终止播放
                    if (skipToNextPage()) return;
                    else
                        currPlayIndex = playStartIndex - 1; // 没有跳过；表示页面循环，此时执行页面循环
                } else if (currPageIndex >= pageStart && currPageIndex <= pageEnd) {  //是否是当前页最后一段播放完成

                    if (currPlayIndex == readPieceViewList.size() - 1) {
                        if (skipToNextPage())
                            return;
                        else {
                            currPlayIndex = -1;    //没有跳过；表示页面循环，此时执行页面循环
                        }
                    }
                } else {
                    currPageIndex = pageStart - 1; //当前页，不在指定范围内（播放范围内）
                    if (skipToNextPage()) {
                        return;
                    } else {
                        currPlayIndex = playStartIndex - 1;
                    }
                }
            } else {
                // Other modes change page after the end piece. If the page cannot change, they
                // loop from the start, e.g. pieces 0 to 4 on a one-page range replay from piece 0.
                if (currPlayIndex == playEndIndex) { //判断是否是当前页最后一段，如果是，弹出播放的页面索引/当前循环播放到最后一段，跳转到下一页
                    if (skipToNextPage()) {
                        return;
                    } else {
                        currPlayIndex = playStartIndex != -1 ? playStartIndex - 1 : -1; // 跳转不到下一页，表示有循环播放的段落操作
                    }
                }
            }
            currPlayIndex++;
            // The lambda reads currPlayIndex when it runs, not when it is posted, and the Runnable
            // is kept so stop can cancel it.
            runnablePlay = () -> play(currPlayIndex, context);
            handler.postDelayed(runnablePlay, 500);
        }
    }

    /**
     * 跳到下一页
     */
    public boolean skipToNextPage() {
        // Returns true when the listener takes over or type 3 stops on its end page; returns false
        // for a single-page range on this page, for other modes, or with no listener, and the
        // caller then loops.
        if (playType == 1 || playType == 3 || playType == 2) {
            if ((pageStart == pageEnd) && (pageStart == currPageIndex)) {//不跳转页数
                return false;
            } else if (currPageIndex == pageEnd && playType == 3) {  //当前页码 = 终止页码，并且播放方式为循环当前页 => 不跳页
                // Whole-book play (type 3) ends on the book's last page.
                return true;
            } else if (mPageFinish != null) {
                // currPageIndex grows before the listener is called; on the end page the listener
                // gets pageStart while currPageIndex stays put, e.g. 5 stays 5 while page 2 is
                // requested.
                mPageFinish.playFinish(currPageIndex < pageEnd ? ++currPageIndex : pageStart, playType);
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented by the page screen to load the next page, follow the play state and react to
     * mode changes.
     */
    public interface pageFinish {
        /**
         * 页码播放完毕
         *
         * @param currentPage 页码
         */
        void playFinish(int currentPage, int playType);

        /**
         * 播放状态
         *
         * @param isPlay true播放中  false暂停
         */
        void playState(boolean isPlay);

        /**
         * 播放方式改变
         *
         * @param playType 播放方式
         */
        void changePalyType(int playType);
    }

    private changeStarEnd mChangeStartEnd;

    public void setmChangeStartEnd(changeStarEnd ChangeStartEnd) {
        this.mChangeStartEnd = ChangeStartEnd;
    }

    /**
     * Receives the current start and end piece indices after every change, with -1 for an unset
     * end.
     */
    public interface changeStarEnd {
        void changeStarEnd(int StarIndex, int EndIndex);
    }

}
