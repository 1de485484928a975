/*
 * Shows live-room chat as a list and feeds it from a plain TCP socket read on a background thread.
 * onLoadData calls connect, which starts one reader thread. That thread opens the socket and posts
 * status lines and each received chunk to the handler as what 900, and the handler appends them to
 * chatMessages. End of stream and a SocketTimeoutException go through disconnect, which closes the
 * socket and calls connect again while running is true. onDestroy clears running first, so the
 * close it makes does not start another connection.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.LiveChatAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 直播聊天
 */
public class LiveChatFragment extends BaseRecyclerLazyFragment {
    /**
     * Chat address logged before connecting, built from AppConfig.apiHost, the room id and the
     * current user id. The socket itself connects to AppConfig.apiHost alone.
     */
    private String url;
    /**
     * volatile because the reader thread reads it while onDestroy on the main thread clears it.
     */
    private volatile boolean running = true;
    /**
     * socket and readThread are set and cleared under the fragment's lock. connect starts a thread
     * only when both are null.
     */
    private Thread readThread;
    private Timer timer = new Timer();
    private Socket socket;
    private String roomId = "";
    private LiveChatAdapter chatAdapter;
    private int index = 0;
    private boolean started = true;
    /**
     * Grows for the fragment's whole life. Each message is appended, and the whole list is handed
     * to the adapter again.
     */
    private List<LiveChatBean> chatMessages = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 900 and 901 both append the text as a plain chat line (classroom id -1) and
                // hand the list to the adapter. postMessage always uses 900.
                case 900:
                    String message = (String) msg.obj;
                    LiveChatBean model = new LiveChatBean();
                    model.setLiveClassroomId(-1);
                    model.setMessage(message);
                    chatMessages.add(model);
                    chatAdapter.setDataList(chatMessages);
                    break;
                case 901:
                    String string = (String) msg.obj;
                    LiveChatBean model1 = new LiveChatBean();
                    model1.setLiveClassroomId(-1);
                    model1.setMessage(string);
                    chatMessages.add(model1);
                    chatAdapter.setDataList(chatMessages);
                    break;
                // Failure case. It ends the refresh, logs obj, clears the inherited destroyed flag
                // and shows the empty state with its reason flag set.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    destroyed = false;
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };


    @Override
    public void init(View root) {
        super.init(root);
        readArguments();
        applyLayoutState(-2);
        initList();
        initEvents();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("id");
        }
        // getCurrentUser() must not be null here, since getUserId is called on it. roomId stays ""
        // without arguments and becomes null if the "id" key is absent.
        url = AppConfig.apiHost + "/webSocket/" + roomId + "/liveMessage/" + getMlsApplication().getCurrentUser().getUserId();
    }

    private void initList() {
        chatAdapter = new LiveChatAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.white)
                .build();
        setupRecyclerView(chatAdapter, null, null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);
        // Load-more and pull-to-refresh are both off, so the list grows only from socket messages.
        mLRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerView.setPullRefreshEnabled(false);
    }

    private void initEvents() {

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The socket connection starts from onLoadData, not from init.
        connect();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before disconnect so that disconnect only closes and does not reconnect.
        running = false;
        disconnect();
        timer.cancel();
    }

    private synchronized void connect() {
        // A call while a thread or socket exists does nothing. connect, disconnect and closeSocket
        // share one lock, so a reconnect from the reader thread runs only after closeSocket has
        // set both fields to null.
        if (socket == null && readThread == null) {
            readThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.debug("开始链接");
                        postMessage("开始链接");
                        Socket current = new Socket();
                        // Checked under the lock. If onDestroy has already run, this new socket is
                        // closed here instead of being stored where nothing would close it.
                        synchronized (LiveChatFragment.this) {
                            if (!running) {
                                current.close();
                                return;
                            }
                            socket = current;
                        }
                        LogUtils.debug("ip::" + url);
                        // Port 8085 on the host alone; url also holds a path, which no host name can.
                        InetSocketAddress socketAddress = new InetSocketAddress(AppConfig.apiHost, 8085);
                        if (current != null) {
                            // Blocks for up to 10000 ms. A timeout throws SocketTimeoutException
                            // into the catch below.
                            current.connect(socketAddress, 10000);// 连接，设置连接超时
                            if (current.isConnected()) {
                                LogUtils.debug("socket已连接");
                                postMessage("socket已连接");
                                InputStream inputStream = current.getInputStream();
                                InputStreamReader reader = new InputStreamReader(inputStream);
                                char[] buffer = new char[1024];
                                int length = 0;
                                // Reads until read returns -1 at end of stream, then disconnects.
                                // One reader decodes with the platform default charset and each
                                // chunk of up to 1024 characters is posted on its own.
                                while ((length = reader.read(buffer)) != -1) {
                                    String str = new String(buffer, 0, length);
                                    postMessage(str);
                                }
                                // At end of stream, disconnect closes this socket and, while
                                // running, starts a fresh reader thread.
                                disconnect();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Only a timeout triggers a reconnect. The other errors post a message,
                        // close the socket and end the thread.
                        if (e instanceof SocketTimeoutException) {
                            LogUtils.debug("连接超时，正在重连");
                            postMessage("连接超时，正在重连");
                            // disconnect reconnects only while running is true.
                            disconnect();
                        } else if (e instanceof NoRouteToHostException) {
                            LogUtils.debug("该地址不存在，请检查");
                            postMessage("该地址不存在，请检查");
                        } else if (e instanceof ConnectException) {
                            LogUtils.debug("连接异常或被拒绝，请检查网络状况");
                            postMessage("连接异常或被拒绝，请检查网络状况");
                        }
                        if (!(e instanceof SocketTimeoutException)) {
                            // After onDestroy closes the socket, a blocked read fails with an
                            // IOException that is not a timeout and ends here without
                            // reconnecting.
                            closeSocket();
                        }
                        LogUtils.debug("链接失败:" + e.getMessage());
                        LogUtils.debug("链接失败:" + e.getStackTrace().toString());
                    }
                }
            });
            readThread.start();
        }
    }

    private synchronized void disconnect() {
        closeSocket();
        if (running) {
            connect();
        }
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
        // readThread is cleared even when socket was already null, which lets the next connect
        // start a thread.
        readThread = null;
    }

    private void postMessage(String loading) {
        // Called from the reader thread. Sending to handler moves the text onto the looper of the
        // thread that created the handler, where it is appended to chatMessages.
        Message msg = Message.obtain();
        msg.what = 900;
        msg.obj = loading;
        handler.sendMessage(msg);
    }

}
