/*
 * Shows a survey's questions one at a time, taken from a serialized list in the launching intent.
 * Each question is drawn by its type code as radio buttons, check boxes, titled matrix rows or a
 * text field, and all answers are sent as a protobuf request over HTTP. Answer state lives on the
 * Question and QuestionOption objects: check listeners and a text handler write onto them, and
 * validation and the request builder read them back. A joinType of "0" makes the survey
 * answerable; other values disable every control and block sending. sendAnswers validates,
 * submitAnswers posts, and onFinish, onError or onCancel close the wait dialog.
 */
package evtenia.net.mls.activity.main.homepage.mysurvey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.entity.survey.Question;
import evtenia.net.mls.entity.survey.QuestionGroup;
import evtenia.net.mls.entity.survey.QuestionOption;
import evtenia.net.mls.protocol.message.request.survey.SurveySubmitRequest;
import evtenia.net.mls.protocol.message.request.survey.SurveySubmitRequest.SurveyAnswerItem;
import evtenia.net.mls.protocol.message.request.survey.SurveySubmitRequest.SurveyAnswerItem.SurveyAnswerGroup;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.OptionLabels;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 问题详情
 * 
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, RequestCallback {
	/**
	 * none网络
	 */
	public static final int NONE = -1;
	/**
	 * 3G或2G
	 */
	public static final int NET3GOR2 = 2;
	/**
	 * WIFI
	 */
	public static final int WIFI = 1;

	private LinearLayout returnBtn;
	private Button previousBtn;
	private Button nextBtn;
	private TextView typeTv;
	private RelativeLayout contentLayout;
	private RelativeLayout noContentLayout;
	private LinearLayout contentContainer;
	private LinearLayout sendBtn;
	private EditText answerEdit;
	private TextView titleTv;
	private ScrollView scrollView;
	/**
	 * Kept equal to questions.get(currentIndex) by initViews and both navigation methods;
	 * messageHandler writes essay text onto whatever object this holds.
	 */
	private Question currentQuestion;
	/**
	 * Written by showQuestion and also by containsAnswer, so after validation it holds the type of
	 * the last question checked, not necessarily the one on screen.
	 */
	private String questionType;
	private TextView examTitleTv;
	private String requiredFlag;
	/**
	 * "0" means the user may still answer; the controls, the submit path and the exit confirmation
	 * all test for exactly this value.
	 */
	private String joinType;
	private String surveyType;
	private String targetId;
	private String targetType;
	/**
	 * Set true only when the server replies with status code 1; once true, leaving no longer asks
	 * for confirmation.
	 */
	private boolean submitted;
	private long userId;
	private long surveyId;

	private List<Question> questions = new ArrayList<Question>();
	private int initialIndex = 1;
	/**
	 * Zero-based position in questions; the shown question number is currentIndex + 1.
	 */
	private int currentIndex = 0;
	/**
	 * Stays 0 when the intent carries no list, and then initViews shows the empty layout.
	 */
	private int questionCount = 0;
	private HttpTask httpTask = null;
	/**
	 * Guards against sending a blank survey; check events and non-blank essay text set it, and
	 * clearing essay text recomputes it from every question.
	 */
	private boolean hasAnswer = false;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_questionnaire_detail);
		// Every input comes from the nested bundle stored under "qBundle", including the question
		// list and the survey, target and join values.
		Bundle qbundle = getIntent().getBundleExtra("qBundle");
		questions = (List<Question>) qbundle.getSerializable("qList");
		surveyId = qbundle.getLong("id");
		joinType = qbundle.getString("join");
		surveyType = qbundle.getString("qtype");
		targetId = qbundle.getString("qtargetId");
		targetType = qbundle.getString("qtargetType");
		// The current user's id comes from the application object and is sent as a decimal string
		// in the request.
		userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
		if(questions != null){
			questionCount = questions.size();
		}
		initViews();
	}

	private void initViews() {
		titleTv = (TextView) findViewById(R.id.survey_title_tview);
		typeTv = (TextView) findViewById(R.id.question_types_tv);
		sendBtn = (LinearLayout) findViewById(R.id.send_btn);
		examTitleTv = (TextView) findViewById(R.id.exam_title_tview);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		noContentLayout = (RelativeLayout) findViewById(R.id.questionnaire_no_content_layout); 
		contentLayout = (RelativeLayout) findViewById(R.id.questionnaire_content_layout);
		contentContainer = (LinearLayout) findViewById(R.id.questionnaire_content_linearlayout);
		returnBtn = (LinearLayout) findViewById(R.id.return_btn);
		sendBtn = (LinearLayout) findViewById(R.id.send_btn);
		previousBtn = (Button) findViewById(R.id.questionnaire_previous_btn);
		nextBtn = (Button) findViewById(R.id.questionnaire_next_btn);
		returnBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
		previousBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);

		// Only type "1" and type "2" set a title; any other value keeps whatever text the layout
		// gives the title view.
		if ("1".equals(surveyType)) {
			titleTv.setText("评估问卷");
		} else if ("2".equals(surveyType)) {
			titleTv.setText("调查问卷");
		}
		// With a single question the next button is hidden at once, so the only ways out are
		// sending or returning.
		if (questions != null && questions.size() > 0) {
			if (questions.size() == 1) {
				nextBtn.setVisibility(View.INVISIBLE);
			}
			currentQuestion = questions.get(currentIndex);
			showQuestion(currentQuestion);
		} else {
			// A null or empty list hides both the question area and the send button, so nothing
			// can be submitted.
			contentLayout.setVisibility(View.GONE);
			sendBtn.setVisibility(View.INVISIBLE);
			noContentLayout.setVisibility(View.VISIBLE);
		}
	}

	private void clearContent() {
		// Must run before each rebuild, or the new question's controls would stack under the old
		// ones.
		contentContainer.removeAllViews();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_btn:
			// An answerable, unsubmitted survey asks before closing; read-only or already
			// submitted surveys close directly. The back key follows the same rule.
			if ("0".equals(this.joinType) && !submitted) {
				confirmExit();
			} else {
				finish();
			}
			break;
		case R.id.send_btn:
			sendAnswers();
			break;
		case R.id.questionnaire_previous_btn:
			showPrevious();
			break;
		case R.id.questionnaire_next_btn:
			showNext();
			break;
		}
	}

	private void showPrevious() {
		clearContent();
		currentIndex--;
		// Clamps at the first question and hides the previous button there, e.g. moving back from
		// index 1 lands on 0 and hides it. Next is always shown again because at least one
		// question now follows.
		if (currentIndex <= 0){
			currentIndex = 0;
			previousBtn.setVisibility(View.INVISIBLE);
		}
		nextBtn.setVisibility(View.VISIBLE);
		currentQuestion = questions.get(currentIndex);
		showQuestion(currentQuestion);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handles only the first ACTION_DOWN of the back key, so a held key does not open several
		// dialogs. It returns true so the default back handling does not also close the activity.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			if ("0".equals(this.joinType) && !submitted) {
				confirmExit();
			} else {
				finish();
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	private void showNext() {
		// Blocks moving forward only in answerable mode and only for a required question without
		// an answer, because isAnswered passes every non-required question.
		if (!isAnswered(currentQuestion) && "0".equals(this.joinType)) {
			ToastUtils.show("您还有未回答的问题!");
		} else {
			clearContent();
			currentIndex++;
			// With 5 questions, moving from index 3 to 4 reaches questionCount - 1 = 4, so next is
			// hidden; the clamp also keeps the index from passing the end.
			if (currentIndex >= (questionCount - 1)){
				currentIndex = questionCount - 1;
				nextBtn.setVisibility(View.INVISIBLE);
			}
			previousBtn.setVisibility(View.VISIBLE);
			currentQuestion = questions.get(currentIndex);
			showQuestion(currentQuestion);
		}
	}

	private void showQuestion(Question question) {
		questionType = question.getType();
		if ("Y".equals(question.getRequired())) {
			// currentIndex + 1 is added as integers before any string joins, so index 2 shows "3."
			// and not "21."; required questions get a red bold marker through Html.fromHtml.
			String tmp = currentIndex + 1 + "." + question.getTitle() + "<font color='red'><b>[必答]</b></font>";
			examTitleTv.setText(Html.fromHtml(tmp));
		} else {
			examTitleTv.setText(currentIndex + 1 + "." + question.getTitle());
		}

		// Type codes are compared ignoring case; any other code shows only the title, with no
		// controls and with the type label left from the previous question.
		if ("S".equalsIgnoreCase(questionType)) {
			typeTv.setText("单选题");
			addSingleChoice(contentContainer, question, initialIndex);
		} else if ("M".equalsIgnoreCase(questionType)) {
			typeTv.setText("多选题");
			addMultiChoice(contentContainer, question, initialIndex);
		} else if ("N".equalsIgnoreCase(questionType)) {
			typeTv.setText("矩阵单选题");
			addMatrixSingle(contentContainer, question, initialIndex);
		} else if ("O".equalsIgnoreCase(questionType)) {
			typeTv.setText("矩阵多选题");
			addMatrixMulti(contentContainer, question, initialIndex);
		} else if ("Q".equalsIgnoreCase(questionType)) {
			typeTv.setText("问答题");
			addEssay(contentContainer, question);
		}
		this.requiredFlag = question.getRequired();
	}

	private void addSingleChoice(LinearLayout parent, Question question, int index) {
		RadioGroup radioGroup = new RadioGroup(this);
		radioGroup.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		parent.addView(radioGroup, parm);
		RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 5);
		List<QuestionOption> options = question.getOptions();
		// Each label comes from OptionLabels.getLabel with the one-based option position.
		for (int i = 0; i < options.size(); i++) {
			QuestionOption option = options.get(i);
			RadioButton radioButton = new RadioButton(this);
			String itemCode = OptionLabels.getLabel(i + 1);
			if(question.getType().equals("PD")){
				radioButton.setText(option.getContent());
			}else{
				radioButton.setText(itemCode + "." + option.getContent());
			}
			// The tag links each view back to its model option, and the touch and check listeners
			// read the selection state from it.
			radioButton.setTag(option);
			radioButton.setButtonDrawable(R.drawable.survey_radio);
			radioButton.setTextAppearance(this, R.style.survey_listview_item_other);
			// Gives press feedback only: red background and active drawable on down, then white
			// again on up or cancel, keeping the active drawable if the option is selected.
			// Returning false lets the button still handle the click.
			radioButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					RadioButton tmpRadio = (RadioButton) view;
					QuestionOption tmpOption = (QuestionOption) tmpRadio.getTag();
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						tmpRadio.setBackgroundColor(getResources().getColor(R.color.red));
						tmpRadio.setButtonDrawable(R.drawable.exam_radio_active);
						break;
					case MotionEvent.ACTION_UP:
						if (!tmpOption.isSelected()) {
							tmpRadio.setButtonDrawable(R.drawable.exam_radio_normal);
						}
						tmpRadio.setBackgroundColor(getResources().getColor(R.color.white));
						break;
					case MotionEvent.ACTION_CANCEL:
						if (!tmpOption.isSelected()) {
							tmpRadio.setButtonDrawable(R.drawable.exam_radio_normal);
						}
						tmpRadio.setBackgroundColor(getResources().getColor(R.color.white));
						break;
					}
					return false;
				}
			});
			radioButton.setButtonDrawable(R.drawable.survey_radio);
			radioButton.setTextAppearance(this, R.style.survey_listview_item_other);
			radioButton.setPadding(35, 20, 0, 20);
			// Restores a selection made earlier when the user comes back. This happens before the
			// group listener is attached below, so restoring does not fire onCheckedChanged.
			if (option.isSelected()) {
				radioButton.setChecked(true);
			}
			// In read-only mode the saved selection stays visible but cannot be changed.
			if (!"0".equals(joinType)) {
				radioButton.setEnabled(false);
			}
			// All options share one RadioGroup, so checking one unchecks the others.
			radioGroup.addView(radioButton, layoutParams);
		}
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void addMultiChoice(LinearLayout parent, Question question, int index) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(0, 0, 0, 5);
		List<QuestionOption> options = question.getOptions();
		for (QuestionOption option : options) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setText(option.getContent());
			checkBox.setTag(option);
			checkBox.setButtonDrawable(R.drawable.survey_checkbox);
			checkBox.setTextAppearance(this, R.style.survey_listview_item_other);

			checkBox.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					CheckBox tmpBox = (CheckBox) view;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						tmpBox.setBackgroundColor(getResources().getColor(R.color.red));
						tmpBox.setButtonDrawable(R.drawable.exam_checkbox_active);
						break;
					case MotionEvent.ACTION_UP:
						tmpBox.setBackgroundColor(getResources().getColor(R.color.white));
						break;
					case MotionEvent.ACTION_CANCEL:
						tmpBox.setBackgroundColor(getResources().getColor(R.color.white));
						break;
					}
					return false;
				}
			});
			checkBox.setButtonDrawable(R.drawable.survey_checkbox);
			checkBox.setTextAppearance(this, R.style.survey_listview_item_other);
			checkBox.setPadding(35, 20, 0, 20);
			// The listener is attached before the saved state is restored, so restoring a selected
			// option fires onCheckedChanged, which marks it selected again and sets hasAnswer.
			checkBox.setOnCheckedChangeListener(this);
			if (option.isSelected()) {
				checkBox.setChecked(true);
			}
			if (!"0".equals(this.joinType)) {
				checkBox.setEnabled(false);
			}
			parent.addView(checkBox, param);
		}
	}

	private void addMatrixSingle(LinearLayout parent, Question question, int index) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RadioGroup.LayoutParams layoutParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		layoutParam.setMargins(0, 0, 0, 10);

		List<QuestionGroup> groups = question.getGroups();
		// Each matrix row gets its own RadioGroup, so choices are exclusive within a row but
		// independent across rows.
		for (QuestionGroup group : groups) {
			RadioGroup radioGroup = new RadioGroup(this);
			radioGroup.setOrientation(LinearLayout.VERTICAL);
			parent.addView(radioGroup, param);

			TextView tview = new TextView(this);
			tview.setText(group.getTitle());
			tview.setTextColor(getResources().getColor(R.color.black));
			tview.setTextSize(15);
			// The row title is a TextView inside the group; onCheckedChanged skips it through its
			// instanceof RadioButton check.
			radioGroup.addView(tview, layoutParam);

			for (QuestionOption option : group.getOptions()) {
				RadioButton radioButton = new RadioButton(this);
				radioButton.setText(option.getContent());
				radioButton.setTag(option);
				radioButton.setButtonDrawable(R.drawable.survey_radio);
				radioButton.setTextAppearance(this, R.style.survey_listview_item_other);
				radioButton.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						RadioButton tmpRadio = (RadioButton) view;
						QuestionOption tmpOption = (QuestionOption) tmpRadio.getTag();
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							tmpRadio.setBackgroundColor(getResources().getColor(R.color.red));
							tmpRadio.setButtonDrawable(R.drawable.exam_radio_active);
							break;
						case MotionEvent.ACTION_UP:
							if (!tmpOption.isSelected()) {
								tmpRadio.setButtonDrawable(R.drawable.exam_radio_normal);
							}
							tmpRadio.setBackgroundColor(getResources().getColor(R.color.white));
							break;
						case MotionEvent.ACTION_CANCEL:
							if (!tmpOption.isSelected()) {
								tmpRadio.setButtonDrawable(R.drawable.exam_radio_normal);
							}
							tmpRadio.setBackgroundColor(getResources().getColor(R.color.white));
							break;
						}
						return false;
					}
				});
				radioButton.setButtonDrawable(R.drawable.survey_radio);
				radioButton.setTextAppearance(this, R.style.survey_listview_item_other);
				radioButton.setPadding(35, 20, 0, 20);
				if (option.isSelected()) {
					// A restored button takes its id from the option's id, narrowed from Long to
					// int, before it is checked, so the group reports it as the checked id.
					radioButton.setId(option.getId().intValue());
					radioButton.setChecked(true);
				}
				if (!"0".equals(this.joinType)) {
					radioButton.setEnabled(false);
				}
				radioGroup.addView(radioButton, layoutParam);
			}
			radioGroup.setOnCheckedChangeListener(this);
		}
	}

	private void addMatrixMulti(LinearLayout parent, Question question, int index) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParam.setMargins(0, 0, 0, 10);

		List<QuestionGroup> groups = question.getGroups();
		// Titles and check boxes go straight into the parent with no group per row, since
		// multi-choice rows need no exclusivity.
		for (QuestionGroup group : groups) {
			TextView tview = new TextView(this);
			tview.setText(group.getTitle());
			tview.setTextColor(getResources().getColor(R.color.black));
			tview.setTextSize(15);
			parent.addView(tview, param);

			for (QuestionOption option : group.getOptions()) {
				CheckBox checkBox = new CheckBox(this);
				// Attached before setChecked, so restoring a saved selection goes through
				// onCheckedChanged and sets hasAnswer.
				checkBox.setOnCheckedChangeListener(this);
				checkBox.setText(option.getContent());
				checkBox.setTag(option);
				checkBox.setChecked(option.isSelected());
				checkBox.setButtonDrawable(R.drawable.survey_checkbox);
				checkBox.setTextAppearance(this, R.style.survey_listview_item_other);
				checkBox.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						CheckBox tmpBox = (CheckBox) view;
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							tmpBox.setBackgroundColor(getResources().getColor(R.color.red));
							tmpBox.setButtonDrawable(R.drawable.exam_checkbox_active);
							break;
						case MotionEvent.ACTION_UP:
							tmpBox.setBackgroundColor(getResources().getColor(R.color.white));
							break;
						case MotionEvent.ACTION_CANCEL:
							tmpBox.setBackgroundColor(getResources().getColor(R.color.white));
							break;
						}
						return false;
					}
				});
				checkBox.setButtonDrawable(R.drawable.survey_checkbox);
				checkBox.setTextAppearance(this, R.style.survey_listview_item_other);
				checkBox.setPadding(35, 20, 0, 20);
				if (option.isSelected()) {
					checkBox.setChecked(true);
				}
				if (!"0".equals(this.joinType)) {
					checkBox.setEnabled(false);
				}
				parent.addView(checkBox, layoutParam);
			}
		}
	}

	private void addEssay(LinearLayout parent, Question question) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_essay_question_layout, null);
		answerEdit = (EditText) layout.findViewById(R.id.answer_content);
		// Each text change posts message 1 carrying the full text, and messageHandler stores it as
		// the current question's answer.
		answerEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Message message = messageHandler.obtainMessage();
				message.what = 1;
				Bundle bundle = new Bundle();
				bundle.putCharSequence("content", s);
				message.setData(bundle);
				messageHandler.sendMessage(message);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Both branches load the saved answer and differ only in whether editing is allowed.
		// setText itself fires onTextChanged, so loading posts a message that writes the same text
		// back.
		if (!"0".equals(this.joinType)) {
			answerEdit.setText(question.getAnswer());
			answerEdit.setEnabled(false);
		} else {
			answerEdit.setText(question.getAnswer());
			answerEdit.setEnabled(true);
		}
		parent.addView(layout);
	}

	@Override
	public void onFinish(byte[] bytes) {
		// A null body shows nothing and only closes the dialog.
		if (bytes != null) {
			SignInResponse.ResponseParser response;
			try {
				ResponseWrapper2.ResponseStatus responseStatus = null;
				response = SignInResponse.ResponseParser.parseFrom(bytes);
				responseStatus = response.getStatus();
				// Status 1 marks the survey submitted and closes the activity; 0, 10 and 3 each
				// show their own message; any other code shows nothing.
				if (responseStatus.getCode() == 1) {
					submitted = true;
					finish();
					Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
				} else if (responseStatus.getCode() == 0) {
					Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
				} else if (responseStatus.getCode() == 10) {
					Toast.makeText(this, "网络连接错误", Toast.LENGTH_SHORT).show();
				} else if (responseStatus.getCode() == 3) {
					Toast.makeText(this, "您已提交过了,不能重复提交.", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, "网络连接错误", Toast.LENGTH_SHORT).show();
				closeDialog();
			}
		}
		closeDialog();
	}

	@Override
	public void onError() {
		// Both this and onCancel close the wait dialog that sendAnswers opened before submitting.
		Toast.makeText(this, "网络连接错误", Toast.LENGTH_SHORT).show();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}

	private void submitAnswers() {
		try {
			SurveySubmitRequest.Builder builder = SurveySubmitRequest.newBuilder();
			builder.setSurveyId(surveyId);
			// A surveyType that is null or not a number throws here, and the catch below reports a
			// failed submission.
			builder.setSurveyType(Integer.valueOf(surveyType).intValue());
			builder.setTargetId(targetId);
			builder.setTargetType(targetType);
			builder.setUserId(userId + "");

			List<SurveyAnswerItem> items = new ArrayList<SurveyAnswerItem>();
			// Only questions that hold an answer are sent, so unanswered optional questions are
			// left out of the request.
			for (Question q : questions) {
				if (containsAnswer(q)) {
					SurveyAnswerItem.Builder qbuilder = SurveyAnswerItem.newBuilder();
					qbuilder.setQuestionId(q.getId().longValue());
					qbuilder.setQuestionType(q.getType());

					if ("S".equals(q.getType()) || "M".equals(q.getType())) {
						String options = "";
						for (QuestionOption option : q.getOptions()) {
							if (option.isSelected()) {
								// Selected option ids are joined with semicolons, e.g. ids 12 and
								// 15 build "12;15;" and the trailing separator is cut to give
								// "12;15".
								options += option.getId() + ";";
							}
						}
						// The cut is skipped when nothing is selected, which keeps substring from
						// running on an empty string.
						if (!options.equals("")) {
							options = options.substring(0, options.length() - 1);
						}
						qbuilder.setAnswer(options);
					} else if ("Q".equals(q.getType())) {
						qbuilder.setAnswer(q.getAnswer());
					} else {
						// Every type other than S, M and Q is sent as one answer per group, each
						// holding that row's selected option ids in the same semicolon form.
						List<SurveyAnswerGroup> groups = new ArrayList<SurveyAnswerGroup>();
						for (QuestionGroup g : q.getGroups()) {
							SurveyAnswerGroup.Builder gbuilder = SurveyAnswerGroup.newBuilder();
							gbuilder.setGroupId(g.getId().longValue());
							String options = "";
							for (QuestionOption option : g.getOptions()) {
								if (option.isSelected()) {
									options += option.getId() + ";";
								}
							}
							if (!options.equals("")) {
								options = options.substring(0, options.length() - 1);
							}
							gbuilder.setAnswer(options);
							groups.add(gbuilder.build());
						}
						qbuilder.addAllGroupAnswers(groups);
					}
					items.add(qbuilder.build());
				}
			}
			builder.addAllAnswers(items);
			SurveySubmitRequest request = builder.build();
			// The serialized request is posted to SURVEY_SUBMIT_URL, and this activity receives
			// the result through its RequestCallback methods.
			httpTask = new HttpTask(AppConfig.SURVEY_SUBMIT_URL, null);
			httpTask.setRequestData(request.toByteArray());
			httpTask.setCallback(QuestionDetailActivity.this);
			httpTask.execute((Activity) QuestionDetailActivity.this);
		} catch (Exception e) {
			// Any exception while building or dispatching the request shows a failure message and
			// closes the wait dialog.
			Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
			closeDialog();
		}
	}

	private boolean allAnswered() {
		// An empty list counts as fully answered.
		for (Question question : questions) {
			if (!isAnswered(question))
				return false;
		}
		return true;

	}

	private boolean isAnswered(Question question) {
		// Only questions marked exactly "Y" are checked; every other question counts as answered.
		if ("Y".equals(question.getRequired())) {
			return containsAnswer(question);
		} else {
			return true;
		}
	}

	private boolean containsAnswer(Question question) {
		boolean flag = false;
		questionType = question.getType();
		// Single and multiple choice need at least one selected option; essays need text that is
		// not blank after trimming; any other type code returns false.
		if ("S".equalsIgnoreCase(questionType) || "M".equalsIgnoreCase(questionType)) {
			for (QuestionOption option : question.getOptions()) {
				if (option.isSelected()) {
					flag = true;
					return flag;
				}
			}
		} else if ("N".equalsIgnoreCase(questionType) || "O".equalsIgnoreCase(questionType)) {
			// every row of the matrix needs at least one selected option
			for (QuestionGroup group : question.getGroups()) {
				flag = false;
				for (QuestionOption option : group.getOptions()) {
					if (option.isSelected()) {
						flag = true;
						break;
					}
				}
				// A matrix with no groups skips the loop, so flag stays false and the question
				// counts as unanswered.
				if (!flag) {
					return false;
				}
			}
		} else if ("Q".equalsIgnoreCase(questionType)) {
			String answer = question.getAnswer();
			if (answer != null && !answer.trim().isEmpty()) {
				flag = true;
			}
		}
		return flag;
	}

	private void sendAnswers() {
		// Checks run in a fixed order: read-only survey, no network, nothing answered at all, then
		// required questions still open; only the last passing check submits.
		if (!"0".equals(this.joinType)) {
			Toast.makeText(this, R.string.survey_is_answered, Toast.LENGTH_SHORT).show();
		} else if (getAPNType() == NONE) {
			Toast.makeText(this, R.string.survey_submit_error, Toast.LENGTH_SHORT).show();
		} else if(!hasAnswer){
			ToastUtils.show("不能提交白卷！");
		} else if (allAnswered()) {
			// The wait dialog and the submission start 300 ms later on this thread's Handler, not
			// inside the click.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showWaitDialog(R.string.survey_submit_answer);
					submitAnswers();
				}
			}, 300);
		} else {
			Toast.makeText(this, R.string.survey_submit_check_all_answer, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup parent, int checkedId) {
		// The checked button is looked up through the activity by the group's checked id, and its
		// tag gives the model option.
		RadioButton button = (RadioButton) findViewById(parent.getCheckedRadioButtonId());
		QuestionOption option = (QuestionOption) button.getTag();
		// Work is done only when the option was not already selected, so repeated events for the
		// same choice change nothing.
		if (!option.isSelected()) {
			button.setButtonDrawable(R.drawable.exam_radio_active);
			option.setSelected(true);
			// Clears the model flag and drawable of every other button in the same group, so at
			// most one option per group stays selected.
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof RadioButton) {
					RadioButton tmpButton = (RadioButton) parent.getChildAt(i);
					if (tmpButton.getId() != checkedId) {
						QuestionOption tmpOption = (QuestionOption) tmpButton.getTag();
						tmpOption.setSelected(false);
						tmpButton.setButtonDrawable(R.drawable.exam_radio_normal);
						hasAnswer = true;
					}
				}
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton checb, boolean flag) {
		// Only check boxes update their option here; a true state also sets hasAnswer, while
		// unchecking never clears it.
		if (flag) {
			hasAnswer = true;
			if (checb instanceof CheckBox) {
				QuestionOption option = (QuestionOption) checb.getTag();
				option.setSelected(true);
				checb.setButtonDrawable(R.drawable.exam_checkbox_active);
			}
		} else {
			if (checb instanceof CheckBox) {
				QuestionOption option = (QuestionOption) checb.getTag();
				option.setSelected(false);
				checb.setButtonDrawable(R.drawable.exam_checkbox_normal);
			}
		}
	}

	private void confirmExit() {
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
		mBuilder.setTitle(R.string.friendship_prompt);
		// The dialog cannot be dismissed by touching outside it or pressing back; confirm closes
		// the activity and cancel keeps it open.
		mBuilder.setMessage(R.string.isExit).setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				QuestionDetailActivity.this.finish();
			}
		}).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alerDialog = mBuilder.create();
		alerDialog.show();
	}

	/**
	 * Created when the activity is built, so messages are handled on the main thread; message 1 is
	 * the only kind handled.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Bundle bundle = msg.getData();
				CharSequence content = bundle.getCharSequence("content");
				// Runs through the handler, so the text is stored on whatever currentQuestion is
				// when the message is handled. A blank or whitespace-only edit keeps hasAnswer true
				// only if some question still has an answer.
				currentQuestion.setAnswer(content.toString());
				if(!content.toString().trim().isEmpty()){
					hasAnswer = true;
				} else{
					hasAnswer = false;
					for (Question q : questions) {
						if (containsAnswer(q)) {
							hasAnswer = true;
						}
					}
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 获取网络连接类型
	 */
	public int getAPNType() {
		// Returns NONE when there is no active network.
		int netType = NONE;
		ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		if (info == null) {
			return netType;
		}
		int nType = info.getType();
		// Mobile data maps to NET3GOR2 and Wi-Fi to WIFI; any other connection type stays NONE,
		// which sendAnswers treats as no network.
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			netType = NET3GOR2;
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = WIFI;
		}
		return netType;
	}

}
