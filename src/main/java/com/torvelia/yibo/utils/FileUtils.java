/*
 * Static helpers for files on local storage: shrinking and straightening photos before saving them
 * as JPEG, writing bytes, making and deleting paths, turning a file or content Uri into a path,
 * copying an asset into a cache directory, unpacking a zip archive and reading a UTF-8 text file.
 * The photo path runs compressFile → decodeFile for a bounded, downsampled decode → ratingImage,
 * which reads the EXIF angle with readPictureDegree and turns the bitmap with rotaingImageView →
 * getFileFromBytes. No state is shared between calls. Most failures are printed and become a null
 * or empty result instead of being thrown.
 */
package com.torvelia.yibo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * Decodes a downsampled copy, turns it upright from its EXIF angle, and writes it to newPath
     * as JPEG at quality 70. Returns the written file, or null if the file is no decodable image
     * or the write fails.
     */
    public static File compressFile(String filePath, String newPath) {
        // A null here means the path held no decodable image. No bitmap exists yet, so returning
        // is enough.
        Bitmap bm = decodeFile(filePath);
        if (bm == null) {
            return null;
        }

        // rotated can be bm itself when the angle is 0, because Bitmap.createBitmap may return an
        // immutable source for an identity matrix. The isRecycled checks in the finally block keep
        // that shared object from being recycled twice.
        Bitmap rotated = ratingImage(filePath, bm);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 70 of 100 trades file size for detail. The whole JPEG is held in memory before
        // anything touches the disk.
        rotated.compress(Bitmap.CompressFormat.JPEG, 70, baos);

        byte[] bytes = baos.toByteArray();
        try {
            // getFileFromBytes catches its own exceptions, so a failed write reaches the caller as
            // its null. The finally block runs after the bytes are written, so both bitmaps are
            // freed only once they are no longer needed.
            return getFileFromBytes(bytes, newPath);
        } catch (Exception e1) {
            e1.printStackTrace();
        }finally {
            if(rotated!=null && !rotated.isRecycled()){
                rotated.recycle();
            }
            if(bm!=null && !bm.isRecycled()){
                bm.recycle();
            }
        }

        return null;
    }


    /**
     * 读取图片属性：旋转的角度
     * @param path 图片绝对路径
     * @param bitmap 原始图片
     * @return Bitmap 旋转后的图片
     */
    private static Bitmap ratingImage(String path,Bitmap bitmap) {
        // Unrotated or unreadable files give angle 0. That still goes through rotaingImageView and
        // yields an unturned bitmap.
        int degree = readPictureDegree(path);
        return rotaingImageView(degree,bitmap);
    }

    /**
     * 旋转图片
     * @return Bitmap
     *
     */
    public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // postRotate turns about the origin, and createBitmap fits the output to the turned
        // bounds, so 90 or 270 degrees swaps the sides: 1080x1920 becomes 1920x1080. The true flag
        // filters the result.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0 , bitmap.getWidth(),  bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取图片文件旋转的角度
     * @param path 图片绝对路径
     * @return 图片旋转的角度
     */
    public static int readPictureDegree(String path) {
        // Only the three pure rotations map to an angle. ORIENTATION_NORMAL, which is also the
        // default when the tag is absent, and the mirrored orientations leave 0, as does an
        // IOException.
        int degree  = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns null if opening or writing the file fails.
     */
    public static File getFileFromBytes(byte[] b, String outputFile) {
        // ret stays null on any failure, including a missing parent directory for outputFile. An
        // existing file is overwritten, not appended to, and an empty array gives an empty file.
        File ret = null;
        BufferedOutputStream bos = null;
        try {
            ret = new File(outputFile);
            FileOutputStream fstream = new FileOutputStream(ret);
            bos = new BufferedOutputStream(fstream);
            bos.write(b);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        } finally {
            // Closing in finally releases the stream even when write or flush threw. An
            // IOException from close is only printed and leaves ret as it was.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    public static Bitmap decodeFile(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, without allocating pixels, so the
        // sample step is chosen before any memory is spent.
        options.inJustDecodeBounds = true;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        BitmapFactory.decodeFile(file, options);
        int scaleH = 1920;
        int scaleW = 1080;

        float widthRange = options.outWidth;
        float heightRange = options.outHeight;
        float scale = 1;
        // The step is the larger of round(height/1920) and round(width/1080). For a 4000 wide,
        // 3000 high photo, round(1.56)=2 and round(3.70)=4, so scale is 4. It is at least 1 here
        // because one ratio exceeds 1. The bounds are a guide rather than a cap: 1080x2800 gives
        // round(1.46)=1 and decodes at full size.
        if(heightRange > scaleH || widthRange > scaleW)
        {
            scale = Math.round(heightRange / scaleH);
            float widthScale = Math.round(widthRange / scaleW);
            if (scale <= widthScale)
                scale = widthScale;
        }
        options.inJustDecodeBounds = false;
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes like 2, while 4
        // turns 4000x3000 into 1000x750.
        options.inSampleSize = (int)scale;
        Bitmap photo = BitmapFactory.decodeFile(file, options);

        // The returned copy is RGB_565: 2 bytes per pixel and no alpha channel. A file that is no
        // decodable image gives null.
        if (photo == null) {
            return null;
        }
        return photo.copy(Bitmap.Config.RGB_565, false);
    }

    /**
     * mkdirs also makes missing parent directories. Both branches log at error level and only
     * report whether the path existed beforehand.
     */
    public static void setMkdir(String path){
        File dir = new File(path);
        if(!dir.exists()){
            dir.mkdirs();
            Log.e("file", "目录不存在  创建目录    ");
        }else{
            Log.e("file", "目录存在");
        }
    }

    /**
     * Takes the text after the last '/'. "a/b.jpg" gives "b.jpg", a path ending in "/" gives "",
     * and a path with no slash gives null rather than the whole string.
     */
    public static String getFileName(String path){
        int slash = path.lastIndexOf("/");
        if(slash != -1){
            return path.substring(slash+1, path.length());
        }else {
            return null;
        }
    }

    //删除指定路径文件
    public static void delFile(String path){
        // Null, empty and nonexistent paths are ignored. The result of delete is not passed on,
        // and File.delete leaves a non-empty directory in place.
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            if(file.exists()){
                file.delete();
            }
        }
    }

    /**
     * 根据Uri获取真实路径
     */
    public static String getRealFilePath( final Context context, final Uri uri ) {
        // A Uri with no scheme or with the file scheme gives its path directly. A content Uri is
        // looked up in the DATA column, and the first row is used. Any other scheme, an empty
        // cursor or a missing column gives null.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // The cursor is closed whether or not a row or the column was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * copy assets to Cache dir
     * @return copied file
     */
    public static File assetCopy(Context context, String dirName, File CacheDir) {
        // The asset is opened before the cache check, so a name missing from assets gives null
        // even when a cached copy exists. dirName is both the asset path and the path under
        // CacheDir: "fonts/a.ttf" becomes CacheDir/fonts/a.ttf.
        try {
            AssetManager assets = context.getAssets();
            InputStream is = assets.open(new File(dirName).getPath());

            File apkFile = new File(CacheDir, dirName);
            // An existing file is returned without copying and without comparing its content with
            // the asset.
            if (apkFile.exists()) {
                return apkFile;
            }
            // Parent directories are needed when dirName contains subfolders.
            apkFile.getParentFile().mkdirs();
            OutputStream os = new FileOutputStream(apkFile);

            byte[] buf = new byte[1024];
            int readCnt;

            while (true) {
                readCnt = is.read(buf);
                if (readCnt == -1) {
                    break;
                }
                // A zero count falls back to a one-byte read, which either returns a byte or ends
                // the loop. This keeps the copy moving instead of looping on empty reads.
                if (readCnt == 0) {
                    readCnt = is.read();
                    if (readCnt < 0) {
                        break;
                    }
                    os.write(readCnt);
                } else {
                    os.write(buf, 0, readCnt);
                }
            }
            os.close();
            return apkFile;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Files that already carry an entry's name are overwritten. Each entry runs in its own try, so
     * one that fails is printed and skipped while the rest still unpack. An error opening the
     * archive or moving to the next entry ends the whole run.
     */
    public static void Unzip(String zipFile, File targetDir) {
        if(!targetDir.exists()){
            targetDir.mkdirs();
        }
        int BUFFER = 4096; //这里缓冲区我们使用4KB，
        String strEntry; //保存每个zip的条目名称

        try {
            BufferedOutputStream dest = null; //缓冲输出流


            FileInputStream fis = new FileInputStream(zipFile);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
                    fis));
            ZipEntry entry; //每个zip条目的实例
            while ((entry = zis.getNextEntry()) != null) {
                try {
                    int count;
                    byte data[] = new byte[BUFFER];
                    strEntry = entry.getName();

                    // Canonical paths resolve "..", so an entry named "../x.txt" falls outside and
                    // is skipped. The added separator stops a sibling such as out2 from passing as
                    // inside out, and it also skips an entry that resolves to targetDir itself.
                    File entryFile = new File(targetDir, strEntry);
                    // 跳过解压到目标目录之外的条目
                    if (!entryFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // A directory entry becomes a directory, so the files under it can be written.
                    if (entry.isDirectory()) {
                        entryFile.mkdirs();
                        continue;
                    }
                    // Parents are made here as well because an archive need not list directory
                    // entries, or list them before the files inside.
                    File entryDir = new File(entryFile.getParent());
                    if (!entryDir.exists()) {
                        entryDir.mkdirs();
                    }

                    FileOutputStream fos = new FileOutputStream(entryFile);
                    dest = new BufferedOutputStream(fos,
                            BUFFER);
                    // zis.read returns -1 at the end of the current entry, not of the archive, so
                    // this loop copies exactly one entry before getNextEntry moves on.
                    while ((count = zis.read(data, 0, BUFFER))
                            != -1) {
                        dest.write(data, 0, count);
                    }
                    dest.flush();
                    dest.close();


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            zis.close();
        } catch (Exception def) {
            def.printStackTrace();
        }
    }


    /**
     * Each line gets "\n" appended, so "\r\n" endings become "\n" and the result ends with a
     * newline even if the file did not. A missing file gives "", and a read error partway through
     * gives the lines read so far.
     */
    public static String readFile(String filePath) {
        StringBuffer buffer = new StringBuffer();
        try {
            FileInputStream fis = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String readLine = null;
            while ((readLine = reader.readLine()) != null) {
                buffer.append(readLine + "\n");
            }
            reader.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

}
