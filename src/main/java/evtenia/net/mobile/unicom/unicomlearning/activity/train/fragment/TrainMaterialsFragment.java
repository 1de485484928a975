package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班资料 (TrainDetailsActivity tab)
 */
public class TrainMaterialsFragment extends TrainPagedListFragment<TrainMaterialsBean.ContentBean> {

    public TrainMaterialsFragment() {
        super(39, 920);
    }

    @Override
    protected ListBaseAdapter<TrainMaterialsBean.ContentBean> createAdapter() {
        return new TrainDataAdapter(activity);
    }

    @Override
    protected void request(Handler handler, String pageIndex) {
        ApiRequests.getTrainMaterials(activity, handler, String.valueOf(trainId), "", pageIndex, "12", "");
    }

    @Override
    protected void onPageLoaded(Object obj) {
        TrainMaterialsBean bean = (TrainMaterialsBean) obj;
        showPage(bean.isFirst(), bean.isLast(), bean.getContent());
    }
}
