/*
 * Converts camera frames and bitmaps to and from OpenCV Mats. Camera frames take one of two
 * routes. In the first, yuv420 packs the Y plane plus resampled U and V planes into one
 * single-channel Mat of rows*3/2 rows, which yuv2rgb or yuv2gray then convert and release. In the
 * second, yuv420Buff copies the planes into a YuvBuff so the matching yuv420(rows, cols, ...)
 * overload can build the same Mat later. getYuv420Byte instead builds a byte array of Y followed
 * by interleaved U and V, honouring row and pixel strides.
 */
package com.mirozo.cvtarget.utils;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class MatUtils {
    public static class YuvBuff{
        public int rows;
        public int cols;

        public ByteBuffer datay;

        public ByteBuffer datau;

        public ByteBuffer datav;
        /**
         * yl is the Y plane's byte count; copy compares chroma plane sizes against yl/4 and yl/2.
         */
        public int yl;

        public YuvBuff(int rows, int cols, ByteBuffer datay, ByteBuffer datau, ByteBuffer datav,int yl) {
            this.rows = rows;
            this.cols = cols;
            this.datay = datay;
            this.datau = datau;
            this.datav = datav;
            this.yl = yl;
        }
    }
    public static class YuvByte{
        public byte[] b;
        public int w;
        public int h;

        public YuvByte() {
        }

        public YuvByte(byte[] b, int w, int h) {
            this.b = b;
            this.w = w;
            this.h = h;
        }
    }

    // 按 u/v 平面的实际大小（步长 1、2 或 4）取样追加到 data
    private static void copy(ByteBuffer data, ByteBuffer b, int yl){
        // With yl = 640*480 = 307200, a plane of exactly 76800 bytes is copied whole. A plane of
        // 76801 to 153600 bytes, such as 153599, keeps every even index. Anything larger keeps
        // every fourth byte. A plane smaller than yl/4 adds nothing.
        int remaining = b.remaining();
        int yl1 = yl / 4;
        int yl2 = yl / 2;
        if (remaining == yl1){
            data.put(b);
        } else if (yl1 < remaining && remaining <= yl2){
            for (int i = 0; i < remaining; i++) {
                byte b1 = b.get(i);
                // Bytes are added only while at least two slots (four in the loop below) remain in
                // data, so these puts never overflow it.
                if (i % 2 == 0 && data.remaining() >= 2){
                    data.put(b1);
                }
            }
        } else if (remaining > yl2){
            for (int i = 0; i < remaining; i++) {
                byte b1 = b.get(i);
                if (i % 4 == 0 && data.remaining() >= 4){
                    data.put(b1);
                }
            }
        }
    }

    public static Mat yuv420(android.media.Image image){
        int rows = image.getHeight();
        int cols = image.getWidth();
        final Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        // Rewinding makes the whole plane readable even if its position was moved earlier.
        y.position(0);
        u.position(0);
        v.position(0);

        int yl = y.remaining();

        // Room for yl bytes of Y plus about yl/4 each of U and V, with space to spare.
        ByteBuffer data = ByteBuffer.allocateDirect(yl * 2);

        data.put(y);

        copy(data,u,yl);
        copy(data,v,yl);

        // For 640x480 with no Y row padding, this gives 307200 Y bytes, then 76800 U and 76800 V,
        // viewed as a 720x640 Mat.
        return new Mat(rows * 3 / 2, cols, CvType.CV_8UC1, data);
    }

    /**
     * Copies the planes, so the result does not share the Image's buffers. datay keeps its
     * position just after the Y bytes, so yuv420(rows, cols, datay, datau, datav, yl) can append
     * chroma right behind them. datau and datav are rewound so copy reads them from the start.
     */
    public static YuvBuff yuv420Buff(android.media.Image image){
        int rows = image.getHeight();
        int cols = image.getWidth();
        final Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        y.position(0);
        u.position(0);
        v.position(0);

        int yl = y.remaining();

        ByteBuffer data = ByteBuffer.allocateDirect(yl * 2);
        data.put(y);

        ByteBuffer datau = ByteBuffer.allocateDirect(u.remaining());
        datau.put(u);
        datau.position(0);
        ByteBuffer datav = ByteBuffer.allocateDirect(v.remaining());
        datav.put(v);
        datav.position(0);

        return new YuvBuff(rows, cols, data,datau,datav,yl);
    }

    /**
     * Appends U then V into y after its current position. y must therefore sit right after the Y
     * bytes with room for both, as yuv420Buff leaves it.
     */
    public static Mat yuv420(int rows, int cols, ByteBuffer y, ByteBuffer u, ByteBuffer v,int yl){
        copy(y,u,yl);
        copy(y,v,yl);

        return new Mat(rows * 3 / 2, cols, CvType.CV_8UC1, y);
    }

    /**
     * Height is recovered as rows*2/3, so 720 stacked rows give 480. The input Mat is released
     * here, and callers must not use it afterwards.
     */
    public static Mat yuv2rgb(Mat mat){
        Mat dst = new Mat(mat.rows() * 2 / 3, mat.cols(), CvType.CV_8UC3);

        Imgproc.cvtColor(mat, dst, Imgproc.COLOR_YUV2RGB_I420);
        mat.release();
        return dst;
    }
    public static Mat yuv2rgb(android.media.Image image){
        return yuv2rgb(yuv420(image));
    }

    /**
     * Same height rule as yuv2rgb, and it also releases the input.
     */
    public static Mat yuv2gray(Mat mat){
        Mat dst = new Mat(mat.rows() * 2 / 3, mat.cols(),CvType.CV_8UC1);
        Imgproc.cvtColor(mat,dst,Imgproc.COLOR_YUV2GRAY_I420);
        mat.release();
        return dst;
    }

    public static Mat yuv2gray(android.media.Image image){
        return yuv2gray(yuv420(image));
    }


    /**
     * Unlike the YUV conversions, this leaves the input Mat alive for the caller to release.
     */
    public static Mat rgb2gray(Mat mat){
        Mat dst = new Mat(mat.rows(),mat.cols(),CvType.CV_8UC1);
        Imgproc.cvtColor(mat, dst, Imgproc.COLOR_RGB2GRAY);
        return dst;
    }

    /**
     * Pixels are copied without un-premultiplying alpha.
     */
    public static Mat bmp2mat(Bitmap bitmap){
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat, false);
        return mat;
    }

    public static Mat bmp2gray(Bitmap bitmap){
        return rgb2gray(bmp2mat(bitmap));
    }

    /**
     * Only 90, 180 and 270 reach the warp; any other angle returns with no work done. The angle is
     * negated because positive angles in getRotationMatrix2D turn counter-clockwise.
     */
    public static void rotate(Mat src, int angle){
        Mat dst = new Mat(src.cols(), src.rows(), CvType.CV_8UC3);
        Point center;
        if (angle == 90){
            center = new Point(dst.cols() >> 1, dst.cols() >> 1);
        } else if (angle == 180 || angle == 270) {
            center = new Point(dst.rows() >> 1, dst.cols() >> 1);
        } else {
            return;
        }
        Mat mat = Imgproc.getRotationMatrix2D(center, -angle, 1);
        Imgproc.warpAffine(src,dst,mat,src.size());
    }


    /**
     * Output is always ARGB_8888 at the Mat's size, with alpha premultiplied during the copy.
     */
    public static Bitmap mat2bmp(Mat mat){
        Bitmap bitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap, true);
        return bitmap;
    }
    /**
     * Returns width*height*12/8 bytes: Y, then U and V alternating. For example, width 4 and
     * height 2 give 8 Y bytes, quarter = 2, then U0 V0 U1 V1, for 12 bytes in all. width and
     * height must match the image.
     */
    public static byte[] getYuv420Byte(final android.media.Image image, int width, int height){
        final android.media.Image.Plane[] planes = image.getPlanes();

        //获取像素个数
        int pixelsCount = width * height;
        //分配空间装imagereader中的图片数据
        byte[] data = new byte[pixelsCount * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8];
        int quarter = pixelsCount / 4;
        byte[] uData = new byte[quarter];
        byte[] vData = new byte[quarter];
        int offset = 0;
        int uIndex = 0;
        int vIndex = 0;

        //先取出Y、U、V各平面的数据，最后把U、V交错排列在Y之后
        for (int i = 0; i < planes.length; i++) {
            int pixelStride = planes[i].getPixelStride();
            int rowStride = planes[i].getRowStride();
            ByteBuffer buffer = planes[i].getBuffer();
            byte[] planeData = new byte[buffer.capacity()];
            buffer.get(planeData);
            if (i == 0) {
                //Y通道逐行拷贝，跳过每行末尾的填充
                int srcOffset = 0;
                // With width 640 and rowStride 704, rows are read from bytes 0-639, then 704-1343,
                // and so on.
                for (int row = 0; row < height; row++) {
                    System.arraycopy(planeData, srcOffset, data, offset, width);
                    srcOffset += rowStride;
                    offset += width;
                }
            } else if (i == 1) {
                int srcOffset = 0;
                for (int row = 0; row < height / 2; row++) {
                    for (int col = 0; col < width / 2; col++) {
                        uData[uIndex++] = planeData[srcOffset];
                        srcOffset += pixelStride;
                    }
                    // After width/2 samples, srcOffset has moved width/2*pixelStride bytes: width
                    // for stride 2, or width/2 for stride 1. Adding the rest of rowStride lands on
                    // the next chroma row. Other strides get no row adjustment.
                    if (pixelStride == 2) {
                        srcOffset += rowStride - width;
                    } else if (pixelStride == 1) {
                        srcOffset += rowStride - width / 2;
                    }
                }
            } else if (i == 2) {
                int srcOffset = 0;
                for (int row = 0; row < height / 2; row++) {
                    for (int col = 0; col < width / 2; col++) {
                        vData[vIndex++] = planeData[srcOffset];
                        srcOffset += pixelStride;
                    }
                    // V uses the same row stepping as U.
                    if (pixelStride == 2) {
                        srcOffset += rowStride - width;
                    } else if (pixelStride == 1) {
                        srcOffset += rowStride - width / 2;
                    }
                }
            }
        }

        // Writes U then V for each sample, starting right after the Y bytes at offset
        // width*height.
        for (int i = 0; i < quarter; i++) {
            data[offset++] = uData[i];
            data[offset++] = vData[i];
        }

        return data;
    }

}
