/*
 * Shows a description text, or a fixed placeholder when none is given; setDescription is the only
 * way text reaches the view, and the lifecycle hooks do nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class ExternalInfoFragment extends BaseFragment {

    @BindView(R.id.description)
    TextView description;
    
    /**
     * A blank string shows "暂无简介内容"; any other text is shown as given. The description view must
     * already be bound.
     */
    public void setDescription(String content){
        if (CommonUtils.isBlank(content))
            description.setText("暂无简介内容");
        else
            description.setText(CommonUtils.nullToEmpty(content));
    }


    @Override
    public void onLoadData() {

    }

    @Override
    public void init(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_external_info;
    }

    @Override
    public void onClick(View v) {

    }
}
