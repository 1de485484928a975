/*
 * Shows one learning item passed in the launching intent under the key "data": its title goes in
 * the header text and its description is rendered as HTML in a WebView. The back area closes the
 * activity.
 */
package evtenia.net.mls.activity.main.homepage.electronicbook;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.model.learndata.LearnDataItem;

public class ScheduleDetailActivity extends BaseActivity {
	
	private TextView titleView;
	private WebView contentView;
	private LinearLayout backLayout;
	private LearnDataItem scheduleItem;
	
	private String title;
	private String content;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_detail);
		
		// 初始化各控件
		titleView = (TextView)findViewById(R.id.subjectTitle_tv);
		contentView = (WebView)findViewById(R.id.txt_content);
		backLayout = (LinearLayout)findViewById(R.id.goBack);
		
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ScheduleDetailActivity.this.finish();	
			}
		});
		
		// If the extra is missing or null, the title and the WebView stay empty.
		scheduleItem = (LearnDataItem)this.getIntent().getSerializableExtra("data");
		
		if(scheduleItem!=null){
			title = scheduleItem.getTitle();
			content = scheduleItem.getDescription();
			
			titleView.setText(title);
			
			// The content is loaded as UTF-8 HTML with no base URL, and any exception is only
			// printed.
			try {
				contentView.getSettings().setDefaultTextEncodingName("UTF-8");
				contentView.loadDataWithBaseURL(null, content, "text/html", "UTF-8",null);	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		
	}
	
	

}
