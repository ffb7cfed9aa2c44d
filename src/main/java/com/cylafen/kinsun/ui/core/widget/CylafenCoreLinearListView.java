package com.cylafen.kinsun.ui.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 *
 * A CylafenCoreLinearListView can be put in ScrollView
 *
 * !! no view Recovery cache !!!!.
 *
 * Note:
 * Please always control the  data source size ( the number of items ) !!!
 * if you do so , we recommend you can set    {@link BaseAdapter }  setAdapter(BaseAdapter base)
 *
 * Otherwise
 * please  reFreshView all  {@link View }  in getView()
 *
 */
public class CylafenCoreLinearListView extends LinearLayout {

    private BaseAdapter mAdapter;

    public CylafenCoreLinearListView(Context context) {
        this(context, null);
    }

    public CylafenCoreLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(); ;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setOrientation(int orientation) {
        // Any requested orientation is ignored. The list is always vertical.
        super.setOrientation( VERTICAL  );
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        // A null adapter only clears the children, and the adapter set earlier stays in mAdapter.
        if( adapter == null ){
            if( getChildCount() != 0 ){
                removeAllViews() ;
            }
            return ;
        }
        this.mAdapter = adapter;
        setupChildren();
    }

    private void setupChildren(){
        if( mAdapter == null ){
            return ;
        }
        cleanFreshView() ;
    }

    private void cleanFreshView() {

        if( getChildCount() != 0 ){
            removeAllViews() ;
        }
        for (int i = 0; i < mAdapter.getCount(); i++ ){
            View view = mAdapter.getView(i, null, CylafenCoreLinearListView.this);
            // addViewInLayout with true does not request a layout for each child added; one is
            // requested after the loop.
            addViewInLayout( view , i , view.getLayoutParams() , true);
        }
        requestLayout();
    }

    /**
     * Reuses the existing children by passing each one to getView as the view to convert, and only
     * adds or removes the difference.
     */
    public void reFreshView(){
        if( mAdapter == null ){
            removeAllViews();
            return ;
        }
        if( mAdapter.getCount() == 0 ){  // if no data , just no show .
            removeAllViews();
            return ;
        }
        try {
            int newDataCount = mAdapter.getCount();
            // Example: with 5 children and 3 items, rows 0 to 2 are rebound and removeViews(3, 2)
            // drops the rest.
            if( newDataCount < getChildCount() ){ // need remove views
                for (int i = 0; i < getChildCount(); i++) {
                    if (i >= newDataCount) {
                        removeViews( newDataCount , getChildCount() - newDataCount);
                        break;
                    }
                    View view = getChildAt(i);
                    mAdapter.getView(i, view, CylafenCoreLinearListView.this);
                }

            } else if( newDataCount > getChildCount() ){
                // Rows that already have a child are rebound, and the missing ones are created
                // without a view to convert, then laid out with one request.
                for (int i = 0; i < newDataCount; i++) {
                    if (i >= getChildCount()) {
                        View view = mAdapter.getView(i, null, CylafenCoreLinearListView.this);
                        addViewInLayout( view , i , view.getLayoutParams() , true);
                    } else {
                        View view = getChildAt(i);
                        mAdapter.getView(i, view, CylafenCoreLinearListView.this);
                    }
                }
                requestLayout();

            } else if( newDataCount == getChildCount() ){
                for (int i = 0; i < getChildCount(); i++) {
                        View view = getChildAt(i);
                        mAdapter.getView(i, view, CylafenCoreLinearListView.this);
                }

            }

        }catch (Exception exception ){}

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
