/*
 * Lets the user type feedback text and send it to the server. Tapping the header's right-hand text
 * first checks the offline flag and then checks for empty input. It then opens a wait dialog and
 * calls sendFeedBackRequest, which wraps the text in a protobuf payload of type "A" and posts it
 * through HttpTask. The result returns through this activity's RequestCallback methods, and each
 * path except onCancel closes the wait dialog.
 */
package evtenia.net.mls.activity.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.proto.message.request.RequestMessage;
import evtenia.net.mls.proto.message.request.RequestMessage.RequestPayload;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseParser;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

public class Feedback extends BaseActivity implements View.OnClickListener,
		RequestCallback {

	private LinearLayout backLayout;
	private TextView submitText;
	private EditText contentInput;
	private ImageView rightIcon;
	private TextView titleText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}

	private void initViews() {
		rightIcon = (ImageView) findViewById(R.id.main_head_right_btn);
		// The shared header is repurposed here: the right icon is hidden and the right text is
		// shown, and that text acts as the send button.
		rightIcon.setVisibility(View.GONE);
		submitText = (TextView) findViewById(R.id.main_head_right_txt);
		submitText.setVisibility(View.VISIBLE);
		submitText.setText("\u53d1\u9001");
		backLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
		contentInput = (EditText) findViewById(R.id.feedback_content);
		titleText = (TextView) findViewById(R.id.main_head_title);
		titleText.setText("\u610f\u89c1\u53cd\u9988");
		backLayout.setOnClickListener(this);
		submitText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.main_head_back_lyt:
			finish();
			break;
		case R.id.main_head_right_txt:
			// Offline mode is checked before the input, so an offline user gets the offline toast
			// even when the box is empty.
			if (MlsApplication.isOffline) {
				Toast.makeText(Feedback.this,
						R.string.feedback_offline, Toast.LENGTH_SHORT).show();
			} else {
				// Input that is empty after trim() is refused, but the text sent below is the
				// untrimmed original.
				if ("".equals(contentInput.getText().toString().trim())) {
					Toast.makeText(Feedback.this, R.string.feedback_isNull, Toast.LENGTH_LONG)
							.show();
				} else {
					// The wait dialog opened here is closed by closeDialog in the catch below, in
					// onFinish or in onError.
					showClockWaitDialog(R.string.submit_data);
					sendFeedBackRequest(contentInput.getText().toString());
				}
			}
		}
	}

	/**
	 * 发送意见反馈请求
	 * 
	 * @param content
	 *            反馈内容
	 */
	public void sendFeedBackRequest(String content) {
		try {
			RequestPayload.Builder builder = RequestMessage.RequestPayload
					.newBuilder();
			builder.setType("A");
			builder.setContent(content);
			RequestPayload payload = builder.build();
			// The request body is the serialized payload, and because this activity is the
			// callback, the reply arrives in onFinish or onError.
			HttpTask task = new HttpTask(AppConfig.feedbackUrl, null);
			task.setRequestData(payload.toByteArray());
			task.setCallback(this);
			task.execute((Activity) this);
		} catch (Exception e) {
			// If building or starting the task throws, the dialog is closed and a fixed-text toast
			// is shown instead of waiting for a callback.
			closeDialog();
			Toast.makeText(Feedback.this, "\u610f\u89c1\u53cd\u9988\u53d1\u9001\u5931\u8d25",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFinish(byte[] result) {
		try {
			closeDialog();
			// Only the status code of the parsed response is used; its other content is ignored.
			ResponseStatus status = ResponseParser.parseFrom(result)
					.getStatus();
			// A code of 1 shows the success toast and closes the screen. A code of 10 does nothing
			// further beyond the dialog already being closed. Any other code shows the same fixed
			// text as the send failure.
			if (status.getCode() == 1) {
				Toast.makeText(this, R.string.feedback_ok,
						Toast.LENGTH_SHORT).show();
				finish();
			} else if (status.getCode() == 10) {

			} else {
				Toast.makeText(Feedback.this, "\u610f\u89c1\u53cd\u9988\u53d1\u9001\u5931\u8d25",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// Unparseable response bytes end up here: the dialog is closed again and the same
			// fixed text is shown.
			closeDialog();
			Toast.makeText(Feedback.this, "\u610f\u89c1\u53cd\u9988\u53d1\u9001\u5931\u8d25",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onError() {
		// A transport error only closes the dialog and shows no message.
		closeDialog();
	}

	@Override
	public void onCancel() {
	}
}
