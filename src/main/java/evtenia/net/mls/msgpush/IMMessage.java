package evtenia.net.mls.msgpush;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import evtenia.net.mls.activity.main.base.util.DateFormatUtil;

/**
 * 消息实体
 */
public class IMMessage implements Parcelable, Comparable
{
	private int type = 0;
	private String title;
	private String createTime;
	private String content;
	private int status = 0;

	public int compareTo(Object o) {
		return compareSendTime((IMMessage) o);
	}

	public void setType(int type)
	{
		this.type = type;
	}


	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public static final Parcelable.Creator<IMMessage> CREATOR = new Parcelable.Creator() {

		public IMMessage createFromParcel(Parcel in) {
			return readFromParcel(in);
		}

		public IMMessage[] newArray(int size) {
			return newMessageArray(size);
		}

		public IMMessage readFromParcel(Parcel in) {
			IMMessage m = new IMMessage();
			m.setType(in.readInt());
			m.setTitle(in.readString());
			m.setCreateTime(in.readString());
			m.setContent(in.readString());
			m.setStatus(in.readInt());
			return m;
		}

		public IMMessage[] newMessageArray(int size) {
			return new IMMessage[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel target, int flags) {
		target.writeInt(type);
		target.writeString(title);
		target.writeString(createTime);
		target.writeString(content);
		target.writeInt(status);
	}

	public int compareSendTime(IMMessage im) {
		int rs = 0;

		if ((getCreateTime() == null) || (im.getCreateTime() == null)) {
			return 0;
		}
		String currSendDate = null;
		String currSendPattern = null;
		String compSendDate = null;
		String compSendPattern = null;

		if ((getCreateTime().length() == im.getCreateTime().length()) && (getCreateTime().length() == 23)) {
			currSendDate =getCreateTime();
			compSendDate = im.getCreateTime();
			currSendPattern = "yyyy-MM-dd HH:mm:ss SSS";
			compSendPattern = "yyyy-MM-dd HH:mm:ss SSS";
		} else {
			// 截取到秒，使用默认格式解析
			currSendDate = getCreateTime().substring(0, Math.min(19, getCreateTime().length()));
			compSendDate = im.getCreateTime().substring(0, Math.min(19, im.getCreateTime().length()));
			currSendPattern = "yyyy-MM-dd HH:mm:ss";
			compSendPattern = "yyyy-MM-dd HH:mm:ss";
		}
		Date cDate = DateFormatUtil.parseDate(currSendDate, currSendPattern);
		Date compDate = DateFormatUtil.parseDate(compSendDate, compSendPattern);
		if ((cDate == null) || (compDate == null)) {
			return 0;
		}
		if (cDate.before(compDate)) {
			rs = -1;
		} else if (compDate.before(cDate)) {
			rs = 1;
		}
		return rs;
	}
}
