/*
 * Turns local images, videos, audio and bitmaps into OkHttp multipart parts for upload, and holds
 * the image helpers those builders share. JPEG inputs usually go through compressImage. It reads
 * the EXIF angle, decodes a bitmap downsampled against a 1080x1920 limit (with width and height
 * swapped for 90 and 270 degrees), rotates it upright and writes it at quality 65 to a named file
 * in the app cache dir. Videos are sent as they are or, in getImageVideoFramePost, re-encoded
 * first when judgeVideoSize finds them too dense, and a JPEG thumbnail part always follows each
 * video. Cache file names are fixed or indexed by list position, so each call overwrites the files
 * of the previous one. Single-file builders send an empty body when the path is empty, so the form
 * field is still posted.
 */
package com.mirozo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.hw.videoprocessor.VideoProcessor;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageVideoUtils {
    /**媒体文件上传*/
    public List<MultipartBody.Part> getImageVideoPost(Context context, List<Media> mediaPaths) throws FileNotFoundException {
        // Each JPEG is compressed into its own indexed cache file, so parts in one request never
        // share a file. OkHttp reads a file body only when the request is written, so that file
        // must stay in place until then. Items whose mime is neither image/jpeg nor video/mp4 are
        // skipped and add no part.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mediaPaths.size(); i++) {
            if(TextUtils.equals(mediaPaths.get(i).mime,"image/jpeg")) {
                String fileName = "upload_article_photo" + i + ".jpg";
                File file = new File(context.getCacheDir(), fileName);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, mediaPaths.get(i).path)));
                parts.add(MultipartBody.Part.createFormData(mediaPaths.get(i).name, "article_photo" + i + ".jpg", requestBody));
            }else if(TextUtils.equals(mediaPaths.get(i).mime,"video/mp4")){
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), new File(mediaPaths.get(i).path));
                parts.add(MultipartBody.Part.createFormData(mediaPaths.get(i).name, "article_video.mp4", requestBody));
                // The thumbnail field name is derived from the video's field name, e.g. "video0"
                // becomes "thumb0", so the two parts can be paired. Every occurrence of "video" in
                // the name is replaced.
                String thumb = mediaPaths.get(i).name.replace("video","thumb");
                // getVideoThumb writes the frame to the cache as upload_<thumb>.jpg. It returns
                // that file even when no frame could be made.
                RequestBody requestBodyThumb = RequestBody.create(MediaType.parse("image/jpeg"), getVideoThumb(context,mediaPaths.get(i).path,thumb));
                parts.add(MultipartBody.Part.createFormData(thumb, "article_thumb.jpg", requestBodyThumb));
            }
        }
        return parts;
    }

    /**
     * Works like getImageVideoPost but also accepts GIFs, which are sent uncompressed, and may
     * re-encode dense videos before upload. The video thumbnail here is encoded in memory rather
     * than written to a cache file. Any exception, including one from the video processor, aborts
     * the whole list.
     */
    public List<MultipartBody.Part> getImageVideoFramePost(Context context, List<Media> mediaPaths) throws Exception {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mediaPaths.size(); i++) {
            if(TextUtils.equals(mediaPaths.get(i).mime,"image/jpeg")) {
                String fileName = "upload_article_photo" + i + ".jpg";
                File file = new File(context.getCacheDir(), fileName);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, mediaPaths.get(i).path)));
                parts.add(MultipartBody.Part.createFormData(mediaPaths.get(i).name, "article_photo"+ i + ".jpg", requestBody));
            }else if(TextUtils.equals(mediaPaths.get(i).mime,"image/gif")){
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/gif"), new File(mediaPaths.get(i).path));
                parts.add(MultipartBody.Part.createFormData(mediaPaths.get(i).name, "article_gif"+ i + ".gif", requestBody));
            }else if(TextUtils.equals(mediaPaths.get(i).mime,"video/mp4")) {
                String filePath = mediaPaths.get(i).path;
                // Re-encoding runs only above API 21, and only when judgeVideoSize finds more than
                // 1000 bytes per millisecond; otherwise the original file is sent. The output
                // keeps the source extension, e.g. "/x/clip.MP4" becomes
                // upload_article_video_compress0.MP4 in the cache dir.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if(judgeVideoSize(mediaPaths.get(i).fileSize , mediaPaths.get(i).videoDuration)){
                        String[] s = filePath.split("\\.");
                        String compressPath =  "upload_article_video_compress" + i + "." + s[s.length - 1];
                        File file = new File(context.getCacheDir(), compressPath);
                        // 4000000 is the re-encode bitrate in bits per second. filePath is
                        // switched to the output file right after process returns, so the upload
                        // uses the re-encoded copy.
                        VideoProcessor.processor(context)
                                .bitrate(4000000)
                                .input(filePath)
                                .output(file.getAbsolutePath())
                                .process();
                        filePath = file.getAbsolutePath();
                    }
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), new File(filePath));
                parts.add(MultipartBody.Part.createFormData(mediaPaths.get(i).name, "article_video"+ i + ".mp4", requestBody));
                // The thumbnail is always taken from the original path, not from the re-encoded
                // file.
                String thumb = mediaPaths.get(i).name.replace("video","thumb");
                // A bitmap already set on the Media item takes precedence; otherwise a frame is
                // pulled from the video. Either one is JPEG-encoded at quality 70 into a byte
                // array, so no file is written for the thumbnail.
                if(mediaPaths.get(i).bitmap == null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bitmap = getVideoThumbBitmap(mediaPaths.get(i).path);
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    }
                    byte[] bytes = baos.toByteArray();
                    RequestBody requestBodyThumb = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
                    parts.add(MultipartBody.Part.createFormData(thumb, "article_thumb"+ i + ".jpg", requestBodyThumb));
                }else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    mediaPaths.get(i).bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] bytes = baos.toByteArray();
                    RequestBody requestBodyThumb = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
                    parts.add(MultipartBody.Part.createFormData(thumb, "article_thumb"+ i + ".jpg", requestBodyThumb));
                }
            }
        }
        return parts;
    }

    /**报名申请照片*/
    public List<MultipartBody.Part> getApplyImagePost(Context context, List<Media> mediaPaths) throws FileNotFoundException {
        // Photos are sent as stored, with no resizing or rotation. Fields are named image0,
        // image1, and so on by list position, and Media.name and mime are ignored.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mediaPaths.size(); i++) {
            File file = new File(mediaPaths.get(i).path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            parts.add(MultipartBody.Part.createFormData("image" + i, "club_apply_photo"+ i + ".jpg", requestBody));
        }
        return parts;
    }

    /**
     * A non-empty path is compressed into a fixed cache file, so each call overwrites the previous
     * avatar output. An empty or null path gives an empty body with the file name "userPhoto" and
     * no extension, so the field is still posted.
     */
    public MultipartBody.Part getUImagePostBody(Context context, String imagePath) throws FileNotFoundException {
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(context.getCacheDir(), "upload_user_avatar.jpg");
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, imagePath)));
            return MultipartBody.Part.createFormData("userPhoto", "userPhoto.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("userPhoto","userPhoto", requestBody);
        }
    }

    /**
     * Same flow as getUImagePostBody, using the clubPhoto field and its own cache file.
     */
    public MultipartBody.Part getCImagePostBody(Context context, String imagePath) throws FileNotFoundException {
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(context.getCacheDir(), "upload_club_avatar.jpg");
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, imagePath)));
            return MultipartBody.Part.createFormData("clubPhoto", "clubPhoto.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("clubPhoto","clubPhoto", requestBody);
        }
    }

    /**
     * Same flow as getUImagePostBody, using the teamPhoto field and its own cache file.
     */
    public MultipartBody.Part getTImagePostBody(Context context, String imagePath) throws FileNotFoundException {
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(context.getCacheDir(), "upload_team_avatar.jpg");
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, imagePath)));
            return MultipartBody.Part.createFormData("teamPhoto", "teamPhoto.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("teamPhoto","teamPhoto", requestBody);
        }
    }
    /** 俱乐部布局图（地图模式）*/
    public MultipartBody.Part getClubMapPostBody(Context context, String imagePath) throws FileNotFoundException {
        // The map image is sent as stored, with no downsampling or rotation, so the server
        // receives the full-size file.
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return MultipartBody.Part.createFormData("mapPhoto", "mapPhoto.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("mapPhoto","mapPhoto", requestBody);
        }
    }

    /**多张*/
    public List<MultipartBody.Part> getGoodsPostBody(Context context, List<Media> mediaPaths) throws FileNotFoundException {
        // Each image is compressed into upload_goods_photo<i>.jpg and sent as image<i>. Media.name
        // and mime are not read, so every entry is treated as a JPEG.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mediaPaths.size(); i++) {
            String fileName = "upload_goods_photo" + i + ".jpg";
            File file = new File(context.getCacheDir(), fileName);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, mediaPaths.get(i).path)));
            parts.add(MultipartBody.Part.createFormData("image" + i, "goods_photo"+ i + ".jpg", requestBody));
        }
        return parts;
    }

    /**多张*/
    public List<MultipartBody.Part> getCampaignPostBody(Context context, List<Media> mediaPaths) throws FileNotFoundException {
        // Same per-index compression as getGoodsPostBody, with campaign-specific cache and upload
        // names.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mediaPaths.size(); i++) {
            String fileName = "upload_campaign_photo" + i + ".jpg";
            File file = new File(context.getCacheDir(), fileName);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, mediaPaths.get(i).path)));
            parts.add(MultipartBody.Part.createFormData("image" + i, "campaign_photo"+ i + ".jpg", requestBody));
        }
        return parts;
    }

    /**活动评论多张*/
    public List<MultipartBody.Part> getCampaignCommentPostBody(Context context, List<Media> mediaPaths) throws FileNotFoundException {
        // Same per-index flow for comment photos; the upload name is simply photo<i>.jpg.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mediaPaths.size(); i++) {
            String fileName = "upload_campaign_comment_photo" + i + ".jpg";
            File file = new File(context.getCacheDir(), fileName);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, mediaPaths.get(i).path)));
            parts.add(MultipartBody.Part.createFormData("image" + i, "photo"+ i + ".jpg", requestBody));
        }
        return parts;
    }

    /**约战图数据*/
    public MultipartBody.Part getFightChatPostBody(Context context, String imagePath) throws FileNotFoundException {
        // A non-empty path is compressed into one fixed cache file and posted under the generic
        // field name "file".
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(context.getCacheDir(), "upload_fight_chat.jpg");
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImage(file, imagePath)));
            return MultipartBody.Part.createFormData("file", "file.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("file","file", requestBody);
        }
    }

    /**约战音频数据*/
    public MultipartBody.Part getFightVoicePostBody(Context context, String voicePath) throws FileNotFoundException {
        // The audio file is sent as stored with an audio/wav type. An empty path gives an empty
        // wav part so the field is still present.
        if(!TextUtils.isEmpty(voicePath)) {
            File file = new File(voicePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("audio/wav"), file);
            return MultipartBody.Part.createFormData("file", "file.wav", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("audio/wav"), "");
            return MultipartBody.Part.createFormData("file","file", requestBody);
        }
    }

    public MultipartBody.Part getArTargetResultPostBody(String imagePath) throws FileNotFoundException {
        // Sends the image file as stored under the photo field, with the same empty-path fallback
        // as the other builders.
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return MultipartBody.Part.createFormData("photo", "photo.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("photo","photo", requestBody);
        }
    }

    public MultipartBody.Part getArTargetPostBody(Bitmap imagePath) throws FileNotFoundException {
        // The bitmap is JPEG-encoded at quality 70 into a byte array, like the video thumbnails,
        // so no file is written.
        if(imagePath != null ) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            imagePath.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] data = baos.toByteArray();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), data);
            return MultipartBody.Part.createFormData("photo", "photo.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData("photo","photo", requestBody);
        }
    }

    /**视频封面*/
    @Deprecated
    public static File getVideoThumb(Context context, String videoPath, String name) throws FileNotFoundException {
        // The returned file is upload_<name>.jpg in the cache dir, and compress recycles the
        // bitmap after writing it. When no thumbnail can be made, the file is returned without
        // being written.
        String fileName = "upload_" + name + ".jpg";
        File file = new File(context.getCacheDir(), fileName);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if(bitmap != null) {
            compress(file, 70, bitmap);
            if(bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        return file;
    }
    public static Bitmap getVideoThumbBitmap(String path){

        // getFrameAtTime with no time argument lets the retriever pick the frame. If it yields
        // nothing, ThumbnailUtils is tried, and the result can still be null.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            Bitmap tmp = mmr.getFrameAtTime();
            if(tmp == null) {
                tmp = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            }
            return tmp;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**分享图片*/
    public static File getShareImg(Context context, Bitmap bitmap) throws FileNotFoundException {
        // Always writes to the same cache name, so each share overwrites the previous image. A
        // null bitmap returns the file unwritten.
        File file = new File(context.getCacheDir(), "upload_shareImg.jpg");
        if(bitmap != null) {
            compress(file, 70, bitmap);
            if(bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        return file;
    }

    /**压缩bitamp写入File中，并回收bitmap
     * @param f 压缩文件
     * @param quality 压缩比率
     * @param bmp 图片
     * @return
     * @throws FileNotFoundException
     */
    public static File compress(File f , int quality, Bitmap bmp) throws FileNotFoundException {
        // The bitmap is recycled right after encoding, so callers must not draw or reuse it after
        // this call.
        FileOutputStream fos = new FileOutputStream(f);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        bmp.recycle();
        return f;
    }

    /**
     * 将图片压缩到指定文件
     * @param targetFile
     * @param filePath
     * @return
     */
    public static String compressImage(File targetFile, String filePath) {
        // The steps run in order: EXIF angle, then a downsampled decode whose limits are judged in
        // upright orientation, then rotation only when needed, then a quality 65 JPEG into
        // targetFile. On failure the source path is returned instead of the target's, and the
        // builders in this class upload the file at the returned path.
        Log.d("dgasdadsd", filePath);
        int angle = getRotateAngle(filePath);
        Bitmap cutBitmap = getSmallBitmap(angle, filePath);
        // Rotation happens after downsampling, so it works on the smaller bitmap. The decode has
        // already swapped the limits for 90 and 270 degrees.
        Bitmap rotateBitmap = angle != 0 ? setRotateAngle(angle,cutBitmap):cutBitmap;
        FileOutputStream fileOutputStream = null;
        try {
            Log.d("dgasdadsd", "1");
            fileOutputStream = new FileOutputStream(targetFile);
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 65, fileOutputStream);
            fileOutputStream.close();
        }catch (Exception e) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            Log.d("dgasdadsd", e.getMessage());
            e.printStackTrace();
            return filePath;
        }
        return targetFile.getPath();
    }

    /**
     * 判断图片是否需要旋转
     * */
    public static int getRotateAngle(String filepath){
        // Only the three pure rotations map to angles. Normal, flipped or transposed orientations,
        // a missing tag and an unreadable file all give 0.
        int rotateAngle = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filepath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return rotateAngle;
    }

    /**
     * 按指定角度旋转图片
     * */
    public static Bitmap setRotateAngle(int angle, Bitmap bitmap){
        // createBitmap with the rotation matrix sizes the result to the rotated bounds, e.g.
        // 1080x1440 becomes 1440x1080 at 90 degrees, and filter true smooths the resampling. A
        // null input is returned as null, and the input bitmap itself is left as is.
        Matrix m = null ;
        if (bitmap != null) {
            m = new Matrix();
            m.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),m,true);
        }
        return bitmap;
    }
    /**
     * 根据路径获得图片并压缩，返回bitmap用于显示
     *
     * @return
     */
    public static Bitmap getSmallBitmap(int rotate,String filePath) {
        // The first decode, with inJustDecodeBounds set, only fills outWidth and outHeight without
        // allocating pixels. The second decode reads the pixels at the chosen sample size and
        // returns null if the file can't be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, rotate,1080, 1920);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }
    /**
     * 计算压缩比例值
     *
     * @param options   解析图片的配置信息
     * @param reqWidth  指定最终产生的Bitmap的宽
     * @param reqHeight 指定最终产生的Bitmap的高
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int rotate, int reqWidth, int reqHeight) {
        //获取图片原始的高宽
        //若图片有旋转，此处需要转换
        int rawHeight = 0;
        // rotate/90 % 2 is 1 for 90 and 270, so for those the stored width and height are swapped
        // before comparing against the 1080-wide, 1920-high limits. For 0 and 180 they are kept as
        // stored.
        int rawWidth = 0;
        //判断图片有无旋转
        if(rotate/90 % 2 == 0){
            rawHeight = options.outHeight;
            rawWidth = options.outWidth;
        }else {
            rawHeight = options.outWidth;
            rawWidth = options.outHeight;
        }
        // 初始化压缩比例为1
        int inSampleSize = 1;

        // Images within both limits keep a factor of 1. Otherwise portrait images, and landscape
        // ones no wider than 1920/1080 ≈ 1.78, use the width ratio, and wider ones use the height
        // ratio. Example: 4000x3000 unrotated gives width ratio round(4000/1080) = 4 and height
        // ratio round(3000/1920) = 2; its aspect of 1.33 is at most 1.78, so the result is 4.
        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            // 计算出实际高宽和目标高宽的比率
            int heightRatio = Math.round((float) rawHeight / (float) reqHeight);
            int widthRatio = Math.round((float) rawWidth / (float) reqWidth);
            // Very wide images can come out at 1 or less. For 3000x800 the aspect is 3.75, above
            // 1.78, so the height ratio round(800/1920) = 0 is used; the decoder treats 0 like 1,
            // so the image decodes at full size.
            if (rawWidth <= rawHeight) {
                //竖向图
                inSampleSize = widthRatio;
            } else if ((float) rawWidth / (float) rawHeight <= (float) reqHeight / (float) reqWidth) {
                inSampleSize = widthRatio;
            } else {
                inSampleSize = heightRatio;
            }
        }
        return inSampleSize;
    }

    public static String getThumbPath(String videoPath){
        if(!TextUtils.isEmpty(videoPath)) {
            // Replaces the extension with _s.jpg, e.g. /a/clip.mp4 becomes /a/clip_s.jpg. The path
            // must contain a dot, because otherwise lastIndexOf returns -1 and substring throws.
            return videoPath.substring(0, videoPath.lastIndexOf(".")) + "_s" + ".jpg";
        }else{
            return "";
        }
    }

    public static String getMediaPath(String path){
        if(!TextUtils.isEmpty(path)) {
            // Anything containing "http:" or "https:" anywhere is taken as a full URL. Other
            // values are treated as relative and prefixed with HttpTask.IMAGE_URL, and null or
            // empty gives an empty string.
            if (!path.contains("https:") && !path.contains("http:"))
                return HttpTask.IMAGE_URL + path;
            else
                return path;
        }else{
            return "";
        }
    }

    public boolean judgeVideoSize(long size, long durationMS){
        // With size in bytes and duration in milliseconds, the quotient is bytes per millisecond,
        // cut down to two decimals. Example: 30,000,000 bytes over 20,000 ms gives 1500.00, which
        // is above 1000, so the result is true. Zero or negative inputs always give false.
        if(durationMS > 0 && size > 0){
            BigDecimal baseSize = new BigDecimal(1000);
            BigDecimal sizeB = new BigDecimal(size);
            BigDecimal sizeSec = sizeB.divide(new BigDecimal(durationMS),2, BigDecimal.ROUND_DOWN);
            MyUtil.DLog("judgeVideoSize", size + "   " + durationMS +"   " + sizeSec.stripTrailingZeros().toPlainString());
            //1000KB/s 一秒钟的大小大于1M，进行压缩
            if(sizeSec.compareTo(baseSize) > 0){
                return true;
            }
        }
        return false;
    }
}
