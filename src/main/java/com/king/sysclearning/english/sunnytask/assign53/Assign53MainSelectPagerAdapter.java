/*
 * Supplies one fragment per book to the selection pager. Pages 0 and 2 get a catalog fragment and
 * page 1 an evaluation fragment, each given that book's catalog list and name as arguments.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53BookInfo;

import java.util.ArrayList;

public class Assign53MainSelectPagerAdapter extends FragmentPagerAdapter {


    ArrayList<Assign53BookInfo> mBookInfos;
    public Assign53MainSelectPagerAdapter(FragmentManager fm, ArrayList<Assign53BookInfo> bookInfos) {
        super(fm);
        mBookInfos=bookInfos;
    }
    @Override
    public int getCount() {

        // The count follows the list size, while getItem builds fragments only for positions 0 to
        // 2.
        return mBookInfos.size();
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
            case 2:
                Assign53CatalogFrament catalogFrament = new Assign53CatalogFrament();
                Bundle bundle = new Bundle();
                // Arguments use the keys data and bookName. The catalog list is stored with
                // putSerializable, so its type must be Serializable.
                bundle.putSerializable("data", mBookInfos.get(position).getCatalogList());
                bundle.putString("bookName",mBookInfos.get(position).getBookName());
                catalogFrament.setArguments(bundle);
                return catalogFrament;
            case 1:
                Assign53EvalutionFrament evalutionFrament = new Assign53EvalutionFrament();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("data", mBookInfos.get(position).getCatalogList());
                bundle2.putString("bookName",mBookInfos.get(position).getBookName());
                evalutionFrament.setArguments(bundle2);
                return evalutionFrament;
            default:
                return null;

        }




    }

}
