/*
 * Binds one package course to each list row: its name, its cover, a date-time range, course-type
 * and platform icons, a progress bar with a percentage label, a status line and a study-button
 * label. It also sets a click that opens the course detail page by the bean's id. Every bind
 * writes each view, with an explicit VISIBLE or GONE, so recycled rows carry nothing over.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.weeklytasks.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.weeklytask.ClassroomPackageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class WeeklyTaskAdapter extends ListBaseAdapter<ClassroomPackageBean> {

	public WeeklyTaskAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.open_course_list_item;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindItemHolder(final SuperViewHolder holder, int position) {

		final ClassroomPackageBean bean = mDataList.get(position);

		// 课程名称
		((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(bean.getName()));

		// 课程封面
		ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getImageUrl()),
				((RatioImageView) holder.getView(R.id.mycourse_img)), R.mipmap.default_course1);

		// 开课时间
		((TextView) holder.getView(R.id.course_date_tv)).setText(
				CommonUtils.formatDateTimeOrDash(bean.getStartDate()) + " 至 "
						+ CommonUtils.formatDateTimeOrDash(bean.getEndDate()));

		// "ONLINE" hides the icon just like an unknown or missing type; only "OFFLINE" and "LIVE"
		// show one.
		String type = CommonUtils.nullToEmpty(bean.getCourseType());
		switch (type){
			case "OFFLINE":
				holder.getView(R.id.mycourse_type).setVisibility(View.VISIBLE);
				((ImageView) holder.getView(R.id.mycourse_type)).setImageResource(R.mipmap.course_type_offline);
				break;
			case "LIVE":
				holder.getView(R.id.mycourse_type).setVisibility(View.VISIBLE);
				((ImageView) holder.getView(R.id.mycourse_type)).setImageResource(R.mipmap.course_type_live);
				break;
			case "ONLINE":
				holder.getView(R.id.mycourse_type).setVisibility(View.GONE);
				break;
			default:
				holder.getView(R.id.mycourse_type).setVisibility(View.GONE);
				break;
		}

		// The enrollment marker is always hidden in these rows.
		holder.getView(R.id.enroll_type).setVisibility(View.GONE);

		// Progress comes as a string. The bar gets its float value truncated to int, while the
		// label is built from the string itself, so "87.5" sets the bar to 87. A non-numeric
		// string makes Float.valueOf throw NumberFormatException. A value that isBlank accepts
		// gives 0 and "0%".
		if (!CommonUtils.isBlank(bean.getProgress())) {
			float p = Float.valueOf(bean.getProgress());
			((ProgressBar) holder.getView(R.id.mycourse_progressbar)).setProgress((int)p);
			((TextView) holder.getView(R.id.mycourse_progress)).setText(CommonUtils.trimTrailingZeros(bean.getProgress()) + "%");
		} else {
			((ProgressBar) holder.getView(R.id.mycourse_progressbar)).setProgress(0);
			((TextView) holder.getView(R.id.mycourse_progress)).setText("0%");
		}

		// 课程状态
		String status = CommonUtils.nullToEmpty(bean.getStatus());
		// Each known code is inserted into the course_status format string. Any other code,
		// including empty, uses the exam_status format with an empty argument.
		switch (status){
			case "C":
				((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources()
						.getString(R.string.course_status), "已完成"));
				break;
			case "I":
				((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources()
						.getString(R.string.course_status), "未完成"));
				break;
			case "N":
				((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources()
						.getString(R.string.course_status), "未学习"));
				break;
			case "P":
				((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources()
						.getString(R.string.course_status), "已通过"));
				break;
			case "F":
				((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources()
						.getString(R.string.course_status), "未通过"));
				break;
			default:
				((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources()
						.getString(R.string.exam_status), ""));
				break;
		}

		// 课程学习情况
		String complete = CommonUtils.nullToEmpty(bean.getStatus());
		// Reads the same status as the line above, but only "C" gives 已完成. For example, "P" shows
		// 已通过 in the status line yet 去完成 on the button.
		switch (complete){
			case "C":
				((TextView) holder.getView(R.id.course_study_btn)).setText("已完成");
				break;
			default:// "I"或者为空都是未完成
				((TextView) holder.getView(R.id.course_study_btn)).setText("去完成");
				break;
		}

		// 点击跳到课程详情页
		holder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentLauncher.openCourseDetail(mContext, String.valueOf(bean.getId()));
			}
		});

		// 平台类型
		String platform = CommonUtils.nullToEmpty(bean.getPlatform());
		// "PC" and "MB" show a platform icon; anything else, including empty, hides it.
		switch (platform){
			case "PC":
				holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
				((ImageView) holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_pc);
				break;
			case "MB":
				holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
				((ImageView) holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_phone);
				break;
			default:
				holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
				break;
		}
	}

}
