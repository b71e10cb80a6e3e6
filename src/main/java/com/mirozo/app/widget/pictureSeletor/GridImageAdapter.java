/*
 * Grid of picked pictures and videos (thumbnail, delete button, video length) followed by an "add"
 * cell while fewer than selectMax are picked. Deleting removes the item from the shared list.
 */
package com.mirozo.app.widget.pictureSeletor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.mirozo.app.R;
import com.mirozo.app.databinding.GvFilterImageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the list's items followed by one add cell at index list.size(), but only while fewer than
 * selectMax items are held; the add cell disappears once the limit is reached. The delete button
 * removes the item from the list directly, rebinds the grid and then tells the listener the
 * removed index. Clicking a thumbnail reports its current adapter position to the item listener,
 * and clicking the add cell calls onAddPicClick. The setters do not notify the adapter, so callers
 * must refresh it themselves.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick(int position);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    /**
     * This is the same list object the caller passed to setList, so deletions here change the
     * caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private boolean isAddCell(int position) {
        // The add cell is one past the last item, and it exists only when getItemCount counts it.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // For example, selectMax 9 with 3 items gives 4 cells (index 3 is the add cell), while 9
        // items give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both kinds of cell; onBindViewHolder shows or hides its parts.
        return new ViewHolder(GvFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GvFilterImageBinding b = holder.binding;
        if (isAddCell(position)) {
            // The add cell reuses the thumbnail view. The delete button and duration are hidden
            // because a recycled holder may have shown them.
            b.fiv.setImageResource(R.mipmap.addimg_1x);
            b.ivDel.setVisibility(View.GONE);
            b.tvDuration.setVisibility(View.GONE);
            b.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) {
                        addPicClickListener.onAddPicClick();
                    }
                }
            });
            // Returning here skips the media binding below.
            return;
        }
        LocalMedia media = list.get(position);
        // The cropped path is preferred, then the Android Q copy path, then the original path.
        String path = !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath()
                : !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(b.fiv);
        // A missing MIME type counts as not a video.
        boolean video = media.getMimeType() != null && media.getMimeType().startsWith("video");
        b.tvDuration.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            // For example, 125000 ms gives 125 s and "02:05". Minutes are not capped, so 3725 s
            // gives "62:05".
            long seconds = media.getDuration() / 1000;
            b.tvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
        b.ivDel.setVisibility(View.VISIBLE);
        b.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it matches the list after earlier
                // deletions. The guard ignores a holder with no position, or an index outside the
                // list.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // The add cell may come back, so the whole grid is rebound.
                notifyDataSetChanged();
                // The listener gets the index after the list has already been shortened.
                if (addPicClickListener != null) {
                    addPicClickListener.onDeleteClick(index);
                }
            }
        });
        b.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The adapter position is passed on unchanged, including NO_POSITION (-1)
                    // while the holder has no position.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
