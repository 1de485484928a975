/*
 * Shows the details of one exam and launches the answering screen. The Exam, user id and state
 * flag come in through the intent. Each time the screen resumes, a load is scheduled 300 ms later
 * that shows a wait dialog and posts a protobuf exam-detail request. A success response fills the
 * text views and stores the download and exam parameters in fields. The start button packs those
 * fields into a bundle for ExamDetailActivity and then finishes this screen.
 */
package evtenia.net.mls.activity.main.homepage.myexam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.model.exam.Exam;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.protocol.message.response.ExamDetailResponses;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

/**
 * 考试_一般考试详情
 */
public class ExamineCommonActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView instructionView;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView overView ;
	private TextView examTimesView ;
	private TextView examScoreView;
	private TextView levelScoreView;
	private Button startButton;
	
	/**
	 * Set only by a successful detail response. Until then these stay null, and the start button
	 * forwards them as null.
	 */
	private String path;
	private String dir;
	private String fileName;
	private String eseq;
	private String size;
	private String vexam;
	private String vscore;
	private String examMode;
	
	private Exam examInfo = null;
	private Handler handler = new Handler();
	/**
	 * Defaults to 0 when the "uId" extra is absent, and is sent as an int in the request.
	 */
	private Long userId ;
	private String stateFlag ;//标记状态  一般考试：common  班级考试：class  培训班考试： training 
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_myclass_examine_common);
	    
	    Intent intent = getIntent();
	    // Must be present: initViews reads its title at once, and both the request and the start
	    // button read its id.
	    this.examInfo = (Exam) intent.getSerializableExtra("texam");
	    this.userId = intent.getLongExtra("uId",0);
	    this.stateFlag = intent.getStringExtra("stateFlag");
	    initViews();
	}
	
	private void initViews(){
		backLayout = (LinearLayout)findViewById(R.id.main_head_back_lyt);
		titleView = (TextView)findViewById(R.id.examine_title_tview);
		instructionView = (TextView)findViewById(R.id.examine_instru_tview);
		startTimeView = (TextView)findViewById(R.id.examine_starttime_tview);
		endTimeView = (TextView)findViewById(R.id.examine_endtime_tview);
		overView = (TextView)findViewById(R.id.examine_over_tview);
		examTimesView = (TextView)findViewById(R.id.examine_examtimes_tview);
		examScoreView = (TextView)findViewById(R.id.examine_examscore_tview);
		levelScoreView = (TextView)findViewById(R.id.examine_levelscore_tview);
		startButton = (Button)findViewById(R.id.exam_start_btn);
		
		//对事件进行监听
		backLayout.setOnClickListener(this);
		startButton.setOnClickListener(this);
		
		titleView.setText(this.examInfo.getTitle());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Posted on a handler created on the main thread, so the dialog and the request start on
		// the UI thread.
		handler.postDelayed(new Runnable(){   
		    public void run() {   
		    	//进入详情 ： 请求数据
		    	showWaitDialog(R.string.course_loading_wait);
				loadExamDetail();
		    } 
		}, 300);
	}
	
	@Override
	protected void onPause() {
		// Dropping pending callbacks keeps a scheduled load from firing after the screen pauses.
		// The next resume schedules a fresh one, so the details reload every time the screen
		// returns.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}
	
	/**
	 * 点击事件的处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_head_back_lyt:
				this.finish();
				break;
			case R.id.exam_start_btn: //进入答题界面
				 Intent intent = new Intent(this,ExamDetailActivity.class);
				 Bundle bundle = new Bundle();
				 bundle.putString("path", this.path);
				 bundle.putString("dir", this.dir);
				 bundle.putString("fname", this.fileName);
				 bundle.putString("eseq", this.eseq);
				 bundle.putString("size", this.size);
				 bundle.putString("vexam", this.vexam);
				 bundle.putString("vscore", this.vscore);
				 bundle.putLong("examId", this.examInfo.getId());
				 bundle.putString("exam_mode",this.examMode);
				 
				 // Only "class", "training" and "common" are forwarded, in any letter case, and
				 // they are normalized to lower case. Any other value, or null, leaves "stateFlag"
				 // out of the bundle.
				 if("class".equalsIgnoreCase(this.stateFlag)){
			    	  bundle.putString("stateFlag", "class");
			     }else if("training".equalsIgnoreCase(this.stateFlag)){
			    	  bundle.putString("stateFlag", "training");
			     }else if("common".equalsIgnoreCase(this.stateFlag)){
			    	  bundle.putString("stateFlag", "common");
			     }
				 
				 intent.putExtra("examBundle", bundle);
				 startActivity(intent);
				 // Finishing here means that pressing back from the answering screen does not
				 // return to these details.
				 this.finish();
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * 发送 获取考试详情 请求
	 */
	private void loadExamDetail(){
		try {
			TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
			// The exam's id and type and userId must be non-null. A NullPointerException at this
			// point is caught below and reported as a network error.
			builder.setExamId(this.examInfo.getId().longValue());
			builder.setUserId(this.userId.intValue());
			builder.setType(this.examInfo.getType());
			TrainClassRequest.AdoptRequest request  = builder.build();
			HttpTask task=new HttpTask(AppConfig.EXAM_DETAIL_URL, null);
			task.setRequestData(request.toByteArray());
			
			task.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] result) {
					// The dialog is closed on every outcome: finish, error, cancel, and an
					// exception while building the request.
					closeDialog();
					try {
						// A null result closes the dialog with no message and leaves the views
						// unchanged.
						if(result != null){// 判断是否有返回数据
							ExamDetailResponses.ExamDetail reponseBody =  ExamDetailResponses.ExamDetail.parseFrom(result);
							// Header code 1 means success. Any other code shows a failure toast
							// and leaves the earlier values in the fields.
							if(reponseBody.getHeader().getCode() == 1){
								//成功
								instructionView.setText(reponseBody.getInstruction());
								startTimeView.setText(reponseBody.getStartTime());
								endTimeView.setText(reponseBody.getEndTime());
								overView.setText(reponseBody.getOver());
								// An exam-times value of "0" is shown as a no-limit label instead
								// of the number. Any other value is shown as sent.
								if("0".equals(reponseBody.getExamTimes())){
									examTimesView.setText("不限次数");
								}else{
									examTimesView.setText(reponseBody.getExamTimes());
								}
								
								examScoreView.setText(reponseBody.getExamScore());
								levelScoreView.setText(reponseBody.getLevelScore());
								
								path = reponseBody.getPath();
								dir = reponseBody.getDir();
								fileName = reponseBody.getFileName();
								eseq = reponseBody.getEseq();
								size = reponseBody.getSize();
								vexam = reponseBody.getVexam();
								vscore = reponseBody.getVscore();
								examMode =   reponseBody.getExamMode();
							}else{
								//失败
								Toast.makeText(ExamineCommonActivity.this, "操作失败!", Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// A malformed body that fails to parse ends up here and is reported as a
						// network error.
						e.printStackTrace();
						Toast.makeText(ExamineCommonActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onError() {
					// 网络错误
					Toast.makeText(ExamineCommonActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
					closeDialog();
				}

				@Override
				public void onCancel() {
					// 请求关闭
					closeDialog();
				}
			});
			task.execute(this);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ExamineCommonActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
			closeDialog();
		}
	}
}
