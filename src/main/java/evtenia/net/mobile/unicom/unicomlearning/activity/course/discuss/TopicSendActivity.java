/*
 * Form for posting a new discussion topic to a board of a forum. initData reads the forum id,
 * board id and board list from the intent. initBoardList then drops the first board, selects the
 * next one and builds the picker entries. Sending checks the title, fills the topic bean and sets
 * isFlagged, which blocks repeat sends until the handler answers. Code 0 shows the error and
 * clears the flag; code 152 returns RESULT_OK and closes the screen.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discuss;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalEducationalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TopicSendActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.board_name)
    TextView boardName;

    @BindView(R.id.title_edit)
    EditText titleEdit;

    @BindView(R.id.content_edit)
    EditText contentEdit;

    /**
     * Picker entries, each keyed by the board id as a string with the board name as its value,
     * built from forumBoards.
     */
    List<LocalEducationalBean> boardList = new ArrayList<>();

    private int forumId;
    /**
     * First taken from the intent, then overwritten by initBoardList and by each picker choice.
     */
    private int boardId;
    private List<CommentsForumBoardsBean> forumBoards = new ArrayList<>();

    /**
     * One bean is reused across attempts; each submit overwrites its title, board and content.
     */
    private TopicAddLocalBean topic = new TopicAddLocalBean();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    // Clearing the flag lets the user send again after a failure.
                    isFlagged = false;
                    break;
                case 152:
                    finishWithSuccess();
                    ToastUtils.showToast("发表成功");
                    break;
            }
        }
    };

    @Override
    public void initData() {
        setText(titleText, "发起讨论");

        Intent intent = getIntent();
        if (intent != null) {
            forumId = intent.getIntExtra("forumId", 0);
            boardId = intent.getIntExtra("boardId", 0);
            // If the extra is absent this is null, and the exception thrown in initBoardList is
            // caught, leaving the picker empty.
            forumBoards = intent.getParcelableArrayListExtra("forumBoardsBean");
        }
        initBoardList();
    }

    @Override
    public void initViews() {
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack: {
                finish();
                break;
            }

            case R.id.select_board_lyt: {
                showBoardPicker();
                break;
            }

            case R.id.send_btn:
                submitTopic();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_send;
    }

    private void initBoardList() {
        try {
            // The first entry is removed and the next becomes the default. For example, boards [A,
            // B, C] become [B, C], B is selected and the picker offers B and C. With a single
            // board, get(0) throws, the exception is caught, boardList stays empty, and boardId
            // keeps the intent value.
            if (forumBoards.size() > 0) {
                forumBoards.remove(0);
            }
            boardName.setText(forumBoards.get(0).getName());
            boardId = forumBoards.get(0).getId();

            for (CommentsForumBoardsBean model : forumBoards) {
                boardList.add(new LocalEducationalBean(String.valueOf(model.getId()), model.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBoardPicker() {
        // The picker always opens at index 0, whatever board is currently selected.
        SinglePicker<LocalEducationalBean> picker = new SinglePicker<LocalEducationalBean>(this, boardList);

        picker.setCycleDisable(false);
        picker.setSelectedIndex(0);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText("板块");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);

        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<LocalEducationalBean>() {
            @Override
            public void onItemPicked(int index, LocalEducationalBean item) {
                // The key holds the board id as a string, so it is parsed back to an int.
                boardId = Integer.parseInt(item.getKey());
                boardName.setText(CommonUtils.nullToEmpty(item.getValue()));
            }
        });

        picker.show();
    }

    private void submitTopic() {
        // Ignores taps while an earlier send is still waiting for its reply.
        if (isFlagged) {
            return;
        }
        // Only the title is required; the content may be empty.
        if (CommonUtils.isBlank(titleEdit.getText().toString())) {
            ToastUtils.showToast("请输入标题");
            return;
        }

        topic.setTitle(titleEdit.getText().toString().trim());
        topic.setBoardId(boardId);
        topic.setContent(contentEdit.getText().toString().trim());

        isFlagged = true;
        sendTopic();
    }

    private void finishWithSuccess() {
        Intent intent = new Intent();
        // Lets the caller confirm that a post succeeded by checking "submitSuccess" equal to 1.
        intent.putExtra("submitSuccess", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void sendTopic() {
        ApiRequests.sendTopic(activity, handler, forumId, boardId, topic);
    }
}
