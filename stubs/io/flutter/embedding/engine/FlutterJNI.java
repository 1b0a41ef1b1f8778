// Stand-in for the Flutter engine's JNI entry points: the native engine is not on this machine, so
// the image headers it is told about are kept for whoever inspects them.
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class FlutterJNI {
    // Each header the engine received: {image generator pointer, width, height}.
    public static final List<long[]> imageHeaders = new ArrayList<>();

    public static void imageHeaderCallback(long imageGeneratorPointer, ImageDecoder decoder, ImageDecoder.ImageInfo info,
            ImageDecoder.Source source) {
        Size size = info.getSize();
        synchronized (imageHeaders) {
            imageHeaders.add(new long[] {imageGeneratorPointer, size.getWidth(), size.getHeight()});
        }
    }
}
