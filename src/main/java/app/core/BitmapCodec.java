/*
 * Converts images to and from Base64 text. A file is re-encoded as JPEG at quality 70 before
 * encoding, and decoding returns a Bitmap or null.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap编码器和解码器
 */
public class BitmapCodec {

    public static Bitmap decodeBase64ToBitmap(String base64Code) {
        byte[] decode;
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws and is caught, and bytes that are not an image make
            // decodeByteArray return null, so callers get null in both cases.
            decode = Base64.decode(base64Code, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将给定原始图像的转成Base64编码
     */
    public static String encodeImageToBase64(String originalImgPath) {
        // 从文件解码图片
        Bitmap bm = BitmapFactory.decodeFile(originalImgPath);

        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // 以JPEG格式、质量70压缩到输出流
        bm.compress(Bitmap.CompressFormat.JPEG, 70, data);
        // 取得输出流中的字节数组
        byte[] byteArray = data.toByteArray();
        // 将字节数组Base64编码
        byte[] encode = Base64.encode(byteArray, Base64.DEFAULT);
        return new String(encode);
    }
}
