/*
 * Renders chat messages as one styled line each. Entries whose classroom id is -1 show only their
 * message text. All others are built as role label + display name + " : " + message. The role
 * label is a coloured badge for ADMIN (red) and TEACHER (blue); the name and separator are grey
 * and the message is black. Null type, name or message is treated as empty through nullToEmpty.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.span.BadgeSpan;

public class LiveChatAdapter extends ListBaseAdapter<LiveChatBean> {

  public LiveChatAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_live_chat;
  }

  @Override
  public void onBindItemViewHolder(SuperViewHolder holder, int position) {
    LiveChatBean bean = mDataList.get(position);
    // A classroom id of -1 selects the plain form, with no name, badge or colouring.
    if (bean.getLiveClassroomId() == -1) {
      ((TextView) holder.getView(R.id.content)).setText(bean.getMessage());
    } else {

      String roleName;
      int color;
      BadgeSpan pinkBadge;


      SpannableStringBuilder builder;
      // Mapping null to empty matters because a switch on a null String throws
      // NullPointerException; an unknown or missing type falls to the default case.
      switch (CommonUtils.nullToEmpty(bean.getType())) {
        case "ADMIN":
          roleName = "管理员";
          color = Color.parseColor("#e70014");
          pinkBadge = new BadgeSpan(color, color, 5);
          break;
        case "TEACHER":
          roleName = "讲师";
          color = Color.parseColor("#44bbff");
          pinkBadge = new BadgeSpan(color, color, 5);
          break;
        default:
          roleName = "";
          // The default case gives an empty role, so the transparent badge is never applied: the
          // isBlank check below skips it.
          pinkBadge = new BadgeSpan(Color.TRANSPARENT, Color.TRANSPARENT, 5);
          break;
      }

      String displayName = CommonUtils.nullToEmpty(bean.getDisplayName());
      String hintStr = " : ";

      String message = roleName + displayName + hintStr + CommonUtils.nullToEmpty(bean.getMessage());

      builder = new SpannableStringBuilder();
      builder.append(message);

      final int blue = Color.parseColor("#7b7b7b");
      final int darkBlue = Color.parseColor("#000000");

      final ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(blue);
      final ForegroundColorSpan darkBlueForegroundColorSpan = new ForegroundColorSpan(darkBlue);

      // Only ADMIN and TEACHER produce a non-blank role. Example: role "讲师" (2 chars), name "abc"
      // (3), separator (3), message "hi" (2) give a total length of 10, with the badge on [0,2),
      // grey on [2,8) and black on [8,10).
      if (!CommonUtils.isBlank(roleName)) {
        builder.setSpan(pinkBadge, 0, roleName.length() - 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueForegroundColorSpan, roleName.length(), roleName.length() + displayName.length() + hintStr.length() - 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(darkBlueForegroundColorSpan, roleName.length() + displayName.length() + hintStr.length(), message.length() - 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      } else {
        // Without a role the grey span starts at 0. Example: name "abc" plus separator gives grey
        // on [0,6) and black from 6 to the end.
        builder.setSpan(blueForegroundColorSpan, 0, displayName.length() + hintStr.length() - 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(darkBlueForegroundColorSpan, displayName.length() + hintStr.length(), message.length() - 0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      }

      ((TextView) holder.getView(R.id.content)).setText(builder);
    }


  }
}
