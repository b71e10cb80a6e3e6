// Stand-in for the PictureSelector 2.x picker screen: a dialog listing the device's image or video files.
package com.luck.picture.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike the library, whose picker is a screen of its own with a thumbnail grid and is reached
 * through a chain of calls begun from an activity or fragment, this stub picks in one static call.
 * It walks two public folders, shows only file names in an AlertDialog, and answers the listener
 * with the picked files, or with onCancel when the dialog closes without an answer.
 */
public final class PictureSelector {
    private PictureSelector() {
    }

    // Lists the files of Pictures/DCIM (images) or Movies/DCIM (videos), newest first, and answers
    // with the ones checked; cutPath is the whole image, as nothing is cropped.
    public static void openGallery(Context context, int mimeType, int selectionMode, final int maxSelectNum,
                                   final OnResultCallbackListener<LocalMedia> listener) {
        final boolean video = mimeType == PictureConfig.TYPE_VIDEO;
        final List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), video, files, 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), video, files, 0);
        // With nothing found, onCancel comes at once and no dialog appears, whereas the library
        // still opens its screen and shows it empty.
        if (files.isEmpty()) {
            listener.onCancel();
            return;
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        final boolean[] checked = new boolean[names.length];
        final boolean[] answered = new boolean[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(video ? "选择视频" : "选择图片");
        if (selectionMode == PictureConfig.SINGLE) {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    answered[0] = true;
                    listener.onResult(Collections.singletonList(toMedia(files.get(which), video)));
                }
            });
        } else {
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    int count = 0;
                    for (boolean c : checked) {
                        count += c ? 1 : 0;
                    }
                    if (isChecked && count > maxSelectNum) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<LocalMedia> result = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            result.add(toMedia(files.get(i), video));
                        }
                    }
                    if (!result.isEmpty()) {
                        answered[0] = true;
                        listener.onResult(result);
                    }
                }
            }).setNegativeButton("取消", null);
        }
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!answered[0]) {
                    listener.onCancel();
                }
            }
        }).show();
    }

    private static void collect(File dir, boolean video, List<File> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory() && depth < 2) {
                collect(file, video, out, depth + 1);
            } else if (file.isFile() && mimeOf(file.getName()).startsWith(video ? "video/" : "image/")) {
                out.add(file);
            }
        }
    }

    private static String mimeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "mp4":
            case "webm":
                return "video/" + ext;
            case "3gp":
                return "video/3gpp";
            default:
                return "";
        }
    }

    private static LocalMedia toMedia(File file, boolean video) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType(mimeOf(file.getName()));
        media.setSize(file.length());
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                media.setDuration(duration == null ? 0 : Long.parseLong(duration));
                retriever.release();
            } catch (Exception e) {
                media.setDuration(0);
            }
        } else {
            media.setCutPath(file.getAbsolutePath());
        }
        return media;
    }
}
