package com.zalvaza.sdk.common;

import android.content.Context;

import com.zalvaza.sdk.magic.MagicHeader;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 巨量分包渠道读取（同 HumeSDK）：先读 APK 签名块（V2）里的渠道 id，没有时读 V1 注释块（"ltlovezh"）
 */
public class HumeChannelReader {
    public static final int ID_HUME = 0x99666666;
    public static final int ID_WALLE = 0x71777777;
    public static final int ID_EXTRA = 0x71777778;

    public static boolean initialized;
    public static String[] channelData = {"", "", ""};

    public static void init(Context context) {
        try {
            RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r");
            try {
                try {
                    readSigningBlock(apk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (channelData[0].isEmpty() && channelData[1].isEmpty()) {
                    channelData[0] = readV1Comment(apk);
                }
            } finally {
                apk.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * APK Signing Block：... | uint64 size | "APK Sig Block 42" | central directory | EOCD
     */
    public static void readSigningBlock(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        long eocd = -1;
        for (long i = length - 22; i >= 0 && i >= length - 22 - 0xffff; i--) {
            apk.seek(i);
            if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) return;
        apk.seek(eocd + 16);
        long cdOffset = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
        if (cdOffset < 24) return;
        ByteBuffer footer = read(apk, cdOffset - 24, 24);
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) return;
        ByteBuffer pairs = read(apk, cdOffset - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long size = pairs.getLong();
            int id = pairs.getInt();
            byte[] value = new byte[(int) size - 4];
            pairs.get(value);
            String text = new String(value, StandardCharsets.UTF_8);
            if (id == ID_HUME) {
                channelData[0] = text;
            } else if (id == ID_WALLE) {
                channelData[1] = text;
            } else if (id == ID_EXTRA && text.length() >= 4) {
                channelData[2] = text.substring(2, text.length() - 2);
            }
        }
    }

    /**
     * V1：ZIP 注释末尾为 payload | uint16 LE 长度 | "ltlovezh"
     */
    public static String readV1Comment(RandomAccessFile apk) {
        try {
            long length = apk.length();
            byte[] magic = new byte[MagicHeader.HEADER.length];
            apk.seek(length - magic.length);
            apk.readFully(magic);
            if (!MagicHeader.matchesHeader(magic)) return "";
            apk.seek(length - magic.length - 2);
            int size = MagicHeader.readShortLE(apk) & 0xffff;
            byte[] payload = new byte[size];
            apk.seek(length - magic.length - 2 - size);
            apk.readFully(payload);
            return new String(payload, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
