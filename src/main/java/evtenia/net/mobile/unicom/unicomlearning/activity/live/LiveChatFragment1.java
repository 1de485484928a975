/*
 * Runs the chat panel of a live session: a list of chat lines with a scrolling notice header above
 * it, an input box and send button taken from the host activity, and a WebSocket connection to the
 * session's message endpoint. Incoming socket frames, local status lines and notice results all
 * pass through messageHandler, which applies them on the thread that built the fragment. When the
 * arguments grant sending rights, onLoadData opens the socket on a worker thread, and a task
 * re-posted every 10 seconds checks the socket and restores it. Otherwise the input is disabled
 * and a hint line is shown. The active flag, guarded by the fragment's lock, stops new connections
 * once onDestroy runs.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.LiveChatAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.NoticeMarqueeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.websocket.ChatSocketClient;

public class LiveChatFragment1 extends BaseRecyclerLazyFragment {

    private TextView sendButton;
    private EditText chatEdit;

    private ChatSocketClient socketClient;
    private String socketUrl;

    private LiveChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the "canSendMessage" argument; stays false when no arguments are given, which
     * disables input and skips the socket.
     */
    private boolean canSendMessage;
    /**
     * Bound to the looper of the thread that constructs the fragment; it schedules reconnectTask
     * and is set to null by disconnectSocket.
     */
    private Handler uiHandler = new Handler();
    /**
     * Cleared only in onDestroy under the fragment's lock; connectSocket checks it under the same
     * lock before connecting, and disconnectSocket reconnects only while it is true.
     */
    private boolean active = true;

    private MarqueeView<RelativeLayout, LiveChatNoticeBean.NoticesBean> noticeMarquee;
    private LinearLayout noticeLayout;

    private String liveId = "";
    /**
     * Shared with chatAdapter and only appended to inside messageHandler, so every change to it
     * happens on the handler's thread.
     */
    private List<LiveChatBean> chatMessages = new ArrayList<>();
    /**
     * Replaced by a fresh list on each showNotices call; its size decides whether the marquee
     * flips.
     */
    private List<LiveChatNoticeBean.NoticesBean> notices = new ArrayList<>();

    @Override
    public void init(View view) {
        super.init(view);
        // Arguments are read first because the socket URL built there needs liveId and the current
        // user id.
        readArguments();
        applyLayoutState(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both views are looked up in the host activity, not in this fragment's view, so the
        // activity layout must contain them before init runs.
        sendButton = (TextView) getActivity().findViewById(R.id.send_tv);
        chatEdit = (EditText) getActivity().findViewById(R.id.chat_submit_edit);
        initChatList();
        bindListeners();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveId = bundle.getString("id");
            canSendMessage = bundle.getBoolean("canSendMessage");
        }
        if (AppConfig.cacheEnabled) {
            socketUrl = "wss://" + AppConfig.apiHost + ":8443/api/webSocket/" + liveId + "/liveMessage/" + getMlsApplication().getCurrentUser().getUserId();
        } else {
            socketUrl = "ws://" + AppConfig.apiHost + ":8000/api/webSocket/" + liveId + "/liveMessage/" + getMlsApplication().getCurrentUser().getUserId();
        }
    }

    private void initChatList() {
        chatAdapter = new LiveChatAdapter(activity);
        chatAdapter.setDataList(chatMessages);
        layoutManager = new LinearLayoutManager(getActivity());
        setupRecyclerView(chatAdapter, null, null, layoutManager, null);
        // The notice header is added as a top view, so it scrolls with the chat lines instead of
        // staying fixed.
        addTopView(createNoticeHeader());
        mLRecyclerView.setLoadMoreEnabled(false);
        //不要下拉刷新功能
        mLRecyclerView.setPullRefreshEnabled(false);
    }

    private View createNoticeHeader() {
        // Inflated against the activity's content view so layout params resolve, but not attached;
        // addTopView does the attaching.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_live_chat_notice, (ViewGroup) activity.findViewById(
                android.R.id.content), false);
        noticeMarquee = (MarqueeView<RelativeLayout, LiveChatNoticeBean.NoticesBean>) ButterKnife.findById(headerView, R.id.first_notice);
        noticeLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.notice_lyt);
        return headerView;
    }

    private void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInput();
            }
        });
        chatEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the send action is consumed by returning true; any other action returns
                // false, so the editor's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        sendInput();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private void sendInput() {
        // Input is trimmed before the blank check and before sending, so whitespace-only text only
        // shows a toast, and leading or trailing spaces never reach the socket.
        if (StringUtils.isBlank(chatEdit.getText().toString().trim())) {
            ToastUtils.showToast("评论内容不能为空");
        } else {
            sendChatMessage(chatEdit.getText().toString().trim());
            chatEdit.setText("");
            AppUtils.hideKeyboard(activity, chatEdit);
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // connectSocket runs on a new thread, so URI building, header lookup and connect do not
        // run on the calling thread.
        if (canSendMessage) {
            // 有权限发消息去连接会话
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connectSocket();
                }
            }).start();
        } else {
            // 没有权限，告知用户不允许发消息
            setInputEnabled(false);
            postSystemMessage(getResources().getString(R.string.live_message_hint));
        }
        // Notices are requested in both branches, whether or not the user may send.
        loadHistory();
    }

    private void showNotices(List<LiveChatNoticeBean.NoticesBean> noticeBeans) {
        notices.clear();
        notices = new ArrayList<>();
        // The header is hidden for an empty list and shown for one or more notices.
        if (noticeBeans.size() > 0) {
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        notices = new ArrayList<>();
        for (LiveChatNoticeBean.NoticesBean bean : noticeBeans) {
            notices.add(bean);
        }
        MarqueeFactory<RelativeLayout, LiveChatNoticeBean.NoticesBean> marqueeAdapter1 = new NoticeMarqueeAdapter(activity);
        marqueeAdapter1.setData(notices);
        noticeMarquee.setMarqueeFactory(marqueeAdapter1);
        // With exactly one notice the marquee shows it without flipping; two or more start
        // rotation.
        if (notices.size() > 1) {
            noticeMarquee.startFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeNoticeFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseNoticeFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting active and closing under the same lock as connectSocket's check means a connect
        // on the worker thread either runs before this block or sees active false and returns.
        synchronized (this) {
            active = false;
            disconnectSocket();
        }
    }

    /**
     * 连接聊天室
     */
    private void connectSocket() {
        try {
            LogUtils.log("ip::" + socketUrl);
            URI uri = URI.create(socketUrl);
            // Status lines go through postSystemMessage because this method runs off the handler's
            // thread when called from onLoadData, and the list is only touched by messageHandler.
            postSystemMessage("开始连接");
            Map<String, String> headerMap = new HashMap<>();
            String xsrfToken = CookieUtils.getXsrfToken();
            headerMap.put("X-XSRF-TOKEN", xsrfToken);
            headerMap.put("Cookie", CookieUtils.getCookieHeader());
            socketClient = new ChatSocketClient(uri, headerMap) {
                @Override
                public void onMessage(String s) {
                    try {
                        LiveChatBean bean = JSON.parseObject(s, LiveChatBean.class);
                        if (!StringUtils.isBlank(bean.getMessage())) {
                            postMessage(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.log(s);
                }

                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    postSystemMessage("已连接");
                }

                @Override
                public void onError(Exception e) {
                    LogUtils.log("onError" + e.getMessage());
                }

                @Override
                public void onClose(int i, String s, boolean b) {
                    LogUtils.log("onClose" + s);
                }
            };
            // The client object is built before the lock, but connect is only called inside it
            // while active is still true.
            synchronized (this) {
                if (!active) {
                    return;
                }
                socketClient.connect();
            }

            // Starts the 10-second health check once connect has been requested; the check runs on
            // uiHandler's thread.
            uiHandler.postDelayed(reconnectTask, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disconnectSocket() {
        try {
            // The finally clause clears socketClient even when close throws, so later
            // sendChatMessage calls see no client and show the not-connected toast.
            if (socketClient != null) {
                socketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            socketClient = null;
        }
        // 取消定时检查
        if (reconnectTask != null) {
            uiHandler.removeCallbacks(reconnectTask);
            reconnectTask = null;
            uiHandler = null;
        }
        // 重连
        if (active) {
            connectSocket();
        }
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dispatches by what: 0 logs the object, 388 carries a LiveChatNoticeBean for the
            // header, 900 a parsed chat message and 901 a plain status string.
            switch (msg.what) {
                case 0:
                    logObject(msg.obj);
                    break;
                case 388:
                    // 公告列表
                    LiveChatNoticeBean bean = (LiveChatNoticeBean) msg.obj;
                    showNotices(bean.getNotices());
                    break;
                case 900:
                    // 聊天消息
                    LiveChatBean chatBean = (LiveChatBean) msg.obj;
                    chatMessages.add(chatBean);
                    chatAdapter.setDataList(chatMessages);
                    scrollToBottom();
                    break;
                case 901:
                    // 系统提示
                    String content = (String) msg.obj;
                    LiveChatBean newChatBean = new LiveChatBean();
                    // Status lines are tagged with liveClassroomId -1 and carry the given text as
                    // their message.
                    newChatBean.setLiveClassroomId(-1);
                    newChatBean.setMessage(content);
                    chatMessages.add(newChatBean);
                    chatAdapter.setDataList(chatMessages);
                    scrollToBottom();
                    break;
            }
        }
    };

    private void postMessage(Object o) {
        // Message.obtain reuses pooled messages; what 900 routes this one to the chat branch of
        // messageHandler.
        Message msg = Message.obtain();
        msg.what = 900;
        msg.obj = o;
        messageHandler.sendMessage(msg);
    }

    private void postSystemMessage(String o) {
        Message msg = Message.obtain();
        msg.what = 901;
        msg.obj = o;
        messageHandler.sendMessage(msg);
    }

    /**
     * 发送聊天消息
     *
     * @param message
     * @return 是否发送成功
     */
    public boolean sendChatMessage(String message) {
        // Returns false and toasts when there is no client or the socket is not open; otherwise
        // the text is sent as it is, not wrapped in JSON.
        if (socketClient == null || !socketClient.isOpen()) {
            ToastUtils.showToast("消息服务器未连接，请稍候重试");
            return false;
        } else {
            socketClient.send(message);
            return true;
        }
    }

    /**
     * 检查socket
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // On each run, a missing client triggers a fresh connectSocket, a lost connection
            // triggers reconnect, and an open connection is left alone; the task then schedules
            // itself again 10 seconds later.
            if (socketClient != null) {
                if (socketClient.isConnectionLost()) {
                    postSystemMessage("连接超时，正在重连");
                    reconnect();
                }
            } else {
                connectSocket();
            }
            // This re-post comes after reconnect has removed pending copies, so the check keeps
            // running after a reconnect.
            uiHandler.postDelayed(this, 10000);
        }
    };

    private void reconnect() {
        // Pending checks are dropped first; the calling run re-posts the task right after this
        // returns.
        uiHandler.removeCallbacks(reconnectTask);
        new Thread() {
            @Override
            public void run() {
                try {
                    // reconnectBlocking waits for the handshake, so it runs on its own thread and
                    // keeps the wait off the handler's thread.
                    socketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void loadHistory() {
        // messageHandler is passed in so the notice results can come back through its cases.
        ApiRequests.loadChatNotices(activity, messageHandler, liveId, "0", "99");
    }

    private void scrollToBottom() {
        // Posted to the view, so the scroll runs after the adapter update that has already been
        // queued.
        mLRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mLRecyclerView.scrollToPosition(chatAdapter.getItemCount());
            }
        });
    }

    /**
     * Disabling greys the button and locks both views; enabling restores the main red color.
     */
    private void setInputEnabled(boolean enabled) {
        if (enabled) {
            sendButton.setEnabled(true);
            chatEdit.setEnabled(true);
            sendButton.setTextColor(getResources().getColor(R.color.main_color_red));
        } else {
            sendButton.setEnabled(false);
            chatEdit.setEnabled(false);
            sendButton.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    private void resumeNoticeFlipping() {
        // Uses the same threshold as showNotices, so a single notice is never started or stopped.
        if (notices.size() > 1) {
            noticeMarquee.startFlipping();
        }
    }

    private void pauseNoticeFlipping() {
        if (notices.size() > 1) {
            noticeMarquee.stopFlipping();
        }
    }

}
