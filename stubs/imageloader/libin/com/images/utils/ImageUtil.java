// Stand-in for the libin image loader's ImageUtil (imageloader.libin.com.images): hex text of a
// digest, used as a cache key.
package imageloader.libin.com.images.utils;

public class ImageUtil {
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
