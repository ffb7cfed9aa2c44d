/*
 * Slide-in catalog menu that lists a book's chapters and sections as a two-level expandable list
 * over a translucent backdrop. initRightMenu must run before anything else: it stores the
 * listener, keeps only chapters whose section list is non-null, builds a fresh adapter and selects
 * the starting entry by catalog id. Opening and closing animate the left padding between the full
 * view width and one fifth of it, so the list slides in from the right edge. Taps and setPage both
 * record the selection in the adapter for highlighting and report it through BookReadRMListener.
 * setPage also writes page offsets into the shared BookReadPieceControl singleton.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadCatalogInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadCatalogSecondInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl;
import com.cylafen.kinsun.ui.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 教材右侧菜单
 */

public class BookReadRightMenu extends FrameLayout {


    /**
     * Filtered catalog. Every entry here has a non-null V_MarketBookCatalogs, and the lookup loops
     * below rely on that when they call size() without a null check.
     */
    List<BookReadCatalogInfo> bookReadCatalogInfoList=new ArrayList<>();
    /**
     * Flipped at the start of showMenu and hideMenu, not when the animation ends, so a toggle
     * during an animation reverses its direction.
     */
    boolean isShowing=false;
    BookReadRMListener bookReadRMListener;


    ExpandableListView expandableListView;
    BookReadRightMenuAdapter bookReadRightMenuAdapter;
    TextView closeText;
    /**
     * Position of the last entry matched by getPgetByIndex. childIndex is -1 when the matched
     * chapter has no sections.
     */
    int groupIndex=0;
    int childIndex=-1;


    public BookReadRightMenu(Context context) {
        this(context,null);
    }

    public BookReadRightMenu(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public BookReadRightMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translucent dark ARGB backdrop that shows through the padded left area.
        setBackgroundColor(0x603E3E3E);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.bookread_layout_menu_right,this,true);

        expandableListView=(ExpandableListView)findViewById(R.id.bookread_rightmenu_exListview);
        closeText=(TextView)findViewById(R.id.bookread_rightmenu_close);

        closeText.setOnClickListener(v -> {
            hideMenu();
        });

        // A left padding of one fifth of the screen width leaves the list in the right four
        // fifths. For example, a 1080 px screen gives 216 px. When the reported width is 0, no
        // padding is set.
        int w=CommonUtils.getScreenWidthPixels(getContext());
        if(w!=0){
            setPadding((int)((double)w*0.2),0,0,0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void initRightMenu(List<BookReadCatalogInfo> bookReadCatalogInfos,
                              BookReadRMListener bookReadRMListener,int groupId,int childId){
        setBookReadRMListener(bookReadRMListener);
        initView(bookReadCatalogInfos,groupId,childId);
    }

    public void setBookReadRMListener(BookReadRMListener bookReadRMListener) {
        this.bookReadRMListener = bookReadRMListener;
    }

    private void initView(List<BookReadCatalogInfo> bookReadCatalogInfos,int groupId,int childId){


        setBookReadCatalogInfoList(bookReadCatalogInfos,groupId,childId);
        //二级目录点击
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Section tap: the menu is hidden, the highlight moves, and then the choice is
            // reported. childPosition is replaced by -1 when setClickData resolved no section id.
            // Returning false keeps the list's default click handling.
            hideMenu();
            bookReadRightMenuAdapter.setClickData(groupPosition,childPosition);
            if(bookReadRMListener!=null){
                bookReadRMListener.childClick(groupPosition,
                        bookReadRightMenuAdapter.childId==-1?-1:childPosition,bookReadCatalogInfoList);

            }
            return false;
        });

        //一级目录无二级目录，点击，
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // Only chapters without sections act as leaf entries: they close the menu and report
            // childPosition -1. Chapters with sections fall through, and because false is returned
            // the list expands or collapses them.
            BookReadCatalogInfo bookReadCatalogInfo=bookReadCatalogInfoList.get(groupPosition);
            if(bookReadCatalogInfo.V_MarketBookCatalogs==null||bookReadCatalogInfo.V_MarketBookCatalogs.isEmpty()){

                hideMenu();
                bookReadRightMenuAdapter.setClickData(groupPosition,-1);
                if(bookReadRMListener!=null){
                    bookReadRMListener.childClick(groupPosition,-1,bookReadCatalogInfoList);

                }

            }
            return false;
        });



    }

    /**
     * Animates the target's left padding from start to end over 800 ms. The anticipate-overshoot
     * curve first pulls back past start and then overshoots end before settling, so the padding
     * briefly leaves the start–end range.
     */
    private ValueAnimator createSideAnimator(View target, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();
        animator.setInterpolator(interpolator);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            int leftMargin = (Integer) animation.getAnimatedValue();
            target.setPadding(leftMargin,0,0,0);
        });
        return animator;
    }

    /**
     * Slides in from a padding equal to the full width, which pushes the list out of view, to 20%
     * of the width, using the current laid-out width. For example, width 1000 animates the padding
     * from 1000 to 200. The listener is told true immediately.
     */
    private void showMenu() {
        isShowing=true;
        setVisibility(VISIBLE);
        int w=getWidth();
        createSideAnimator(this,w,(int)((double)w*0.2)).start();
        if(bookReadRMListener!=null){
            bookReadRMListener.toogleMenu(true);
        }
    }

    /**
     * Reverse of showMenu. Visibility switches to INVISIBLE, and the listener hears false, only
     * once the animation ends.
     */
    private void hideMenu() {
        isShowing=false;
        int w=getWidth();
        ValueAnimator va=createSideAnimator(this,(int)((double)w*0.2),w);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);

                if(bookReadRMListener!=null){
                    bookReadRMListener.toogleMenu(false);
                }
            }
        });
        va.start();

    }



    public void toggleMenu(){
        if(isShowing){
            hideMenu();
        }else{
            showMenu();
        }
    }


    /**
     * Drops chapters whose section list is null, replaces the adapter with one over the filtered
     * list, hides the default expand arrow, and then selects the starting entry by id.
     */
    public void setBookReadCatalogInfoList(List<BookReadCatalogInfo> bookReadCatalogInfoList,int groupId,int childId) {
        // The previous adapter holds this same list object, so the list is cleared in place just
        // before a new adapter replaces that one.
        this.bookReadCatalogInfoList.clear();

        for(BookReadCatalogInfo bookReadCatalogInfo:bookReadCatalogInfoList){
            if(bookReadCatalogInfo.V_MarketBookCatalogs!=null)this.bookReadCatalogInfoList.add(bookReadCatalogInfo);
        }
        bookReadRightMenuAdapter=new BookReadRightMenuAdapter(this.bookReadCatalogInfoList);
        expandableListView.setAdapter(bookReadRightMenuAdapter);
        expandableListView.setGroupIndicator(null);
        int count = expandableListView.getCount();
        initMenuIds(groupId,childId);

    }

    /**
     * Resolves catalog ids to list positions. Every chapter whose MarketBookCatalogID equals
     * groupId is examined and the last such chapter wins. c becomes the index of its section whose
     * id equals childId, and otherwise keeps its earlier value, which is -1 unless an earlier
     * matching chapter set it. With no chapter match, chapter 0 is chosen with no section.
     * Example: groupId matches chapter 2, whose section 1 has id childId, giving setClickData(2,
     * 1). The chosen chapter is expanded, and the listener receives the selection as if it had
     * been tapped.
     */
    public void initMenuIds(int groupId,int childId) {
        int g=0;
        int c=-1;
        for (int i = 0; i <bookReadCatalogInfoList.size() ; i++) {
            BookReadCatalogInfo bookReadCatalogInfo=bookReadCatalogInfoList.get(i);
            if(bookReadCatalogInfo.MarketBookCatalogID!=groupId)continue;
            List<BookReadCatalogSecondInfo> bookReadCatalogSecondInfos=bookReadCatalogInfo.V_MarketBookCatalogs;
            boolean isBreak=false;
            for (int j = 0; j <bookReadCatalogSecondInfos.size() ; j++) {
                BookReadCatalogSecondInfo bookReadCatalogSecondInfo=bookReadCatalogSecondInfos.get(j);
                if(bookReadCatalogSecondInfo.MarketBookCatalogID==childId){
                    g=i;
                    c=j;
                    isBreak=true;
                    break;
                }

            }
            if(!isBreak){
                g=i;
            }
        }
        bookReadRightMenuAdapter.setClickData(g,c);
        expandableListView.expandGroup(g);
        if(bookReadRMListener!=null)bookReadRMListener.childClick(g,c,bookReadCatalogInfoList);

    }


    /**
     * Finds the catalog entry containing pageNub, highlights and expands it, and converts its page
     * range to offsets from the first page in BookReadPieceControl's page list. Example: StartPage
     * 12 and EndPage 15, with the first page numbered 3, give cakageStart 9 and cakageEnd 12. When
     * no entry covers the page it returns null and leaves the adapter and piece control untouched.
     */
    public BookReadCatalogSecondInfo setPage(int pageNub) {

        // The current groupIndex and childIndex are passed in, and getPgetByIndex overwrites these
        // same fields while it scans.
        BookReadCatalogSecondInfo bookReadCatalogSecondInfo=getPgetByIndex(pageNub,groupIndex,childIndex);
        if(bookReadCatalogSecondInfo==null)return null;
        bookReadRightMenuAdapter.setClickData(groupIndex, childIndex);
        expandableListView.expandGroup(groupIndex);
        int pageS=bookReadCatalogSecondInfo.StartPage;
        int pageE=bookReadCatalogSecondInfo.EndPage;

        // Requires the piece control's page list to be non-empty, because its first entry is the
        // base for every offset.
        int minpage=BookReadPieceControl.getInstance().bookReadPageInfoList.get(0).pageNumber;
        // pageStart and pageEnd are updated only when playType is 1, while cakageStart and
        // cakageEnd are always updated.
        if(BookReadPieceControl.getInstance().playType==1){
            BookReadPieceControl.getInstance().pageStart=pageS-minpage;
            BookReadPieceControl.getInstance().pageEnd=pageE-minpage;
        }

        int cakageStart = pageS - minpage;
        int cakageEnd = pageE - minpage;

        BookReadPieceControl.getInstance().cakageStart=cakageStart;
        BookReadPieceControl.getInstance().cakageEnd=cakageEnd;
        return bookReadCatalogSecondInfo;

    }

    /**
     * Scans chapters in order. A range matches when StartPage <= pageNub <= EndPage, with both
     * ends inclusive. A chapter without sections is matched on its own range and returned as a new
     * section object copying its name, id and pages, with childIndex set to -1. Otherwise its
     * sections are tried in order, and the childIndex argument only seeds c for when no section
     * matches. groupIndex and childIndex are rewritten for every chapter visited, so after a miss
     * they point at the last chapter and null is returned. Example: pageNub 12 with chapter 1
     * holding a section 11-15 yields chapter 1, section 0.
     */
    public BookReadCatalogSecondInfo getPgetByIndex(int pageNub,int groupIndex,int childIndex) {
        int c=childIndex;
        BookReadCatalogSecondInfo bookReadCatalogSecondInfo=null;
        for (int i = 0; i <bookReadCatalogInfoList.size() ; i++) {
            BookReadCatalogInfo bookReadCatalogInfo=bookReadCatalogInfoList.get(i);
            List<BookReadCatalogSecondInfo> bookReadCatalogSecondInfos=bookReadCatalogInfo.V_MarketBookCatalogs;
            int pageS=bookReadCatalogInfo.StartPage;
            int pageE=bookReadCatalogInfo.EndPage;

            //二级目录为空，直接比较一级目录的页码区间
            if(bookReadCatalogSecondInfos.isEmpty()&&pageNub>pageS-1&&pageNub<pageE+1){
                bookReadCatalogSecondInfo=new BookReadCatalogSecondInfo();
                bookReadCatalogSecondInfo.StartPage=pageS;
                bookReadCatalogSecondInfo.EndPage=pageE;
                bookReadCatalogSecondInfo.MarketBookCatalogName=bookReadCatalogInfo.MarketBookCatalogName;
                bookReadCatalogSecondInfo.MarketBookCatalogID=bookReadCatalogInfo.MarketBookCatalogID;
                this.groupIndex=i;
                this.childIndex=-1;
                break;

            }

            //查询二级目录的的页码区间
            for (int j = 0; j <bookReadCatalogSecondInfos.size() ; j++) {
                BookReadCatalogSecondInfo bookReadCatalogSecondInfo_tem=bookReadCatalogSecondInfos.get(j);

                int pageS_c=bookReadCatalogSecondInfo_tem.StartPage;
                int pageE_c=bookReadCatalogSecondInfo_tem.EndPage;
                pageE_c++;
                // The same inclusive test written with shifted bounds: a section is skipped when
                // pageNub < StartPage or pageNub > EndPage.
                if(pageNub<=pageS_c-1||pageNub>=pageE_c)
                    continue;

                bookReadCatalogSecondInfo=bookReadCatalogSecondInfo_tem;
                c=j;
                break;

            }
            this.groupIndex=i;
            this.childIndex=c;
            if(bookReadCatalogSecondInfo!=null)break;
        }
        return bookReadCatalogSecondInfo;

    }

    /**
     * Callbacks to the screen hosting the menu. childClick fires for taps and also for the initial
     * selection made by initMenuIds.
     */
    interface BookReadRMListener{
        /**
         * 菜单开启和收起
         * @param isOnPened 菜单是否打开
         */
        void toogleMenu(boolean isOnPened);

        /**
         * 某个二级目录目录被点击
         * @param groupPosition 一级菜单
         * @param childPosition 二级菜单排位，无二级目录为-1
         * @param bookReadCatalogInfoList  此套教材所有目录
         */
        void childClick(int groupPosition, int childPosition, List<BookReadCatalogInfo> bookReadCatalogInfoList);
    }


}
