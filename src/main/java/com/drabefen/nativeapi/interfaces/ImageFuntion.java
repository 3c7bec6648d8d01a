/*
 * Shrinks an image file on disk into a sibling copy and supplies path, file and BMP-building
 * helpers. compressImage reads only the bounds to choose a sample size, decodes a downsampled
 * bitmap, puts it through a JPEG round trip at a quality derived from the target kilobytes, and
 * writes it under a name prefixed with 'compress'. The quality from that round trip is kept in
 * jpegQuality and reused by writeFileFromBitmap, so the calls share state on one instance.
 */
package com.drabefen.nativeapi.interfaces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ImageFuntion {

    /**
     * Filled by getImageSize; BitmapFactory sets both to -1 when the file cannot be decoded.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    // the JPEG quality compressImageSize chose, used again when the result is written
    private int jpegQuality = 100;

    /**
     * Decodes with inJustDecodeBounds, so only the header is read, no pixel memory is allocated
     * and decodeFile returns null by design.
     */
    public void getImageSize(String ImagePath) {
        Log.w("imagefuntion-", "ImagePath=" + ImagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ImagePath, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
    }


    /**
     * Returns a bitmap of the same dimensions after one JPEG encode and decode, recording the
     * quality used in jpegQuality; the input bitmap is not recycled here.
     */
    private Bitmap compressImageSize(Bitmap image, int IdealKilobytes) {
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;

        {

            int quality;
            // 计算出压缩质量
            {

                // 计算出图片kb
                int size = image.getByteCount();
                // Quality is target KB over uncompressed KB as a percentage, clamped to 30..100: a
                // 1000x1000 ARGB_8888 bitmap is 4,000,000 bytes or 3906 KB, so a 500 KB target
                // gives 12.8, cut to 12, raised to 30. Under 1 KB of pixels kb is 0, and the
                // infinite ratio clamps to 100.
                int kb = size / 1024;

                // 计算百分比
                float scale = (float) IdealKilobytes / kb;

                float fquality = scale * 100.0f;

                quality = (int) (fquality);

                if (quality < 30) {
                    quality = 30;
                } else if (quality > 100) {
                    quality = 100;
                }
                jpegQuality = quality;

            }


            baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // The decoded copy carries the JPEG artifacts but is again a full uncompressed bitmap;
            // the compressed bytes are dropped.
            bitmap = BitmapFactory.decodeStream(bais, null, null);

        }

        return bitmap;
    }


    /*
	 *获取文件名
	 */

    public static String getFileName(String sFullPath) {
        String ret = null;

        // Text after the last '/', empty when the path ends in '/', null when there is no '/':
        // '/sd/a.jpg' gives 'a.jpg', 'a.jpg' gives null.
        int pos = sFullPath.lastIndexOf("/");

        if (pos != -1) {
            ret = sFullPath.substring(pos + 1, sFullPath.length());
        }

        return ret;
    }


    /*
	 *获取文件夹路径
	 */

    public String getDirPath(String sFullPath) {
        String ret = null;

        // Returns the prefix through the last '/' only if the string also holds a '.' anywhere,
        // even in a folder name; '/sd/a.jpg' gives '/sd/', '/sd/a' gives null.
        int pos = sFullPath.lastIndexOf("/");
        int pos2 = sFullPath.lastIndexOf(".");

        if ((pos != -1) && (pos2 != -1)) {
            ret = sFullPath.substring(0, pos + 1);
        }

        return ret;
    }

    /*
	 *获取文件扩展名
	 */

    public static String getFileExName(String sFileName) {
        String ret = null;

        // Text after the last '.', or null when there is none; 'a.tar.gz' gives 'gz' and 'a.'
        // gives an empty string.
        int pos = sFileName.lastIndexOf(".");

        if (pos != -1) {
            ret = sFileName.substring(pos + 1, sFileName.length());
        }

        return ret;
    }


    /*
	 *删除文件
	 */

    public void deleteFile(File file) {
        // Children go first because File.delete fails on a non-empty directory; for a plain file
        // the final delete just returns false.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();

                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }

            file.delete();
        } else {
            Log.w("ImageFuntion", "detelefile:file not exist！");
        }
    }

    /**
     * Builds the 14-byte BMP file header; writeBmpFileFromBitmap passes the pixel data length as
     * size.
     */
    private byte[] addBMPImageHeader(int size) {
        byte[] buffer = new byte[14];
        // 文件类型
        buffer[0] = 0x42;
        buffer[1] = 0x4D;
        // 文件大小
        buffer[2] = (byte) (size >> 0);
        buffer[3] = (byte) (size >> 8);
        buffer[4] = (byte) (size >> 16);
        buffer[5] = (byte) (size >> 24);
        // 保留字
        buffer[6] = 0x00;
        buffer[7] = 0x00;
        buffer[8] = 0x00;
        buffer[9] = 0x00;
        // 文件数据节偏移
        buffer[10] = 0x36;
        buffer[11] = 0x00;
        buffer[12] = 0x00;
        buffer[13] = 0x00;

        return buffer;
    }

    /**
     * Builds the 40-byte BMP info header; a positive height means rows are stored bottom-up,
     * matching addBmpRgb888.
     */
    private byte[] addBMPImageInfosHeader(int w, int h) {
        byte[] buffer = new byte[40];
        // 文件信息节的长度
        buffer[0] = 0x28;
        buffer[1] = 0x00;
        buffer[2] = 0x00;
        buffer[3] = 0x00;
        // 位图宽
        buffer[4] = (byte) (w >> 0);
        buffer[5] = (byte) (w >> 8);
        buffer[6] = (byte) (w >> 16);
        buffer[7] = (byte) (w >> 24);
        // 位图高
        buffer[8] = (byte) (h >> 0);
        buffer[9] = (byte) (h >> 8);
        buffer[10] = (byte) (h >> 16);
        buffer[11] = (byte) (h >> 24);
        // 位图的位面数（平面数）
        buffer[12] = 0x01;
        buffer[13] = 0x00;
        // 每个像素的位数
        buffer[14] = 0x18;
        buffer[15] = 0x00;
        // 压缩说明
        buffer[16] = 0x00;
        buffer[17] = 0x00;
        buffer[18] = 0x00;
        buffer[19] = 0x00;
        // 用字节数表示的位图数据的大小
        buffer[20] = 0x00;
        buffer[21] = 0x00;
        buffer[22] = 0x00;
        buffer[23] = 0x00;
        // 用象素/米表示的位图的水平分辨率
        buffer[24] = (byte) 0xE0;
        buffer[25] = 0x01;
        buffer[26] = 0x00;
        buffer[27] = 0x00;
        // 用象素/米表示的位图的垂直分辨率
        buffer[28] = 0x02;
        buffer[29] = 0x03;
        buffer[30] = 0x00;
        buffer[31] = 0x00;
        // 位图使用调色板中颜色的数量
        buffer[32] = 0x00;
        buffer[33] = 0x00;
        buffer[34] = 0x00;
        buffer[35] = 0x00;
        // 重要颜色数（0 表示所有的颜色都重要）
        buffer[36] = 0x00;
        buffer[37] = 0x00;
        buffer[38] = 0x00;
        buffer[39] = 0x00;
        return buffer;
    }

    /**
     * Packs pixels as three bytes each, starting from the last row and moving upward, left to
     * right within a row, to suit the bottom-up layout.
     */
    private byte[] addBmpRgb888(int[] pix, int w, int h) {
        int len = pix.length;
        System.out.println(pix.length);
        int start = len - 1;
        byte[] data = new byte[w * h * 3];
        int size = 0;
        for (int i = start; i >= w; i = i - w) {
            int end = i;
            int begin = end - w;
            for (int j = begin + 1; j <= end; j++) {
                // Shifts of 0, 8 and 16 take the blue, green and red bytes of an Android ARGB
                // color int; alpha is dropped.
                data[size] = (byte) pix[j];// B
                data[size + 1] = (byte) (pix[j] >> 8);// G
                data[size + 2] = (byte) (pix[j] >> 16);// R
                size += 3;
            }
        }
        return data;
    }

    /**
     * Writes the bitmap as a 24-bit BMP to sBmpDirPath + sBmpFileName, joined without a separator,
     * so the directory must end in '/'; returns false on a null bitmap, an empty name or a write
     * failure.
     */
    private boolean writeBmpFileFromBitmap(Bitmap bitmap, String sBmpFileName, String sBmpDirPath) {

        if (false
                || (null == bitmap)
                || sBmpFileName.isEmpty()
                || sBmpDirPath.isEmpty()
                ) {
            return false;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pix = new int[width * height];

        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        // 设置位图数据
        byte[] data, buffer, headerInfo, fileInfos;

        // 设置图像的像素，RGB颜色，每个像素对应到 data，从左到右，从下到上
        data = addBmpRgb888(pix, width, height);

        // 位图第一部分，文件信息
        headerInfo = addBMPImageHeader(data.length);

        // 位图第二部分，数据信息
        fileInfos = addBMPImageInfosHeader(width, height);

        // 组装位图
        {
            buffer = new byte[54 + data.length];

            System.arraycopy(headerInfo, 0, buffer, 0, headerInfo.length);
            System.arraycopy(fileInfos, 0, buffer, 0 + headerInfo.length, fileInfos.length);
            System.arraycopy(data, 0, buffer, 0 + headerInfo.length + fileInfos.length, data.length);
        }

        FileOutputStream fostream = null;

        try {
            fostream = new FileOutputStream(sBmpDirPath + sBmpFileName);
            fostream.write(buffer);

        } catch (IOException e) {
            e.printStackTrace();

            return false;
        } finally {
            // A failing close is only logged and does not change the return value.
            if (fostream != null) {
                try {
                    fostream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /*
     * 把一个bitmap写入到指定的文件
     */

    private boolean writeFileFromBitmap(String sFullPath, Bitmap bitmap) {
        // Chooses the encoder from the extension, compared in upper case: BMP and PNG get PNG at
        // quality 100, JPG and JPEG get JPEG at jpegQuality, and an existing target is deleted
        // first. Any other extension writes nothing and still returns true; any exception, such as
        // a missing directory, returns false.
        try {
            //标记
            boolean bSuccess = false;

            //判断条件
            if (null == bitmap) {
                Log.v("ImageFuntion", "writeFileFromBitmap image was nil");
                return bSuccess;
            }

            if (sFullPath.isEmpty()) {
                Log.v("ImageFuntion", "sFullPath.isEmpty");
                return bSuccess;
            }

            String sFileName = getFileName(sFullPath);
            // getDirPath gives null when the path has no '.', and the isEmpty call below then
            // throws; the outer catch turns that into false.
            String sDirPath = getDirPath(sFullPath);

            if ((sFileName == null) || sFileName.isEmpty() || sDirPath.isEmpty()) {
                Log.v("ImageFuntion", "sFileName.isEmpty() || sDirPath.isEmpty()");
                return bSuccess;
            }

            String sFileExName = getFileExName(sFileName);

            if ((sFileExName == null) || sFileExName.isEmpty()) {
                Log.v("ImageFuntion", "sFileExName.isEmpty");
                return bSuccess;
            }

            sFileExName = sFileExName.toUpperCase(Locale.getDefault());

            String sBmp = "BMP";
            String sPng = "PNG";
            String sJpg = "JPG";
            String sJpeg = "JPEG";

            if (sFileExName.equals(sBmp)) {
                Log.v("ImageFuntion", "sFileExName.equals( sBmp )");
                deleteFile(new File(sDirPath, sFileName));

                File fileOut = new File(sDirPath, sFileName);

                FileOutputStream fOutStream = new FileOutputStream(fileOut);

                // BMP 文件以 PNG 格式写入
                Bitmap.CompressFormat fmt = Bitmap.CompressFormat.PNG;

                bitmap.compress(fmt, 100, fOutStream);

                fOutStream.flush();
                fOutStream.close();
            } else if (sFileExName.equals(sPng)) {

                Log.v("ImageFuntion", "sFileExName.equals( sPng )");
                deleteFile(new File(sDirPath, sFileName));

                File fileOut = new File(sDirPath, sFileName);

                FileOutputStream fOutStream = new FileOutputStream(fileOut);

                Bitmap.CompressFormat fmt = Bitmap.CompressFormat.PNG;

                bitmap.compress(fmt, 100, fOutStream);

                fOutStream.flush();
                fOutStream.close();
            } else if ((sFileExName.equals(sJpg)) || (sFileExName.equals(sJpeg))) {

                Log.v("ImageFuntion", "sFileExName.equals( sJpg/sJpeg )");
                deleteFile(new File(sDirPath, sFileName));

                File fileOut = new File(sDirPath, sFileName);

                FileOutputStream fOutStream = new FileOutputStream(fileOut);

                Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;

                // Quality last set by compressImageSize on this instance, or 100 if it has not
                // run.
                bitmap.compress(fmt, jpegQuality, fOutStream);

                fOutStream.flush();
                fOutStream.close();
            }

            return true;
        } catch (Exception e) {
            Log.w("ImageFuntion", "writeFileFromBitmap faild");
            e.printStackTrace();
            return false;
        }
    }


    /*
	 *文件是否存在
	 */

    public boolean fileIsExists(String sFullPath) {
        // True for any existing path, file or directory; the size only feeds the log, and a null
        // path throws inside the try and yields false.
        try {
            File f = new File(sFullPath);

            if (!f.exists()) {
                return false;
            }

            Log.w("ImageFuntion", "fileIsExists and size :" + getFileSize(f));

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * available() on a freshly opened stream serves as the byte count, with errors logged and
     * giving 0; a missing file is created empty and reported as 0.
     */
    private long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        } else {
            f.createNewFile();
        }
        return size;
    }


    /*
	 *压缩图片
	 */

    public int compressImage(String sFullPath, int nMaxKB, int nWantWidth, int nWantHeight) {
        // Returns 1 once the compressed copy is written, -1 on any failure; the source file itself
        // is not modified.
        if (sFullPath.isEmpty()) {
            Log.v("ImageFuntion", "sFullPath.isEmpty()");
            return -1;
        }

        if (!fileIsExists(sFullPath)) {
            Log.v("ImageFuntion", "sFullPath not have file!");
            return -1;
        }

        // Only requires a '.' somewhere in the path; the real extension check happens in
        // writeFileFromBitmap.
        String sFileExName = getFileExName(sFullPath);

        if (sFileExName == null) {
            Log.v("ImageFuntion", "sFileExName.isEmpty()");
            return -1;
        }

        int nMaxMemory = (int) Runtime.getRuntime().maxMemory();

        nMaxMemory = nMaxMemory / (1024 * 1024);

        BitmapFactory.Options opt = new BitmapFactory.Options();

        opt.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(sFullPath, opt);

        int nPropotion = 1;

        // On a heap under 64 MB the sample size is the square root of the full ARGB decode size in
        // 256 KB units: 2000x1500 is 12,000,000 bytes, 11718 KB, 45 units, sqrt 6.7 gives 6, which
        // the decoder rounds down to the power of two 4.
        if (nMaxMemory < 64) {
            int nNeedByteSize = ((opt.outWidth * opt.outHeight * 4) / 1024);

            nNeedByteSize = nNeedByteSize / 256;
            if (nNeedByteSize > 1) {
                nPropotion = (int) (Math.sqrt(nNeedByteSize));
            }
        } else {
            // Otherwise sample by the larger integer ratio of actual to wanted size: 4000x3000
            // against 1280x720 gives 3 and 4, so 4. The wanted sizes must be nonzero here or the
            // division throws.
            if ((opt.outWidth > nWantWidth) || (opt.outHeight > nWantHeight)) {
                int nWidth = opt.outWidth / nWantWidth;
                int nHeight = opt.outHeight / nWantHeight;
                if (nWidth > nHeight) {
                    nPropotion = nWidth;
                } else {
                    nPropotion = nHeight;
                }
            }
        }

        opt.inSampleSize = nPropotion;
        opt.inJustDecodeBounds = false;

        File tmpfile = new File(sFullPath);

        Bitmap bitmap2 = BitmapFactory.decodeFile(sFullPath, opt);

        if (null == bitmap2) {

            Log.v("ImageFuntion", "BitmapFactory.decodeFile2 was null!");

            return -1;
        }

        // The target size is nMaxKB.
        bitmap2 = compressImageSize(bitmap2, nMaxKB);

        String sNewFileName = "compress";
        String sNewFullDictory;

        // Inserts 'compress' before the file name in the same folder: '/sd/pic/a.jpg' becomes
        // '/sd/pic/compressa.jpg'.
        int postion_of_new = sFullPath.lastIndexOf("/") + 1;
        String sFileDictName = sFullPath.substring(0, postion_of_new);
        String sFileName = sFullPath.substring(postion_of_new);
        sNewFullDictory = sFileDictName + sNewFileName + sFileName;

        // The output format follows the source extension, so a PNG source is stored losslessly as
        // PNG after the JPEG round trip.
        if (writeFileFromBitmap(sNewFullDictory, bitmap2)) {
            return 1;
        }

        return -1;
    }
}
