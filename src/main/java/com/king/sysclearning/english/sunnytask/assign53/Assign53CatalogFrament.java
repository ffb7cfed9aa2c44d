/*
 * Shows a textbook catalog as a fully expanded two-level list and routes taps on its entries. The
 * list comes from the "data" argument and the book name from "bookName". A child row, or a group
 * row with no children, opens the audio player fragment over R.id.container when the entry has an
 * mp3 URL. Otherwise it opens the report activity when isSubmit is "1", or the task activity in
 * other cases, and then finishes the host activity. Before each navigation, the book name is saved
 * through SharedPreferencesUtil and the resource root is updated through StringUtils.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53Catalog;
import com.zalrino.sunnytask.fragment.BaseFragment;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;

public class Assign53CatalogFrament extends BaseFragment {

    View view;
    ExpandableListView expandableListView;
    ArrayList<Assign53Catalog> catalogs;
    String bookName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments that hold a serializable list of
        // Assign53Catalog under "data" and a "bookName" string. The cast is unchecked, so a list
        // of another element type fails only when an element is read.
        catalogs = (ArrayList<Assign53Catalog>) getArguments().getSerializable("data");
        bookName = getArguments().getString("bookName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_catalog, container, false);
        expandableListView = view.findViewById(R.id.expandablelv);
        // A null indicator hides the default expand arrow on group rows.
        expandableListView.setGroupIndicator(null);
        final Assign53CatalogAdapter adapter = new Assign53CatalogAdapter(getActivity(), catalogs);
        expandableListView.setAdapter(adapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The mp3 check comes first, so an entry with audio always opens the player
                // whatever its submit state. The submit state only decides whether "type" is
                // passed on, and the player uses "type" to choose between the work screen and the
                // report.
                if (!StringUtils.isEmpty(catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getMp3Url())) {
                    SharedPreferencesUtil.saveCatalogModelName(bookName);
                    StringUtils.updateResRootString(bookName);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    final Assign53CatalogVoiceFrament voiceFrament = new Assign53CatalogVoiceFrament();
                    Bundle bundle = new Bundle();
                    bundle.putString("catalogId", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogID());
                    bundle.putString("catalogName", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogName());
                    bundle.putString("path", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getMp3Url());
                    bundle.putString("bookName", bookName);
                    // "type" is added only when isSubmit is exactly "0". The voice fragment treats
                    // any non-empty type as unfinished work, so for any other isSubmit value,
                    // including null, its button leads to the report.
                    if ("0".equals(catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getIsSubmit())) {
                        bundle.putString("type", "StuDoWork");
                    }
                    voiceFrament.setArguments(bundle);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.assignment_down_in, R.anim.assignment_down_out);
                    // The player is added on top of the container instead of replacing it, so the
                    // catalog stays underneath and shows again when the player removes itself.
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state.
                    transaction.add(R.id.container, voiceFrament, "walkVoiceFrament").commitAllowingStateLoss();
                    // Returning false leaves the click unconsumed, so the list still runs its own
                    // click handling.
                    return false;
                }

                // A submitted entry opens its report. The host activity is finished, so going back
                // does not return to this catalog.
                if ("1".equals(catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getIsSubmit())) {
                    SharedPreferencesUtil.saveCatalogModelName(bookName);
                    StringUtils.updateResRootString(bookName);
                    Intent intent = new Intent(getContext(), Assign53TTReportActivity.class);
                    intent.putExtra("catalogId", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogID());
                    intent.putExtra("catalogName", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogName());
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    SharedPreferencesUtil.saveCatalogModelName(bookName);
                    StringUtils.updateResRootString(bookName);
                    Intent intent;
                    // Only the exact book name "口语课课练" selects Assign53KeKeLianActivity. bookName
                    // must be non-null here, because equals is called on it.
                    if (bookName.equals("口语课课练")) {
                        intent = new Intent(getContext(), Assign53KeKeLianActivity.class);
                    } else {
                        intent = new Intent(getContext(), Assign53TaskDetailActivity.class);
                    }

                    intent.putExtra("catalogId", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogID());
                    intent.putExtra("catalogName", catalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogName());
                    intent.putExtra("type","StuDoWork");
                    intent.putExtra("bookName",bookName);
                    startActivity(intent);
                    getActivity().finish();
                }
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only a group without children acts as a leaf entry. A group with children skips
                // this block and returns false, so the list expands or collapses it as usual.
                if (catalogs.get(groupPosition).getSecondCatalogList().size() == 0) {
                    if (!StringUtils.isEmpty(catalogs.get(groupPosition).getMp3Url())) {
                        SharedPreferencesUtil.saveCatalogModelName(bookName);
                        StringUtils.updateResRootString(bookName);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        final Assign53CatalogVoiceFrament voiceFrament = new Assign53CatalogVoiceFrament();
                        Bundle bundle = new Bundle();
                        bundle.putString("catalogId", catalogs.get(groupPosition).getCatalogID());
                        bundle.putString("catalogName", catalogs.get(groupPosition).getCatalogName());
                        bundle.putString("path", catalogs.get(groupPosition).getMp3Url());
                        bundle.putString("bookName", bookName);
                        // As on the child path, "type" goes to the player only for isSubmit "0".
                        if ("0".equals(catalogs.get(groupPosition).getIsSubmit())) {
                            bundle.putString("type", "StuDoWork");
                        }
                        voiceFrament.setArguments(bundle);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.assignment_down_in, R.anim.assignment_down_out);
                        transaction.add(R.id.container, voiceFrament, "walkVoiceFrament").commitAllowingStateLoss();
                        return false;
                    }

                    if ("1".equals(catalogs.get(groupPosition).getIsSubmit())) {
                        SharedPreferencesUtil.saveCatalogModelName(bookName);
                        StringUtils.updateResRootString(bookName);
                        Intent intent = new Intent(getContext(), Assign53TTReportActivity.class);
                        intent.putExtra("catalogId", catalogs.get(groupPosition).getCatalogID());
                        intent.putExtra("catalogName", catalogs.get(groupPosition).getCatalogName());
                        getContext().startActivity(intent);
                        getActivity().finish();
                    } else if ("0".equals(catalogs.get(groupPosition).getIsSubmit())) {
                        SharedPreferencesUtil.saveCatalogModelName(bookName);
                        StringUtils.updateResRootString(bookName);
                        Intent intent;
                        if (bookName.equals("口语课课练")) {
                            intent = new Intent(getContext(), Assign53KeKeLianActivity.class);
                        } else {
                            intent = new Intent(getContext(), Assign53TaskDetailActivity.class);
                        }

                        intent.putExtra("catalogId", catalogs.get(groupPosition).getCatalogID());
                        intent.putExtra("catalogName", catalogs.get(groupPosition).getCatalogName());
                        intent.putExtra("bookName",bookName);
                        intent.putExtra("type","StuDoWork");
                        startActivity(intent);
                        getActivity().finish();
                    }
                }

                // Returning false keeps the list's default group-click behaviour, which toggles
                // expansion.
                return false;
            }
        });
        // Every group is expanded once at creation, so all second-level entries are visible at
        // once. Because the indicator is hidden, a group's expanded or collapsed state is not
        // shown.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
