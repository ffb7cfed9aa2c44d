/*
 * Shows the evaluation catalogs passed in the fragment arguments as a list and, when a leaf entry
 * is tapped, sends the student to the matching screen. Entries with an mp3 address open a voice
 * fragment layered over R.id.container. Other entries open a report activity when isSubmit is "1"
 * or a task detail activity when it is "0", and both of these finish the host activity. Before
 * opening any of these screens, the book name is saved to preferences and used to update the
 * resource root.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53Catalog;
import com.zalrino.sunnytask.fragment.BaseFragment;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;

/**
 * 作业评测
 */
public class Assign53EvalutionFrament extends BaseFragment {
    /**
     * Catalog entries from the "data" argument; the adapter gets this same list, so a clicked
     * position indexes straight into it.
     */
    ArrayList<Assign53Catalog> catalogs;
    View view;
    ListView ListView;
    String bookName = "";

    /**
     * getArguments() must be non-null and "data" must hold an ArrayList of Assign53Catalog, or the
     * dereference or cast here fails before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catalogs = (ArrayList<Assign53Catalog>) getArguments().getSerializable("data");
        bookName = getArguments().getString("bookName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_eva, container, false);
        ListView = (ListView) view.findViewById(R.id.lv_eva);
        Assign53EvalutionAdapter adapter = new Assign53EvalutionAdapter(getActivity(), catalogs);
        ListView.setAdapter(adapter);

        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Entries that have child catalogs do nothing when tapped; only leaf entries, with
                // an empty second-level list, lead to another screen.
                if (catalogs.get(position).getSecondCatalogList().size() == 0) {//如果是最底层的，直接打开

                    // A non-empty mp3Url marks an oral task, which opens in place as a fragment
                    // instead of a new activity.
                    if (!StringUtils.isEmpty(catalogs.get(position).getMp3Url())) {//判断是否是口语的
                        // The book name is stored and the resource root updated before the next
                        // screen is created.
                        SharedPreferencesUtil.saveCatalogModelName(bookName);
                        StringUtils.updateResRootString(bookName);
                        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        Assign53CatalogVoiceFrament currentFrament = new Assign53CatalogVoiceFrament();
                        Bundle bundle = new Bundle();
                        bundle.putString("catalogId", catalogs.get(position).getCatalogID());
                        bundle.putString("catalogName", catalogs.get(position).getCatalogName());
                        bundle.putString("path", catalogs.get(position).getMp3Url());
                        bundle.putString("bookName", bookName);
                        // The "type" key is only set for unsubmitted work, so a submitted oral
                        // task opens without a type.
                        if ("0".equals(catalogs.get(position).getIsSubmit())) {
                            bundle.putString("type", "StuDoWork");
                        }
                        currentFrament.setArguments(bundle);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.assignment_down_in, R.anim.assignment_down_out);
                        // The fragment is added rather than replaced, so this list stays
                        // underneath it; commitAllowingStateLoss lets the commit run even after
                        // state has been saved.
                        transaction.add(R.id.container, currentFrament, "walkVoiceFrament").commitAllowingStateLoss();
                    } else { //非口语任务
                        // Only isSubmit values "1" and "0" are handled; any other value leaves the
                        // tap without effect.
                        if ("1".equals(catalogs.get(position).getIsSubmit())) {

                            // A submitted task opens its report, passing only the catalog id and
                            // name, not the book name.
                            Intent intent = new Intent(getContext(), Assign53TTReportActivity.class);
                            intent.putExtra("catalogId", catalogs.get(position).getCatalogID());
                            intent.putExtra("catalogName", catalogs.get(position).getCatalogName());
                            SharedPreferencesUtil.saveCatalogModelName(bookName);
                            StringUtils.updateResRootString(bookName);
                            getContext().startActivity(intent);
                            // Finishing the host activity means back navigation does not return to
                            // this list.
                            getActivity().finish();
                        } else if ("0".equals(catalogs.get(position).getIsSubmit())) {

                            Intent intent = new Intent(getContext(), Assign53TaskDetailActivity.class);
                            intent.putExtra("catalogId", catalogs.get(position).getCatalogID());
                            intent.putExtra("catalogName", catalogs.get(position).getCatalogName());
                            intent.putExtra("bookName", bookName);
                            // "StuDoWork" opens the detail screen in working mode for a task not
                            // yet submitted.
                            intent.putExtra("type", "StuDoWork");
                            SharedPreferencesUtil.saveCatalogModelName(bookName);
                            StringUtils.updateResRootString(bookName);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }


                }
            }
        });


        return view;
    }


}
