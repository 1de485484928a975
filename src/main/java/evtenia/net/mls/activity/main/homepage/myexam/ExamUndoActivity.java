/*
 * Shows a grid of exam question numbers so the user can see which are still unanswered and jump to
 * one. onCreate reads the question list from the intent, and a background thread sets the answered
 * flag on each question. A message to the main-thread handler then builds the grid adapter and
 * attaches the click listener. Tapping a cell returns its position as "clickId" and closes the
 * screen.
 */
package evtenia.net.mls.activity.main.homepage.myexam;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.model.exam.Answer;
import evtenia.net.mls.model.exam.Question;

/**
 * 考试答题界面 未答题集合
 */
public class ExamUndoActivity extends BaseActivity {
	GridView gridView;
	/**
	 * Read from the "questionList" extra. The worker thread mutates these objects before the
	 * handler reads them, and grid positions index this list directly.
	 */
	List<Question> questions;

	private LinearLayout returnButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_undo);
		questions = (List<Question>) getIntent().getSerializableExtra("questionList");
		gridView = (GridView) this.findViewById(R.id.exam_undo_gridview);
		
		// Marking runs off the UI thread, and the adapter is attached only when the handler
		// message arrives, so the grid stays empty until then.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				markAnsweredQuestions(questions);
				handler.sendEmptyMessage(0);
			}
		}).start();
		initReturnButton();

	}

	/**
	 * Created during construction on the main thread without an explicit Looper, so it is bound to
	 * the main looper and handleMessage may touch views. The message's what value is ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			UndoGridAdapter adapter = new UndoGridAdapter(ExamUndoActivity.this, questions);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new GridItemClickListener());
		}
	};
	
	

	private void initReturnButton() {
		returnButton = (LinearLayout) findViewById(R.id.exam_return_btn);
		returnButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExamUndoActivity.this.finish();

			}
		});
	}

	/**
	 * Only ever sets the flag to true, so a question that is already flagged stays answered. Type
	 * "JD" counts as answered when its text answer is non-null and non-empty. Every other type
	 * counts when at least one answer option is selected, and the loop stops at the first one.
	 */
	private void markAnsweredQuestions(List<Question> allQuestions) {
		for (Question question : allQuestions) {
			// 判断答题
			if (question.getType().equals("JD")) {
				if (question.getTextAnswer() != null && !question.getTextAnswer().equals("")) {
					question.setAnswered(true);
				}
			} else {
				List<Answer> answers = question.getAnswers();
				for (Answer answer : answers) {
					if (answer.isSelected()) {
						question.setAnswered(true);
						break;
					}
				}
			}
		}
	}

	class GridItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The caller receives the zero-based grid position, which is the index in the question
			// list and not the question number. For example, tapping the third cell sends 2.
			Intent intent = new Intent();
			intent.putExtra("clickId", position);
			setResult(0, intent);
			ExamUndoActivity.this.finish();
		}
	}

	private class UndoGridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<Question> questions = new ArrayList<Question>();
		private Resources resources;

		/**
		 * 构造函数
		 */
		public UndoGridAdapter(Context context, List<Question> questions) {
			// 获取XML布局加载器
			this.inflater = LayoutInflater.from(context);
			this.questions = questions;
			this.resources = context.getResources();
		}

		public int getCount() {
			return this.questions.size();
		}

		public Object getItem(int position) {
			return this.questions.get(position);
		}

		/**
		 * Every item reports id 0, so the click listener relies on position instead.
		 */
		public long getItemId(int position) {
			return 0;
		}

		
		public View getView(int position, View convertView, ViewGroup parent) {
			// 代表每一项gridview中的内容
			ViewHolder holder;
			// Recycled cells carry their ViewHolder in the tag, which avoids inflating the layout
			// and looking up the TextView again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.exam_undo_grid_item, parent, false);
				holder.numText = (TextView) convertView.findViewById(R.id.exam_undo_num);
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			Question question = questions.get(position);
			holder.numText.setText(String.valueOf(question.getNumber()));
			// Both branches set the background and the text color, because a recycled cell keeps
			// the colors of the question it showed before. Unanswered questions get a white
			// background with a title-colored number; answered ones get the reverse.
			if(!question.isAnswered()){
				convertView.setBackgroundColor(resources.getColor(R.color.white));
				holder.numText.setTextColor(resources.getColor(R.color.undo_exam_title));
			}else{
				convertView.setBackgroundColor(resources.getColor(R.color.myexam_unselect_item_bg));
				holder.numText.setTextColor(resources.getColor(R.color.white));
			}
			return convertView;
		}
		
		/**
		 * 题目项
		 */
		public final class ViewHolder {
			public TextView numText;
		}

	}

}
