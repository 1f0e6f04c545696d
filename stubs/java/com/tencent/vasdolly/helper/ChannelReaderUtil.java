// Stands in for VasDolly's channel reader (com.tencent.vasdolly:helper, ChannelReaderUtil), which
// no Maven registry serves. Like the original's V2 reader it reads the channel that VasDolly's
// packaging step writes into the APK Signing Block of the installed APK: UTF-8 text stored under
// block id 0x881155ff. Only the member the app calls is here.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    /**
     * The channel packed into this app's APK, or null when the APK cannot be read, has no APK
     * Signing Block or has no VasDolly block in it.
     */
    public static String getChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        byte[] value = ApkSigningBlock.findValue(new File(apkPath), CHANNEL_BLOCK_ID);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * Reads one id-value pair of an APK's signing block. The block sits right before the ZIP
     * central directory: "size, pairs, size, magic", where each pair is an 8-byte length, a 4-byte
     * id and length - 4 bytes of value, all little-endian.
     */
    public static final class ApkSigningBlock {
        private static final int EOCD_SIGNATURE = 0x06054b50;
        private static final int EOCD_MIN_SIZE = 22;
        private static final int MAX_COMMENT_SIZE = 0xFFFF;
        private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

        private ApkSigningBlock() {
        }

        public static byte[] findValue(File apk, int id) {
            if (!apk.isFile()) {
                return null;
            }
            try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
                long centralDirectoryOffset = centralDirectoryOffset(file);
                if (centralDirectoryOffset < 32) {
                    return null;
                }
                ByteBuffer footer = read(file, centralDirectoryOffset - 24, 24);
                long blockSize = footer.getLong();
                byte[] magic = new byte[16];
                footer.get(magic);
                if (!java.util.Arrays.equals(magic, MAGIC)) {
                    return null;
                }
                long blockStart = centralDirectoryOffset - blockSize - 8;
                if (blockSize < 24 || blockStart < 0 || blockSize - 24 > Integer.MAX_VALUE) {
                    return null;
                }
                if (read(file, blockStart, 8).getLong() != blockSize) {
                    return null;
                }
                ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
                while (pairs.remaining() >= 8) {
                    long length = pairs.getLong();
                    if (length < 4 || length > pairs.remaining()) {
                        return null;
                    }
                    int pairId = pairs.getInt();
                    int valueLength = (int) (length - 4);
                    if (pairId == id) {
                        byte[] value = new byte[valueLength];
                        pairs.get(value);
                        return value;
                    }
                    pairs.position(pairs.position() + valueLength);
                }
                return null;
            } catch (IOException e) {
                return null;
            }
        }

        /** Offset of the central directory, from the End of Central Directory record; -1 if none. */
        private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
            long fileSize = file.length();
            if (fileSize < EOCD_MIN_SIZE) {
                return -1;
            }
            int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
            ByteBuffer tail = read(file, fileSize - tailSize, tailSize);
            for (int commentSize = 0; commentSize <= tailSize - EOCD_MIN_SIZE; commentSize++) {
                int eocd = tailSize - EOCD_MIN_SIZE - commentSize;
                if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xFFFF) == commentSize) {
                    return tail.getInt(eocd + 16) & 0xFFFFFFFFL;
                }
            }
            return -1;
        }

        private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
            byte[] bytes = new byte[size];
            file.seek(offset);
            file.readFully(bytes);
            return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        }
    }
}
