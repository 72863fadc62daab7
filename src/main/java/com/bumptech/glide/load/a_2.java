/*
 * Asks an ordered list of ImageHeaderParser objects about one image, read from an InputStream or a
 * ByteBuffer, and returns the first answer that is not the "unknown" value. That value is
 * ImageType.UNKNOWN for the two type lookups and -1 for the int lookup. The input is put back at
 * its start after each parser, so every parser reads the same bytes.
 */
package com.bumptech.glide.load;

import G3.h_2;

import M3.B_2;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class a_2 {
    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull ArrayList arrayList, InputStream inputStream, @NonNull h_2 arrayPool) throws IOException {
        ImageHeaderParser.ImageType imageType;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new B_2(inputStream, arrayPool);
        }
        // The mark lets the loop rewind after each parser. Per InputStream.mark, it stays valid
        // while at most 5242880 bytes (5 * 1024 * 1024) are read past it.
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                imageType = imageHeaderParser.c(inputStream);
            } finally {
                // Reset runs even when the parser throws, so the stream is rewound before the
                // exception leaves this method.
                inputStream.reset();
            }
            // An empty list, or parsers that all answer UNKNOWN, falls through to the UNKNOWN
            // return below.
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType c(@NonNull ArrayList arrayList, ByteBuffer byteBuffer) throws IOException {
        ImageHeaderParser.ImageType imageType;
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                imageType = imageHeaderParser.a(byteBuffer);
            } finally {
                // Rewind so the next parser reads from the start.
                ((Buffer) byteBuffer).position(0);
            }
            // Only the first parser with a known type is used, so list order decides which parser
            // wins.
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int a(@NonNull ArrayList arrayList, InputStream inputStream, @NonNull h_2 arrayPool) throws IOException {
        int orientation;
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new B_2(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(i);
            try {
                orientation = imageHeaderParser.d(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            // Here -1 means the parser gave no value; any other number, including 0, ends the
            // search.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }
}
