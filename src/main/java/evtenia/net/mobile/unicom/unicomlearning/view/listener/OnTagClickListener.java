package evtenia.net.mobile.unicom.unicomlearning.view.listener;

import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.view.FlowTagLayout;

/**
 * A tap on a tag of a {@link FlowTagLayout}; screens override onItemClick or onTagClick.
 */
public abstract class OnTagClickListener {

    public void onItemClick(FlowTagLayout parent, View view, int position) {
    }

    public void onTagClick(FlowTagLayout parent, View view, int position) {
    }
}
