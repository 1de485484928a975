/*
 * Shows the intro screen of one questionnaire: the intent extras give its id, name, type and join
 * state, and on resume the screen requests the survey from the API. onFinish fills in the question
 * count, the anonymity flag and the instructions, then turns the response items, their options and
 * their sub-item groups into Question objects. The start button hands that list and the same
 * identifiers to QuestionDetailActivity in a bundle, then closes this screen. A pending load is
 * cancelled in onPause and runs again on each resume.
 */
package evtenia.net.mls.activity.main.homepage.mysurvey;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.entity.survey.QuestionGroup;
import evtenia.net.mls.entity.survey.Question;
import evtenia.net.mls.entity.survey.QuestionOption;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.data.proto.response.SurveyDetailProto.SurveyDetailItem;
import evtenia.net.mls.data.proto.response.SurveyDetailProto.SurveyDetailItem.SurveyDetailOption;
import evtenia.net.mls.data.proto.response.SurveyDetailProto.SurveyDetailItem.SurveyDetailSubItem;
import evtenia.net.mls.data.proto.response.SurveyResultProto.SurveyResult;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

public class QuestionCommonActivity extends BaseActivity implements View.OnClickListener, RequestCallback {
	
	private TextView surveyTitleText;
	private TextView listTitleText;
	private TextView countText;
	private TextView answerText;
	private TextView instructionText;
	private Button startButton;
	private LinearLayout returnButton;
	
	/**
	 * Filled from the intent in onCreate, then forwarded unchanged to the detail screen.
	 */
	private long surveyId;
	private String surveyName;
	private String questionType;
	private String joinFlag;
	private String targetId;
	private String targetType;
	
	private HttpTask networkTask = null;
	private Handler handler = new Handler();
	/**
	 * Rebuilt on each successful response and passed to the detail screen; it is still empty if
	 * start is pressed before a load succeeds.
	 */
	private List<Question> questions = new ArrayList<Question>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questionnaire_common);
		// A missing id extra gives 0.
		surveyId = getIntent().getLongExtra("id", 0);
		surveyName = getIntent().getStringExtra("name");
		joinFlag = getIntent().getStringExtra("join");
		questionType = getIntent().getStringExtra("qtype");
		targetId = getIntent().getStringExtra("qtargetId");
		targetType = getIntent().getStringExtra("qtargetType");
		initViews();
	}
	
	private void initViews(){
		surveyTitleText = (TextView) findViewById(R.id.survey_title_tview);
		listTitleText = (TextView) findViewById(R.id.questionnaire_listitem_title);
		countText = (TextView) findViewById(R.id.questionnaire_listitem_count);
		answerText = (TextView) findViewById(R.id.questionnaire_listitem_answer);
		instructionText = (TextView) findViewById(R.id.questionnaire_listitem_instru);
		startButton = (Button) findViewById(R.id.questionnaire_start_btn);
		startButton.setOnClickListener(this);
		returnButton = (LinearLayout) findViewById(R.id.return_btn);
		returnButton.setOnClickListener(this);
		// Type "1" is labelled as an assessment and "2" as a survey; a join flag other than "0"
		// offers a review instead of an entry, and other types keep the layout's texts.
		if("1".equals(questionType)){
			surveyTitleText.setText("评估问卷");
			if(!"0".equals(joinFlag)){
				startButton.setText("回顾评估");
			}else{
				startButton.setText("进入评估");
			}
		}else if("2".equals(questionType)){
			surveyTitleText.setText("调查问卷");
			if(!"0".equals(joinFlag)){
				startButton.setText("回顾调查");
			}else{
				startButton.setText("进入调查");
			}
		}
		listTitleText.setText(surveyName);
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_btn:
			finish();
			break;
		case R.id.questionnaire_start_btn:
			// Only a missing active network blocks the start; getAPNType also returns NONE for
			// network types other than mobile and Wi-Fi.
			if (getAPNType() == NONE) {
				Toast.makeText(this, "网络连接错误,请检查网络。", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, QuestionDetailActivity.class);
				Bundle bundle = new Bundle();
				// The cast holds because the list is an ArrayList, and it travels inside the
				// bundle stored under "qBundle".
				bundle.putSerializable("qList", (Serializable)questions);
				bundle.putLong("id", surveyId);
				bundle.putString("join", joinFlag);
				bundle.putString("qtype", questionType);
				bundle.putString("qtargetId", targetId);
				bundle.putString("qtargetType", targetType);
				intent.putExtra("qBundle", bundle);
				startActivity(intent);
				// Finishing removes this intro screen from the back stack, so leaving the detail
				// screen does not return here.
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onFinish(byte[] data) {
		if(data!=null){
			try {
				SurveyResult builder = SurveyResult.parseFrom(data);
				ResponseStatus status = builder.getStatus();
				// Anonymous "Y" shows 是 and anything else 否.
				if(status.getCode() == 1){
					if("Y".equals(builder.getAnonymous())){
						answerText.setText("是");
					}else{
						answerText.setText("否");
					}
					countText.setText(builder.getQuestionCount()+"");
					instructionText.setText(builder.getInstruction());
					List<SurveyDetailItem> items = builder.getItemsList();
					// Clearing first keeps a reload on a later resume from appending duplicates.
					questions.clear();
					for(SurveyDetailItem itemModel : items){
						Question question = new Question();
						question.setId(itemModel.getId());
						question.setSurveyId(itemModel.getSurveyId());
						question.setTitle(itemModel.getTitle());
						question.setType(itemModel.getType());
						question.setRequired(itemModel.getRequired());
						question.setSort(itemModel.getSort());
						question.setScore(itemModel.getScore());
						List<SurveyDetailOption> optionModels = itemModel.getOptionsList();
						List<QuestionOption> options = new ArrayList<QuestionOption>();
						for(SurveyDetailOption optionModel : optionModels){
							QuestionOption option = new QuestionOption();
							option.setId(optionModel.getId());
							option.setContent(optionModel.getContent());
							option.setValue(optionModel.getValue());
							options.add(option);
						}
						question.setOptions(options);

						// Each sub-item becomes a QuestionGroup with its own options, copied the
						// same way as the question's own options.
						List<SurveyDetailSubItem> subItemModels = itemModel.getSubItemsList();
						List<QuestionGroup> groups = new ArrayList<QuestionGroup>();
						for(SurveyDetailSubItem subItemModel : subItemModels){
							QuestionGroup group = new QuestionGroup();
							group.setId(subItemModel.getId());
							group.setTitle(subItemModel.getTitle());

							List<QuestionOption> groupOptions = new ArrayList<QuestionOption>();
							for(SurveyDetailOption optionModel : subItemModel.getOptionsList()){
								QuestionOption option = new QuestionOption();
								option.setId(optionModel.getId());
								option.setContent(optionModel.getContent());
								option.setValue(optionModel.getValue());
								groupOptions.add(option);
							}

							group.setOptions(groupOptions);
							groups.add(group);
						}
						question.setGroups(groups);

						questions.add(question);
					}
				}else if(status.getCode() == 10){
					Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
				closeDialog();
			}
		}
		// Reached after every response, including null data and parse failures, so the wait dialog
		// shown in onResume is closed.
		closeDialog();
	}
	
	@Override
	public void onError() {
		Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
		closeDialog();
	}

	@Override
	public void onCancel() {
	}
	
	/**
	 * Return values of getAPNType; only NONE is checked in this class.
	 */
	public static final int NONE = -1;
	public static final int WIFI = 1;
	public static final int NET3GOR2 = 2;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Waits 300 ms, then shows the wait dialog and requests the survey, so each return to the
		// screen reloads it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showWaitDialog(R.string.course_loading_wait);
				loadSurvey();
			}
		}, 300);
	}
	
	@Override
	protected void onPause() {
		// Removes every pending callback, so a delayed load does not start after the screen leaves
		// the foreground.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}
	
	private void loadSurvey(){
		try {
			AdoptRequest.Builder builder = AdoptRequest.newBuilder();
			builder.setId(surveyId);
			// A null or non-numeric type makes Integer.valueOf throw, which the catch turns into a
			// network-error toast and closes the dialog.
			builder.setQuestionType(Integer.valueOf(questionType).intValue());
			AdoptRequest rquest = builder.build();
			networkTask = new HttpTask(AppConfig.apiUrl, null);
			networkTask.setRequestData(rquest.toByteArray());
			networkTask.setCallback(this);
			networkTask.execute(QuestionCommonActivity.this);
		} catch (Exception e) {
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			closeDialog();
		}
	}
	
	/**
	 * Maps the active network to the constants above: no active network gives NONE, mobile gives
	 * NET3GOR2, Wi-Fi gives WIFI, and any other type stays NONE.
	 */
	public int getAPNType(){
		int netType = NONE; 
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();   
        if(networkInfo==null){  
           return netType;  
       }  
       int nType = networkInfo.getType();  
       if(nType==ConnectivityManager.TYPE_MOBILE){  
           netType = NET3GOR2;  
       }else if(nType==ConnectivityManager.TYPE_WIFI){  
           netType = WIFI;  
       }  
       return netType;  
	}
}
