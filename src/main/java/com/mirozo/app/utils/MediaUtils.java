/*
 * Builds single-image multipart parts under a caller-chosen field name, optionally after a
 * downsample, rotate and recompress pipeline at a caller-given JPEG quality. compressImage reads
 * the EXIF angle, decodes a bitmap downsampled against a 1080x1920 limit (with the limits swapped
 * for 90 and 270 degrees), rotates it upright and writes it to the target file. Empty paths still
 * yield a part with an empty body, so the field is always posted.
 */
package com.mirozo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MediaUtils {

    public MultipartBody.Part getImgBody(String imagePath, String param) throws FileNotFoundException {
        // The file is sent as stored, and both branches use photo.jpg as the upload name.
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return MultipartBody.Part.createFormData(param, "photo.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData(param,"photo.jpg", requestBody);
        }
    }

    public MultipartBody.Part getImgBodyWithCompress(Context context, String imagePath, String param, int quality) throws FileNotFoundException {
        if(!TextUtils.isEmpty(imagePath)) {
            // Each call writes its own cache file, so no call overwrites another's output. OkHttp
            // reads that file only when the request body is written.
            File file = new File(context.getCacheDir(), "upload_photo_" + UUID.randomUUID() + ".jpg");
            String uploadPath = compressImage(file, imagePath, quality);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(uploadPath));
            return MultipartBody.Part.createFormData(param, "photo.jpg", requestBody);
        }else{
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), "");
            return MultipartBody.Part.createFormData(param,"photo.jpg", requestBody);
        }
    }


    /**
     * 将图片压缩到指定文件
     * @param targetFile
     * @param filePath
     * @return
     */
    public static String compressImage(File targetFile, String filePath, int quality) {
        // Returns targetFile's path on success and the source path if opening or writing fails.
        // quality goes straight to Bitmap.compress, which takes values from 0 to 100.
        Log.d("dgasdadsd", filePath);
        int angle = getRotateAngle(filePath);
        Bitmap cutBitmap = getSmallBitmap(angle, filePath);
        Bitmap rotateBitmap = angle != 0 ? setRotateAngle(angle,cutBitmap):cutBitmap;
        FileOutputStream fileOutputStream = null;
        try {
            Log.d("dgasdadsd", "1");
            fileOutputStream = new FileOutputStream(targetFile);
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.close();
        }catch (Exception e) {
            Log.d("dgasdadsd", e.getMessage());
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            return filePath;
        }
        return targetFile.getPath();
    }

    /**
     * 判断图片是否需要旋转
     * */
    public static int getRotateAngle(String filepath){
        // Only 90, 180 and 270 degree EXIF rotations count. Flips, a missing tag or a read error
        // give 0, and the image is then written unrotated.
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
        // createBitmap returns a new bitmap sized to the rotated bounds, and a null input is
        // returned unchanged.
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
        // Decodes twice: the first pass only reads dimensions, and the second decodes pixels at
        // the computed sample size. Returns null if the file can't be decoded.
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
        // For 90 and 270 degrees, rotate/90 % 2 is 1, so width and height are swapped to judge the
        // upright image. For example, a 4000x3000 file rotated 90 is judged as 3000 wide by 4000
        // high.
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

        // Portrait images, and landscape ones no wider than 1920/1080, use the width ratio; for
        // example 3000x4000 gives round(3000/1080) = 3. Wider ones use the height ratio, which can
        // round to 0 and so decode at full size.
        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            // 计算出实际高宽和目标高宽的比率
            int heightRatio = Math.round((float) rawHeight / (float) reqHeight);
            int widthRatio = Math.round((float) rawWidth / (float) reqWidth);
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
}
