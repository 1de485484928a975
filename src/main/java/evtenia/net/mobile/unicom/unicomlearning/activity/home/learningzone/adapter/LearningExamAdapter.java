/*
 * Binds one exam row with its name, cover image and time range. It also derives a status label and
 * a score label from the join count, user score, pass status and score display time.
 * ListBaseAdapter supplies the row layout and calls bindView for each position in mDataList.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class LearningExamAdapter extends ListBaseAdapter<ExamListBean.ContentBean> {

	public LearningExamAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_learning_exam;
	}

	@Override
	public void bindView(SuperViewHolder holder, int position) {
		ExamListBean.ContentBean c = mDataList.get(position);
		TextView exam_name = holder.getView(R.id.mycourse_name);
		exam_name.setText(CommonUtils.nullToEmpty(c.getExamName()));
		ImageView mycourse_img = holder.getView(R.id.mycourse_img);
		ImageLoader.loadImageWithPlaceholder(mContext
				, CommonUtils.toFullUrl(c.getImages()), mycourse_img,
				R.mipmap.default_test);

		TextView course_date_tv = holder.getView(R.id.course_date_tv);
		course_date_tv.setText(CommonUtils.formatDateTime(c.getStartTime()) + " 至 " + CommonUtils.formatDateTime(c.getEndTime()));

		//设置考试分数
		TextView exam_score = holder.getView(R.id.exam_score);
		// A blank exam score sets empty text rather than skipping the call, because a reused row
		// would otherwise keep the previous exam's score.
		if (CommonUtils.isBlank(c.getExamScore())) {
			exam_score.setText("");
		} else {
			exam_score.setText(String.format(
					mContext.getResources().getString(R.string.train_detail_exam_score)
					, CommonUtils.nullToEmpty(c.getExamScore())));
		}

		//考试状态
		TextView exam_status = holder.getView(R.id.exam_status);

		// The first rule that matches sets the status. No joins gives 未参考, and joins with a blank
		// user score give 考试中. Past that, passStatus decides only when scoreDisplayTime is
		// positive and isExpired returns true; otherwise the row shows 已完成. Example: joinCount 2,
		// userScore "85", passStatus 1 and an expired display time give 已通过, while passStatus 0
		// gives 未通过.
		if (c.getJoinCount() == 0) {
			exam_status.setText("未参考");
		} else if (c.getJoinCount() > 0 && CommonUtils.isBlank(c.getUserScore())) {
			exam_status.setText("考试中");
		} else {
			if (c.getScoreDisplayTime() > 0 && (DateUtils2.isExpired(String.valueOf(c.getScoreDisplayTime())))) {
				if (!CommonUtils.isBlank(c.getUserScore()) && c.getPassStatus() != 0) {
					exam_status.setText("已通过");
				} else if (!CommonUtils.isBlank(c.getUserScore()) && c.getPassStatus() == 0) {
					exam_status.setText("未通过");
				} else {
					exam_status.setText("考试中");
				}
			} else {
				exam_status.setText("已完成");
			}
		}

		//设置分数：未参加或未到查看时间=未发布，已到查看时间=具体分数
		TextView exam_score_judge = holder.getView(R.id.exam_score);
		// The score text follows the same checks. It shows the user score only after joining and
		// once the display time check passes. A blank score past that point shows 考试中, and every
		// other case shows 未发布.
		if (c.getJoinCount() == 0) {
			exam_score_judge.setText("未发布");
		} else {
			if (c.getScoreDisplayTime() > 0 && DateUtils2.isExpired(String.valueOf(c.getScoreDisplayTime()))) {
				//已到查看时间=具体分数
				if (!CommonUtils.isBlank(c.getUserScore())) {
					exam_score_judge.setText(String.valueOf(c.getUserScore()));
				} else {
					exam_score_judge.setText("考试中");
				}
			} else {
				//未到查看时间=未发布
				exam_score_judge.setText("未发布");
			}
		}
	}
}
