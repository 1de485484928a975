package evtenia.net.mls.activity.main.learn.detailfragment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.proto.model.request.comment.CommentRequest;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

/**
 * 课程评价页签：显示本次提交的评价，提交评价到服务器
 */
public class CommentFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private ArrayList<String> comments = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, comments);
        listView.setAdapter(adapter);
        TextView emptyView = new TextView(getActivity());
        emptyView.setText("暂无评价");
        listView.setEmptyView(emptyView);
        FrameLayout layout = new FrameLayout(getActivity());
        layout.addView(listView);
        layout.addView(emptyView);
        return layout;
    }

    /**
     * 页面转来的数据(类型3)
     */
    public void transferData(Bundle bundle, int type, int affirm) {
    }

    /**
     * 提交评价；结束后向handler发消息2(隐藏加载中)
     * @param commentId 被评价的课程
     * @param level 星级
     * @param replyId 回复的评价，-1为新评价
     * @param commentType 评价类型
     */
    public void submitComment(long commentId, final int level, int replyId, final String content,
            int commentType, final Handler handler) {
        CommentRequest request = CommentRequest.newBuilder().setTopicId(commentId)
                .setOwnerId(replyId).setOwnerType(commentType).setType(level).setContent(content)
                .build();
        HttpTask task = new HttpTask(AppConfig.commentUrl, null);
        task.setRequestData(request.toByteArray());
        task.setCallback(new RequestCallback() {
            @Override
            public void onFinish(byte[] data) {
                try {
                    ResponseStatus status = SignInResponse.ResponseParser.parseFrom(data).getStatus();
                    if (status.getCode() == 1) {
                        comments.add(0, level + "星  " + content);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "评价成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "评价失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "评价失败", Toast.LENGTH_SHORT).show();
                }
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "评价失败", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onCancel() {
                handler.sendEmptyMessage(2);
            }
        });
        task.execute(getActivity());
    }
}
