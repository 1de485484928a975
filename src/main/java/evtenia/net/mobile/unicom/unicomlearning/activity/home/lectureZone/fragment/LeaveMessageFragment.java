/*
 * Shows a lecturer's message board as a paged list and drives a reply bar that lives in the host
 * MyLectureZoneActivity. Pages load through ApiRequests and reach the handler, which replaces or
 * appends rows as pageIndex and hasMore dictate; codes 117, 121 and 118 reload the list, and the
 * first two also empty the input. The activity's leaveMessageEnabled flag decides what the send
 * button does. While the flag is set, the text goes out as a new message to the lecturer; tapping
 * a row clears it, and the text then goes out as a reply to that row. init finds the reply views
 * only when onAttach has stored a MyLectureZoneActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.MyLectureZoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LeaveMessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class LeaveMessageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    MyLRecyclerView mLRecyclerView;

    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;

    @BindView(R.id.Refresh_btn)
    Button Refresh_btn;
    private LRecyclerViewAdapter wrapperAdapter;//一定要用这个吧自己自定义的adapter，LRecyclerViewAdapter包装一层
    private LeaveMessageAdapter leaveAdapter;
    /**
     * Set in onAttach only when the host is a MyLectureZoneActivity; otherwise it stays null.
     */
    private MyLectureZoneActivity activity;
    private View headerView;
    private TextView headerText;
    /**
     * Next page to request. The handler advances it after each page that is not the last, and
     * refresh and retry reset it to 0.
     */
    private int pageIndex=0;
    private boolean hasMore=true;
    /**
     * Reply bar views taken from the host activity's layout in init, not bound from this
     * fragment's root.
     */
    EditText replyEdit;
    TextView replyButton;
    LinearLayout replyLayout;


    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // loading failed
                case 0:
                    // Unlike DocumentFragment, a failure here also shows the empty layout, which
                    // clears the adapter's rows the first time it appears.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    showNoData(true);
                    loaded = false;
                    break;

                // a page of messages was received
                case 116:
                    mLRecyclerView.refreshComplete(12);
                    showNoData(false);
                    LecturerLeaveListBean data= (LecturerLeaveListBean) msg.obj;
                    List<LecturerLeaveListBean.ContentBean> list= data.getContent();
                    hasMore = !data.isLast() ; //当不是最后一页时，表明可能还有更多
                    // On the last page the index stays where it is, and hasMore is what stops
                    // further requests.
                    if(!data.isLast()) {
                        pageIndex++;
                    }
                    // A first page replaces the rows and a later page appends them. An empty first
                    // page clears the list and shows the empty state.
                    if(list.size()>0){
                        if(data.isFirst() ){
                            leaveAdapter.setDataList(list);
                            checkLoadMore(list.size(), 12);
                        }else {
                            leaveAdapter.addAll(list);
                        }
                    }else if (data.isFirst()){
                        // Only an empty first page gets here; an empty later page leaves the rows
                        // as they are.
                        leaveAdapter.clear();
                        showNoData(true);
                    }
                    break;
                // reload the list and clear the input
                case 117:
                case 121:
                    mLRecyclerView.forceToRefresh();
                    replyEdit.setText("");
                    break;
                // Reloads the list but leaves the reply text in place.
                case 118:
                    mLRecyclerView.forceToRefresh();
                    break;
                
            }
        }
    };
    
    /**
     * Starts as an empty string rather than null and is replaced from the arguments in init when a
     * bundle is present.
     */
    private String teacherId="";
    private boolean canReply=true;
    /**
     * Target of a reply: a row tap sets it to that row's id with an empty name, and setReplyTarget
     * sets both values.
     */
    private String replyToId="";
    private String replyToName="";

    /**
     * With threshold 12, a first page of 7 messages sets no-more on the footer, while a full page
     * of 12 leaves load-more open.
     */
    protected void checkLoadMore(int size, int threshold) {
        if (size < threshold) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }


    /**
     * The adapter is cleared only when the empty layout goes from hidden to shown; repeated calls
     * with the same value change nothing.
     */
    protected void showNoData(boolean bool) {
        if (bool) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (wrapperAdapter != null) {
                    RecyclerView.Adapter adapter = wrapperAdapter.getInnerAdapter();
                    if (adapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter).clear();
                    }
                }
            }
        } else {
            if (nodataLayout.getVisibility() != View.GONE) {
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The view binding sends retry-button clicks here; like a pull refresh, it restarts at page 0.
     */
    @OnClick(R.id.Refresh_btn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Refresh_btn:
                pageIndex=0;
                requestData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecturezoneleave;
    }


    @Override
    public void init(View rootView) {

        // The reply bar belongs to the activity's layout, so its views come from getActivity() and
        // are looked up only when onAttach stored a MyLectureZoneActivity.
        if (activity != null) {
            replyEdit = (EditText) getActivity().findViewById(R.id.reply_et);
            replyButton = (TextView) getActivity().findViewById(R.id.reply_btn);
            replyLayout= (LinearLayout) getActivity().findViewById(R.id.reply_ll);
        }
        
        Bundle bundle = getArguments();
        if (bundle != null) {
            teacherId = bundle.getString("teacherId");
        }
        nodataLayout.setVisibility(View.GONE);
        initRecyclerView();
        bindListeners();
    }

    private void bindListeners() {
        // Tapping a message prepares a reply to it: the keyboard is toggled, the reply points at
        // that row, and the activity leaves new-message mode.
        leaveAdapter.setOnDelListener(new LeaveMessageAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(View v, int position) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so a second tap can close it.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                replyToId = leaveAdapter.getDataList().get(position).getId()+"";
                replyToName="";
                // Clearing the activity flag switches the send button from posting a new message
                // to posting this reply.
                activity.setLeaveMessageEnabled(false);
                // When getTeacher is null, the hint carries no name.
                if(leaveAdapter.getDataList().get(position).getTeacher()!=null){
                    replyEdit.setHint("回复"+leaveAdapter.getDataList().get(position).getTeacher().getName()+":");
                }else{
                    replyEdit.setHint("回复:");
                }
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and shows the toast.
                String message = replyEdit.getText().toString().trim();
                if(!"".equals(message)) {
                    // The activity's flag picks the request; both kinds report back through this
                    // fragment's handler.
                    if (activity.leaveMessageEnabled) {
                        ApiRequests.submitTeacherLeave(hostActivity, handler, teacherId, message);
                    } else {
                        ApiRequests.postTeacherReply(hostActivity, handler, replyToId, replyToName, message);
                    }
                }else{
                    ToastUtils.showToast("评论内容不能为空");
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MyLectureZoneActivity host is kept and has its reply bar shown; any other host
        // leaves activity null.
        if(activity instanceof MyLectureZoneActivity){
            this.activity = (MyLectureZoneActivity)activity;
            this.activity.setReplyBarVisible(true);
        }
    }

    /**
     * Sets both the reply id and the name, whereas a tap on a message sets the id and clears the
     * name.
     */
    public void setReplyTarget(String replyToId ,String replyToName){
        this.replyToId=replyToId;
        this.replyToName=replyToName;
    }

    private void initRecyclerView() {

        DividerDecoration decoration_leave = new DividerDecoration.Builder(hostActivity)
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mLRecyclerView.addItemDecoration(decoration_leave);
        // The adapter receives the handler and this fragment, which gives it access to the public
        // reply methods below.
        leaveAdapter = new LeaveMessageAdapter(hostActivity, handler, this);
        wrapperAdapter = new LRecyclerViewAdapter(leaveAdapter);

        wrapperAdapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(wrapperAdapter);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");

                pageIndex=0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if(hasMore) {
                    requestData();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        requestData();
    }

    private void requestData() {
        // The argument order differs from the documents request: lecturer id first, then the page
        // index and the page size of 12.
        ApiRequests.getLecturerLeaveList(hostActivity,handler,teacherId,String.valueOf(pageIndex),"12");
    }

    private View createHeaderView() {
        // Inflated against the activity's content view only to get layout params;
        // LRecyclerViewAdapter shows it above the rows.
        headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_lecturearticle, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        headerText=(TextView)headerView.findViewById(R.id.header_text);
        headerText.setText("留言");
        return headerView;
    }

    /**
     * Writes the activity's mode flag directly; true makes the send button post a new message
     * again.
     */
    public void toggleReplyBar(boolean isOpen){
        activity.setLeaveMessageEnabled(isOpen);
    }

    /**
     * Returns the reply input owned by the activity, typed as TextView; it is null when init found
     * no MyLectureZoneActivity.
     */
    public TextView getReplyEdit(){
        return replyEdit;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
