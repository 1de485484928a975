/*
 * Shows a list of teacher rows in a RecyclerView and reports taps on them by adapter position.
 * onCreateViewHolder inflates item_live_header_list and routes each row's click to this adapter.
 * bindItem stores the row's position as the view tag. onClick reads that tag back and passes it to
 * the listener set through setOnItemClickListener, if there is one.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

/**
 *直播课header中老师适配器
 */

public class LiveHeaderListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * While this is null, getItemCount reports 0, so no rows are created or bound.
     */
    private List<TestModel> models;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a TeacherViewHolder for every view
        // type.
        bindItem((TeacherViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeacherViewHolder(parent,viewType);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored. The int cast relies on bindItem having stored a
        // position tag on this view.
        if (itemClickListener != null){
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    // 外部设置监听
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    // 点击 item 接口
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }



    public  TeacherViewHolder createTeacherViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_header_list,parent,false);
        TeacherViewHolder holder = new TeacherViewHolder(view);
        view.setOnClickListener(this);
        // A view keeps only one click listener, so this anonymous one replaces the adapter set
        // just above. It is the one that runs, and it forwards to onClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveHeaderListAdapter.this.onClick(view);
            }
        });
        return holder;
    }

    public void bindItem(TeacherViewHolder holder, int position) {
        TestModel testModel = models.get(position);
        // onClick reads this tag, so the position reported for a tap is the one from this row's
        // most recent bind.
        holder.itemView.setTag(position);
    }


    private ItemClickListener itemClickListener;

    class TeacherViewHolder extends RecyclerView.ViewHolder {

        private TextView concernCb;
        private TextView nameText;
        private ImageView teacherImg;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            // Each id is looked up inside the inflated row, so it must exist in
            // item_live_header_list; a missing id leaves its field null.
            concernCb = (TextView) itemView.findViewById(R.id.live_teacher_concern_cb);
            nameText = (TextView) itemView.findViewById(R.id.live_teacher_name);
            teacherImg = (ImageView) itemView.findViewById(R.id.live_teacher_img);

        }
    }
}
