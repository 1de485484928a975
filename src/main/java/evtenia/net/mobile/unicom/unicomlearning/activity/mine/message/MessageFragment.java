/*
 * Shows a paged, lazily loaded list of messages for one message type; an empty identifier requests
 * all types. Each row can be deleted or toggled read, and a bottom bar offers delete-all and
 * mark-all-read. tryLoadData, called from setUserVisibleHint and onLoadData, starts loading only
 * once the view is built and the fragment is visible. Every request goes through ApiRequests and
 * every reply lands on the handler. The handler updates the adapter and the page, hasMore, loading
 * and messages state, and after a successful change it reloads through refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * 具体消息类型的消息列表界面
 */
public class MessageFragment extends BaseRecyclerListFragment {

    private MessageAdapter adapter;
    /**
     * Set only at the end of init, so a visibility change that arrives before the views exist does
     * not load.
     */
    private boolean viewInited;
    private boolean visible;
    /**
     * Set true only by tryLoadData and cleared by handler codes 0 and 5. Refresh and load-more
     * requests do not set it.
     */
    private boolean loading;
    /**
     * Zero-based page index sent with each request. It resets to 0 on refresh and on the first
     * load, and moves up by one after each page that is not the last.
     */
    private int page = 0;
    private boolean hasMore = true;
    private String messageTypeIdentifier = "";
    /**
     * Holds what adapter.getDataList() returned after the last non-empty reply. tryLoadData uses
     * it to skip a request and refill an emptied adapter.
     */
    List<MessageBean.ContentBean> messages = new ArrayList<>();

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // On failure the refresh indicator stops, the message is shown and the empty
                    // view is shown with both flags true. Clearing loading lets a later visibility
                    // change retry.
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loading = false;
                    break;
                // Page reply, requested with size "12". Example: the first reply has isFirst true
                // and isLast false, so page goes 0 to 1 and the list is replaced. The next
                // load-more sends page 1 and that reply is appended. When a reply is last, hasMore
                // becomes false and page stays, so the next load-more only marks no more.
                case 5:
                    loading = false;
                    mLRecyclerView.refreshComplete(12);
                    MessageBean messageBean = (MessageBean) msg.obj;
                    List<MessageBean.ContentBean> list = messageBean.getContent();
                    hasMore = !messageBean.isLast();
                    if (!messageBean.isLast())
                        page++;
                    // Any empty page, first or later, clears the whole list and shows the empty
                    // view with flags (true, false).
                    if (list.size() > 0) {
                        if (messageBean.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMore(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                        messages = adapter.getDataList();
                    } else {
                        adapter.clear();
                        // 显示无数据
                        setNoDataVisible(true, false);
                    }
                    break;
                // Codes 11, 12, 28 and 46 confirm delete, read toggle, mark-all-read and
                // delete-all. Each shows its hint and then reloads through refreshData.
                case 11:
                    ToastUtils.showToast(R.string.message_delete_success_hint);
                    refreshData();
                    break;
                case 12:
                    ToastUtils.showToast(R.string.message_set_read_success_hint);
                    refreshData();
                    break;
                case 28:
                    ToastUtils.showToast(R.string.message_set_all_read_success_hint);
                    refreshData();
                    break;
                case 46:
                    ToastUtils.showToast(R.string.message_remove_all_success_hint);
                    refreshData();
                    break;
                // Code 907 only shows its message, leaving loading and the list unchanged.
                case 907:
                    showMessage(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers tryLoadData, which still waits until init has finished.
        if (getUserVisibleHint()) {
            visible = true;
            tryLoadData();
        } else {
            visible = false;
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only typed tabs carry arguments; if the key is missing, getString leaves the
            // identifier null.
            messageTypeIdentifier = bundle.getString("messageTypeIdentifier");
        }
        adapter = new MessageAdapter(hostActivity);
        DividerDecoration line = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(adapter, null, null, line);

        addBottomView(createBottomView());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Refresh restarts at page 0, so the reply arrives with isFirst set and replaces
                // the list.
                page = 0;
                requestMessages();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // With no further pages, no request is sent and the list is marked as having no
                // more.
                if (hasMore) {
                    requestMessages();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // 删除一条消息
        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(final int position) {
                final ConfirmDialog dialog = new ConfirmDialog(hostActivity);
                dialog.setTitle(R.string.message_delete_hint);
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The position is captured when the row is tapped, but the id is read from
                        // the current list when the user confirms.
                        deleteMessage(String.valueOf(adapter.getDataList().get(position).getId()));
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });

        // 标记已读/未读
        adapter.setOnItemSetReadListener(new MessageAdapter.OnItemSetReadListener() {
            @Override
            public void onSetReadItem(int position) {
                MessageBean.ContentBean bean = adapter.getDataList().get(position);
                // Toggles the state: a read message is marked unread (false) and an unread one is
                // marked read (true).
                if(bean.isIsRead()){
                    setMessageRead(String.valueOf(bean.getId()),false);
                }else{
                    setMessageRead(String.valueOf(bean.getId()),true);
                }

            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // Set last so tryLoadData cannot request before the adapter and listeners exist.
        viewInited = true;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        tryLoadData();
    }

    /**
     * 底部全部删除、全部设置已读
     */
    private View createBottomView() {
        // The content view is passed only for layout parameters; attachToRoot is false because
        // addBottomView adds the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.message_bottom_view, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView message_delete_all = ButterKnife.findById(view, R.id.message_delete_all);
        TextView message_set_read_all = ButterKnife.findById(view, R.id.message_set_read_all);
        message_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog dialog = new ConfirmDialog(hostActivity);
                dialog.setTitle(R.string.message_remove_all_hint);
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteAll();
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
        message_set_read_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike delete-all, mark-all-read sends its request with no confirmation dialog.
                setAllRead();
            }
        });
        return view;
    }

    private void requestMessages() {
        // Hides the empty view before each request, so a stale empty state is not left visible
        // while loading.
        setNoDataVisible(false);
        // The page size "12" matches the 12 the handler passes to refreshComplete and
        // updateLoadMore.
        ApiRequests.loadMessages(hostActivity, handler, messageTypeIdentifier, String.valueOf(page), "12");
    }

    /**
     * 尝试加载数据
     */
    private void tryLoadData() {
        // Returns unless the view is built and visible and no load is running. With an empty cache
        // it loads page 0. If a cache exists but the adapter is empty, it refills the adapter
        // without a request.
        if (!(viewInited && visible) || loading)
            return;
        if (messages.size() == 0) {
            loading = true;
            page = 0;
            requestMessages();
        } else {
            if (adapter.getDataList().size() == 0) {
                adapter.setDataList(messages);
            }
        }

    }

    /**
     * 删除消息
     */
    private void deleteMessage(String messageId) {
        // Deletes a single id; the handler answers with code 11 on success.
        ApiRequests.deleteByIds(hostActivity, handler, messageId);
    }

    /**
     * 标记已读或未读
     */
    private void setMessageRead(String messageId, boolean isRead) {
        // The handler answers with code 12 on success, whichever direction isRead takes.
        ApiRequests.markMessagesRead(hostActivity, handler, messageId, isRead);
    }

    /**
     * 全部标记已读
     */
    private void setAllRead() {
        // Handler code 28 carries the mark-all-read success hint.
        ApiRequests.getExamSummary(hostActivity, handler);
    }

    /**
     * 全部删除
     */
    private void deleteAll() {
        // Handler code 46 carries the delete-all success hint.
        ApiRequests.deleteResource(hostActivity, handler);
    }

}
