/*
 * Shows a list of LocalMedia items as image rows in a RecyclerView and reports row taps with the
 * row's position. bindHolder stores the position as the row view's tag, and the click listener
 * attached in createHolder reads that tag back as an Integer, so the two must agree on it. Each
 * row shows one of two layouts, chosen by the media's mime type, and loads its image from the
 * media's file path.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class RecordingImgAdapter extends RecyclerView.Adapter<RecordingImgAdapter.ImageHolder> implements View.OnClickListener {


    private Context context;

    private OnItemClickListener itemClickListener;

    /**
     * Rows come from this list; while it is null, getItemCount reports zero rows, so bindHolder is
     * never reached.
     */
    private List<LocalMedia> mediaList;

    public RecordingImgAdapter() {
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public ImageHolder createHolder(ViewGroup parent, int viewType) {
        ImageHolder holder = new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordingimg, parent, false));
        holder.itemView.setOnClickListener(this);
        // This listener replaces the one set on the line above, so taps go through it; casting the
        // tag to Integer works only after bindHolder has tagged the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    public void bindHolder(ImageHolder holder, int position) {
        // The tag is set again on every bind because recycled views change position; the click
        // listeners report it as the position.
        holder.itemView.setTag(position);
        LocalMedia media = mediaList.get(position);
        // Exactly one of the two layouts is visible: the second when media.getMimeType() returns 1, the
        // first otherwise.
        if (media.getMimeType() == 1) {
            holder.secondLayout.setVisibility(View.VISIBLE);
            holder.firstLayout.setVisibility(View.GONE);
        } else {
            holder.firstLayout.setVisibility(View.VISIBLE);
            holder.secondLayout.setVisibility(View.GONE);
        }
        // The image is loaded only when media.getPath() is non-null. Otherwise a recycled row keeps the
        // image it showed before.
        if (media.getPath() != null) {
            ImageLoader.loadFileImage(holder.itemView.getContext(), media.getPath(), holder.image);
        }

        holder.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }


    class ImageHolder extends RecyclerView.ViewHolder {


        public LinearLayout firstLayout;
        public LinearLayout secondLayout;
        public ImageView image;


        public ImageHolder(View itemView) {
            super(itemView);
            firstLayout = (LinearLayout) itemView.findViewById(R.id.layout1);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.layout2);
            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Can be set or cleared at any time; with a null listener taps do nothing, because both click
     * paths check it first.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }
}
