/*
 * Offers three independent static helpers: a weighted character count, rendering a string as a QR
 * code bitmap through ZXing, and DES encryption of a string returned as Base64. The methods share
 * no state and can be called in any order.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welberix.app.dc.util.DimenUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class QrCodeCrypto {
    
    // Wide (e.g. CJK) characters count as two, all other characters as one
    public static int getByteLength(String str) {
        char tmp;
        int length = 0;
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            tmp = c[i];
            // Example: "a中" counts 1 + 2 = 3.
            if (tmp >= 0x391 && tmp <= 0xFFE5) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }
    
    public static Bitmap createQrCode(String content, Context context) throws WriterException {
        Bitmap bitmap = null;
        // The matrix is requested at 300 dp square converted to pixels; the width and height used
        // below are read back from the matrix rather than reused.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
                DimenUtils.dipToPx(context, 300), DimenUtils.dipToPx(context, 300));

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major layout: the module at (x, y) goes to index y * width + x, matching the stride
        // given to setPixels.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Set modules become opaque black; unset entries stay 0, which in ARGB_8888 is
                    // fully transparent, so the code shows on whatever lies behind it.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
 
    public static String encryptDes(String str, String key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // getBytes uses the platform default charset for both text and key, and Base64.DEFAULT
        // output contains line breaks, which callers comparing strings must keep.
        return Base64
                .encodeToString(desEncrypt(str.getBytes(), key.getBytes()), Base64.DEFAULT);
    }
    
    private static byte[] desEncrypt(byte[] data, byte[] key) throws InvalidKeyException,
    		NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
    		IllegalBlockSizeException, NoSuchPaddingException {
    	SecureRandom sr = new SecureRandom();
    	// DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException when fewer
    	// than 8 are given.
    	DESKeySpec dks = new DESKeySpec(key);
    	SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
    	SecretKey securekey = keyFactory.generateSecret(dks);
    	// The bare "DES" name leaves mode and padding to the provider's defaults, so decryption
    	// must use the same transformation on a matching provider.
    	Cipher cipher = Cipher.getInstance("DES");
    	cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
    	return cipher.doFinal(data);
    }
    
}
