/*
 * Shows a dialog with one text field plus confirm and cancel buttons that only notify their
 * listeners and never dismiss it. Listeners read the entry with getMessage, and setMessage
 * prefills it. Both use messageEdit, which exists only after show() has run onCreate and
 * findViews.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TagDialog extends Dialog {

	private Context context;
	private EditText messageEdit;
	private Button yesButton;
	private Button noButton;
	private TextView titleView;

	private String yesText;
	private String noText;
	private String titleText;
	private OnYesClickListener yesClickListener;
	private OnNoClickListener noClickListener;

	public void setNoOnclickListener(OnNoClickListener onNoOnclickListener) {
		this.noClickListener = onNoOnclickListener;
	}

	public void setYesOnclickListener(OnYesClickListener onYesOnclickListener) {
		this.yesClickListener = onYesOnclickListener;
	}

	public TagDialog(Context context) {
		super(context, R.style.DropsDialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_tag_new, null);

		setContentView((layout));
		// A tap outside cancels without calling onCancel.
		setCanceledOnTouchOutside(true);
		findViews();
		setTexts();

		// bindListeners follows findViews because it attaches handlers to the buttons found there.
		bindListeners();
	}

	private void bindListeners() {
		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (yesClickListener != null) {
					yesClickListener.onConfirm();
				}
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (noClickListener != null) {
					noClickListener.onCancel();
				}
			}
		});

	}

	/**
	 * Only non-null texts replace the layout defaults.
	 */
	private void setTexts() {
		if (titleText != null) {
			titleView.setText(titleText);
		}
		if (yesText != null) {
			yesButton.setText(yesText);
		}
		if (noText != null) {
			noButton.setText(noText);
		}
	}

	private void findViews() {
		yesButton = (Button) findViewById(R.id.yes);
		noButton = (Button) findViewById(R.id.no);
		titleView = (TextView) findViewById(R.id.title);
		messageEdit = (EditText) findViewById(R.id.message);
	}

	/**
	 * Returns the text as typed, untrimmed and possibly empty.
	 */
	public String getMessage() {
		return messageEdit.getText().toString();
	}

	/**
	 * Unlike EditNameDialog.setTitle, there is no blank check or cursor placement here.
	 */
	public void setMessage(String editText) {
		messageEdit.setText(editText);
	}

	public interface OnYesClickListener {
		void onConfirm();
	}

	public interface OnNoClickListener {
		void onCancel();
	}

}
