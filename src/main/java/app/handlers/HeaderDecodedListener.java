/*
 * Forwards ImageDecoder's header-decoded callback, with the decoder, image info and source, to
 * native code through FlutterJNI, tagged with the native pointer given at construction.
 */
package app.handlers;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
  public final long nativePointer;

  public HeaderDecodedListener(long nativePointer) {
    this.nativePointer = nativePointer;
  }

  @Override
  public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    FlutterJNI.imageHeaderCallback(nativePointer, decoder, info, source);
  }
}
