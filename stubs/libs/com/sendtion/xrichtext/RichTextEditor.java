// Stand-in for the XRichText fork's RichTextEditor: a ScrollView of EditTexts and image/GIF/video blocks that hands its content back.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    private static final String VIDEO_TAG = "VIDEO_TAG";
    private static final String GIF_TAG = "GIF_TAG";

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private OnRtImageClickListener listener;
    private static final String TEXT_INIT_HINT = "请输入正文";

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // Unlike XRichText, whose constructor adds a first EditText and gives it focus, this stub
        // starts with an empty layout. Text blocks exist only after addEditTextAtIndex is called.
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        this.listener = listener;
    }

    public String getRtTextInitHint() {
        return TEXT_INIT_HINT;
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, String hint, CharSequence text) {
        final EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setText(text);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = editText;
                }
            }
        });
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    // Puts the block after the text being edited, splitting that text at the cursor, or at the end
    // when no text of the editor has been edited yet.
    public void insertMedia(String tag, DataImageBean bean, int width) {
        int index = allLayout.getChildCount();
        boolean fromEdit = lastFocusEdit != null && allLayout.indexOfChild(lastFocusEdit) >= 0;
        if (fromEdit) {
            index = allLayout.indexOfChild(lastFocusEdit) + 1;
            Editable text = lastFocusEdit.getText();
            int cursor = lastFocusEdit.getSelectionStart();
            if (cursor >= 0 && cursor < text.length()) {
                CharSequence after = text.subSequence(cursor, text.length());
                text.delete(cursor, text.length());
                addEditTextAtIndex(index, TEXT_INIT_HINT, after);
            }
        }
        allLayout.addView(createMediaBlock(tag, bean, width), index);
        if (fromEdit && index == allLayout.getChildCount() - 1) {
            addEditTextAtIndex(index + 1, TEXT_INIT_HINT, "");
        }
    }

    private View createMediaBlock(final String tag, final DataImageBean bean, int width) {
        final FrameLayout block = new FrameLayout(getContext());
        block.setTag(tag);
        final DataImageView imageView = new DataImageView(getContext());
        imageView.setImageBean(bean);
        imageView.setCusWidth(width);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = VIDEO_TAG.equals(tag) ? videoFrame(bean) : decode(bean.absolutePath, width);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundColor(Color.LTGRAY);
            imageView.setMinimumHeight(width > 0 ? width / 2 : 200);
        }
        block.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (VIDEO_TAG.equals(tag)) {
                    listener.onPlayVideoClick(bean.absolutePath);
                } else if (GIF_TAG.equals(tag)) {
                    listener.onRtGifClick(bean.absolutePath);
                } else {
                    listener.onRtImageClick(bean.absolutePath);
                }
            }
        });
        addButton(block, "×", Gravity.TOP | Gravity.END).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMediaBlock(block);
                if (listener != null) {
                    listener.onDeleteClick(tag, bean.absolutePath);
                }
            }
        });
        if (VIDEO_TAG.equals(tag)) {
            addButton(block, "选择封面", Gravity.BOTTOM | Gravity.START).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectFrameClick(bean.absolutePath);
                    }
                }
            });
        }
        return block;
    }

    private TextView addButton(FrameLayout block, String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x99000000);
        button.setPadding(16, 8, 16, 8);
        block.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    // Removes the block and joins the texts that stood on either side of it.
    private void removeMediaBlock(View block) {
        int index = allLayout.indexOfChild(block);
        allLayout.removeView(block);
        View before = allLayout.getChildAt(index - 1);
        View after = allLayout.getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            ((EditText) before).getText().append(((EditText) after).getText());
            if (lastFocusEdit == after) {
                lastFocusEdit = (EditText) before;
            }
            allLayout.removeView(after);
        }
    }

    private static Bitmap decode(String path, int width) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap videoFrame(DataImageBean bean) {
        if (bean.bitmap == null && bean.absolutePath != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(bean.absolutePath);
                bean.bitmap = retriever.getFrameAtTime();
                retriever.release();
            } catch (Exception e) {
                bean.bitmap = null;
            }
        }
        return bean.bitmap;
    }

    public List<MediaDataBean> getImagePaths() {
        List<MediaDataBean> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof FrameLayout) {
                MediaDataBean bean = new MediaDataBean();
                bean.view = (DataImageView) ((FrameLayout) child).getChildAt(0);
                bean.path = bean.view.getImageBean().absolutePath;
                list.add(bean);
            }
        }
        return list;
    }

    public int getVideoNum() {
        int count = 0;
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (VIDEO_TAG.equals(allLayout.getChildAt(i).getTag())) {
                count++;
            }
        }
        return count;
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                DataImageBean bean = ((DataImageView) ((FrameLayout) child).getChildAt(0)).getImageBean();
                if (VIDEO_TAG.equals(child.getTag())) {
                    data.videoPath = bean.absolutePath;
                    data.videoUri = bean.uriPath;
                    data.videoDuration = bean.videoDuration;
                    data.fileSize = bean.fileSize;
                    data.bitmap = bean.bitmap;
                } else if (GIF_TAG.equals(child.getTag())) {
                    data.gifPath = bean.absolutePath;
                    data.gifUri = bean.uriPath;
                } else {
                    data.imagePath = bean.absolutePath;
                    data.imageUri = bean.uriPath;
                }
            }
            list.add(data);
        }
        return list;
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String gifPath;
        public String videoPath;
        public String imageUri;
        public String gifUri;
        public String videoUri;
        public long videoDuration;
        public long fileSize;
        public Bitmap bitmap;
    }

    public static class MediaDataBean {
        public String path;
        public DataImageView view;
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath);

        void onRtGifClick(String imagePath);

        void onPlayVideoClick(String videoPath);

        void onSelectFrameClick(String videoPath);

        void onDeleteClick(String tag, String path);
    }
}
