/*
 * Entry screen for the route "/xypointread/XypointreadEnterActivity", which receives the selected
 * catalogue indices, the resource URL and the catalogue JSON as autowired extras. It makes the
 * status bar transparent and then requests the point-read free range from the server. On success
 * it parses the response into an XypointreadFreeRange and starts XypointreadMainFragment with the
 * same extras plus that range. On a parse error or a failed request it finishes and shows a retry
 * toast.
 */
package com.zalrino.english.youxue.xypointread;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseTransparentActivity;
import com.zalrino.english.youxue.xypointread.entity.XypointreadFreeRange;
import com.zalrino.english.youxue.xypointread.net.XypointreadActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

@Route(path = "/xypointread/XypointreadEnterActivity")
public class XypointreadEnterActivity extends YouxueBaseTransparentActivity {

    /**
     * These keys must match the ones read by the injector and the ones re-sent in onSuccess, or
     * the values stop reaching the next screen.
     */
    @Autowired(name = "select_start_index")
    int stairIndex = 0;
    @Autowired(name = "select_secondary_index")
    int secondaryIndex = 0;
    @Autowired(name = "module_resource_url")
    String resourceUrl;
    @Autowired(name = "book_catalogue")
    String catalogueJson;

    @Override
    public int getUserLayoutId() {
        return R.layout.xypointread_main_first;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        //设置沉浸式状态栏
        CylafenCoreStatusBarUtil.setTransparent(this);

        //获取点读免费范围
        new XypointreadActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestTag, String json) {
                // Parsing sits inside the try, so a malformed response ends the same way as a
                // failed request.
                try {
                    XypointreadFreeRange freeRange = recevier.fromType(json);
                    Intent intent = new Intent(rootActivity, XypointreadMainFragment.class);
                    intent.putExtra("select_start_index", stairIndex);
                    intent.putExtra("select_secondary_index", secondaryIndex);
                    intent.putExtra("module_resource_url", resourceUrl);
                    intent.putExtra("book_catalogue", catalogueJson);
                    // The free range travels as an intent extra, so XypointreadFreeRange has to be
                    // one of the Parcelable or Serializable types putExtra accepts.
                    intent.putExtra("free_range", freeRange);
                    // On success this activity is not finished; only the two error paths call
                    // finish.
                    rootActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    ToastUtil.ToastString(rootActivity, "请求服务器失败，请重试");
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestTag, String json) {
                finish();
                ToastUtil.ToastString(rootActivity, "请求服务器失败，请重试");
            }
        }).getPointReadFreeRange(true);
    }

    @Override
    public String getModuleName() {
        return "xypointread";
    }

}
